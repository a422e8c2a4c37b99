package com.melnofen.transact.android.v2.analytics

/**
 * Implemented by types that can supply a Firebase event, which may be null.
 */
interface TrackableEvent {
	val firebaseEvent : FirebaseEvent?
}
