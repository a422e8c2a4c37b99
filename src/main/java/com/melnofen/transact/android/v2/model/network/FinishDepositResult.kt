/*
 * Carries the balance decoded from the Balance key once a deposit finishes.
 */
package com.melnofen.transact.android.v2.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FinishDepositResult(@SerialName("Balance") val balance: Double)
