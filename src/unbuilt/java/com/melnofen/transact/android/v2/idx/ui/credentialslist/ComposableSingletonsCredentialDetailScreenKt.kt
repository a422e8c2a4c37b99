/*
 * Holds two composable lambdas in mutable fields: one draws nothing, the other draws a back-arrow
 * icon.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Isolated composable lambdas for [CredentialDetailScreen].
 */
object `ComposableSingletons$CredentialDetailScreenKt` {

    // Empty composable content
    internal var lambda_1: @Composable () -> Unit = {}

    /**
     * The "Go back" string is the icon's content description for accessibility services, and the
     * auto-mirrored arrow flips in right-to-left layouts.
     */
    internal var lambda_2: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Go back") }

}
