/*
 * Models a deposit detail screen as a State tag with at most one payload. RESULT carries a
 * DepositDetail, and DEPOSIT_ERROR and CANCEL_ERROR carry an exception. Both progress tags and
 * CANCEL_SUCCESS carry nothing. Each getter requires its own tag through checkState.
 */
package com.melnofen.transact.android.v2.vm.state;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.dataControl.network.BBException;
import com.melnofen.transact.android.v2.model.network.DepositDetail;

public class DepositDetailState {

	public enum State {
		SKELETON_PROGRESS,
		FULL_PROGRESS,
		DEPOSIT_ERROR,
		CANCEL_ERROR,
		CANCEL_SUCCESS,
		RESULT
	}

	private final State state;
	private DepositDetail result;
	/**
	 * Shared by DEPOSIT_ERROR and CANCEL_ERROR; getError and getCancelError read it under
	 * different tags.
	 */
	private BBException error;

	public static DepositDetailState skeletonProgress() {
		return new DepositDetailState(State.SKELETON_PROGRESS);
	}

	public static DepositDetailState fullProgress() {
		return new DepositDetailState(State.FULL_PROGRESS);
	}

	public static DepositDetailState error(@NonNull BBException error) {
		return new DepositDetailState(State.DEPOSIT_ERROR, error);
	}

	public static DepositDetailState result(@NonNull DepositDetail depositDetail) {
		return new DepositDetailState(depositDetail);
	}

	public static DepositDetailState cancelError(@NonNull BBException error) {
		return new DepositDetailState(State.CANCEL_ERROR, error);
	}

	public static DepositDetailState cancelSuccess() {
		return new DepositDetailState(State.CANCEL_SUCCESS);
	}

	private DepositDetailState(@NonNull State state) {
		this.state = state;
	}

	/**
	 * Used by both error factories, which pass the tag that separates load errors from cancel
	 * errors.
	 */
	private DepositDetailState(@NonNull State state, @NonNull BBException error) {
		this.state = state;
		this.error = error;
	}

	private DepositDetailState(@NonNull DepositDetail depositDetail) {
		state = State.RESULT;
		result = depositDetail;
	}

	public State getState() {
		return state;
	}

	public BBException getError() {
		checkState(State.DEPOSIT_ERROR);
		return error;
	}

	public BBException getCancelError() {
		checkState(State.CANCEL_ERROR);
		return error;
	}

	public DepositDetail getResult() {
		checkState(State.RESULT);
		return result;
	}

	/**
	 * Throws unless the current tag equals the required one, and names both in the message.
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

		DepositDetailState that = (DepositDetailState) o;

		if (state != that.state) return false;
		if (error != null ? !error.equals(that.error) : that.error != null) return false;
		return result != null ? result.equals(that.result) : that.result == null;
	}

	@Override
	public int hashCode() {
		// Combines state, error and result with multiplier 31, with nulls adding 0. For a RESULT
		// state with hash s and detail hash d, this gives 31*31*s + d, that is 961s + d.
		int result1 = state != null ? state.hashCode() : 0;
		result1 = 31 * result1 + (error != null ? error.hashCode() : 0);
		result1 = 31 * result1 + (result != null ? result.hashCode() : 0);
		return result1;
	}
}
