package com.melnofen.transact.android.v2.ui.fragment

import com.melnofen.transact.android.v2.processor.AccountsAction
import com.melnofen.transact.android.v2.ui.view.CampusIdClick

import io.reactivex.rxjava3.functions.Function

/**
 * Only the click's campus IDs go into the tap action; no other click data is carried.
 */
internal object MoreInformationTapMapper : Function<CampusIdClick.MoreInformation, AccountsAction.MoreInformationTap> {
    override fun apply(it: CampusIdClick.MoreInformation): AccountsAction.MoreInformationTap =
        AccountsAction.MoreInformationTap(it.campusIds)
}
