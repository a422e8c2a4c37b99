/*
 * Card number lengths, without spaces, that validateCreditCard requires for each card type.
 */
package com.melnofen.transact.android.v2.dataControl.manager

internal const val GENERIC_CARD_LENGTH = 16
internal const val AMEX_CARD_LENGTH = 15
