/*
 * Packs a dialog's title and message into Firebase parameters keyed "title" and "message".
 */
package com.melnofen.transact.android.v2.analytics

data class DialogEventParams(
		val title: String,
		val message: String,
) {
	val params = setOf(
			BasicFirebaseEventParam("title", title),
			BasicFirebaseEventParam("message", message)
	)
}
