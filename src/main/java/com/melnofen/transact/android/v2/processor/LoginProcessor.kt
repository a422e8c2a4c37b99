/*
 * Turns login-screen actions into LoginState values pushed on stateStream, which the screen
 * observes. handleAction sends each action to one handler. Most handlers read the portal's stored
 * info from siteManager, map it to a state, and add the subscription to the shared subscriptions
 * composite. Native login checks its input and then calls the credentials login. Biometric login
 * instead uses a stored refresh token. Both end in handleLoginSuccess on success, or in an error
 * state that carries a Retry action for the screen to send back. The extension property at the end
 * maps a portal's identity service type to the sign-in type reported in analytics.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.analytics.DialogEventParams
import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.analytics.FirebaseEvent.SignInAttempt
import com.melnofen.transact.android.v2.analytics.FirebaseEvent.SignInErrorRetry
import com.melnofen.transact.android.v2.analytics.LegacyAnalyticsWrapper
import com.melnofen.transact.android.v2.analytics.LegacyAnalyticsWrapper.AnalyticsEvent.LOGIN
import com.melnofen.transact.android.v2.dataControl.manager.LoginResponse
import com.melnofen.transact.android.v2.dataControl.manager.SiteManager
import com.melnofen.transact.android.v2.dataControl.network.BBException
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo
import com.melnofen.transact.android.v2.model.roomCompatible.IdentityService
import com.melnofen.transact.android.v2.navigation.AppLaunchCounter
import com.melnofen.transact.android.v2.processor.LoginAction.BioAuthConfirmed
import com.melnofen.transact.android.v2.processor.LoginAction.BioAuthConfirmed.First
import com.melnofen.transact.android.v2.processor.LoginAction.BioAuthConfirmed.Retry
import com.melnofen.transact.android.v2.processor.LoginAction.BioAuthTap
import com.melnofen.transact.android.v2.processor.LoginAction.ConfirmBioAuthCancelled
import com.melnofen.transact.android.v2.processor.LoginAction.ConfirmUseBioTap
import com.melnofen.transact.android.v2.processor.LoginAction.LoginErrorDismiss
import com.melnofen.transact.android.v2.processor.LoginAction.NativeLoginTap
import com.melnofen.transact.android.v2.processor.LoginAction.SamlLoginTap
import com.melnofen.transact.android.v2.processor.LoginAction.ViewCreated
import com.melnofen.transact.android.v2.processor.LoginAction.ViewOnScreen
import com.melnofen.transact.android.v2.processor.LoginState.AttemptBioAuth
import com.melnofen.transact.android.v2.processor.LoginState.DisplayInvalidInput
import com.melnofen.transact.android.v2.processor.LoginState.DisplayLoginPortal
import com.melnofen.transact.android.v2.processor.LoginState.FinishActivity
import com.melnofen.transact.android.v2.processor.LoginState.InvalidCredentialsError
import com.melnofen.transact.android.v2.processor.LoginState.LoginError
import com.melnofen.transact.android.v2.processor.LoginState.NavigateAccountsScreen
import com.melnofen.transact.android.v2.processor.LoginState.NavigateSamlLogin
import com.melnofen.transact.android.v2.processor.LoginState.ShowBioLoginInvalid
import com.melnofen.transact.android.v2.processor.LoginState.ShowMustChangePassword
import com.melnofen.transact.android.v2.processor.LoginState.ShowProgress
import com.melnofen.transact.android.v2.processor.LoginState.ShowUseBioPrompt
import com.melnofen.transact.android.v2.processor.LoginState.ShowUserNotRegistered
import com.melnofen.transact.android.v2.transform.LoginErrorTransformer
import com.melnofen.transact.android.v2.util.BBObserver
import com.melnofen.transact.android.v2.util.BiometricWrapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import timber.log.Timber

class LoginProcessor @Inject constructor(
  private val siteManager: SiteManager,
  private val appLaunchCounter: AppLaunchCounter,
  private val bioAuth: BiometricWrapper,
  private val legacyAnalytics: LegacyAnalyticsWrapper,
  private val errorTransformer: LoginErrorTransformer,
  analytics: AnalyticsManager,
  subscriptions: CompositeDisposable,
  schedulers: RxSchedulers
) : BaseProcessor<LoginState, LoginAction>(analytics, schedulers, subscriptions) {

  /**
   * LoginErrorDismiss emits no state; each other action goes to its own handler, which emits zero
   * or more states.
   */
  override fun handleAction(action: LoginAction) = when (action) {
    is BioAuthTap -> handleBioAuthTap(action)
    is SamlLoginTap -> handleSamlLoginTap(action)
    is ConfirmUseBioTap -> handleConfirmUseBioAuthTap(action)
    is NativeLoginTap -> handleNativeLoginTap(action)
    is ViewCreated -> handleViewCreated(action)
    is BioAuthConfirmed -> handleBioAuthConfirmed(action)
    is ViewOnScreen -> handleViewOnScreen(action)
    is ConfirmBioAuthCancelled -> handleConfirmBioAuthCancelled(action)
    is LoginErrorDismiss -> Unit
  }

  /**
   * Cancelling the biometric opt-in does not enable it. A widget-started login just closes, and
   * any other login moves on to the accounts screen with the portal info carried by the action.
   */
  private fun handleConfirmBioAuthCancelled(action: ConfirmBioAuthCancelled) {
    stateStream.accept(
      when {
        action.isLoginFromWidget -> FinishActivity
        else -> NavigateAccountsScreen(action.environmentKey, action.poralInfo)
      }
    )
  }

  /**
   * Passes the view's own isBioAuthShowing flag, so a biometric dialog already on screen is not
   * requested a second time.
   */
  private fun handleViewOnScreen(action: ViewOnScreen) =
    showBioAuthDialog(action.portalId, action.identityServiceId, action.isBioAuthShowing)

  /**
   * Biometric login is offered only when the portal supports it and the user has already confirmed
   * it. If the read fails, the error is only logged and no state is emitted.
   */
  private fun handleViewCreated(action: ViewCreated) {
    siteManager.readPortalInfo(action.portalId, action.identityServiceId)
      .map { portalInfo ->
        DisplayLoginPortal(
          portalInfo.identityService.type == IdentityService.Type.SAML,
          bioAuth.canSupportBioAuth(portalInfo) && portalInfo.hasUserConfirmedBioAuth(),
          portalInfo
        )
      }
      .subscribe(
        stateStream::accept,
        { Timber.e(it) }
      ).addTo(subscriptions)
  }

  /**
   * A first attempt logs SignInAttempt with the portal's loginType, and a retry logs
   * SignInErrorRetry with the failed dialog's title and message. The login starts only after that
   * analytics event has been sent.
   */
  private fun handleBioAuthConfirmed(action: BioAuthConfirmed) {
    siteManager.readPortalInfo(action.portalId, action.identityServiceId)
      .subscribe({ portal ->
        analytics.onFirebaseEvent(
          when (action) {
            is First -> SignInAttempt(portal.loginType, true)
            is Retry -> SignInErrorRetry(action.dialogParams)
          }
        )
        loginWithBio(action.environmentKey, portal, action.isLoginFromWidget)
      }, { Timber.e(it) })
      .addTo(subscriptions)
  }

  private fun handleNativeLoginTap(action: NativeLoginTap) {
    val username = action.loginCredentials.username
    val password = action.loginCredentials.password
    // Blank input never reaches the network, because validateInput has already emitted
    // DisplayInvalidInput.
    if (validateInput(username, password)) {
      authenticate(action)
    }
  }

  private fun handleConfirmUseBioAuthTap(action: ConfirmUseBioTap) {
    // Navigation uses the info returned by enableBioAuth rather than the info in the action, so
    // the next screen sees biometric login as enabled.
    siteManager.enableBioAuth(action.identityServiceId, action.portalId)
      .map { info ->
        when {
          action.isLoginFromWidget -> FinishActivity
          else -> NavigateAccountsScreen(action.environmentKey, info)
        }
      }
      .subscribe(
        stateStream::accept,
        { Timber.e(it) }
      ).addTo(subscriptions)
  }

  private fun handleSamlLoginTap(action: SamlLoginTap) {
    // Any portal read here leads to the SAML flow; this handler does not check the identity
    // service type.
    siteManager
      .readPortalInfo(action.portalId, action.identityServiceId)
      .map(::NavigateSamlLogin)
      .subscribe(
        stateStream::accept,
        { Timber.e(it) }
      ).addTo(subscriptions)
  }

  /**
   * Passes false because a user tap always asks for the dialog, unlike ViewOnScreen.
   */
  private fun handleBioAuthTap(action: BioAuthTap) =
    showBioAuthDialog(action.portalId, action.identityServiceId, false)

  /**
   * When a condition fails, flatMapObservable returns an empty Observable, so nothing is emitted
   * and the screen stays as it is.
   */
  private fun showBioAuthDialog(portalId: String, identityServiceId: String, isBioAuthShowing: Boolean) {
    siteManager.readPortalInfo(portalId, identityServiceId)
      .flatMapObservable { portalInfo ->
        when {
          bioAuth.canSupportBioAuth(portalInfo) && portalInfo.hasUserConfirmedBioAuth() && !isBioAuthShowing ->
            Observable.just(AttemptBioAuth(portalInfo))
          else ->
            Observable.empty()
        }
      }
      .subscribe(
        stateStream::accept,
        { Timber.e(it) }
      ).addTo(subscriptions)
  }

  /**
   * Without a stored refresh token, no request is made and the screen is told biometric login is
   * invalid, with the SAML flag so it can choose the right fallback. With a token, ShowProgress is
   * emitted before the request starts.
   */
  internal fun loginWithBio(environmentKey: String, portal: ILoginPortalInfo, isLoginFromWidget: Boolean) {
    if (portal.refreshToken.isPresent) {
      stateStream.accept(ShowProgress)
      siteManager.loginWithRefreshToken(environmentKey, portal.portal.id, portal.identityService.id)
        .compose(rxSchedulers.ioToMain())
        .subscribe(object : BBObserver<LoginResponse>(subscriptions) {
          override fun onSuccess(loginResponse: LoginResponse) {
            when (loginResponse) {
              is LoginResponse.Success -> handleLoginSuccess(environmentKey, loginResponse.portalInfo, true, isLoginFromWidget)
              LoginResponse.UserNotRegistered -> stateStream.accept(ShowUserNotRegistered)
              LoginResponse.MustChangePassword -> stateStream.accept(ShowMustChangePassword)
            }
          }

          override fun onError(error: BBException) {
            Timber.e(error)
            // Each failure is logged, and handleBioAuthError then decides between clearing the
            // stored biometric setup and offering a retry.
            handleBioAuthError(environmentKey, portal, error, isLoginFromWidget)
          }
        })
    } else {
      stateStream.accept(ShowBioLoginInvalid(portal, portal.identityService.type == IdentityService.Type.SAML))
    }
  }

  /**
   * A ServerError clears the stored biometric setup and emits two states in order:
   * ShowBioLoginInvalid, then DisplayLoginPortal with biometric login switched off. Any other
   * error emits a LoginError whose Retry action repeats the login through handleBioAuthConfirmed.
   */
  private fun handleBioAuthError(environmentKey: String, portalInfo: ILoginPortalInfo, error: BBException, isLoginFromWidget: Boolean) {
    when (error) {
      is BBException.ServerError -> {
        siteManager.clearBioAuth(portalInfo)
          .flatMapObservable { info ->
            Observable.just<LoginState>(
              ShowBioLoginInvalid(info, info.identityService.getType() == IdentityService.Type.SAML),
              DisplayLoginPortal(
                info.identityService.getType() == IdentityService.Type.SAML,
                false,
                info
              )
            )
          }
          .subscribe(
            stateStream::accept,
            { Timber.e(it) }
          )
          .addTo(subscriptions)
      }
      else -> {
        val title = errorTransformer.getTitle(error)
        val message = errorTransformer.getMessage(error)
        stateStream.accept(
          LoginError(
            title,
            message,
            Retry(environmentKey, portalInfo.portal.id, portalInfo.identityService.id,
              DialogEventParams(title, message), isLoginFromWidget)
          )
        )
      }
    }
  }

  private fun validateInput(username: String, password: String): Boolean {
    // Trimming every character up to and including space removes control characters as well as
    // spaces. For example, username " a " is valid but password "\t\n" is not, which emits
    // DisplayInvalidInput(true, false).
    val validUsername = username.trim { it <= ' ' }.isNotEmpty()
    val validPassword = password.trim { it <= ' ' }.isNotEmpty()
    if (!validUsername || !validPassword) {
      stateStream.accept(DisplayInvalidInput(validUsername, validPassword))
      return false
    }
    return true
  }

  private fun authenticate(action: NativeLoginTap) {
    // ShowProgress is emitted before the request, so the screen is already showing progress when
    // either callback runs.
    stateStream.accept(ShowProgress)
    siteManager.loginWithCredentials(
      action.environmentKey, action.portalId, action.identityServiceId, action.loginCredentials, action.saveUsernameChecked
    )
      .compose(rxSchedulers.ioToMain())
      .subscribe(object : BBObserver<LoginResponse>(subscriptions) {
        override fun onError(error: BBException) {
          Timber.e(error)
          stateStream.accept(
            when {
              // A ServerError with HTTP 403 means wrong credentials and gets
              // InvalidCredentialsError, with no retry. Every other error builds a LoginError
              // whose NativeLoginTap.Retry holds the same credentials, save choice and widget
              // flag, so the same request can be repeated.
              error is BBException.ServerError && error.httpCode == CODE_INVALID_CREDENTIALS -> InvalidCredentialsError
              else -> {
                val title = errorTransformer.getTitle(error)
                val message = errorTransformer.getMessage(error)
                LoginError(
                  title,
                  message,
                  NativeLoginTap.Retry(
                    action.environmentKey, action.portalId, action.identityServiceId,
                    action.loginCredentials, action.saveUsernameChecked, DialogEventParams(title, message), action.isLoginFromWidget
                  )
                )
              }
            }
          )
        }

        // Only a Success response leads on to handleLoginSuccess. The other two responses each
        // show their own state and leave the user on the login flow.
        override fun onSuccess(result: LoginResponse) {
          when (result) {
            is LoginResponse.Success -> handleLoginSuccess(
              action.environmentKey, result.portalInfo, action.saveUsernameChecked, action.isLoginFromWidget
            )
            LoginResponse.UserNotRegistered -> stateStream.accept(ShowUserNotRegistered)
            LoginResponse.MustChangePassword -> stateStream.accept(ShowMustChangePassword)
          }
        }
      })
  }

  /**
   * Marks that the user has signed in and sends the legacy LOGIN event, then picks exactly one
   * next state. The order of checks matters: the opt-in prompt comes before the widget check. For
   * example, a widget login on a supported but unconfirmed portal with saveUsername true shows
   * ShowUseBioPrompt, and FinishActivity comes later through ConfirmUseBioTap or
   * ConfirmBioAuthCancelled.
   */
  private fun handleLoginSuccess(
    environmentKey: String,
    portalInfo: ILoginPortalInfo,
    saveUsername: Boolean,
    isLoginFromWidget: Boolean
  ) {
    appLaunchCounter.setHaveSignedIn()
    legacyAnalytics.send(LOGIN, portalInfo)
    when {
      !portalInfo.hasUserConfirmedBioAuth() && bioAuth.canSupportBioAuth(portalInfo) && saveUsername -> stateStream.accept(
        ShowUseBioPrompt(environmentKey, portalInfo)
      )
      isLoginFromWidget -> stateStream.accept(FinishActivity)
      else -> stateStream.accept(NavigateAccountsScreen(environmentKey, portalInfo))
    }
  }

  companion object {
    /**
     * This is the HTTP status that authenticate treats as rejected credentials rather than a
     * general server error.
     */
    private const val CODE_INVALID_CREDENTIALS = 403
  }
}

/**
 * Maps a [ILoginPortalInfo] to the corresponding [FirebaseEvent.SignInAttempt.SignInType].
 *
 * @return The [FirebaseEvent.SignInAttempt.SignInType] based on the identity service type of the [ILoginPortalInfo].
 */
val ILoginPortalInfo.loginType: FirebaseEvent.SignInAttempt.SignInType
    get() = when (identityService.type) {
        // Only SAML maps to the SAML sign-in type; every other identity service type is reported
        // as NATIVE.
        IdentityService.Type.SAML -> FirebaseEvent.SignInAttempt.SignInType.SAML
        else -> FirebaseEvent.SignInAttempt.SignInType.NATIVE
    }
