/*
 * Defines the closed set of states a screen observer can receive while adding a payment method.
 * These are field-level input errors, plus value-carrying updates for the card icon, add button,
 * save-card options, nickname input, rotation restore and the completed form. Because the
 * hierarchy is sealed, a `when` over it can be exhaustive.
 */
package com.melnofen.transact.android.v2.processor

import androidx.annotation.DrawableRes
import com.melnofen.transact.android.v2.R

sealed class AddPaymentMethodState {
    sealed class InputError : AddPaymentMethodState() {
        object ShowCardInputError : InputError() {
            @JvmField
            val stringResId = R.string.error_card_number
        }

        object ShowSecurityCodeInputError : InputError() {
            @JvmField
            val stringResId = R.string.error_security_code
        }

        object ShowExpirationInputError : InputError() {
            @JvmField
            val stringResId = R.string.error_expiration
        }

        object ShowZipCodeInputError : InputError() {
            @JvmField
            val stringResId = R.string.error_zip
        }

        object ShowNameInputError : InputError() {
            @JvmField
            val stringResId = R.string.error_name
        }

        object ShowAddressInputError : InputError() {
            @JvmField
            val stringResId = R.string.error_address
        }

        object ShowNicknameTakenError : InputError() {
            @JvmField
            val stringResId = R.string.error_nickname_taken
        }

        data class ShowNicknameInvalidError(val text: String) : InputError()
    }

    data object SetUIAfterScreenRotation : AddPaymentMethodState()

    /**
     * A null iconResId means no icon resource is supplied.
     */
    data class ShowCreditCardIcon(@DrawableRes val iconResId: Int?) : AddPaymentMethodState()

    data class ShowAddEnabled(val enabled: Boolean) : AddPaymentMethodState()

    data class ShowSaveCardOptions(val show: Boolean) : AddPaymentMethodState()

    data class ShowNicknameInput(val input: String) : AddPaymentMethodState()

    /**
     * Carries the completed AddPaymentForm as the final state.
     */
    data class Finish(val form: AddPaymentForm) : AddPaymentMethodState()

}
