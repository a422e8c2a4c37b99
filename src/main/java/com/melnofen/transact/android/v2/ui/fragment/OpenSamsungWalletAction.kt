package com.melnofen.transact.android.v2.ui.fragment

import android.content.Intent
import android.net.Uri

import com.melnofen.transact.android.v2.processor.AccountsAction
import com.melnofen.transact.android.v2.utils.isApplicationInstalled

// Opens the Samsung Wallet login screen, or asks for its install link when the app is missing.
internal class OpenSamsungWalletAction(
    private val fragment: AccountsFragment
) : () -> Unit {
    override fun invoke() {
        // The installed check and the intent use the same package name, so the launch branch is
        // taken only when that app is present.
        if (
            fragment.requireContext().isApplicationInstalled(
                "com.samsung.android.spay"
            )
        ) {
            val uri = Uri.parse("content://mifare2go.userLogin?spCode=NAME_SP_TRANSACT")
            val intent = Intent(
                Intent.ACTION_VIEW,
                uri
            )
            // Setting the package makes the intent explicit to that one app. startActivity throws
            // ActivityNotFoundException if the app has no activity for this URI.
            intent.setPackage("com.samsung.android.spay")
            fragment.startActivity(intent)
        } else {
            // When the app is missing, the processor handles getting the install link and nothing
            // is launched here.
            fragment.actionStream.accept(AccountsAction.GetSamsungWalletInstallURI)
        }
    }
}
