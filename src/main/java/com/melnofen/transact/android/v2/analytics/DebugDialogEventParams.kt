/*
 * Packs a debug dialog's title and message into two Firebase parameters with distinct keys.
 */
package com.melnofen.transact.android.v2.analytics

data class DebugDialogEventParams(
		val title: String,
		val message: String,
) {
	val params = setOf(
			BasicFirebaseEventParam("debug_title", title),
			BasicFirebaseEventParam("debug_message", message)
	)
}
