package com.melnofen.transact.android.v2.ui.fragment

import com.melnofen.transact.android.v2.ui.view.CampusIdClick
import com.melnofen.transact.android.v2.ui.view.CampusIdFullDevice

import io.reactivex.rxjava3.functions.Function

internal class ViewInWalletClickFunction(
    private val phoneFull: CampusIdFullDevice
) : Function<Unit, CampusIdClick.ViewInWalletClick> {
    /**
     * Ignores the Unit emission and always returns the device's prebuilt view-in-wallet click.
     */
    override fun apply(it: Unit): CampusIdClick.ViewInWalletClick = phoneFull.viewInWalletClick
}
