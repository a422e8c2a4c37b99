/*
 * Holds five per-site feature switches as booleans for kotlinx.serialization, and all are required
 * because none has a default.
 */
package com.melnofen.transact.android.v2.idx.repository

import kotlinx.serialization.Serializable

@Serializable
data class Features(
    val depositAllowed: Boolean,
    val mobileCredentialIosEnabled: Boolean,
    val mobileCredentialAndroidEnabled: Boolean,
    val onlinePhotoSubmissionEnabled: Boolean,
    val storedValueMealPlansEnabled: Boolean
)
