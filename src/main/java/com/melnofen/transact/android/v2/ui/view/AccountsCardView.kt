package com.melnofen.transact.android.v2.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.model.network.Account
import com.melnofen.transact.android.v2.ui.fragment.util.AccessibilityUtils
import com.melnofen.transact.android.v2.ui.view.binder.AccountRowBinder
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

/**
 * A view that showcases the list of [AccountRow] that belong to the user. It is responsible
 * for handling edge cases like if the user has no accounts, or if the call fails. It manages [AccountsCardClick]
 * that belong to just this view and nothing more. It is a source of truth for the different states that this
 * view can inhabit. This view also uses a [PublishRelay] to produce its [AccountsCardClick] outward. It means that
 * there is no way for anybody else or any fragment to edit its internal data, it simply produces click events that
 * can be acted upon.
 *
 * @property context used to get reference to system services and strings.
 * @property attrs
 * @property defStyleAttr
 */
class AccountsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * A PublishRelay never completes or errors and delivers only to current subscribers, so clicks
     * made before anyone subscribes to clicks are lost.
     */
    private val internalClickRelay = PublishRelay.create<AccountsCardClick>()
    private val accountRowBinder = AccountRowBinder()

    /**
     * A hot event source from the [internalClickRelay]. This allows somebody to subscribe to this
     * event emitter to be notified when a user has tapped a view in this view.
     */
    val clicks: Observable<AccountsCardClick> = internalClickRelay.hide()

    /**
     * This must stay above the findViewById fields, which read root in declaration order.
     */
    private val root: View = inflate(context, R.layout.view_accounts_card, this)

    private val accountsError = root.findViewById<LinearLayout>(R.id.accountsError)
    private val accountsSkeleton = root.findViewById<RelativeLayout>(R.id.accountsSkeleton)
    private val accountsRowContainer = root.findViewById<LinearLayout>(R.id.accountsRowContainer)
    private val accountsAddMoney = root.findViewById<TextView>(R.id.accountsAddMoney)

    /**
     * This init block runs after the property initializers above, so the child views already exist
     * here.
     */
    init {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.bg_white_card)

        // The retry subscription is made once for the life of the view, while the error state can
        // be shown and hidden many times.
        accountsError.clicks()
            .map { AccountsCardClick.RetryClick }
            .subscribe(internalClickRelay)
    }

    /**
     * A method that can be used by external the library to bind the state of the view [AccountsCardViewBinding]
     * to a specific UI state.
     *
     * @param binding
     */
    fun bind(binding: AccountsCardViewBinding) {
        // Skeleton is matched by equality and the others by type. Any other binding falls back to
        // the error state.
        when {
            binding == AccountsCardViewBinding.Skeleton -> bindSkeleton()
            binding is AccountsCardViewBinding.Error -> bindError()
            binding is AccountsCardViewBinding.Accounts -> bindAccounts(binding)
            else -> bindError()
        }
    }

    /**
     * Bind the skeleton view and hide other views to not be shown.
     *
     */
    private fun bindSkeleton() {
        accountsSkeleton.visibility = View.VISIBLE
        accountsRowContainer.visibility = View.GONE
        accountsAddMoney.visibility = View.GONE
        accountsError.visibility = View.GONE
    }

    /**
     * bind the error view and hide other views to not be shown.
     *
     */
    private fun bindError() {
        accountsSkeleton.visibility = View.GONE
        accountsRowContainer.visibility = View.GONE
        accountsError.visibility = View.VISIBLE
        accountsAddMoney.visibility = View.GONE
    }

    /**
     * Go through the list of [Account] and inflate them to [AccountRow] to be shown on this card.
     * Handle the edge case where the accounts obj is empty.
     *
     * @param binding
     */
    @SuppressLint("CheckResult")
    private fun bindAccounts(binding: AccountsCardViewBinding.Accounts) {
        val accounts = binding.accounts
        val inflater = LayoutInflater.from(context)

        accountsRowContainer.visibility = View.VISIBLE
        accountsSkeleton.visibility = View.GONE
        // Old rows are cleared first so that binding again replaces the list instead of appending
        // to it.
        accountsRowContainer.removeAllViews()
        accountsError.visibility = View.GONE

        accountsAddMoney.visibility = if (binding.showAddMoney) View.VISIBLE else View.GONE
        AccessibilityUtils.setButtonStateAndContentDescription(context, accountsAddMoney)

        // The event carries the accounts list from this call. clicks() sets the view's single
        // click listener on subscribe, so each bind replaces the previous listener.
        accountsAddMoney.clicks()
            .map { AccountsCardClick.AddMoneyClick(accounts) }
            .subscribe(internalClickRelay)

        // If the list of accounts is empty then paint an empty row
        if (accounts.isEmpty()) {
            // The empty case shows one placeholder row with no divider and returns before the
            // loop. Add money still follows showAddMoney.
            val row = inflater.inflate(R.layout.row_account_inflatable, accountsRowContainer, false) as AccountRow
            row.setTitle(context.getString(R.string.no_accounts), R.color.text_gray_2)
            row.setBalance("", R.color.text_gray_2)
            row.setDescription(context.getString(R.string.contact_admin_accounts))
            row.showDivider(false)
            accountsRowContainer.addView(row)
            return
        }

        // hack to find out what is the last account in order to ensure that its divider does not appear.
        accounts.forEachIndexed { index, account ->
            val row = inflateRowForAccount(account, inflater, binding.doesUserHavePaymentMethods)
            accountsRowContainer.addView(row)

            // Only the last row hides its divider. With 3 accounts, rows 0 and 1 show one and row
            // 2 does not.
            if (index == accounts.size - 1) {
                row.showDivider(false)
            } else {
                row.showDivider(true)
            }
        }
    }

    /**
     * Complete account row inflation and throw clicks to main [internalClickRelay].
     *
     * @param account
     * @param inflater
     * @param doesUserHavePaymentMethods
     * @return
     */
    @SuppressLint("CheckResult")
    private fun inflateRowForAccount(
        account: Account,
        inflater: LayoutInflater,
        doesUserHavePaymentMethods: Boolean
    ): AccountRow {
        // The cast requires the root of row_account_inflatable to be an AccountRow. Passing false
        // keeps the container's layout params without attaching, since the caller adds the row.
        val row = inflater.inflate(R.layout.row_account_inflatable, accountsRowContainer, false) as AccountRow
        accountRowBinder.bindAccountRow(
            account,
            row
        )

        // Each row emits its own account with the payment-method flag captured at bind time. A
        // later change takes effect only on the next bind.
        row.clicks()
            .map { AccountsCardClick.AccountClick(account, doesUserHavePaymentMethods) }
            .subscribe(internalClickRelay)
        return row
    }
}
