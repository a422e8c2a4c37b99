/*
 * Parcelable row model pairing display text and a checked flag with the widget account it stands
 * for.
 */
package com.melnofen.transact.android.v2.ui.adapter

import android.os.Parcelable
import com.melnofen.transact.android.v2.model.domain.WidgetAccount
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WidgetChooseAccountAdapterItem(
        val text: String,
        val isChecked: Boolean,
        val account: WidgetAccount
) : BaseAdapterItem<WidgetChooseAccountItemType>, Parcelable {
    /**
     * Row identity follows the account's id, not the text, so two rows built from the same account
     * share an id.
     */
    override val id = account.id
    override val itemType = WidgetChooseAccountItemType.ACCOUNT_ROW
}
