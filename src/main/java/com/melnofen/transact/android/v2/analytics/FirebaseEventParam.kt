package com.melnofen.transact.android.v2.analytics

/**
 * Used for creating the key-value bundle of Firebase Analytics parameters
 */
interface FirebaseEventParam {
	/**
	 * Key names the bundle entry or user property; value is always a string.
	 */
	val key: String
	val value: String
}
