/*
 * Describes an institution for kotlinx.serialization, keeping times, currency and time zone as
 * unparsed strings.
 */
package com.melnofen.transact.android.v2.idx.repository

import kotlinx.serialization.Serializable

@Serializable
data class Institution(
    val id: String,
    val businessDayStartTime: String,
    val currencyCode: String,
    val slug: String,
    val timeZone: String
)
