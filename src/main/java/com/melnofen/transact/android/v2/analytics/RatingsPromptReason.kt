/*
 * Reasons a ratings prompt was shown, each sent under the key "reason" with its own value.
 */
package com.melnofen.transact.android.v2.analytics

sealed class RatingsPromptReason(override val value: String) : FirebaseEventParam {
	object DepositSuccess : RatingsPromptReason("deposit_success")
	object ProvisionSuccess : RatingsPromptReason("provision_success")

	override val key: String = "reason"
}
