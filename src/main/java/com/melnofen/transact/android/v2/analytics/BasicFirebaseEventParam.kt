package com.melnofen.transact.android.v2.analytics

/**
 * A plain key-value Firebase Analytics parameter.
 */
data class BasicFirebaseEventParam(
		override val key: String,
		override val value: String,
) : FirebaseEventParam
