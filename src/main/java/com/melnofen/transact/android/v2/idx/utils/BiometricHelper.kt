/*
 * Wraps androidx BiometricPrompt behind three callbacks given by the owner. launchBiometricPrompt
 * first asks BiometricManager whether weak biometrics can be used at all, and only then builds a
 * prompt whose callback runs on the activity's main executor. The result of the prompt is routed
 * to one of the callbacks by outcome. Single failed attempts, which the prompt retries itself,
 * reach none of them because onAuthenticationFailed is not overridden.
 */
package com.melnofen.transact.android.v2.idx.utils

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.melnofen.transact.android.v2.idx.R

/**
 * Shows the system biometric prompt over the activity and reports the outcome: success, a cancel
 * by the user, or no usable biometric (missing hardware, none enrolled, any other error).
 */
class BiometricHelper(
    private val activity: FragmentActivity,
    private val onAuthSuccess: () -> Unit,
    private val onBiometricCancel: () -> Unit,
    private val onHardwareUnavailableOrNoneEnrolledOrBiometricError: () -> Unit
) {
    fun launchBiometricPrompt() {
        // Any answer other than BIOMETRIC_SUCCESS ends here with the error callback and no prompt
        // is shown. Such answers include no hardware, nothing enrolled and a security update being
        // required.
        if (BiometricManager.from(activity)
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) != BiometricManager.BIOMETRIC_SUCCESS
        ) {
            onHardwareUnavailableOrNoneEnrolledOrBiometricError()
            return
        }

        // Callbacks are delivered through the main executor, so the owner's lambdas run on the
        // main thread and may touch views.
        val biometricPrompt = BiometricPrompt(
            activity,
            ContextCompat.getMainExecutor(activity),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    onAuthSuccess()
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // The negative button, a cancel by the user and a cancel by the system count
                    // as a cancel. Lockouts, timeouts and every other code go to the error
                    // callback.
                    when (errorCode) {
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON,
                        BiometricPrompt.ERROR_USER_CANCELED,
                        BiometricPrompt.ERROR_CANCELED -> onBiometricCancel()
                        else -> onHardwareUnavailableOrNoneEnrolledOrBiometricError()
                    }
                }
            }
        )

        // The negative button text is needed because only biometric authenticators are allowed,
        // and the builder rejects that setup without it. The authenticator here matches the one
        // checked above.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(activity.getString(R.string.biometric_login_title))
            .setNegativeButtonText(activity.getString(R.string.biometric_cancel_action_text))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            .build()
        biometricPrompt.authenticate(promptInfo)
    }
}
