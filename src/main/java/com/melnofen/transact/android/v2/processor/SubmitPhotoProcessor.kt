/*
 * Turns each SubmitPhotoAction into SubmitPhotoState values pushed on the inherited stateStream.
 * Get Started taps, retries and EmailUpdated all start the same request. It emits Progress, asks
 * SubmitPhotoManager for the upload URL and maps the response to LaunchPhotoUpload, ShowError or
 * NavigateAddEmail. Stream errors become a ShowError state, so the state stream is not ended. Each
 * request's subscription is added to the shared CompositeDisposable.
 */
package com.melnofen.transact.android.v2.processor

import android.content.res.Resources

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.dataControl.manager.AppThemeManager
import com.melnofen.transact.android.v2.dataControl.manager.SubmitPhotoManager
import com.melnofen.transact.android.v2.dataControl.network.asBBException
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.melnofen.transact.android.v2.model.domain.SubmitPhotoResponse
import com.melnofen.transact.android.v2.navigation.ExpiredTokenMonitor
import com.melnofen.transact.android.v2.navigation.signOutIfExpired
import com.melnofen.transact.android.v2.util.ioToMain

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import javax.inject.Inject

import timber.log.Timber

class SubmitPhotoProcessor @Inject constructor(
    private val submitPhotoManager: SubmitPhotoManager,
    private val resources: Resources,
    private val tokenMonitor: ExpiredTokenMonitor,
    private val appThemeManager: AppThemeManager,
    analytics: AnalyticsManager,
    rxSchedulers: RxSchedulers,
    subscriptions: CompositeDisposable
) : BaseProcessor<SubmitPhotoState, SubmitPhotoAction>(analytics, rxSchedulers, subscriptions) {
    /**
     * This when has no subject and is used as a statement, so Kotlin does not require it to cover
     * every action. A new SubmitPhotoAction case with no branch compiles and is silently ignored.
     */
    override fun handleAction(action: SubmitPhotoAction) {
        when {
            action is SubmitPhotoAction.GetStartedTap ||
                    action is SubmitPhotoAction.GetStartedRetryTap ||
                    action is SubmitPhotoAction.EmailUpdated -> {
                onGetStartedTap()
            }

            // Dismissing the error dialog needs no state change. Its analytics event lives on the
            // action itself.
            action is SubmitPhotoAction.GetStartedErrorDismiss -> {
                Unit
            }

            action is SubmitPhotoAction.CannotLaunchUrl -> {
                stateStream.accept(SubmitPhotoState.ShowBrowserRequired)
            }
            // These actions exist only for their analytics events, so they produce no state.
            action is SubmitPhotoAction.ViewOnScreen
                    || action is SubmitPhotoAction.ChromeTabsLaunched
                    || action is SubmitPhotoAction.BrowserFallback -> Unit
        }
    }

    private fun onGetStartedTap() {
        // Progress is emitted synchronously before the request starts, so the screen can show
        // loading at once.
        stateStream.accept(SubmitPhotoState.Progress)
        submitPhotoManager.getSubmitPhotoUrl()
            .signOutIfExpired(tokenMonitor)
            .ioToMain(rxSchedulers)
            .map { result ->
                when (result) {
                    is SubmitPhotoResponse.Success -> SubmitPhotoState.LaunchPhotoUpload(
                        result.url, appThemeManager.userNightModeSetting
                    )
                    is SubmitPhotoResponse.Error -> SubmitPhotoState.ShowError(
                        title = resources.getString(R.string.error_title_webpage_load),
                        message = result.errorText
                    )
                    is SubmitPhotoResponse.EmailRequired -> SubmitPhotoState.NavigateAddEmail
                }
            }
            .onErrorReturn {
                // onErrorReturn turns any upstream error into a final ShowError item, so
                // stateStream gets a state rather than an error. Its message comes from
                // dialogMessage, which is given R.string.error_submit_photo.
                Timber.e(it)
                val exception = it.asBBException()
                SubmitPhotoState.ShowError(
                    title = resources.getString(R.string.error_title_webpage_load),
                    message = exception.dialogMessage(resources, R.string.error_submit_photo)
                )
            }
            .subscribe(stateStream)
            .addTo(subscriptions)
    }

}
