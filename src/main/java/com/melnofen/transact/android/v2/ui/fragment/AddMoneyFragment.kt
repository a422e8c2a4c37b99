package com.melnofen.transact.android.v2.ui.fragment

private const val CURRENCY_CODE_DARK_MODE_COLOR_ALPHA = 0.5f

private const val PROGRESS_LOOP_START = 8
private const val PROGRESS_LOOP_END = 49

private const val SUCCESS_ANIM_END = 69

/**
 * Starts one past SUCCESS_ANIM_END, so the ranges do not overlap.
 */
private const val ERROR_ANIM_START = 70
private const val ERROR_ANIM_END = 89
