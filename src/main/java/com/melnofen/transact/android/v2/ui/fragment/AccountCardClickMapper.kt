/*
 * Converts each click on the accounts card into the matching action for the accounts processor, as
 * an RxJava Function for a map step.
 */
package com.melnofen.transact.android.v2.ui.fragment

import com.melnofen.transact.android.v2.processor.AccountsAction
import com.melnofen.transact.android.v2.ui.view.AccountsCardClick

import io.reactivex.rxjava3.functions.Function

internal object AccountCardClickMapper : Function<AccountsCardClick, AccountsAction> {
    override fun apply(click: AccountsCardClick): AccountsAction {
        // The when has no else branch, so each new card click type needs its own branch here.
        // RetryClick is matched as a single object, not by type.
        return when (click) {
            is AccountsCardClick.AccountClick -> click.run {
                AccountsAction.AccountTap(account, doesUserHavePaymentMethods)
            }
            is AccountsCardClick.AddMoneyClick -> click.run {
                AccountsAction.AddMoneyTap(accounts)
            }
            AccountsCardClick.RetryClick -> AccountsAction.RetryAccountsTap
        }
    }
}
