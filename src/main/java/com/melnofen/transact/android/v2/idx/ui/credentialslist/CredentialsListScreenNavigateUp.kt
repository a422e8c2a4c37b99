/*
 * Function object that forwards each invoke call to the stored onNavigationUp callback.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

internal class CredentialsListScreenNavigateUp(
    private val onNavigationUp: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onNavigationUp()
    }
}
