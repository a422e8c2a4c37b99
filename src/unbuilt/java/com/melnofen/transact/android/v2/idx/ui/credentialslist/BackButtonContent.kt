/*
 * Renders an IconButton that forwards each click to the stored onBackPressed callback, taking the
 * button's icon content from a lambda shared through a singleton object.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class BackButtonContent(
    private val onBackPressed: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        IconButton(
            onClick = { onBackPressed.invoke() },
            content = `ComposableSingletons$CredentialDetailScreenKt`.lambda_2
        )
    }
}
