/*
 * Keeps four composable lambdas in mutable fields for the credentials list screen: an empty-state
 * screen that takes padding, two label wrappers, and a CredentialsListScreen call fed fixed rows,
 * false and four empty callbacks.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.runtime.Composable
import com.melnofen.transact.android.v2.idx.ui.EmptyScreen
import com.melnofen.transact.android.v2.idx.viewmodels.CredentialListState

/**
 * Isolated composable lambdas for [CredentialsListScreen].
 */
object `ComposableSingletons$CredentialsListScreenKt` {

    /**
     * The padding given to this lambda is passed on as EmptyScreen's last argument, so the empty
     * state uses the space the caller supplies.
     */
    internal var lambda_1: @Composable (PaddingValues) -> Unit = { innerPadding: PaddingValues ->
        EmptyScreen(Icons.Default.CreditCard, "Nothing to see here..", "You don't have any credentials yet", innerPadding)
    }

    /**
     * Wraps BlockedLabel so it fits any slot that takes a no-argument composable.
     */
    internal var lambda_2: @Composable () -> Unit = { BlockedLabel() }

    /**
     * Does the same for ActiveLabel.
     */
    internal var lambda_3: @Composable () -> Unit = { ActiveLabel() }

    // Sample list with one active and one blocked credential
    internal var lambda_4: @Composable () -> Unit = {
        val rows = listOf(
            CredentialRow.Active("Android Phone", "PHONE", "123"),
            CredentialRow.Blocked("Viking card", "CARD", "456"),
        )
        CredentialsListScreen(
            CredentialListState.ShowResponse(CredentialsListUI(rows)),
            false,
            {},
            {},
            {},
            {},
        )
    }

}
