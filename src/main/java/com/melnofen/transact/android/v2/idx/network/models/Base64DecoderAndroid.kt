/*
 * Implements Base64Decoder with Android's Base64 using the default flags (0), then builds a String
 * in the platform charset.
 */
package com.melnofen.transact.android.v2.idx.network.models

import android.util.Base64

internal class Base64DecoderAndroid : Base64Decoder {
    override fun decode(token: String): String = String(Base64.decode(token, 0))
}
