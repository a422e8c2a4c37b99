/*
 * Carries a credential design's back-of-card text, which Gson reads from the differently spelled
 * JSON key backofCardText.
 */
package com.melnofen.transact.android.v2.idx.mc.network

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class MobileCredentialDesign(
    @SerializedName("backofCardText")
    val backOfCardText: String
)
