/*
 * Rows for the low-balance account list: one header and one row per account, each Parcelable and
 * carrying an id and view type.
 */
package com.melnofen.transact.android.v2.ui.adapter

import android.os.Parcelable
import com.melnofen.transact.android.v2.model.domain.LowBalanceAccount
import com.melnofen.transact.android.v2.model.domain.SavedPaymentMethod
import kotlinx.android.parcel.Parcelize

sealed class LowBalanceAccountAdapterItem : BaseAdapterItem<LowBalanceAccountAdapterTypes>, Parcelable {

    @Parcelize
    object AccountHeader : LowBalanceAccountAdapterItem() {
        /**
         * Being an object, the header has one instance and one fixed id.
         */
        override val id = "account_header"
        override val itemType = LowBalanceAccountAdapterTypes.ACCOUNT_HEADER
    }

    @Parcelize
    data class AccountItem(
        val accountId: String,
        val accountName: String,
        val enabled: Boolean,
        val account: LowBalanceAccount,
        val savedPaymentMethods: List<SavedPaymentMethod>
    ) : LowBalanceAccountAdapterItem() {
        /**
         * The id comes from accountId, so row ids stay unique only while account ids do.
         */
        override val id: String = accountId
        override val itemType = LowBalanceAccountAdapterTypes.ACCOUNT
    }
}
