/*
 * Sends a digitization reference as a single Firebase parameter keyed "digitization_ref".
 */
package com.melnofen.transact.android.v2.analytics

data class LaunchGPayForProvisionParams(
		val digitizationRef: String,
) : FirebaseEventParam {
	override val key: String = "digitization_ref"
	override val value: String = digitizationRef
}
