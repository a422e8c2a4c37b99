/*
 * A Parcelable row model that pairs display text and a balance color resource with the Account it
 * stands for.
 */
package com.melnofen.transact.android.v2.ui

import android.os.Parcelable
import androidx.annotation.ColorRes
import com.melnofen.transact.android.v2.model.network.Account
import com.melnofen.transact.android.v2.ui.adapter.BaseAdapterItem
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChooseAccountAdapterItem(
        val nameText: String,
        val balanceText: String,
        @ColorRes val balanceColor: Int,
        val account: Account)
 : BaseAdapterItem<ChooseAccountAdapterTypes>, Parcelable {

    /**
     * Row identity follows the account id, not the display text.
     */
    override val id = account.id
    override val itemType = ChooseAccountAdapterTypes.ACCOUNT
}
