/*
 * Shows accounts with their low-balance alert state and reports taps on account rows as a stream.
 * The adapter picks a view holder for each enum view type. Header rows bind nothing. Account rows
 * show the name, an Edit or Enable button, an On or Off label and a divider. Each bound account
 * row pushes its item into a private relay, which callers can only read through clickStream.
 */
package com.melnofen.transact.android.v2.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.ui.adapter.LowBalanceAccountAdapterItem.AccountHeader
import com.melnofen.transact.android.v2.ui.adapter.LowBalanceAccountAdapterItem.AccountItem
import com.melnofen.transact.android.v2.ui.fragment.util.AccessibilityUtils
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class LowBalanceAccountsAdapter constructor(
    private val brandedStyler: BrandedStyler
) : BaseAdapter<LowBalanceAccountAdapterItem, LowBalanceAccountAdapterTypes>(LowBalanceAccountAdapterTypes.values()) {

    /**
     * PublishRelay passes each tap only to the subscribers present at that moment and never emits
     * an error or completion, so the stream stays alive after any tap.
     */
    private val internalClickStream = PublishRelay.create<AccountItem>()
    /**
     * hide() exposes the relay as a plain Observable, so subscribers cannot push items into it.
     */
    val clickStream: Observable<AccountItem> = internalClickStream.hide()

    /**
     * The when covers both enum values with no else branch, so adding a view type without adding a
     * branch here fails to compile.
     */
    override fun createViewHolder(parent: ViewGroup, enumViewType: LowBalanceAccountAdapterTypes) =
        when (enumViewType) {
            LowBalanceAccountAdapterTypes.ACCOUNT_HEADER -> AccountHeaderViewHolder(parent)
            LowBalanceAccountAdapterTypes.ACCOUNT -> AccountViewHolder(parent)
        }

    inner class AccountHeaderViewHolder(parent: ViewGroup) :
        BaseViewHolder<AccountHeader>(parent, R.layout.item_lba_account_header) {
        override fun bind(item: AccountHeader) = Unit
    }

    inner class AccountViewHolder(parent: ViewGroup) :
        BaseViewHolder<AccountItem>(parent, R.layout.item_lba_account) {

        @SuppressLint("ResourceAsColor")
        override fun bind(item: AccountItem) {
            itemView.findViewById<TextView>(R.id.lbaAccountTitle).text = item.accountName

            val toggleButton = itemView.findViewById<MaterialButton>(R.id.lbaAccountEnabledButton)
            // An enabled alert shows Edit with an edit-alert description, and a disabled one shows
            // Enable with an enable-alert description.
            if (item.enabled) {
                toggleButton.setText(R.string.edit)
                AccessibilityUtils.setButtonStateAndContentDescription(
                    toggleButton.context,
                    toggleButton,
                    toggleButton.context.getString(R.string.accessibility_edit_low_balance_alert), true
                )
            } else {
                toggleButton.setText(R.string.enable)
                AccessibilityUtils.setButtonStateAndContentDescription(
                    toggleButton.context,
                    toggleButton,
                    toggleButton.context.getString(R.string.accessibility_enable_low_balance_alert),
                    true
                )
            }
            // The checked state mirrors item.enabled, so an enabled account renders a checked
            // button.
            toggleButton.isChecked = item.enabled

            brandedStyler.styleMaterialButton(toggleButton)

            val statusStringId = if (item.enabled) R.string.on else R.string.off
            itemView.findViewById<TextView>(R.id.lbaAccountStatus).setText(statusStringId)

            // Hide the divider below the last item
            itemView.findViewById<View>(R.id.lbaAccountDivider).visibility =
                if (adapterPosition == itemCount - 1) View.GONE else View.VISIBLE

            // Each bind replaces the listener, so a recycled row emits the item it was most
            // recently bound to.
            itemView.setOnClickListener {
                internalClickStream.accept(item)
            }
        }
    }
}
