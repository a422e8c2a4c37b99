/*
 * Each instance carries one State tag and only the payload fields that tag uses. The static
 * factories are the only way to build one, and each picks a private constructor that sets the tag
 * and fills its fields. Getters guard every payload through checkState, so reading a field that
 * does not belong to the current tag throws IllegalStateException instead of returning null.
 * equals and hashCode cover the tag and all payload fields, so two states with the same tag and
 * equal payloads compare equal.
 */
package com.melnofen.transact.android.v2.vm.state;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.model.network.Account;
import com.melnofen.transact.android.v2.model.network.ScheduledDeposit;
import com.melnofen.transact.android.v2.ui.adapter.ScheduledDepositAdapter;
import com.melnofen.transact.android.v2.ui.adapter.TransactionAdapter;
import com.melnofen.transact.android.v2.ui.view.SortView;

import java.util.List;
import java.util.Objects;

import static com.melnofen.transact.android.v2.vm.state.AccountDetailState.State.*;

public class AccountDetailState {

	/**
	 * SHOW_ADD_DEPOSIT and the progress and error tags carry no payload; each other tag pairs with
	 * the fields its factory sets.
	 */
	public enum State {
		SHOW_DEPOSIT_DETAIL,
		SHOW_ADD_DEPOSIT,
		DISPLAY_ACCOUNT,
		TRANSACTIONS_RESULT,
		TRANSACTIONS_PROGRESS,
		TRANSACTIONS_ERROR,
		DEPOSITS_PROGRESS,
		DEPOSITS_RESULT,
		DEPOSITS_ERROR,
		SHOW_ADD_MONEY
	}

	/**
	 * Set once by every constructor, and every factory passes a constant, so it is never null.
	 */
	private final State state;

	/**
	 * These stay null, or false, unless the constructor for their tag assigns them.
	 */
	private Account account;
	private List<TransactionAdapter.TransactionAdapterItem> transactionList;
	private List<ScheduledDepositAdapter.DepositAdapterItem> scheduledDepositList;
	private ScheduledDeposit depositToShow;
	private SortView.SortState amountSort;
	private SortView.SortState dateSort;
	private boolean shouldShowAddMoney;

	public static AccountDetailState transactionsProgress() {
		return new AccountDetailState(TRANSACTIONS_PROGRESS);
	}

	public static AccountDetailState depositsProgress() {
		return new AccountDetailState(DEPOSITS_PROGRESS);
	}

	public static AccountDetailState depositsError() {
		return new AccountDetailState(DEPOSITS_ERROR);
	}

	public static AccountDetailState transactionsError() {
		return new AccountDetailState(TRANSACTIONS_ERROR);
	}

	/**
	 * Goes through the ScheduledDeposit constructor, which fixes the tag to SHOW_DEPOSIT_DETAIL.
	 */
	public static AccountDetailState showDepositDetail(@NonNull ScheduledDeposit deposit) {
		return new AccountDetailState(deposit);
	}

	public static AccountDetailState showAddDeposit() {
		return new AccountDetailState(SHOW_ADD_DEPOSIT);
	}

	/**
	 * Example: transactionsResult(items, d, a) yields tag TRANSACTIONS_RESULT with transactionList
	 * = items and both sort states set. scheduledDepositList stays null, so calling
	 * getScheduledDepositList on that instance throws.
	 */
	public static AccountDetailState transactionsResult(@NonNull List<TransactionAdapter.TransactionAdapterItem> transactions, @NonNull SortView.SortState dateSort, @NonNull SortView.SortState amountSort) {
		return new AccountDetailState(TRANSACTIONS_RESULT, transactions, dateSort, amountSort);
	}

	public static AccountDetailState depositsResult(@NonNull List<ScheduledDepositAdapter.DepositAdapterItem> deposits, @NonNull SortView.SortState dateSort, @NonNull SortView.SortState amountSort) {
		return new AccountDetailState(DEPOSITS_RESULT, deposits, dateSort, amountSort);
	}

	/**
	 * The boolean is stored even when false, and the tag is SHOW_ADD_MONEY either way, so callers
	 * must read shouldShowAddMoney to decide.
	 */
	public static AccountDetailState showAddMoney(boolean showAddMoney) {
		return new AccountDetailState(showAddMoney);
	}

	public static AccountDetailState displayAccount(@NonNull Account account) {
		return new AccountDetailState(account);
	}

	private AccountDetailState(@NonNull State state) {
		this.state = state;
	}

	private AccountDetailState(@NonNull ScheduledDeposit deposit) {
		this.state = SHOW_DEPOSIT_DETAIL;
		depositToShow = deposit;
	}

	/**
	 * Shared by both result factories. The tag picks which list field receives the raw list. A tag
	 * other than these two would leave both lists null while still storing the sort states.
	 */
	private AccountDetailState(@NonNull State state, @NonNull List depositOrTransactionList, @NonNull SortView.SortState dateSort, @NonNull SortView.SortState amountSort) {
		this.state = state;

		if (state == DEPOSITS_RESULT) {
			scheduledDepositList = depositOrTransactionList;
		}

		if (state==TRANSACTIONS_RESULT) {
			transactionList = depositOrTransactionList;
		}

		this.dateSort = dateSort;
		this.amountSort = amountSort;
	}

	private AccountDetailState(boolean showAddMoney) {
		state = SHOW_ADD_MONEY;
		shouldShowAddMoney = showAddMoney;
	}

	private AccountDetailState(@NonNull Account account) {
		state = DISPLAY_ACCOUNT;
		this.account = account;
	}

	@NonNull
	public State getState() {
		return state;
	}

	@NonNull
	public List<TransactionAdapter.TransactionAdapterItem> getTransactionList() {
		checkState(TRANSACTIONS_RESULT);
		return transactionList;
	}

	@NonNull
	public List<ScheduledDepositAdapter.DepositAdapterItem> getScheduledDepositList() {
		checkState(DEPOSITS_RESULT);
		return scheduledDepositList;
	}

	@NonNull
	public ScheduledDeposit getDepositToShow() {
		checkState(SHOW_DEPOSIT_DETAIL);
		return depositToShow;
	}

	/**
	 * Valid in either result tag because both result constructors store the sort states.
	 */
	public SortView.SortState getAmountSort() {
		checkState(DEPOSITS_RESULT, TRANSACTIONS_RESULT);
		return amountSort;
	}

	public SortView.SortState getDateSort() {
		checkState(DEPOSITS_RESULT, TRANSACTIONS_RESULT);
		return dateSort;
	}

	public boolean shouldShowAddMoney() {
		checkState(SHOW_ADD_MONEY);
		return shouldShowAddMoney;
	}

	public Account getAccount() {
		checkState(DISPLAY_ACCOUNT);
		return account;
	}

	/**
	 * Scans the allowed tags and returns on the first match. With no match, or with an empty
	 * argument list, it throws; this is how every getter enforces its tag.
	 */
	private void checkState(@NonNull State... validStates) {
		for(State state : validStates) {
			if (this.state==state) return;
		}

		throw(new IllegalStateException("Trying to access variable while not in the correct type"));
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		AccountDetailState that = (AccountDetailState) o;
		// Sort states are compared with ==, and the other fields with Objects.equals, which treats
		// two nulls as equal. Unused payloads stay null on both sides.
		return shouldShowAddMoney == that.shouldShowAddMoney && state == that.state && Objects
				.equals(transactionList, that.transactionList) && Objects
				.equals(depositToShow, that.depositToShow) && dateSort == that.dateSort && amountSort==that.amountSort
		           && Objects.equals(scheduledDepositList, that.scheduledDepositList)
		           && Objects.equals(account, that.account);
	}

	@Override
	public int hashCode() {
		// Hashes the same fields that equals compares, which keeps the equals/hashCode contract.
		return Objects.hash(state, transactionList, depositToShow, dateSort, amountSort, shouldShowAddMoney, scheduledDepositList, account);
	}
}
