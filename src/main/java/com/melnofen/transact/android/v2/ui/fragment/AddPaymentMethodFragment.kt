package com.melnofen.transact.android.v2.ui.fragment

/**
 * Key shared by code that writes and reads this fragment's arguments.
 */
private const val KEY_ARGS = "args"
