package com.melnofen.transact.android.v2.ui.fragment

/**
 * 1000000 ms is 1000 s, about 16.7 minutes of clock updates.
 */
private const val ANIMATION_DURATION_IN_MILLS: Long = 1000000
/**
 * A 1 ms interval refreshes the time as often as ticks arrive.
 */
private const val ANIMATION_COUNTDOWN_INTERVAL: Long = 1
