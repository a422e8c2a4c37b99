/*
 * Packs a kill-switch modal's title, message and hard-kill flag into Firebase parameters, with the
 * flag sent as "true" or "false".
 */
package com.melnofen.transact.android.v2.analytics

data class KillswitchModalParams(
		val title: String,
		val message: String,
		val isHardKill: Boolean,
) {
	val params = setOf(
			BasicFirebaseEventParam("title", title),
			BasicFirebaseEventParam("message", message),
			BasicFirebaseEventParam("is_hard_kill", isHardKill.toString()),
	)
}
