/*
 * Turns a stream of UI actions into a stream of states: attach subscribes to the actions on the io
 * scheduler, reports any analytics event an action carries, then hands the action to the
 * subclass's handleAction, which publishes states through stateStream. A second subscription
 * reports analytics events carried by emitted states. Both subscriptions live in the shared
 * CompositeDisposable, so attach must come before any action, and detach clears them before
 * running the subclass hook.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.analytics.TrackableEvent
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

@Suppress("UnnecessaryAbstractClass")
abstract class BaseProcessor<State : Any, Action : Any>(
    val analytics: AnalyticsManager,
    val rxSchedulers: RxSchedulers,
    val subscriptions: CompositeDisposable
) {
    /**
     * A PublishRelay keeps no past value, so states accepted before a subscriber arrives,
     * including before attach, never reach views or analytics.
     */
    val stateStream: PublishRelay<State> = PublishRelay.create()
    val stateObservable: Observable<State>
        get() = stateStream.observeOn(rxSchedulers.mainThread()).hide()

    /**
     * Each call adds two more subscriptions, so attach once per detach or every event is reported
     * once per call.
     */
    fun attach(actionStream: Observable<Action>) {
        Timber.d("attach: ${this@BaseProcessor}")
        actionStream.doOnNext { }
            .observeOn(rxSchedulers.io())
            .subscribe({ action ->
                if (action is TrackableEvent) {
                    action.firebaseEvent?.let { firebaseEvent ->
                        analytics.onFirebaseEvent(firebaseEvent)
                    }
                }
                handleAction(action)
            }, { Timber.e(it) })
            .addTo(subscriptions)

        // Emitted states that are trackable are reported to analytics as well
        stateStream
            .doOnNext { }
            .filter { it is TrackableEvent }
            .map { it as TrackableEvent }
            .flatMap {
                it.firebaseEvent?.let { firebaseEvent ->
                    Observable.just(firebaseEvent)
                } ?: Observable.empty<FirebaseEvent>()
            }
            .subscribe(analytics::onFirebaseEvent)
            .addTo(subscriptions)
    }

    abstract fun handleAction(action: Action)

    open fun whenDetaching() {
        // Default is an empty implement
    }

    fun detach() {
        Timber.d("detach: ${this@BaseProcessor}")
        // Clearing rather than disposing leaves the CompositeDisposable usable, so attach can run
        // again after detach.
        subscriptions.clear()
        whenDetaching()
    }
}
