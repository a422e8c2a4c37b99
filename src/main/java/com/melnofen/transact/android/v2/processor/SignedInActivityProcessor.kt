/*
 * Runs the signed-in session by turning each SignedInActivityAction into SignedInActivityState
 * values on stateStream. It drives a countdown through sessionHelper, extends or ends the session
 * through siteManager and signOutProvider, and persists the session start time in preferences. On
 * restart, the time elapsed since that stored start picks one of three paths: the login screen,
 * the splash screen alone, or the splash screen plus a session extension. Network calls run on io
 * and deliver on main through rxSchedulers, and their observers are registered in the shared
 * subscriptions.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.dataControl.manager.ExpiringSessionExtendUserResult
import com.melnofen.transact.android.v2.dataControl.manager.ExtendSessionResult
import com.melnofen.transact.android.v2.dataControl.manager.SharedPreferencesManager
import com.melnofen.transact.android.v2.dataControl.manager.SiteManager
import com.melnofen.transact.android.v2.dataControl.network.BBException
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.melnofen.transact.android.v2.navigation.SignOutProvider
import com.melnofen.transact.android.v2.util.BBObserver
import com.melnofen.transact.android.v2.util.SessionHelper
import com.melnofen.transact.android.v2.util.TimeProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Date
import javax.inject.Inject
import timber.log.Timber

class SignedInActivityProcessor @Inject constructor(
    private val siteManager: SiteManager,
    private val sessionHelper: SessionHelper,
    private val timeProvider: TimeProvider,
    prefs: SharedPreferencesManager,
    analytics: AnalyticsManager,
    subscriptions: CompositeDisposable,
    schedulers: RxSchedulers,
    private val signOutProvider: SignOutProvider
) : BaseProcessor<SignedInActivityState, SignedInActivityAction>(analytics, schedulers, subscriptions) {

    /**
     * Backed by a preferences date delegate with a null default, so it survives process restarts.
     * It is written only by saveSessionTimeInPrefs. When it is null, sessionStartMillis reads 0,
     * the elapsed time becomes the whole current epoch time, and a restart goes to the login
     * screen.
     */
    var sessionStartTime: Date? by prefs.getDateDelegate(SharedPreferencesManager.SharedPrefsKeys.SESSION_START_TIME, null)

    override fun handleAction(action: SignedInActivityAction) = when (action) {
        is SignedInActivityAction.StartSession -> startSignInSessionCounter(action.millis, action.everySecond)
        is SignedInActivityAction.ExpiringSessionDialogExtend -> handleExpiringSessionDialogExtend(action)
        is SignedInActivityAction.ExpiringSessionDialogLogout -> handleExpiringSessionDialogLogout()
        is SignedInActivityAction.ExpiringSessionDialogTimeout -> handleExpiringSessionDialogTimeout()
        is SignedInActivityAction.UserExplicitLogout -> onUserExplicitLogout()
        is SignedInActivityAction.OnRestart -> handleOnRestart(action)
    }

    //actions
    private fun handleOnRestart(action: SignedInActivityAction.OnRestart) {
        // For example, with a start at 10:00:00, a restart at 10:05:00 gives 300000 ms and takes
        // the splash-plus-extend path. A restart at 10:14:40 gives 880000 ms and shows only the
        // splash screen. A restart at 10:15:00 or later goes to the login screen.
        when (transformRestartTime()) {
            is SessionTime.AfterFifteenMinutes -> restartAfterFifteenMinutes()
            is SessionTime.BeforeFifteenMinutes.BetweenFourteenMinutesThirtySecondsAndFifteenMinutes -> restartBetweenFourteenMinutesThirtySecondsAndFifteenMinutes()
            is SessionTime.BeforeFifteenMinutes.BeforeFourteenMinutesThirtySeconds -> restartWithInFourteenMinutesThirtySeconds(action.isRefreshTokenPresent, action.environmentKey)
        }
    }

    private fun onUserExplicitLogout() {
        // Emits the barcode-shortcut removal before navigation. This path neither cancels the
        // countdown nor calls signOutProvider.
        stateStream.accept(SignedInActivityState.RemoveBarcodeShortcut)
        stateStream.accept(SignedInActivityState.NavigateToLoginScreen)
    }

    private fun handleExpiringSessionDialogExtend(action: SignedInActivityAction.ExpiringSessionDialogExtend) {
        Timber.d("handleExpiringSessionDialogExtend")
        // Stops the running countdown so no further expiry ticks or timeout callbacks arrive while
        // the extension is decided. This method does not start a new countdown.
        sessionHelper.cancel()
        if (action.isRefreshTokenPresent) {
            Timber.d("isRefreshTokenPresent true")
            // Only a Success result dismisses the dialog. A Failure result and a stream error both
            // sign out with EXPIRED_TOKEN.
            siteManager.extendExpiringSession(action.environmentKey)
                .compose(rxSchedulers.ioToMain())
                .subscribe(object : BBObserver<ExpiringSessionExtendUserResult>(subscriptions) {
                    override fun onSuccess(result: ExpiringSessionExtendUserResult) {
                        when (result) {
                            is ExpiringSessionExtendUserResult.Success -> {
                                Timber.d("Extended expiring session")
                                stateStream.accept(SignedInActivityState.DismissExpiringSessionDialog(result.portalInfo))
                            }
                            is ExpiringSessionExtendUserResult.Failure -> {
                                Timber.d("Unable to extend expiring session")
                                signOutProvider.signOut(SignOutProvider.SignOutType.EXPIRED_TOKEN)
                            }
                        }
                    }

                    override fun onError(error: BBException) {
                        Timber.d("Unable to extend expiring session " + error.message)
                        signOutProvider.signOut(SignOutProvider.SignOutType.EXPIRED_TOKEN)
                    }
                })
        } else {
            signOutProvider.signOut(SignOutProvider.SignOutType.EXPIRED_TOKEN)
            Timber.d("Unable to extend expiring session, Refresh Token not present")
        }

    }

    private fun handleExpiringSessionDialogLogout() {
        Timber.d("handleExpiringSessionDialogLogout cancel SignOutType.USER_DRIVEN")
        sessionHelper.cancel()
        signOutProvider.signOut(SignOutProvider.SignOutType.USER_DRIVEN)
    }

    private fun handleExpiringSessionDialogTimeout() {
        Timber.d("handleExpiringSessionDialogTimeout")
        // Unlike the other dialog handlers, this one does not cancel sessionHelper before signing
        // out.
        signOutProvider.signOut(SignOutProvider.SignOutType.EXPIRED_TOKEN)
    }

    private fun startSignInSessionCounter(millis: Long, everySecond: (Long) -> Unit) {
        // Only an exact 900000 ms duration records a new start time. Any other duration leaves the
        // stored start unchanged, so restart checks still measure from the earlier full-session
        // start.
        if (millis == FIFTEEN_MINUTES)
            saveSessionTimeInPrefs()
        Timber.d("startSignInSessionCounter " + millis)
        // Cancelling first keeps a single countdown active when StartSession arrives repeatedly.
        sessionHelper.cancel()
        sessionHelper.start(
            millis,
            {
                // A tick of 15000 emits ShowSessionExpiryDialog(15000), and a tick of 0 emits
                // ShowSessionExpiredDialog instead. A tick of 45000 emits neither. In every case
                // the caller's everySecond still receives the tick afterwards.
                if (it in 1..MILLIS_IN_THIRTY_SECONDS)
                    stateStream.accept(SignedInActivityState.ShowSessionExpiryDialog(it))
                if (it == 0L) {
                    stateStream.accept(SignedInActivityState.ShowSessionExpiredDialog)
                }
                everySecond(it)
            },
            {
                Timber.d("onTimeOut cancel NavigateToLoginScreenIfInBackground")
                // The timeout callback cancels the countdown, then asks for login navigation only
                // when the app is in the background.
                sessionHelper.cancel()
                stateStream.accept(SignedInActivityState.NavigateToLoginScreenIfInBackground)
            }
        )
    }

    fun saveSessionTimeInPrefs() {
        // Public, so a caller can reset the start time without starting a countdown.
        sessionStartTime = Date(timeProvider.getCurrentTimeMillis())
    }

    //helpers
    override fun whenDetaching() {
        Timber.d("whenDetaching cancel session")
        // The base detach logic runs before the countdown is cancelled.
        super.whenDetaching()
        sessionHelper.cancel()
    }

    private fun restartWithInFourteenMinutesThirtySeconds(
        isRefreshTokenPresent: Boolean,
        environmentKey: String
    ) {
        stateStream.accept(SignedInActivityState.ShowSplashScreen)
        extendSession(isRefreshTokenPresent, environmentKey)
    }

    private fun restartBetweenFourteenMinutesThirtySecondsAndFifteenMinutes() {
        stateStream.accept(SignedInActivityState.ShowSplashScreen)
    }

    private fun restartAfterFifteenMinutes() {
        stateStream.accept(SignedInActivityState.NavigateToLoginScreen)
    }


    /**
     * Uses >=, so exactly 900000 ms elapsed counts as after fifteen minutes.
     */
    private fun isRestartTimeMoreThanFifteenMin() = currentMillis() - sessionStartMillis() >= FIFTEEN_MINUTES

    /**
     * Uses a strict <, so exactly 870000 ms elapsed falls into the fourteen-thirty-to-fifteen
     * band.
     */
    private fun isRestartTimeLessThanFourteenMinThirtySec() = currentMillis() - sessionStartMillis() < FOURTEEN_MIN_30_SEC_IN_MILLIS

    private fun sessionStartMillis() = sessionStartTime?.time ?: 0L

    private fun currentMillis() = timeProvider.getCurrentTimeMillis()

    /**
     * Checks the fifteen-minute bound first, so the lower bound only splits the remaining cases.
     * The millis carried by each SessionTime is the current time, and handleOnRestart does not
     * read it.
     */
    private fun transformRestartTime(): SessionTime =
        if (isRestartTimeMoreThanFifteenMin())
            SessionTime.AfterFifteenMinutes(currentMillis())
        else
            beforeFifteenMinutesTransformer()

    private fun beforeFifteenMinutesTransformer() =
        if (isRestartTimeLessThanFourteenMinThirtySec())
            SessionTime.BeforeFifteenMinutes.BeforeFourteenMinutesThirtySeconds(currentMillis())
        else
            SessionTime.BeforeFifteenMinutes.BetweenFourteenMinutesThirtySecondsAndFifteenMinutes(currentMillis())

    private fun extendSession(isRefreshTokenPresent: Boolean, environmentKey: String) {
        // Cancels the countdown before the request. On success the new portal info is passed on
        // through the ExtendSession state. Failure, error or a missing refresh token all sign out
        // with EXPIRED_TOKEN.
        sessionHelper.cancel()
        if (isRefreshTokenPresent) {
            siteManager.extendSession(environmentKey)
                .compose(rxSchedulers.ioToMain())
                .subscribe(object : BBObserver<ExtendSessionResult>(subscriptions) {
                    override fun onSuccess(result: ExtendSessionResult) {
                        when (result) {
                            is ExtendSessionResult.Success -> {
                                Timber.d("Extended the session")
                                stateStream.accept(
                                    SignedInActivityState.ExtendSession(
                                        result.portalInfo
                                    )
                                )
                            }
                            is ExtendSessionResult.Failure -> {
                                Timber.d("Unable to extend session")
                                signOutProvider.signOut(SignOutProvider.SignOutType.EXPIRED_TOKEN)
                            }
                        }
                    }

                    override fun onError(error: BBException) {
                        Timber.d("Unable to extend session " + error.message)
                        signOutProvider.signOut(SignOutProvider.SignOutType.EXPIRED_TOKEN)
                    }
                })
        } else {
            signOutProvider.signOut(SignOutProvider.SignOutType.EXPIRED_TOKEN)
            Timber.d("Unable to extend expiring session, Refresh Token not present")
        }
    }


    /**
     * Three leaf cases cover every restart outcome, which keeps the when in handleOnRestart
     * exhaustive without an else branch.
     */
    sealed class SessionTime {
        data class AfterFifteenMinutes(val millis: Long) : SessionTime()

        sealed class BeforeFifteenMinutes : SessionTime() {
            data class BeforeFourteenMinutesThirtySeconds(val millis: Long) : BeforeFifteenMinutes()
            data class BetweenFourteenMinutesThirtySecondsAndFifteenMinutes(val millis: Long) : BeforeFifteenMinutes()
        }
    }

    companion object {
        /**
         * 900000 ms; this is the session length that triggers saving the start time and the bound
         * for sending a restart to the login screen.
         */
        const val FIFTEEN_MINUTES = 15L * 60L * 1000L
        /**
         * 870000 ms; the 1000L term makes the whole sum a Long.
         */
        const val FOURTEEN_MIN_30_SEC_IN_MILLIS = (14 * 60 * 1000) + (30 * 1000L)
        /**
         * 30000 ms; this is the upper bound of the tick range that shows the expiry warning
         * dialog.
         */
        private const val MILLIS_IN_THIRTY_SECONDS = 30 * 1000L
    }
}
