/*
 * Drives a SAML web-view login screen: the view sends LoginSamlAction values to handleAction, and
 * each handler answers by pushing LoginSamlState values onto stateStream. CreateView either
 * re-emits a saved MFA setup state or clears session cookies and checks that the saved portal
 * still offers its identity service, then emits the SAML URL or a portal chooser. Page events
 * toggle progress or ask the view to read the page body once the URL shows the SAML post path
 * under the portal's URL. The parsed body leads to a token login, TOTP code entry, MFA setup or an
 * error, and a successful login ends in either a biometric prompt or Success.
 */
package com.melnofen.transact.android.v2.processor

import android.os.Parcelable
import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.analytics.LegacyAnalyticsWrapper
import com.melnofen.transact.android.v2.dataControl.manager.SiteManager
import com.melnofen.transact.android.v2.dataControl.network.BBException
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.melnofen.transact.android.v2.model.network.InstitutionListWithEnvironment
import com.melnofen.transact.android.v2.model.network.InstitutionWithEnvironment
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo
import com.melnofen.transact.android.v2.model.transformer.SamlUserResponse
import com.melnofen.transact.android.v2.model.transformer.SamlUserTransformer
import com.melnofen.transact.android.v2.navigation.AppLaunchCounter
import com.melnofen.transact.android.v2.util.BBObserver
import com.melnofen.transact.android.v2.util.BiometricWrapper
import com.melnofen.transact.android.v2.util.CookieWrapper
import com.melnofen.transact.android.v2.util.exhaustive
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize
import timber.log.Timber

/**
 * The analytics, subscriptions and schedulers arguments are not kept as fields here but handed to
 * BaseProcessor, whose analytics, subscriptions and rxSchedulers members the handlers below use.
 */
class LoginSamlProcessor @Inject constructor(
    private val siteManager: SiteManager,
    private val cookieWrapper: CookieWrapper,
    private val appLaunchCounter: AppLaunchCounter,
    private val bioAuth: BiometricWrapper,
    private val legacyAnalytics: LegacyAnalyticsWrapper,
    private val samlUserTransformer: SamlUserTransformer,
    analytics: AnalyticsManager,
    subscriptions: CompositeDisposable,
    schedulers: RxSchedulers
) : BaseProcessor<LoginSamlProcessor.LoginSamlState, LoginSamlProcessor.LoginSamlAction>(analytics, schedulers, subscriptions) {

    /**
     * Inputs sent by the view; each one maps to exactly one branch in handleAction.
     */
    sealed class LoginSamlAction {
        /**
         * A non-null showMFASetup makes handleCreateView re-emit that state instead of starting a
         * fresh login, so the screen can return to MFA setup.
         */
        data class CreateView(val environmentKey: String, val loginPortal: ILoginPortalInfo, val showMFASetup: LoginSamlState.ShowMFASetup?) :
            LoginSamlAction()

        object PageStarted : LoginSamlAction()
        data class PageFinished(val url: String?, val loginPortal: ILoginPortalInfo) : LoginSamlAction()

        /**
         * Carries every value handlePageBodyParsed needs, which lets the same action be rebuilt as
         * a retryAction after a failed login call.
         */
        data class PageBodyParsed(
            val pageBody: String,
            val pageUrl: String?,
            val loginPortal: ILoginPortalInfo,
            val isLoginFromWidget: Boolean,
            val environmentKey: String
        ) : LoginSamlAction()

        data class ConfirmedUseBio(
            val loginPortal: ILoginPortalInfo,
            val isLoginFromWidget: Boolean,
            val environmentKey: String
        ) : LoginSamlAction()

        data class SetupMFAButtonTap(
            val authenticatorUrl: String,
            val mfaAttemptsRemaining: Int,
            val oneTimeToken: String
        ) : LoginSamlAction()
    }

    /**
     * Outputs consumed by the view; several are one-shot navigation or UI commands rather than
     * persistent screen state.
     */
    sealed class LoginSamlState {
        data class UrlFound(val url: String) : LoginSamlState()
        data class Progress(val show: Boolean) : LoginSamlState()
        object ReadPageBody : LoginSamlState()
        object WebViewError : LoginSamlState()
        /**
         * retryAction is an action the view can feed back into handleAction to repeat the failed
         * step.
         */
        data class FetchResourcesError(val retryAction: LoginSamlAction) : LoginSamlState()
        data class ShowChoosePortalsScreen(val institution: InstitutionWithEnvironment) : LoginSamlState()
        data class ShowUseBioPrompt(val portalInfo: ILoginPortalInfo, val environmentKey: String) : LoginSamlState()
        data class Success(
            val result: ILoginPortalInfo,
            val shouldLaunchAccountsScreen: Boolean,
            val environmentKey: String
        ) : LoginSamlState()

        /**
         * Parcelable so it can be stored and later passed back in through CreateView.showMFASetup.
         */
        @Parcelize
        data class ShowMFASetup(
            val authenticatorUrl: String,
            val mfaAttemptsRemaining: Int,
            val oneTimeToken: String
        ) : LoginSamlState(), Parcelable

        data class NavigateTOTPCodeEntryScreen(val oneTimeToken: String) : LoginSamlState()

        data class AttemptLoadingAuthAppElseShowDownloadScreen(
            val authenticatorUrl: String,
            val oneTimeToken: String
        ) : LoginSamlState()
    }

    companion object {
        private const val CHECK_TOTP_URL = "otpauth://totp/"
        /**
         * Lowercase path fragment that handlePageFinished looks for, together with the portal URL,
         * to decide the SAML response page has loaded.
         */
        private const val SAML_SUCCESS_PATH = "saml2/post"
    }

    override fun handleAction(action: LoginSamlAction) {
        when (action) {
            is LoginSamlAction.CreateView -> handleCreateView(action)
            is LoginSamlAction.PageStarted -> stateStream.accept(LoginSamlState.Progress(true))
            is LoginSamlAction.PageFinished -> handlePageFinished(action.url, action.loginPortal)
            is LoginSamlAction.PageBodyParsed -> handlePageBodyParsed(
                action.loginPortal,
                action.pageBody,
                action.pageUrl,
                action.isLoginFromWidget,
                action.environmentKey
            )
            is LoginSamlAction.ConfirmedUseBio -> handleConfirmedBioAuth(
                action.loginPortal,
                action.isLoginFromWidget,
                action.environmentKey
            )
            is LoginSamlAction.SetupMFAButtonTap -> handleSetupMFAButtonTap(
                authenticatorUrl = action.authenticatorUrl,
                oneTimeToken = action.oneTimeToken
            )
        }
    }

    /**
     * The null branch is the normal entry: cookies are cleared before the portal check, so the web
     * view does not start on an old session.
     */
    private fun handleCreateView(action: LoginSamlAction.CreateView) {
        when (action.showMFASetup) {
            null -> {
                cookieWrapper.clearSessionCookies()
                checkIfCurrentPortalIsStillValid(action)
            }

            else -> stateStream.accept(action.showMFASetup)
        }
    }

    /**
     * doCurrentIdentityServiceExist is set as a side effect inside map and read later in
     * onSuccess. Every failure path (portal list error, site fetch error, institution not found)
     * falls back to proceedToLogin with the saved portal. Only a confirmed missing identity
     * service plus a matching institution leads to ShowChoosePortalsScreen.
     */
    private fun checkIfCurrentPortalIsStillValid(action: LoginSamlAction.CreateView) {
        var doCurrentIdentityServiceExist = false
        // Fetches fresh portal info and emits UrlFound with the SAML URL built from it; errors
        // here are only logged, so no state reaches the view in that case.
        val proceedToLogin = {
            subscriptions.add(
                siteManager.getLatestPortalInfo(action.environmentKey, action.loginPortal.portal.id, action.loginPortal.identityService.id)
                    .map { loginPortal ->
                        LoginSamlState.UrlFound(url = siteManager.getSamlUrl(loginPortal.portal, loginPortal.identityService.id))
                    }
                    .subscribe(stateStream::accept, Timber::e)
            )
        }

        // The mapped result is a List<Unit> that is never used; the map exists only to set the
        // flag.
        siteManager.getPortalList(
            action.environmentKey,
            action.loginPortal.portal.id
        ).map { portalListResponse ->
            portalListResponse.portalList.map { portal ->
                if (portal.id == action.loginPortal.portal.id) {
                    // Example: if the list holds the saved portal id and that portal's identity
                    // service ids are [a, b], a saved identity service id of b sets the flag, and
                    // c leaves it false.
                    if (portal.identityServices.map { it.id }.toMutableList().contains(action.loginPortal.identityService.id))
                        doCurrentIdentityServiceExist = true
                }
            }
        }.subscribeWith(
            object : BBObserver<List<Unit>>(subscriptions) {
                override fun onError(error: BBException) {
                    Timber.e(error)
                    proceedToLogin.invoke()
                }

                override fun onSuccess(t: List<Unit>) {
                    // False means the portal was listed without this identity service, or was
                    // absent from the list altogether.
                    when (doCurrentIdentityServiceExist) {
                        true -> proceedToLogin.invoke()
                        else -> {
                            Timber.d("current portal got modified, need to show portals screen")
                            // The stale saved portal is removed before the site list is reloaded,
                            // so it is not offered again.
                            siteManager.deleteByServiceIdInLoginPortals(
                                action.loginPortal.identityService.id,
                                action.loginPortal.portal.id
                            )
                            siteManager.fetchSites().subscribeWith(
                                object : BBObserver<InstitutionListWithEnvironment>(subscriptions) {
                                    override fun onError(error: BBException) {
                                        Timber.e(error)
                                        proceedToLogin.invoke()
                                    }

                                    override fun onSuccess(institutionListWithEnvironment: InstitutionListWithEnvironment) {
                                        // Matches by exact institution name and takes the first
                                        // hit; no match falls back to the saved portal's login.
                                        val selectedInstitution =
                                            institutionListWithEnvironment.institutionList.firstOrNull { it.institution.name == action.loginPortal.institutionName.get() }
                                        if (selectedInstitution != null) {
                                            stateStream.accept(LoginSamlState.ShowChoosePortalsScreen(selectedInstitution))
                                        } else {
                                            proceedToLogin.invoke()
                                        }
                                    }
                                }
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * After enabling biometric auth for the portal, emits Success. shouldLaunchAccountsScreen is
     * true only when the login did not come from the widget, and errors are only logged.
     */
    private fun handleConfirmedBioAuth(loginPortal: ILoginPortalInfo, isLoginFromWidget: Boolean, environmentKey: String) {
        subscriptions.add(
            siteManager.enableBioAuth(loginPortal.identityService.id, loginPortal.portal.id)
                .map { LoginSamlState.Success(result = it, shouldLaunchAccountsScreen = !isLoginFromWidget, environmentKey = environmentKey) }
                .subscribe(stateStream::accept, Timber::e)
        )
    }

    /**
     * A null url becomes an empty string, so both checks fail and Progress(false) is emitted.
     * Example: a page URL containing the portal URL (compared case-insensitively) and "SAML2/post"
     * passes both checks and emits ReadPageBody, asking the view to send back the page body.
     */
    private fun handlePageFinished(url: String?, portalInfo: ILoginPortalInfo) {
        val isUrlLoginOrSuccess = (url ?: "").lowercase().contains(SAML_SUCCESS_PATH)
        val isEnvUrlIncluded = (url ?: "").lowercase().contains(portalInfo.portal.url.lowercase())

        // The elvis branch runs when takeIf yields null, that is, when either check fails.
        isUrlLoginOrSuccess.and(isEnvUrlIncluded)
            .takeIf { it }?.let {
                stateStream.accept(LoginSamlState.ReadPageBody)
            } ?: stateStream.accept(LoginSamlState.Progress(false))
    }

    private fun handlePageBodyParsed(
        portalInfo: ILoginPortalInfo,
        pageBody: String,
        pageUrl: String?,
        isLoginFromWidget: Boolean,
        environmentKey: String
    ) {
        // The when covers all four SamlUserResponse cases, and exhaustive makes a new case a
        // compile error here.
        when (val result = samlUserTransformer.parseSamlResponse(pageBody)) {
            is SamlUserResponse.Error -> stateStream.accept(LoginSamlState.WebViewError)
            is SamlUserResponse.User -> {
                // Logs in with the tokens and username taken from the parsed SAML user, applying
                // rxSchedulers.ioToMain() before subscribing.
                siteManager.loginWithSamlBody(
                    portalInfo,
                    result.userXml.accessToken,
                    result.userXml.refreshToken,
                    result.userXml.username, environmentKey
                ).compose(rxSchedulers.ioToMain())
                    .subscribe(object : BBObserver<ILoginPortalInfo>(subscriptions) {
                        // On failure the same page body is packed into the retry action, so
                        // retrying repeats only the token login and does not reload the web page.
                        override fun onError(error: BBException) {
                            Timber.e(error)
                            stateStream.accept(
                                LoginSamlState.FetchResourcesError(
                                    retryAction = LoginSamlAction.PageBodyParsed(
                                        pageBody = pageBody,
                                        pageUrl = pageUrl,
                                        loginPortal = portalInfo,
                                        isLoginFromWidget = isLoginFromWidget,
                                        environmentKey = environmentKey
                                    )
                                )
                            )
                        }

                        // Continues with the portal info returned by the login call, not the one
                        // passed in.
                        override fun onSuccess(newPortalInfo: ILoginPortalInfo) {
                            handleAuthenticationSuccess(
                                portalInfo = newPortalInfo,
                                isLoginFromWidget = isLoginFromWidget,
                                environmentKey = environmentKey
                            )
                        }
                    })
            }

            is SamlUserResponse.MFACodeRequired -> handleMFACodeRequired(oneTimeToken = result.oneTimeToken)
            is SamlUserResponse.MFASetupRequired -> stateStream.accept(
                LoginSamlState.ShowMFASetup(
                    authenticatorUrl = result.authenticatorUrl,
                    mfaAttemptsRemaining = result.mfaAttemptsRemaining,
                    oneTimeToken = result.oneTimeToken
                )
            )
        }.exhaustive
    }

    /**
     * Records the sign-in and sends both analytics events before choosing the next screen, so they
     * fire whether or not the biometric prompt follows.
     */
    private fun handleAuthenticationSuccess(portalInfo: ILoginPortalInfo, isLoginFromWidget: Boolean, environmentKey: String) {
        appLaunchCounter.setHaveSignedIn()
        legacyAnalytics.send(LegacyAnalyticsWrapper.AnalyticsEvent.LOGIN, portalInfo)
        analytics.onFirebaseEvent(FirebaseEvent.UserPropertyUpdate.SetInstitutionProps(FirebaseEvent.InstitutionEventsParam(portalInfo)))
        // Skips the prompt if the user already confirmed biometrics or the device cannot support
        // them for this portal; otherwise ShowUseBioPrompt is shown, and a confirmation returns as
        // ConfirmedUseBio.
        if (portalInfo.hasUserConfirmedBioAuth() || bioAuth.canSupportBioAuth(portalInfo).not()) {
            stateStream.accept(LoginSamlState.Success(result = portalInfo, shouldLaunchAccountsScreen = !isLoginFromWidget, environmentKey = environmentKey))
        } else {
            stateStream.accept(LoginSamlState.ShowUseBioPrompt(portalInfo, environmentKey))
        }
    }

    /**
     * The one-time token is passed on so the code entry screen can finish the MFA step.
     */
    private fun handleMFACodeRequired(oneTimeToken: String) {
        stateStream.accept(LoginSamlState.NavigateTOTPCodeEntryScreen(oneTimeToken))
    }

    /**
     * Only the authenticator URL and token are forwarded; the view decides between opening an
     * authenticator app and showing the download screen.
     */
    private fun handleSetupMFAButtonTap(authenticatorUrl: String, oneTimeToken: String) {
        stateStream.accept(
            LoginSamlState.AttemptLoadingAuthAppElseShowDownloadScreen(
                authenticatorUrl = authenticatorUrl,
                oneTimeToken = oneTimeToken
            )
        )
    }
}
