/*
 * Sends each analytics event to the debug transcriber first and then to Firebase. Screen views set
 * the current screen, and user-property updates set one property per parameter. Every other event
 * is logged under its name with its parameters.
 */
package com.melnofen.transact.android.v2.analytics

import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.livefront.debugger.analytics.AnalyticsTranscriber

class AnalyticsManager(
		private val activity: Activity,
		private val analyticsTranscriber: AnalyticsTranscriber,
) {
	
	private val firebase: FirebaseAnalytics = FirebaseAnalytics.getInstance(activity)

	fun onFirebaseEvent(event: FirebaseEvent) {
		analyticsTranscriber.trackEvent(event.asLoupeEvent)
		when (event) {
			is FirebaseEvent.ScreenView -> firebase.setCurrentScreen(activity, event.name, null)
			is FirebaseEvent.UserPropertyUpdate -> {
				event.params.forEach { firebase.setUserProperty(it.key, it.value) }
			}

			else -> {
				// The bundle is sized to the parameter count, and each value is stored as a string
				// under its key.
				firebase.logEvent(event.name, Bundle(event.params.size).apply {
					event.params.forEach {
						putString(it.key, it.value)
					}
				})
			}
		}
	}
	
}
