/*
 * Models a login portals screen in one of two tags: PORTALS with a list of portal info, or
 * ADD_PORTAL with an isFirst flag. Getters enforce their tag through checkState, and equals and
 * hashCode cover the tag, the list and the flag.
 */
package com.melnofen.transact.android.v2.vm.state;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo;

import java.util.List;

public class LoginPortalsState {

	public enum State {
		PORTALS,
		ADD_PORTAL;
	}

	private final State state;
	private List<ILoginPortalInfo> portals;
	private boolean isFirst;

	public static LoginPortalsState portals(@NonNull List<ILoginPortalInfo> portals) {
		return new LoginPortalsState(portals);
	}

	public static LoginPortalsState addPortal(boolean isFirst) {
		return new LoginPortalsState(isFirst);
	}

	private LoginPortalsState(boolean isFirst) {
		state = State.ADD_PORTAL;
		this.isFirst = isFirst;
	}

	private LoginPortalsState(@NonNull List<ILoginPortalInfo> portals) {
		state = State.PORTALS;
		this.portals = portals;
	}

	@NonNull
	public List<ILoginPortalInfo> getPortals() {
		checkState(State.PORTALS);
		return portals;
	}

	public boolean isFirst() {
		checkState(State.ADD_PORTAL);
		return isFirst;
	}

	public State getState() {
		return state;
	}

	private void checkState(State state) {
		if (state!=this.state) {
			throw(new IllegalStateException("Doh! Variable only accessible when in " + state + " state."));
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		LoginPortalsState that = (LoginPortalsState) o;

		if (isFirst != that.isFirst) return false;
		if (state != that.state) return false;
		return portals != null ? portals.equals(that.portals) : that.portals == null;
	}

	@Override
	public int hashCode() {
		// Calls state.hashCode without a null check, since both constructors set state. The
		// isFirst flag adds 1 or 0 after the running total is multiplied by 31.
		int result = state.hashCode();
		result = 31 * result + (portals != null ? portals.hashCode() : 0);
		result = 31 * result + (isFirst ? 1 : 0);
		return result;
	}
}
