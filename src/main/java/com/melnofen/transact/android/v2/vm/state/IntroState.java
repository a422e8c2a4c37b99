/*
 * Wraps a single State value for an intro screen. The only tag is SHOW_GET_STARTED, built through
 * showGetStarted, and equality and hash depend on that tag alone.
 */
package com.melnofen.transact.android.v2.vm.state;

import androidx.annotation.NonNull;

import static com.melnofen.transact.android.v2.vm.state.IntroState.State.SHOW_GET_STARTED;

public class IntroState {

	public enum State {
		SHOW_GET_STARTED
	}

	private final State state;

	public static IntroState showGetStarted() {
		return new IntroState(SHOW_GET_STARTED);
	}

	private IntroState(@NonNull State state) {
		this.state = state;
	}

	public State getState() {
		return state;
	}

	private void checkState(@NonNull State state) {
		if (state!=this.state) {
			throw new IllegalStateException("Variable only accessible when in " + state + " state. Current state is " + this.state.name());
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		IntroState that = (IntroState) o;

		return state == that.state;
	}

	@Override
	public int hashCode() {
		// The factory always passes a constant, so the null branch that returns 0 does not arise
		// through it.
		return state != null ? state.hashCode() : 0;
	}
}
