package com.melnofen.transact.android.v2.ui.fragment

import com.melnofen.transact.android.v2.im2go.M2GOWalletProviderCommUtil

import timber.log.Timber

internal class M2goServiceConnectionCallback (
    private val function: () -> Unit,
    private val fragment: AccountsFragment) : M2GOWalletProviderCommUtil.ServiceConnectionCallback {
    override fun onServiceConnected() {
        function()
    }

    override fun onServiceDisconnected() {
        Timber.tag(AccountsFragment.TAG).d("onServiceDisconnected: ")
    }

    override fun onError() {
        Timber.tag(AccountsFragment.TAG).d("onError")
        // The dialog is posted through runOnUiThread so it shows on the main thread whichever
        // thread calls onError. requireActivity throws if the fragment is detached.
        fragment.requireActivity().runOnUiThread(
            M2goConnectionErrorRunnable(fragment)
        )
    }
}
