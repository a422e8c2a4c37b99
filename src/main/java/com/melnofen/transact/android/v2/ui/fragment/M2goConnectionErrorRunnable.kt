package com.melnofen.transact.android.v2.ui.fragment

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.ui.view.TransactDialog
import com.melnofen.transact.android.v2.ui.view.TransactDialogViewBinding

internal class M2goConnectionErrorRunnable(
    private val fragment: AccountsFragment
) : Runnable {
    /**
     * Builds the same title, message and single OK button as the AIDL check error dialog.
     * requireContext throws if the fragment has been detached.
     */
    override fun run() {
        TransactDialog.create(
            fragment.requireContext(),
            TransactDialogViewBinding(
                title = fragment.getString(R.string.title_unknown_error),
                message = fragment.getString(R.string.samsung_wallet_generic_error),
                confirm = fragment.getString(R.string.ok),
                brandedStyler = fragment.brandedStyler
            )
        ).show()
    }
}
