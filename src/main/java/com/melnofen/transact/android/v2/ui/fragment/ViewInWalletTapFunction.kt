package com.melnofen.transact.android.v2.ui.fragment

import com.melnofen.transact.android.v2.processor.AccountsAction
import com.melnofen.transact.android.v2.ui.view.CampusIdClick
import com.melnofen.transact.android.v2.ui.view.CampusIdFullDevice

import io.reactivex.rxjava3.functions.Function

internal class ViewInWalletTapFunction(
    private val phoneFull: CampusIdFullDevice
) : Function<CampusIdClick.ViewInWalletClick, AccountsAction.ViewInWalletTap> {
    /**
     * The device id fills mobileCredentialId here, while CampusIdClickMapper passes null for the
     * same field.
     */
    override fun apply(it: CampusIdClick.ViewInWalletClick): AccountsAction.ViewInWalletTap {
        return AccountsAction.ViewInWalletTap(
            virtualCardNumber = phoneFull.virtualCardNumber,
            mobileCredentialId = phoneFull.id,
            oemId = phoneFull.oemId
        )
    }
}
