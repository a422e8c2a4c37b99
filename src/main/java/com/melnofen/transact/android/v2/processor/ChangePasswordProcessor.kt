/*
 * Drives the change-password screen: view actions arrive in handleAction, and every outcome is
 * pushed into the inherited stateStream as a ChangePasswordState. Keystrokes run validateInput
 * only to toggle the submit button. A tap reruns the same validation and, if it passes, emits
 * Progress and calls accountsManager.changePassword. The server status becomes an inline error or
 * success, and any error in the chain becomes a ShowError dialog.
 */
package com.melnofen.transact.android.v2.processor

import android.content.res.Resources
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.dataControl.manager.AccountsManager
import com.melnofen.transact.android.v2.dataControl.network.asBBException
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.melnofen.transact.android.v2.model.network.PasswordStatus.Status.NEW_PASSWORD_TOO_SHORT
import com.melnofen.transact.android.v2.model.network.PasswordStatus.Status.NEW_PASSWORD_USED
import com.melnofen.transact.android.v2.model.network.PasswordStatus.Status.OLD_PASSWORD_INCORRECT
import com.melnofen.transact.android.v2.model.network.PasswordStatus.Status.SUCCESS
import com.melnofen.transact.android.v2.model.network.PasswordStatus.Status.UNKNOWN
import com.melnofen.transact.android.v2.navigation.ExpiredTokenMonitor
import com.melnofen.transact.android.v2.navigation.signOutIfExpired
import com.melnofen.transact.android.v2.processor.ChangePasswordState.Progress
import com.melnofen.transact.android.v2.processor.ChangePasswordState.ShowError
import com.melnofen.transact.android.v2.processor.ChangePasswordState.ShowInlineError
import com.melnofen.transact.android.v2.processor.ChangePasswordState.ShowSubmitEnabled
import com.melnofen.transact.android.v2.processor.ChangePasswordState.ShowSuccess
import com.melnofen.transact.android.v2.ui.fragment.InlineErrorBinding
import com.melnofen.transact.android.v2.ui.fragment.InlineErrorBinding.MissingInput
import com.melnofen.transact.android.v2.ui.fragment.InlineErrorBinding.NewPasswordTooShort
import com.melnofen.transact.android.v2.ui.fragment.InlineErrorBinding.NewPasswordUsed
import com.melnofen.transact.android.v2.ui.fragment.InlineErrorBinding.NewPasswordsDoNotMatch
import com.melnofen.transact.android.v2.ui.fragment.InlineErrorBinding.OldPasswordIncorrect
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import timber.log.Timber

class ChangePasswordProcessor @Inject constructor(
        private val accountsManager: AccountsManager,
        private val expiredTokenMonitor: ExpiredTokenMonitor,
        private val res: Resources,
        analytics: AnalyticsManager,
        rxSchedulers: RxSchedulers,
        subscriptions: CompositeDisposable
) : BaseProcessor<ChangePasswordState, ChangePasswordAction>(analytics, rxSchedulers, subscriptions) {

    override fun handleAction(action: ChangePasswordAction) {
        // ViewOnScreen and ErrorDismissed produce no state here; only input changes and taps emit
        // anything.
        when (action) {
            is ChangePasswordAction.ViewOnScreen -> {} // Nothing to process
            is ChangePasswordAction.InputChanged -> handleInputChanged(action)
            is ChangePasswordAction.ErrorDismissed -> {} // Nothing to process
            is ChangePasswordAction.ChangePasswordTap -> handleChangePasswordTap(action)
        }
    }

    private fun handleInputChanged(action: ChangePasswordAction.InputChanged) {
        // Submit is enabled whenever no field is blank, even if the new passwords differ: new
        // "abc" and repeat "abd" yield NewPasswordsDoNotMatch, which is not MissingInput, so the
        // button is enabled and the mismatch appears only after a tap.
        val showAsEnabled = validateInput(
                action.currentPasswordInput,
                action.newPasswordInput,
                action.repeatNewPasswordInput) !is InlineErrorBinding.MissingInput
        stateStream.accept(ShowSubmitEnabled(showAsEnabled))
    }

    private fun handleChangePasswordTap(action: ChangePasswordAction.ChangePasswordTap) {
        attemptChangePassword(
                action.currentPasswordInput,
                action.newPasswordInput,
                action.repeatNewPasswordInput)
    }

    private fun attemptChangePassword(
            currentPasswordInput: String,
            newPasswordInput: String,
            repeatNewPasswordInput: String
    ) {
        // Validation runs again here instead of relying on the enabled button, so blank or
        // mismatched input stops before any Progress state or network call.
        val binding = validateInput(currentPasswordInput, newPasswordInput, repeatNewPasswordInput)

        if (binding != null) {
            stateStream.accept(ShowInlineError(binding))
            return
        }

        // Progress is emitted before the request is built, so the view shows its loading state
        // before any server result arrives.
        stateStream.accept(Progress)

        accountsManager.changePassword(currentPasswordInput, newPasswordInput)
                .signOutIfExpired(expiredTokenMonitor)
                .map<ChangePasswordState> { response -> when(response.status) {
                        OLD_PASSWORD_INCORRECT -> ShowInlineError(OldPasswordIncorrect)
                        NEW_PASSWORD_USED -> ShowInlineError(NewPasswordUsed)
                        NEW_PASSWORD_TOO_SHORT -> ShowInlineError(NewPasswordTooShort)
                        SUCCESS -> ShowSuccess
                        // Throwing inside map turns an UNKNOWN status into an error, which the
                        // onErrorReturn below turns into the same ShowError dialog as a network
                        // failure.
                        UNKNOWN -> throw IllegalStateException("Server returned response without a valid status.")
                    }
                }
                .onErrorReturn {
                    val bbException = it.asBBException()
                    Timber.e(bbException)
                    ShowError(
                            bbException.dialogTitle(res),
                            bbException.dialogMessage(res, R.string.message_change_password_error))
                }
                .compose(rxSchedulers.ioToMain())
                .subscribe(stateStream)
                .addTo(subscriptions)
    }

    private fun validateInput(
            currentPassword: String,
            newPassword: String,
            repeatNewPassword: String
    ): InlineErrorBinding? {
        // The receiver of with is the combined non-blank check, so this inside the when is that
        // Boolean; text made only of whitespace counts as missing.
        with (currentPassword.isNotBlank()
                && newPassword.isNotBlank()
                && repeatNewPassword.isNotBlank()) {
            return when {
                // Each flag tells whether that field has content: current "pw", new "  " and
                // repeat "" give MissingInput(true, false, false).
                !this -> MissingInput(
                        currentPassword.isNotBlank(),
                        newPassword.isNotBlank(),
                        repeatNewPassword.isNotBlank())
                // The strings are compared exactly, with no trimming, so "abc" and "abc " differ;
                // a null result means the input may be sent.
                newPassword != repeatNewPassword -> NewPasswordsDoNotMatch
                else -> null
            }
        }
    }
}
