/*
 * Function object whose invoke simply calls the stored onNavigationUp callback once.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

internal class CredentialsListScreenNavigateUpAlt(
    private val onNavigationUp: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onNavigationUp()
    }
}
