/*
 * Handles the screen where a user enters a time-based one-time code. UI actions arrive through
 * handleAction, and results go out as states on stateStream. A continue tap sends the code through
 * siteManager.loginWithMFA. A 401 error becomes a retry or lockout state, and any other error only
 * hides progress. Success records the sign-in, sends a login event, then either offers biometric
 * setup or opens accounts, and confirming biometrics enables it before navigating.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.analytics.LegacyAnalyticsWrapper
import com.melnofen.transact.android.v2.dataControl.manager.MFALoginResponse
import com.melnofen.transact.android.v2.dataControl.manager.SiteManager
import com.melnofen.transact.android.v2.dataControl.network.BBException
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.melnofen.transact.android.v2.model.network.TimedPasswordCredentials
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo
import com.melnofen.transact.android.v2.model.roomCompatible.LoginPortalInfo
import com.melnofen.transact.android.v2.model.transformer.SamlUserResponse
import com.melnofen.transact.android.v2.model.transformer.SamlUserTransformer
import com.melnofen.transact.android.v2.navigation.AppLaunchCounter
import com.melnofen.transact.android.v2.util.BBObserver
import com.melnofen.transact.android.v2.util.BiometricWrapper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

/**
 * The last three constructor arguments go to BaseProcessor, and rxSchedulers, subscriptions and
 * stateStream used below come from it.
 */
class TOTPCodeEntryProcessor @Inject constructor(
    private val siteManager: SiteManager,
    private val appLaunchCounter: AppLaunchCounter,
    private val bioAuth: BiometricWrapper,
    private val legacyAnalytics: LegacyAnalyticsWrapper,
    private val samlUserTransformer: SamlUserTransformer,
    analytics: AnalyticsManager,
    rxSchedulers: RxSchedulers,
    subscriptions: CompositeDisposable,
) : BaseProcessor<TOTPCodeEntryProcessor.TOTPCodeEntryState, TOTPCodeEntryProcessor.TOTPCodeEntryAction>(
    analytics, rxSchedulers, subscriptions
) {

    override fun handleAction(action: TOTPCodeEntryAction) {
        when (action) {
            is TOTPCodeEntryAction.ContinueButtonTap -> handleContinueButtonTap(action)
            is TOTPCodeEntryAction.ClipBoardChange -> handleClipBoardChange(action.value)
            is TOTPCodeEntryAction.ConfirmedUseBio -> handleConfirmedBioAuth(action.loginPortal)
        }
    }

    private fun handleClipBoardChange(value: String?) {

        // For example, "123456" passes, "12345" fails the length check and "12a456" fails
        // toIntOrNull.
        fun isValidClipBoard(value: String): Boolean {
            return value.isNotEmpty() && value.toIntOrNull() != null && value.length == TOTP_LENGTH
        }

        // A null or invalid clipboard value emits no state, so the field stays as it was.
        if(value == null) return
        if(!isValidClipBoard(value)) return
        stateStream.accept(TOTPCodeEntryState.UpdateTotpFromClipBoard(value))
    }

    private fun handleContinueButtonTap(action: TOTPCodeEntryAction.ContinueButtonTap) {
        authenticateWithMFA(action)
    }


    private fun authenticateWithMFA(action: TOTPCodeEntryAction.ContinueButtonTap) {

        // Arguments are passed in the order environment key, portal id, identity service id,
        // credentials. ioToMain moves the callbacks to the main thread, and BBObserver is given
        // subscriptions so the call is tracked there.
        siteManager.loginWithMFA(
            action.environmentKey,
            action.portalId,
            action.identityServiceId,
            action.loginCredentials
        )
            .compose(rxSchedulers.ioToMain())
            .subscribe(object : BBObserver<MFALoginResponse>(subscriptions) {
                override fun onError(error: BBException) {
                    Timber.e(error)

                    stateStream.accept(
                        when {
                            // A rejected code returns the MFA state, including remaining attempts, in the error body
                            error is BBException.ServerError && error.httpCode == CODE_INVALID_CREDENTIALS -> {
                                // The body must parse to SamlUserResponse.MFACodeRequired, because
                                // the cast throws for any other response type.
                                samlUserTransformer.parseUserXml(error.rawErrorBody)
                                    .let { it as SamlUserResponse.MFACodeRequired }
                                    .let {
                                        // With 0 attempts left the state is TooManyFailedAttempts.
                                        // With 2 left it is AuthenticationError carrying 2. Both
                                        // pass on the oneTimeToken from the body.
                                        if (it.mfaAttemptsRemaining == 0) {
                                            TOTPCodeEntryState.TooManyFailedAttempts(
                                                it.oneTimeToken,
                                                it.mfaAttemptsRemaining
                                            )
                                        } else {
                                            TOTPCodeEntryState.AuthenticationError(
                                                it.oneTimeToken,
                                                it.mfaAttemptsRemaining
                                            )
                                        }
                                    }
                            }
                            else -> TOTPCodeEntryState.ShowProgress(false)
                        }
                    )
                }

                // Only MFALoginResponse.Success leads to a state. Any other result emits nothing
                // here.
                override fun onSuccess(result: MFALoginResponse) {
                    when(result) {
                        is MFALoginResponse.Success -> {
                            handleLoginSuccess(result.portalInfo)
                        }
                    }
                }
            })
    }

    private fun handleLoginSuccess(portalInfo: ILoginPortalInfo) {
        // The sign-in flag is set before the analytics event and before either navigation state is
        // emitted.
        appLaunchCounter.setHaveSignedIn()

        legacyAnalytics.send(
            LegacyAnalyticsWrapper.AnalyticsEvent.LOGIN,
            portalInfo)

        // The prompt appears only when the user has not yet confirmed biometrics and bioAuth
        // reports support for this portal. Otherwise the user goes straight to accounts.
        if (!portalInfo.hasUserConfirmedBioAuth() && bioAuth.canSupportBioAuth(portalInfo)) {
            stateStream.accept(TOTPCodeEntryState.ShowUseBioPrompt(portalInfo))
        } else {
            stateStream.accept(TOTPCodeEntryState.NavigateAccountsScreen(portalInfo))
        }
    }


    private fun handleConfirmedBioAuth(loginPortal: ILoginPortalInfo) {
        val portalId = loginPortal.portal.id
        val idServiceId = loginPortal.identityService.id

        // Navigation uses the LoginPortalInfo returned by enableBioAuth rather than the portal
        // from the action. Errors are only logged, so the screen gets no state on failure, and the
        // disposable is added to subscriptions.
        siteManager.enableBioAuth(idServiceId, portalId)
            .map { result: LoginPortalInfo ->
                TOTPCodeEntryState.NavigateAccountsScreen(result)
            }
            .subscribe(
                { stateStream.accept(it) },
                { Timber.e(it) }
            ).also { subscriptions.add(it) }
    }

    /**
     * Actions the UI sends into handleAction, each with the data its handler needs.
     */
    sealed class TOTPCodeEntryAction {
        data class ContinueButtonTap(
            val environmentKey: String,
            val portalId: String,
            val identityServiceId: String,
            val loginCredentials: TimedPasswordCredentials,
        ) : TOTPCodeEntryAction()
        /**
         * The value may be null when the clipboard holds no text, and handleClipBoardChange then
         * does nothing.
         */
        data class ClipBoardChange(val value: String?): TOTPCodeEntryAction()
        data class ConfirmedUseBio(val loginPortal: ILoginPortalInfo): TOTPCodeEntryAction()
    }

    /**
     * States pushed to stateStream for the UI to render or act on.
     */
    sealed class TOTPCodeEntryState {
        data class ShowProgress(val showProgress: Boolean): TOTPCodeEntryState()
        /**
         * oneTimeToken and attemptsRemaining are copied from the MFACodeRequired response parsed
         * out of the 401 body.
         */
        data class AuthenticationError(val oneTimeToken: String, val attemptsRemaining: Int) : TOTPCodeEntryState()
        data class TooManyFailedAttempts(val oneTimeToken: String, val attemptsRemaining: Int): TOTPCodeEntryState()
        data class UpdateTotpFromClipBoard(val value: String): TOTPCodeEntryState()
        data class ShowUseBioPrompt(val portalInfo: ILoginPortalInfo): TOTPCodeEntryState()
        data class NavigateAccountsScreen(val withPortalInfo: ILoginPortalInfo): TOTPCodeEntryState()
    }

    companion object {
        /**
         * TOTP_LENGTH sets the exact digit count a clipboard value needs. CODE_INVALID_CREDENTIALS
         * is the HTTP code whose error body is parsed for attempts remaining.
         */
        private const val TOTP_LENGTH = 6
        private const val CODE_INVALID_CREDENTIALS = 401
    }
}
