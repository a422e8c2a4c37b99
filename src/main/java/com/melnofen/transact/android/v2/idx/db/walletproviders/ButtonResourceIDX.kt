/*
 * Serializable value holding one button's theme, primary and condensed flags, and its content id,
 * type and body, with data-class value equality.
 */
package com.melnofen.transact.android.v2.idx.db.walletproviders

import kotlinx.serialization.Serializable

@Serializable
data class ButtonResourceIDX(
    val theme: String,
    val isPrimary: Boolean,
    val isCondensed: Boolean,
    val contentId: String,
    val contentType: String,
    val content: String)
