package com.melnofen.transact.android.v2.idx.navigation

import androidx.navigation.NavHostController

// Opens the detail screen of the selected credential.
internal class CredentialDetailNavigateAction(
    private val navController: NavHostController
) : (String) -> Unit {
    override fun invoke(credentialId: String) {
        // This id is the route argument that CredentialDetailDestination decodes again.
        navController.navigate(CredentialManagementDetailNavRoute(credentialId))
    }
}
