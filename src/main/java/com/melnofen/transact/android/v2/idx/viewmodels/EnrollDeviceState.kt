/*
 * States the enrollment view model emits: idle, terms with their reference, or an error.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

sealed class EnrollDeviceState : IDXState {
    data object Default : EnrollDeviceState()
    data class ShowTermsAndConditions(val termsAndConditions: String, val digitizationRef: String) : EnrollDeviceState()
    data class EnrollDeviceError(val message: String) : EnrollDeviceState()
}
