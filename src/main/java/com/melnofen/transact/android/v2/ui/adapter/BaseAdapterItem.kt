/*
 * Each item gives an id used for diffing and an enum constant that picks its view type.
 */
package com.melnofen.transact.android.v2.ui.adapter

interface BaseAdapterItem<E : Enum<E>> {
    val id: String
    val itemType: E
}
