/*
 * Abstraction for turning a raw JWT string into a DecodedIDXAccessToken.
 */
package com.melnofen.transact.android.v2.idx.network.models

interface IdxJWTDecoder {
    fun decode(token: String): DecodedIDXAccessToken
}
