/*
 * User events of the add-payment-method screen, each carrying the current form so the processor
 * can validate it without storing one.
 */
package com.melnofen.transact.android.v2.processor

sealed class AddPaymentMethodAction {
    data class AddPaymentTap(val form: AddPaymentForm) : AddPaymentMethodAction()
    data class OnResume(val addPaymentForm: AddPaymentForm?) : AddPaymentMethodAction()
    data class SaveCardTap(val willBeChecked: Boolean, val form: AddPaymentForm) : AddPaymentMethodAction()
    /**
     * Only CardInput also refreshes the card icon and nickname.
     */
    sealed class InputChanged : AddPaymentMethodAction() {
        abstract val form: AddPaymentForm

        data class CardInput(override val form: AddPaymentForm) : InputChanged()
        data class Other(override val form: AddPaymentForm) : InputChanged()
    }
}
