package com.melnofen.transact.android.v2.ui.fragment

import io.reactivex.rxjava3.functions.Consumer

internal class AddToWatchRowConsumer (
    private val fragment: AccountsFragment) : Consumer<Unit> {
    /**
     * Every emission starts wearable provisioning again, and duplicates are not filtered here.
     */
    override fun accept(it: Unit) {
        fragment.initiateWearableCredentialProvisioning()
    }
}
