/*
 * A fixed set of campus card states, each sent as a Firebase parameter under the shared key
 * "state" with its own value.
 */
package com.melnofen.transact.android.v2.analytics

sealed class CampusIdCardState(override val value: String) : FirebaseEventParam {
	object Processing : CampusIdCardState("processing")
	object Hidden : CampusIdCardState("hidden")
	object Empty : CampusIdCardState("empty")
	object FullCollapsed : CampusIdCardState("fullCollapsed")
	object FullExpanded : CampusIdCardState("fullExpanded")
	
	override val key: String = "state"
}
