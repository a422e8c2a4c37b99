/*
 * Describes one state of a board plan transaction view as a State tag plus the payload for that
 * tag. The factories choose a private constructor per tag: RESULT holds the fetched list, ERROR
 * holds the exception, TRANSACTION_SORT holds a sorted list with the date and amount sort states,
 * and PROGRESS holds nothing. Getters call checkState, so each payload is readable only under its
 * own tag.
 */
package com.melnofen.transact.android.v2.vm.state;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.dataControl.network.BBException;
import com.melnofen.transact.android.v2.model.network.BoardPlanTransaction;
import com.melnofen.transact.android.v2.model.network.BoardPlanTransactionList;
import com.melnofen.transact.android.v2.ui.view.SortView;

import java.util.List;
import java.util.Objects;

public class BoardPlanState {

	public enum State {
		PROGRESS,
		RESULT,
		ERROR,
		TRANSACTION_SORT;
	}

	private final State state;
	private BoardPlanTransactionList transactionList;
	private BBException error;
	private SortView.SortState dateSort;
	private SortView.SortState amountSort;
	private List<BoardPlanTransaction> sortedTransactions;

	public static BoardPlanState progress() {
		return new BoardPlanState(State.PROGRESS);
	}

	public static BoardPlanState result(@NonNull BoardPlanTransactionList transactionList) {
		return new BoardPlanState(transactionList);
	}

	public static BoardPlanState error(@NonNull BBException error) {
		return new BoardPlanState(error);
	}

	public static BoardPlanState transactionsSort(@NonNull List<BoardPlanTransaction> transactions, @NonNull SortView.SortState dateSort, @NonNull SortView.SortState amountSort) {
		return new BoardPlanState(transactions, dateSort, amountSort);
	}

	private BoardPlanState(@NonNull State state) {
		this.state = state;
	}

	private BoardPlanState(@NonNull BoardPlanTransactionList transactionList) {
		state = State.RESULT;
		this.transactionList = transactionList;
	}

	private BoardPlanState(@NonNull BBException error) {
		state = State.ERROR;
		this.error = error;
	}

	/**
	 * The sort states are stored only here, so getDateSort and getAmountSort throw in every tag
	 * except TRANSACTION_SORT.
	 */
	private BoardPlanState(@NonNull List<BoardPlanTransaction> transactions, @NonNull SortView.SortState dateSort, @NonNull SortView.SortState amountSort) {
		state = State.TRANSACTION_SORT;
		sortedTransactions = transactions;
		this.dateSort = dateSort;
		this.amountSort = amountSort;
	}

	public State getState() {
		return state;
	}

	public BBException getError() {
		checkState(State.ERROR);
		return error;
	}

	public BoardPlanTransactionList getTransactionList() {
		checkState(State.RESULT);
		return transactionList;
	}

	public SortView.SortState getDateSort() {
		checkState(State.TRANSACTION_SORT);
		return dateSort;
	}

	public SortView.SortState getAmountSort() {
		checkState(State.TRANSACTION_SORT);
		return amountSort;
	}

	public List<BoardPlanTransaction> getSortedTransactions() {
		checkState(State.TRANSACTION_SORT);
		return sortedTransactions;
	}

	/**
	 * The message names both the required tag and the current one. For example, reading getError
	 * while in PROGRESS reports ERROR as required and PROGRESS as current.
	 */
	private void checkState(State state) {
		if (state!=this.state) {
			throw new IllegalStateException("Variable only accessible when in " + state + " state. Current state is " + this.state.name());
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		BoardPlanState that = (BoardPlanState) o;
		// Sort states are compared with ==, and the other fields with Objects.equals. Unused
		// payloads are null on both sides, so states with equal tags and equal payloads match.
		return state == that.state && Objects.equals(error, that.error) && Objects
				.equals(transactionList, that.transactionList) && dateSort==that.dateSort && amountSort==that.amountSort && Objects.equals(sortedTransactions, that.sortedTransactions);
	}

	@Override
	public int hashCode() {
		// Uses the same six fields as equals.
		return Objects.hash(state, error, transactionList, dateSort, amountSort, sortedTransactions);
	}
}
