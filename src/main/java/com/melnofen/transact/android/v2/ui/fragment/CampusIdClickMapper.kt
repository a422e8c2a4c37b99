package com.melnofen.transact.android.v2.ui.fragment

import com.melnofen.transact.android.v2.processor.AccountsAction
import com.melnofen.transact.android.v2.ui.view.CampusIdClick

import io.reactivex.rxjava3.functions.Function

internal object CampusIdClickMapper : Function<CampusIdClick, AccountsAction> {
    override fun apply(click: CampusIdClick): AccountsAction {
        // The when has no else branch, so every click type must be listed.
        return when (click) {
            is CampusIdClick.AddToWallet -> AccountsAction.AddToWalletGenericTap
            is CampusIdClick.ViewInWalletClick -> click.run {
                // mobileCredentialId is always null on this path. oemId needs campusIdPhone to be set and
                // throws NullPointerException otherwise, while virtualCardNumber accepts null.
                AccountsAction.ViewInWalletTap(
                    virtualCardNumber = campusId.campusIdPhone?.virtualCardNumber,
                    mobileCredentialId = null,
                    oemId = campusId.campusIdPhone!!.oemId
                )
            }
            is CampusIdClick.Retry -> AccountsAction.CampusIdRetryTap
            is CampusIdClick.Expand -> click.run {
                AccountsAction.ExpandCampusIdTap(currentBinding)
            }
            is CampusIdClick.MoreInformation -> click.run {
                AccountsAction.MoreInformationTap(campusIds)
            }
        }
    }
}
