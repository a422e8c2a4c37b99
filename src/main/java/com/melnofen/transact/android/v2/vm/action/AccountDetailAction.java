/*
 * Message objects describing what happened on the account detail screen, each tagged with one Type
 * that decides which payload fields are filled. Callers build instances through the static
 * factories or the public DEPOSIT_SUCCESS constructor, then switch on getType() and read the
 * matching getters. Every payload getter first runs typeCheck, so reading a field that the chosen
 * type never sets throws IllegalStateException instead of returning null. The type is final, while
 * payload fields the type does not use stay at their defaults.
 */
package com.melnofen.transact.android.v2.vm.action;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.dataControl.manager.DepositResult;
import com.melnofen.transact.android.v2.model.network.Account;
import com.melnofen.transact.android.v2.model.network.ScheduledDeposit;
import com.melnofen.transact.android.v2.ui.adapter.ScheduledDepositAdapter;
import com.melnofen.transact.android.v2.ui.adapter.TransactionAdapter;
import com.melnofen.transact.android.v2.ui.view.SortView;

import java.util.List;

public class AccountDetailAction {

    /**
     * ADD_DEPOSIT_CLICK and VIEW_ON_SCREEN carry no payload; DEPOSIT_SUCCESS comes from either
     * depositSubmitted or the public constructor; each other constant has its own factory.
     */
    public enum Type {
        REQUEST_DETAILS, DEPOSIT_CLICK, ADD_DEPOSIT_CLICK, SORT_TRANSACTIONS_DATE_CLICK, SORT_DEPOSITS_DATE_CLICK, SORT_TRANSACTIONS_AMOUNT_CLICK, SORT_DEPOSITS_AMOUNT_CLICK, VIEW_ON_SCREEN, DEPOSIT_SUCCESS
    }

    /**
     * Fixed at construction; the remaining fields only matter for the types whose getters accept
     * them and otherwise stay null or false.
     */
    private final Type type;
    private Account account;
    private ScheduledDeposit scheduledDeposit;
    private List<TransactionAdapter.TransactionAdapterItem> transactions;
    private List<ScheduledDepositAdapter.DepositAdapterItem> deposits;
    private SortView.SortState currentSort;
    private boolean doesUserHavePaymentMethods;
    private DepositResult.Success depositResult;

    /**
     * Same effect as depositSubmitted: the DEPOSIT_SUCCESS type lets both getAccount and
     * getDepositResult pass their checks.
     */
    public AccountDetailAction(@NonNull Account account, @NonNull DepositResult.Success depositResult){
        this.type = Type.DEPOSIT_SUCCESS;
        this.account = account;
        this.depositResult = depositResult;
    }

    /**
     * Only REQUEST_DETAILS carries the payment-method flag, which is read back through
     * doesUserHavePaymentMethods().
     */
    @NonNull
    public static AccountDetailAction requestDetails(@NonNull Account account, boolean doesUserHavePaymentMethods){
        return new AccountDetailAction(account, doesUserHavePaymentMethods);
    }

    @NonNull
    public static AccountDetailAction depositClick(@NonNull ScheduledDeposit scheduledDeposit){
        return new AccountDetailAction(scheduledDeposit);
    }

    @NonNull
    public static AccountDetailAction addDepositClick(){
        return new AccountDetailAction(Type.ADD_DEPOSIT_CLICK);
    }

    /**
     * Each sort factory hands its list and sort state to the shared list constructor, where the
     * Type passed in decides whether the list lands in transactions or deposits.
     */
    @NonNull
    public static AccountDetailAction sortTransactionsDateClick(@NonNull List<TransactionAdapter.TransactionAdapterItem> transactions, @NonNull SortView.SortState sortState){
        return new AccountDetailAction(Type.SORT_TRANSACTIONS_DATE_CLICK, transactions, sortState);
    }

    @NonNull
    public static AccountDetailAction sortTransactionsAmountClick(@NonNull List<TransactionAdapter.TransactionAdapterItem> transactions, @NonNull SortView.SortState sortState){
        return new AccountDetailAction(Type.SORT_TRANSACTIONS_AMOUNT_CLICK, transactions, sortState);
    }

    @NonNull
    public static AccountDetailAction sortDepositsDateClick(@NonNull List<ScheduledDepositAdapter.DepositAdapterItem> deposits, @NonNull SortView.SortState sortState){
        return new AccountDetailAction(Type.SORT_DEPOSITS_DATE_CLICK, deposits, sortState);
    }

    @NonNull
    public static AccountDetailAction sortDepositsAmountClick(@NonNull List<ScheduledDepositAdapter.DepositAdapterItem> deposits, @NonNull SortView.SortState sortState){
        return new AccountDetailAction(Type.SORT_DEPOSITS_AMOUNT_CLICK, deposits, sortState);
    }

    @NonNull
    public static AccountDetailAction viewOnScreen(){
        return new AccountDetailAction(Type.VIEW_ON_SCREEN);
    }

    /**
     * Produces the same action as calling the public constructor directly.
     */
    @NonNull
    public static AccountDetailAction depositSubmitted(@NonNull Account account, @NonNull DepositResult.Success depositReceipt){
        return new AccountDetailAction(account, depositReceipt);
    }

    private AccountDetailAction(@NonNull Type type){
        this.type = type;
    }

    private AccountDetailAction(@NonNull Account account, boolean doesUserHavePaymentMethods){
        this.type = Type.REQUEST_DETAILS;
        this.account = account;
        this.doesUserHavePaymentMethods = doesUserHavePaymentMethods;
    }

    private AccountDetailAction(@NonNull ScheduledDeposit deposit){
        this.type = Type.DEPOSIT_CLICK;
        this.scheduledDeposit = deposit;
    }

    // The list is stored as transactions or deposits depending on the sort type
    private AccountDetailAction(@NonNull Type type, @NonNull List depositOrTransactionList, @NonNull SortView.SortState currentSort){
        this.type = type;

        // The raw List is assigned without any element check, so the caller's list must match the
        // type chosen; the typed factories keep this pairing.
        if(type == Type.SORT_TRANSACTIONS_AMOUNT_CLICK || type == Type.SORT_TRANSACTIONS_DATE_CLICK){
            transactions = depositOrTransactionList;
        }

        if(type == Type.SORT_DEPOSITS_AMOUNT_CLICK || type == Type.SORT_DEPOSITS_DATE_CLICK){
            deposits = depositOrTransactionList;
        }

        // Stored for all four sort types, which matches the four types getCurrentSort accepts.
        this.currentSort = currentSort;
    }

    public Type getType() {
        return type;
    }

    @NonNull
    public Account getAccount() {
        // Accepts both types that set account; an ADD_DEPOSIT_CLICK action, for example, throws
        // here.
        typeCheck(Type.REQUEST_DETAILS, Type.DEPOSIT_SUCCESS);
        return account;
    }

    public ScheduledDeposit getClickedDeposit() {
        typeCheck(Type.DEPOSIT_CLICK);
        return scheduledDeposit;
    }

    public List<TransactionAdapter.TransactionAdapterItem> getTransactions() {
        // Example: an action from sortDepositsDateClick has type SORT_DEPOSITS_DATE_CLICK, which
        // is not in this list, so the call throws even though a list was passed in.
        typeCheck(Type.SORT_TRANSACTIONS_DATE_CLICK, Type.SORT_TRANSACTIONS_AMOUNT_CLICK);
        return transactions;
    }

    public List<ScheduledDepositAdapter.DepositAdapterItem> getDeposits() {
        typeCheck(Type.SORT_DEPOSITS_AMOUNT_CLICK, Type.SORT_DEPOSITS_DATE_CLICK);
        return deposits;
    }

    public SortView.SortState getCurrentSort() {
        typeCheck(Type.SORT_DEPOSITS_AMOUNT_CLICK, Type.SORT_DEPOSITS_DATE_CLICK,
                Type.SORT_TRANSACTIONS_AMOUNT_CLICK, Type.SORT_TRANSACTIONS_DATE_CLICK);

        return currentSort;
    }

    public DepositResult.Success getDepositResult() {
        typeCheck(Type.DEPOSIT_SUCCESS);
        return depositResult;
    }

    public boolean doesUserHavePaymentMethods() {
        typeCheck(Type.REQUEST_DETAILS);
        return doesUserHavePaymentMethods;
    }

    /**
     * Scans the allowed types and returns on the first match, otherwise it throws; a call with no
     * arguments would therefore always throw.
     */
    private void typeCheck(@NonNull Type ... legalTypes){
        for(Type type : legalTypes){
            if(this.type == type){
                return;
            }
        }

        throw new IllegalStateException("Trying to access variable while not in the correct type");
    }
}
