/*
 * Contract for turning a Base64 string into its decoded text.
 */
package com.melnofen.transact.android.v2.idx.network.models

interface Base64Decoder {
    fun decode(token: String): String
}
