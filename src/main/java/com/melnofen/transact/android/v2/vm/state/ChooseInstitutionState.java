/*
 * Models the institution picker as a State tag and the one payload that tag uses. RESULT and
 * FILTER carry a list of institutions, the three error tags carry an exception, SHOW_INSTITUTION
 * carries the clicked institution, and PROGRESS and VIEW_FAQS carry nothing. Static factories
 * choose among private constructors, and getters run checkState so a payload can be read only
 * under a matching tag.
 */
package com.melnofen.transact.android.v2.vm.state;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.dataControl.network.BBException;
import com.melnofen.transact.android.v2.model.network.InstitutionWithEnvironment;

import java.util.List;
import java.util.Objects;

public class ChooseInstitutionState {

	public enum State {
		PROGRESS,
		ERROR,
		REGION_ERROR,
		RESULT,
		FILTER,
		SHOW_INSTITUTION,
		SORT_ERROR,
		VIEW_FAQS
	}

	private final State state;
	/**
	 * Shared by RESULT and FILTER; which getter may read it depends on the tag, not on a separate
	 * field.
	 */
	private List<InstitutionWithEnvironment> result;
	/**
	 * Shared by ERROR, REGION_ERROR and SORT_ERROR.
	 */
	private BBException error;
	private InstitutionWithEnvironment clickedInstitution;

	@Override
	public int hashCode() {
		// Covers the same four fields that equals compares.
		return Objects.hash(state, result, error, clickedInstitution);
	}

	public static ChooseInstitutionState filter(@NonNull List<InstitutionWithEnvironment> filteredResult) {
		return new ChooseInstitutionState(State.FILTER, filteredResult);
	}

	/**
	 * Uses the no-argument constructor, which fixes the tag to PROGRESS.
	 */
	public static ChooseInstitutionState progress() {
		return new ChooseInstitutionState();
	}

	public static ChooseInstitutionState error(@NonNull BBException error) {
		return new ChooseInstitutionState(error);
	}

	public static ChooseInstitutionState sortError(@NonNull BBException error) {
		return new ChooseInstitutionState(State.SORT_ERROR, error);
	}

	public static ChooseInstitutionState regionsError(@NonNull BBException error) {
		return new ChooseInstitutionState(State.REGION_ERROR, error);
	}

	public static ChooseInstitutionState result(@NonNull List<InstitutionWithEnvironment> result) {
		return new ChooseInstitutionState(State.RESULT, result);
	}

	public static ChooseInstitutionState showInstitution(@NonNull InstitutionWithEnvironment institution) {
		return new ChooseInstitutionState(institution);
	}

	public static ChooseInstitutionState showFAQs() {
		return new ChooseInstitutionState(State.VIEW_FAQS);
	}

	private ChooseInstitutionState() {
		state = State.PROGRESS;
	}

	private ChooseInstitutionState(@NonNull State state, @NonNull List<InstitutionWithEnvironment> result) {
		this.state = state;
		this.result = result;
	}

	private ChooseInstitutionState(@NonNull BBException error) {
		state = State.ERROR;
		this.error = error;
	}

	private ChooseInstitutionState(@NonNull State state) {
		this.state = state;
	}

	private ChooseInstitutionState(@NonNull State state, @NonNull BBException error) {
		this.state = state;
		this.error = error;
	}

	private ChooseInstitutionState(@NonNull InstitutionWithEnvironment institution) {
		state = State.SHOW_INSTITUTION;
		clickedInstitution = institution;
	}

	public State getState() {
		return state;
	}

	@NonNull
	public InstitutionWithEnvironment getClickedInstitution() {
		checkState(State.SHOW_INSTITUTION);
		return clickedInstitution;
	}

	@NonNull
	public List<InstitutionWithEnvironment> getResult() {
		checkState(State.RESULT);
		return result;
	}

	/**
	 * Reads the same field as getResult, but only under FILTER; a RESULT instance holding the same
	 * list throws here.
	 */
	@NonNull
	public List<InstitutionWithEnvironment> getFilteredResult() {
		checkState(State.FILTER);
		return result;
	}

	@NonNull
	public BBException getError() {
		// Any of the three error tags passes, since all of them store the exception in the same
		// field.
		checkState(State.ERROR, State.REGION_ERROR, State.SORT_ERROR);
		return error;
	}

	/**
	 * Returns on the first tag that matches the current one, and otherwise throws. The message
	 * names only the current tag, not the allowed ones.
	 */
	private void checkState(State... validStates) {
		for(State s : validStates) {
			if (s==state) {
				return;
			}
		}

		throw(new IllegalStateException("Doh! Variable only accessible when in " + state + " state."));
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ChooseInstitutionState that = (ChooseInstitutionState) o;

		// The tag is checked first, so a RESULT state and a FILTER state holding equal lists are
		// still unequal.
		if (state != that.state) return false;
		// Equality is decided by state, result, error and clicked institution.
		return Objects.equals(result, that.result)
				&& Objects.equals(error, that.error)
				&& Objects.equals(clickedInstitution, that.clickedInstitution);
	}
}
