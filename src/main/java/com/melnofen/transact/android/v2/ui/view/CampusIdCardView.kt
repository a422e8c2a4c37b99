package com.melnofen.transact.android.v2.ui.view

/**
 * Value in dp, not pixels: at density 2.0 it is 58 px.
 */
private const val BUTTON_HEIGHT_DP = 29
