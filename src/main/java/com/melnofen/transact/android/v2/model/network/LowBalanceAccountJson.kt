/*
 * Holds one account's low-balance alert settings, mapping the service's capitalized JSON keys to
 * Kotlin properties for kotlinx.serialization.
 */
package com.melnofen.transact.android.v2.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When their keys are absent, the SMS and email lists decode as empty lists and topOffAction as
 * null. Under default Json settings, every property without a default, including the nullable
 * smsPhoneNumberStates, must be present in the input, though nullable ones accept an explicit
 * null.
 */
@Serializable
class LowBalanceAccountJson(
    @SerialName("AccountName")
    val accountName: String,
    @SerialName("AccountId")
    val accountId: String,
    @SerialName("AlertAmount")
    val alertAmount: Double,
    @SerialName("SmsAllowed")
    val smsAllowed: Boolean,
    @SerialName("SmsNotifications")
    val smsAlerts: List<String>? = listOf(),
    @SerialName("EmailNotifications")
    val emailAlerts: List<String>? = listOf(),
    @SerialName("IsoAlphabeticCurrencyCode")
    val currencyCode: String,
    @SerialName("CurrencyScale")
    val currencyScale: Int,
    @SerialName("SvAccountId")
    val svAccountId: String,
    @SerialName("SvAccountGuid")
    val svAccountGuid: String,
    @SerialName("TopOffActionAllowed")
    val supportsAutoAdd: Boolean,
    @SerialName("TopOffAction")
    val topOffAction: TopOffActionJson? = null,
    @SerialName("DepositMaximum")
    val depositMax: Double,
    @SerialName("DepositMinimum")
    val depositMin: Double,
    @SerialName("SmsPhoneNumberStates")
    val smsPhoneNumberStates: List<SmsPhoneNumberStatesJson>?
)
