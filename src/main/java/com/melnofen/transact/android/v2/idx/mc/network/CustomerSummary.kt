/*
 * Serializable customer record where only customerId is required; each name part defaults to null.
 */
package com.melnofen.transact.android.v2.idx.mc.network

import kotlinx.serialization.Serializable

@Serializable
data class CustomerSummary(
  var customerId: String,
  var firstName: String? = null,
  var lastName: String? = null,
  var middleName: String? = null
)
