/*
 * Holds an immutable nonce string paired with a JsonData value.
 */
package com.melnofen.transact.android.v2.idx.mc.network

class EnrollDeviceRequest(
  val nonce: String,
  val jsonData: JsonData
)
