/*
 * Wraps one SPObject so it serializes nested under an spObject key.
 */
package com.melnofen.transact.android.v2.im2go

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SPObjectParent(val spObject: SPObject)
