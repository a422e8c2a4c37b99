/*
 * Holds two required, non-null strings; unlike ErrorSource, it has no @Serializable annotation.
 */
package com.melnofen.transact.android.v2.idx.mc.network

data class JsonData(
    val appDeviceId: String,
    val customerId: String
)
