/*
 * Declares a ViewModel that holds only the Default state and defines no concrete actions, so it
 * adds nothing beyond the base class.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
 class TermsAndConditionsViewModel :
    IDXBaseViewModel<TermsAndConditionsViewModel.State, TermsAndConditionsViewModel.Action>(
        State.Default
    ) {
    interface State : IDXState {

        object Default : State
    }

    interface Action : IDXAction
}
