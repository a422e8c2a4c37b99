/*
 * Bundles the saved payment methods with one fee that applies to the whole list.
 */
package com.melnofen.transact.android.v2.model.domain

data class SavedPaymentMethodResponse(
	val savedPayments: List<SavedPaymentMethod>,
	val fee: Fee
)
