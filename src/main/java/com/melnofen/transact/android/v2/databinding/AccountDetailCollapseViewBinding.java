/*
 * Wraps the views of the account_detail_collapse_view layout so callers reach each balance, credit
 * limit, deposit and currency view through a typed field instead of repeated lookups. inflate adds
 * the layout's content to a required parent and then binds that parent, while bind can be called
 * directly on any view that already contains the expected children. bind looks up each ID in a
 * fixed order and either builds the binding with all ten views or throws naming the first ID it
 * could not find.
 */
package com.melnofen.transact.android.v2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnofen.transact.android.v2.R;

public final class AccountDetailCollapseViewBinding implements ViewBinding {
    /**
     * Holds the view passed to bind; when the binding is created through inflate this is the
     * parent, not a view produced from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView accountDetailBalance;

    @NonNull
    public final AppCompatTextView accountDetailBalanceHeader;

    @NonNull
    public final AppCompatTextView accountDetailCreditLimit;

    @NonNull
    public final AppCompatTextView accountDetailCreditLimitHeader;

    @NonNull
    public final AppCompatTextView accountDetailCurrencyCode;

    @NonNull
    public final LinearLayout accountDetailItemHeaderView;

    @NonNull
    public final AppCompatTextView accountDetailMaxDeposit;

    @NonNull
    public final AppCompatTextView accountDetailMaxDepositHeader;

    @NonNull
    public final AppCompatTextView accountDetailMinDeposit;

    @NonNull
    public final AppCompatTextView accountDetailMinDepositHeader;

    /**
     * Private so that every instance comes from bind, which has already checked that no child is
     * null.
     */
    private AccountDetailCollapseViewBinding(@NonNull View rootView,
            @NonNull AppCompatTextView accountDetailBalance,
            @NonNull AppCompatTextView accountDetailBalanceHeader,
            @NonNull AppCompatTextView accountDetailCreditLimit,
            @NonNull AppCompatTextView accountDetailCreditLimitHeader,
            @NonNull AppCompatTextView accountDetailCurrencyCode,
            @NonNull LinearLayout accountDetailItemHeaderView,
            @NonNull AppCompatTextView accountDetailMaxDeposit,
            @NonNull AppCompatTextView accountDetailMaxDepositHeader,
            @NonNull AppCompatTextView accountDetailMinDeposit,
            @NonNull AppCompatTextView accountDetailMinDepositHeader) {
        this.rootView = rootView;
        this.accountDetailBalance = accountDetailBalance;
        this.accountDetailBalanceHeader = accountDetailBalanceHeader;
        this.accountDetailCreditLimit = accountDetailCreditLimit;
        this.accountDetailCreditLimitHeader = accountDetailCreditLimitHeader;
        this.accountDetailCurrencyCode = accountDetailCurrencyCode;
        this.accountDetailItemHeaderView = accountDetailItemHeaderView;
        this.accountDetailMaxDeposit = accountDetailMaxDeposit;
        this.accountDetailMaxDepositHeader = accountDetailMaxDepositHeader;
        this.accountDetailMinDeposit = accountDetailMinDeposit;
        this.accountDetailMinDepositHeader = accountDetailMinDepositHeader;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Unlike bindings with an attachToParent flag, this form always attaches, so the parent is
     * mandatory and ends up as the binding's root.
     */
    @NonNull
    public static AccountDetailCollapseViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked up front because the parent becomes rootView; without it the lookups in bind
        // would have nowhere to search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, the two-argument LayoutInflater.inflate attaches the inflated
        // content to that parent, so the returned view is ignored and the children are searched
        // for under parent.
        inflater.inflate(R.layout.account_detail_collapse_view, parent);
        return AccountDetailCollapseViewBinding.bind(parent);
    }

    /**
     * Each lookup searches the subtree under rootView for one ID; the order matters only for which
     * ID is reported when several are missing.
     */
    @NonNull
    public static AccountDetailCollapseViewBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so after a break it still holds the ID whose view was null.
        int id;
        // Breaking out of this labeled block skips the constructor and falls through to the error
        // path below.
        missingId: {
            id = R.id.account_detail_balance;
            AppCompatTextView accountDetailBalance = ViewBindings.findChildViewById(rootView, id);
            if (accountDetailBalance == null) {
                break missingId;
            }

            id = R.id.account_detail_balance_header;
            AppCompatTextView accountDetailBalanceHeader = ViewBindings.findChildViewById(rootView, id);
            if (accountDetailBalanceHeader == null) {
                break missingId;
            }

            id = R.id.account_detail_credit_limit;
            AppCompatTextView accountDetailCreditLimit = ViewBindings.findChildViewById(rootView, id);
            if (accountDetailCreditLimit == null) {
                break missingId;
            }

            id = R.id.account_detail_credit_limit_header;
            AppCompatTextView accountDetailCreditLimitHeader = ViewBindings.findChildViewById(rootView, id);
            if (accountDetailCreditLimitHeader == null) {
                break missingId;
            }

            id = R.id.account_detail_currency_code;
            AppCompatTextView accountDetailCurrencyCode = ViewBindings.findChildViewById(rootView, id);
            if (accountDetailCurrencyCode == null) {
                break missingId;
            }

            id = R.id.account_detail_item_header_view;
            LinearLayout accountDetailItemHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (accountDetailItemHeaderView == null) {
                break missingId;
            }

            id = R.id.account_detail_max_deposit;
            AppCompatTextView accountDetailMaxDeposit = ViewBindings.findChildViewById(rootView, id);
            if (accountDetailMaxDeposit == null) {
                break missingId;
            }

            id = R.id.account_detail_max_deposit_header;
            AppCompatTextView accountDetailMaxDepositHeader = ViewBindings.findChildViewById(rootView, id);
            if (accountDetailMaxDepositHeader == null) {
                break missingId;
            }

            id = R.id.account_detail_min_deposit;
            AppCompatTextView accountDetailMinDeposit = ViewBindings.findChildViewById(rootView, id);
            if (accountDetailMinDeposit == null) {
                break missingId;
            }

            id = R.id.account_detail_min_deposit_header;
            AppCompatTextView accountDetailMinDepositHeader = ViewBindings.findChildViewById(rootView, id);
            if (accountDetailMinDepositHeader == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null views.
            return new AccountDetailCollapseViewBinding(rootView, accountDetailBalance,
                    accountDetailBalanceHeader, accountDetailCreditLimit, accountDetailCreditLimitHeader,
                    accountDetailCurrencyCode, accountDetailItemHeaderView, accountDetailMaxDeposit,
                    accountDetailMaxDepositHeader, accountDetailMinDeposit, accountDetailMinDepositHeader);
        }
        // getResourceName turns the integer ID into its package:type/entry form so the message
        // shows a readable name; for example a missing balance view is reported by its
        // account_detail_balance entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
