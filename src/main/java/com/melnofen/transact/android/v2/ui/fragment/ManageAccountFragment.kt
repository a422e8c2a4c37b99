package com.melnofen.transact.android.v2.ui.fragment

/**
 * File-private key names, visible only inside this file.
 */
private const val KEY_IS_TOOLBAR_COLLAPSED = "isToolbarCollapsed"
private const val KEY_ENVIRONMENT_KEY = "KEY_ENVIRONMENT_KEY"
