/*
 * Turns add-email actions into AddEmailState values pushed on stateStream. An edit only toggles
 * the Continue button. Continue and Retry share one path: a local format check, then Progress,
 * then the addEmail request, whose completion becomes Success and whose failure becomes a
 * ShowError dialog. A screen view or an error dismissal produces no state here.
 */
package com.melnofen.transact.android.v2.processor

import android.content.res.Resources

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.dataControl.manager.SubmitPhotoManager
import com.melnofen.transact.android.v2.dataControl.network.asBBException
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.melnofen.transact.android.v2.navigation.ExpiredTokenMonitor
import com.melnofen.transact.android.v2.navigation.signOutIfExpired
import com.melnofen.transact.android.v2.processor.AddEmailState.Progress
import com.melnofen.transact.android.v2.processor.AddEmailState.ShowContinueEnabled
import com.melnofen.transact.android.v2.processor.AddEmailState.ShowEmailInvalid
import com.melnofen.transact.android.v2.processor.AddEmailState.ShowError
import com.melnofen.transact.android.v2.processor.AddEmailState.Success
import com.melnofen.transact.android.v2.util.ioToMain

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import javax.inject.Inject

import timber.log.Timber

class AddEmailProcessor @Inject constructor(
    private val submitPhotoManager: SubmitPhotoManager,
    private val expiredTokenMonitor: ExpiredTokenMonitor,
    private val resources: Resources,
    analytics: AnalyticsManager,
    rxSchedulers: RxSchedulers,
    subscriptions: CompositeDisposable
) : BaseProcessor<AddEmailState, AddEmailAction>(analytics, rxSchedulers, subscriptions) {

    private val emailRegex = """[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\.[A-Za-z]{2,64}""".toRegex()

    override fun handleAction(action: AddEmailAction) {
        when (action) {
            is AddEmailAction.InputChange -> handleInputChange(action)
            is AddEmailAction.RetryTap -> handleRetryTap(action)
            is AddEmailAction.ContinueTap -> handleContinueTap(action)
            // Nothing to do for these actions
            AddEmailAction.ViewOnScreen -> {}
            is AddEmailAction.ErrorDismiss -> {}
        }
    }

    private fun handleInputChange(action: AddEmailAction.InputChange) {
        // Only emptiness is checked here: "" or "   " disables Continue, while any other text
        // enables it. The format check waits for the tap.
        stateStream.accept(ShowContinueEnabled(enabled = action.currentText.isNotBlank()))
    }

    private fun handleRetryTap(action: AddEmailAction.RetryTap) {
        validateAndSubmitEmail(action.currentText)
    }

    private fun handleContinueTap(action: AddEmailAction.ContinueTap) {
        validateAndSubmitEmail(action.currentText)
    }

    private fun validateAndSubmitEmail(text: String) {
        if (!emailRegex.matches(text)) {
            stateStream.accept(ShowEmailInvalid)
            return
        }

        stateStream.accept(Progress)

        // The completion of addEmail becomes Success, cast up to AddEmailState so that
        // onErrorReturn below can put a ShowError into the same stream.
        val addEmailSingle: Single<AddEmailState> = submitPhotoManager.addEmail(text).toSingle { Success }.cast(AddEmailState::class.java)
        val disposable = addEmailSingle.signOutIfExpired(expiredTokenMonitor).ioToMain(rxSchedulers)
            .onErrorReturn {
                Timber.e(it)
                val bbException = it.asBBException()
                ShowError(
                    title = bbException.dialogTitle(resources),
                    message = bbException.dialogMessage(resources, R.string.error_add_email)
                )
            }.subscribe(stateStream)

        // Tracked in subscriptions, so clearing them cancels a request still in flight.
        disposable.addTo(subscriptions)
    }
}
