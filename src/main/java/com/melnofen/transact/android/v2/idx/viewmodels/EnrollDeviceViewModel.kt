/*
 * Turns an enroll request into a screen state. It first fetches a linking token on the IO
 * dispatcher, then passes the device id and token to the enrollment manager. The manager's success
 * and error callbacks each emit one state. The screen starts in Default and moves to terms and
 * conditions or to an error.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import androidx.lifecycle.viewModelScope

import com.melnofen.transact.android.v2.idx.application.ApplicationProvider
import com.melnofen.transact.android.v2.idx.application.WalletLinkingException
import com.melnofen.transact.android.v2.idx.mc.manager.EnrollDeviceManager

import kotlinx.coroutines.launch

import timber.log.Timber

class EnrollDeviceViewModel(
    private val applicationProvider: ApplicationProvider,
    private val enrollDeviceManager: EnrollDeviceManager
) : IDXBaseViewModel<EnrollDeviceState, EnrollDeviceAction>(EnrollDeviceState.Default) {


    override fun handleAction(action: EnrollDeviceAction) {
        super.handleAction(action)
        when (action) {
            is EnrollDeviceAction.EnrollDevice -> {
                // Fetching the token may block, so the work runs off the main thread on the
                // provider's IO dispatcher.
                viewModelScope.launch(dispatcherProvider.io()) {
                    // Linking and interruption failures are logged and turned into null, so both
                    // reach the same error branch.
                    val token: String? = try {
                        applicationProvider.linkingToken
                    } catch (e: WalletLinkingException) {
                        Timber.e(e.message)
                        null
                    } catch (e: InterruptedException) {
                        Timber.e(e.message)
                        null
                    }
                    if (token == null) {
                        Timber.e("Token is null")
                        emitState(EnrollDeviceState.EnrollDeviceError("Play services unavailable"))
                    } else {
                        // If the response is null, toString turns each field into the text "null",
                        // not an empty string.
                        enrollDeviceManager.enrollDevice(action.deviceId, token, { response ->
                            emitState(
                                EnrollDeviceState.ShowTermsAndConditions(
                                    response?.termsAndConditions.toString(),
                                    response?.digitizationReference.toString()
                                )
                            )
                        }, { errorMessage ->
                            emitState(EnrollDeviceState.EnrollDeviceError(errorMessage))
                        })
                    }
                }
            }
        }
    }
}
