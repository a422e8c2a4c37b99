package com.melnofen.transact.android.v2.ui.view

import com.melnofen.transact.android.v2.model.network.Account

/**
 * Anytime the user interacts with something that happens in the [AccountsCardView] we need to throw that
 * interaction to whoever determines that logic. We are using a sealed class here so that we can label
 * all of our click events as a set that belong to this class. The other abstraction here is that we do
 * not need to create builders for every single event the card can throw, we only need to create a data class
 * for the event in order to handle it.
 *
 */
sealed class AccountsCardClick {
    /**
     * Event for when the action "add money" is pressed.
     *
     * @property accounts
     */
    data class AddMoneyClick(val accounts: List<Account>): AccountsCardClick()

    /**
     * Event for when a single [Account] is tapped and intends to navigate to the account
     * detail screen.
     *
     * @property account
     * @property doesUserHavePaymentMethods - some functionality needs to be disabled if the user does not have a payment method.
     */
    data class AccountClick(
        val account: Account,
        val doesUserHavePaymentMethods: Boolean
    ): AccountsCardClick()

    /**
     * Event for when a user tapped retry on the error state of the card.
     *
     */
    object RetryClick: AccountsCardClick()
}
