/*
 * Turns each screen action into states pushed onto stateStream, validating the form the action
 * carries and keeping no form of its own. Typing and the save-card toggle only recompute whether
 * adding is enabled, while a submit tap either finishes with the form or emits every validation
 * error. Card-number input also drives the brand icon and suggested nickname.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.dataControl.manager.AddPaymentMethodValidator
import com.melnofen.transact.android.v2.dataControl.manager.GeneratedNickname
import com.melnofen.transact.android.v2.dataControl.manager.ValidationResult
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.melnofen.transact.android.v2.model.domain.SavedPaymentMethod
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class AddPaymentMethodProcessor @Inject constructor(
    private val validator: AddPaymentMethodValidator,
    analytics: AnalyticsManager,
    rxSchedulers: RxSchedulers,
    subscriptions: CompositeDisposable
) : BaseProcessor<AddPaymentMethodState, AddPaymentMethodAction>(analytics, rxSchedulers, subscriptions) {

    override fun handleAction(action: AddPaymentMethodAction) = when (action) {
        is AddPaymentMethodAction.SaveCardTap -> handleSaveCardTap(action)
        is AddPaymentMethodAction.AddPaymentTap -> handleAddPaymentTap(action)
        is AddPaymentMethodAction.InputChanged -> handleInputChanged(action)
        is AddPaymentMethodAction.OnResume -> handleOnResume(action.addPaymentForm)
    }

    private fun handleOnResume(addPaymentForm: AddPaymentForm?) {
        // A null form means there is nothing to restore, and any non-null form, whatever its
        // content, triggers the post-rotation state.
        addPaymentForm?.let {
            stateStream.accept(AddPaymentMethodState.SetUIAfterScreenRotation)
        }
    }

    private fun handleAddPaymentTap(action: AddPaymentMethodAction.AddPaymentTap) {
        // On Invalid, each error goes to stateStream as its own state in list order, and no Finish
        // is sent.
        when (val result = validator.validateForm(action.form)) {
            ValidationResult.Valid -> stateStream.accept(AddPaymentMethodState.Finish(action.form))
            is ValidationResult.Invalid -> result.errors.forEach { stateStream.accept(it) }
        }
    }

    private fun handleSaveCardTap(action: AddPaymentMethodAction.SaveCardTap) {
        stateStream.accept(
            AddPaymentMethodState.ShowSaveCardOptions(action.willBeChecked)
        )
        // This is emitted after the options state, so the enabled flag reflects the form as it
        // stood when the toggle was tapped.
        stateStream.accept(
            AddPaymentMethodState.ShowAddEnabled(
                validator.validateForm(action.form) is ValidationResult.Valid
            )
        )
    }

    private fun handleInputChanged(action: AddPaymentMethodAction.InputChanged) {
        // Runs for both variants, so every input change re-validates the whole form.
        stateStream.accept(
            AddPaymentMethodState.ShowAddEnabled(validator.validateForm(action.form) is ValidationResult.Valid)
        )
        if (action is AddPaymentMethodAction.InputChanged.CardInput) {
            stateStream.accept(
                AddPaymentMethodState.ShowCreditCardIcon(
                    when (action.form.cardType) {
                        // UNKNOWN sends null instead of a drawable id, so an unrecognized card
                        // type carries no icon resource.
                        SavedPaymentMethod.Type.UNKNOWN -> null
                        else -> action.form.cardType.drawableId
                    }
                )
            )
            // A nickname the user has edited is never overwritten, but until then each card change
            // replaces it with a fresh suggestion.
            if (!action.form.hasUserEditedNickname) {
                stateStream.accept(
                    AddPaymentMethodState.ShowNicknameInput(
                        when (val result = validator.generateNickname(action.form)) {
                            // If no nickname can be generated, the field is set to empty, clearing
                            // any earlier suggestion.
                            GeneratedNickname.Invalid -> ""
                            is GeneratedNickname.Valid -> result.nickname
                        }
                    )
                )
            }
        }
    }
}
