/*
 * Turns change-PIN screen actions into ChangePinState values pushed onto the inherited
 * stateStream. Field edits only set whether the change button is active. A tap, whether a first
 * try or a retry, runs local checks and, only if they pass, sends the old and new PIN to
 * AccountsManager. That request shows progress first, then emits a success or error state.
 */
package com.melnofen.transact.android.v2.processor

import android.content.res.Resources
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.dataControl.manager.AccountsManager
import com.melnofen.transact.android.v2.dataControl.network.BBException
import com.melnofen.transact.android.v2.dataControl.network.asBBException
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.melnofen.transact.android.v2.model.network.ChangePinRequestBody
import com.melnofen.transact.android.v2.navigation.ExpiredTokenMonitor
import com.melnofen.transact.android.v2.navigation.signOutIfExpired
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import timber.log.Timber

/**
 * A server error with this HTTP code is read as a wrong current PIN and shown inline instead of as
 * an error dialog.
 */
private const val ERROR_CODE_INCORRECT_PIN = 500
private const val PIN_LENGTH = 4

class ChangePinProcessor @Inject constructor(
    private val accountsManager: AccountsManager,
    private val expiredTokenMonitor: ExpiredTokenMonitor,
    private val res: Resources,
    analytics: AnalyticsManager,
    rxSchedulers: RxSchedulers,
    subscriptions: CompositeDisposable
) : BaseProcessor<ChangePinState, ChangePinAction>(analytics, rxSchedulers, subscriptions) {

    override fun handleAction(action: ChangePinAction) {
        when(action) {
            is ChangePinAction.InputChanged -> handleInputChanged(action)
            is ChangePinAction.ChangePinTap -> handleChangePinTap(action)

            // Analytics-only actions need no handling here.
            is ChangePinAction.ErrorDismissed,
            ChangePinAction.ViewOnScreen -> Unit
        }
    }

    private fun handleInputChanged(action: ChangePinAction.InputChanged) {
        // The button is active only when all three fields are non-empty. For example, old "12"
        // with new and confirm both "" gives ShowChangePinActive(false); matching and length wait
        // for the tap.
        stateStream.accept(
            ChangePinState.ShowChangePinActive(
                action.originalPinInput.isNotEmpty() &&
                        action.newPinInput.isNotEmpty() &&
                        action.confirmNewPinInput.isNotEmpty()
            )
        )
    }

    private fun handleChangePinTap(action: ChangePinAction.ChangePinTap) {
        if (!validateInput(action.oldPinInput, action.newPinInput, action.confirmNewPinInput)) return

        changePin(ChangePinRequestBody(action.oldPinInput, action.newPinInput))
    }

    /**
     * Checks run in order: missing fields, then mismatch, then length. The first one that fails
     * emits its state and stops. Old "1234", new "5678", confirm "5679" gives ShowPinDoesNotMatch.
     * The two new PINs are equal by the length check, so checking the confirmation covers both.
     */
    private fun validateInput(oldPin: String, newPin: String, newPinConfirm: String): Boolean {
        val isOldPinFilled = oldPin.isNotEmpty()
        val isNewPinFilled = newPin.isNotEmpty()
        val isNewPinConfirmFilled = newPinConfirm.isNotEmpty()

        if(!(isOldPinFilled && isNewPinFilled && isNewPinConfirmFilled)) {
            stateStream.accept(ChangePinState.ShowMissingInput(isOldPinFilled, isNewPinFilled, isNewPinConfirmFilled))
            return false
        }

        if (newPin != newPinConfirm) {
            stateStream.accept(ChangePinState.ShowPinDoesNotMatch)
            return false
        }

        // The new PIN must have exactly PIN_LENGTH characters.
        if (newPinConfirm.length != PIN_LENGTH) {
            stateStream.accept(ChangePinState.ShowInvalidPinLength)
            return false
        }

        return true
    }

    private fun changePin(requestBody: ChangePinRequestBody) {
        // Progress is emitted before the request starts, so the screen shows it while the call is
        // pending.
        stateStream.accept(ChangePinState.ShowProgress)

        accountsManager.changePin(requestBody)
            .signOutIfExpired(expiredTokenMonitor)
            .compose(rxSchedulers.ioToMain())
            .map { ChangePinState.ShowSuccess as ChangePinState }
            .onErrorReturn {
                Timber.e(it)
                // Every error is converted to BBException so the dialog title and message can be
                // built from resources, passing the change-PIN error string.
                val ex = it.asBBException()
                when {
                    ex is BBException.ServerError && ex.httpCode == ERROR_CODE_INCORRECT_PIN ->
                        ChangePinState.ShowInvalidCurrentPin
                    else -> ChangePinState.ShowError(
                        title = ex.dialogTitle(res),
                        message = ex.dialogMessage(res, R.string.message_change_pin_error)
                    )
                }
            }
            .subscribe(stateStream)
            .addTo(subscriptions)
    }
}
