/*
 * Renders the credential list for a box: the state is cast to ShowResponse, and each Active or
 * Blocked row in its list becomes one LazyColumn item drawn by ActiveRow or BlockedRow. Each item
 * gets a remembered click lambda that passes that row's id to onRowClick. Row kinds other than
 * Active and Blocked add no item. The column fills the box over the theme's secondary background
 * colour, and the boxScope parameter is not read.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.viewmodels.CredentialListState

// Content of the pull-to-refresh box: one list item per active or blocked credential.
internal class CredentialsListBoxContent(
    private val state: CredentialListState,
    private val onRowClick: (String) -> Unit
) {
    @Composable
    operator fun invoke(
        boxScope: BoxScope
    ) {
        val modifier = Modifier.background(
            color = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary
        ).fillMaxSize()
        LazyColumn(
            modifier = modifier
        ) {
            // The cast expects the caller to invoke this only while the state is ShowResponse; any
            // other CredentialListState throws ClassCastException during composition.
            val credentialsListUI = (state as CredentialListState.ShowResponse).credentialsListUI
            // Items are added in list order, so an empty list yields an empty column whose
            // background still fills the box.
            for (credentialRow in credentialsListUI.list) {
                when (credentialRow) {
                    is CredentialRow.Active -> {
                        item {
                            val name = credentialRow.name
                            val icon = credentialRow.icon

                            // Keyed on both onRowClick and the row, so the lambda is rebuilt only
                            // when either changes and ActiveRow otherwise receives the same
                            // callback instance across recompositions.
                            val onClick = remember(onRowClick, credentialRow) {
                                {
                                    onRowClick(credentialRow.id)
                                }
                            }

                            ActiveRow(
                                name = name,
                                icon = icon,
                                onRowClick = onClick
                            )
                        }
                        continue
                    }

                    is CredentialRow.Blocked -> {
                        item {
                            val name = credentialRow.name
                            val icon = credentialRow.icon

                            val onClick = remember(onRowClick, credentialRow) {
                                {
                                    onRowClick(credentialRow.id)
                                }
                            }

                            BlockedRow(
                                name = name,
                                icon = icon,
                                onRowClick = onClick
                            )
                        }
                        continue
                    }

                    else -> {}
                }
            }
        }

    }
}
