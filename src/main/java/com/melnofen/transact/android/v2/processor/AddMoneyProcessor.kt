package com.melnofen.transact.android.v2.processor

/**
 * File-private; the value is one million, typed Long.
 */
private const val DEFAULT_MAX_DEPOSIT = 1000000L
