package com.melnofen.transact.android.v2.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.melnofen.transact.android.v2.R

/**
 * Custom view for displaying three components in the Account Detail Fragment. These components are balance,
 * credit limit and minimum and maximum deposits. It is a view that is meant to be a container specific to its
 * parent account detail fragment.
 *
 * @property context
 * @property attrs
 * @property defStyleAttr
 */
class AccountDetailCollapseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this as the parent attaches the inflated layout to this view, so root is this view
     * and the lookups below search its children.
     */
    private val root: View = inflate(context, R.layout.account_detail_collapse_view, this)

    /**
     * Property initializers run in declaration order, so root must stay above these lookups. An id
     * missing from the layout leaves its field null, and the first setter that uses it throws.
     */
    private val accountDetailBalance = root.findViewById<AppCompatTextView>(R.id.account_detail_balance)
    private val accountDetailBalanceHeader = root.findViewById<AppCompatTextView>(R.id.account_detail_balance_header)
    private val accountDetailCurrencyCode = root.findViewById<AppCompatTextView>(R.id.account_detail_currency_code)
    private val accountDetailCreditLimit = root.findViewById<AppCompatTextView>(R.id.account_detail_credit_limit)
    private val accountDetailMinDeposit = root.findViewById<AppCompatTextView>(R.id.account_detail_min_deposit)
    private val accountDetailMaxDeposit = root.findViewById<AppCompatTextView>(R.id.account_detail_max_deposit)
    private val accountDetailCreditLimitHeader = root.findViewById<AppCompatTextView>(R.id.account_detail_credit_limit_header)
    private val accountDetailMinDepositHeader = root.findViewById<AppCompatTextView>(R.id.account_detail_min_deposit_header)
    private val accountDetailMaxDepositHeader = root.findViewById<AppCompatTextView>(R.id.account_detail_max_deposit_header)


    /**
     * Sets the color of the labels and values in this view.
     *
     * @param textColor
     */
    fun setTextColor(@ColorInt textColor: Int) {
        // The same colour goes to all nine text views, headers and values alike, so no label keeps
        // a separate colour.
        accountDetailBalance.setTextColor(textColor)
        accountDetailBalanceHeader.setTextColor(textColor)
        accountDetailCurrencyCode.setTextColor(textColor)
        accountDetailCreditLimit.setTextColor(textColor)
        accountDetailMinDeposit.setTextColor(textColor)
        accountDetailMaxDeposit.setTextColor(textColor)
        accountDetailCreditLimitHeader.setTextColor(textColor)
        accountDetailMinDepositHeader.setTextColor(textColor)
        accountDetailMaxDepositHeader.setTextColor(textColor)
    }

    /**
     * Sets the balance text in this view.
     *
     * @param text
     */
    fun setBalance(text: String?) {
        // A null text shows as empty, so passing null clears the value but leaves its header
        // visible.
        accountDetailBalance.text = text
    }

    /**
     * Sets the currency code in this view.
     *
     * @param text
     */
    fun setCurrency(text: String?) {
        accountDetailCurrencyCode.text = text
    }

    /**
     * Sets the credit limit in this view.
     *
     * @param text
     */
    fun setCreditLimit(text: String?) {
        accountDetailCreditLimit.text = text
    }

    /**
     * Sets the minimum deposit in this view.
     *
     * @param text
     */
    fun setMinDeposit(text: String?) {
        accountDetailMinDeposit.text = text
    }

    /**
     * Sets the maximum deposit in this view.
     *
     * @param text
     */
    fun setMaxDeposit(text: String?) {
        accountDetailMaxDeposit.text = text
    }
}
