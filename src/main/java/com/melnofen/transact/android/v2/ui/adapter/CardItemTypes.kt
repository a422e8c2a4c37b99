/*
 * Defines the card view types; CARD, with ordinal 0, is the only one.
 */
package com.melnofen.transact.android.v2.ui.adapter

enum class CardItemTypes {
    CARD
}
