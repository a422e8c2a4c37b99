/*
 * Represents a validation outcome: Valid, or Invalid carrying a list of AddPaymentMethodState
 * errors.
 */
package com.melnofen.transact.android.v2.dataControl.manager

import com.melnofen.transact.android.v2.processor.AddPaymentMethodState

sealed class ValidationResult {
    object Valid : ValidationResult()
    data class Invalid(val errors: List<AddPaymentMethodState>) : ValidationResult()
}
