/*
 * Connects an activity to a processor. In onCreate the injected processor is attached to the
 * activity's action relay. Its state stream is then observed on the main thread and passed to
 * handleStateChanges. Subclasses push actions into actionStream and draw each state they receive.
 * onDestroy clears the subscription and then detaches the processor, which ties this wiring to the
 * activity's whole lifetime.
 */
package com.melnofen.transact.android.v2.ui.fragment

import android.os.Bundle
import androidx.annotation.CallSuper
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.melnofen.transact.android.v2.processor.BaseProcessor
import com.melnofen.transact.android.v2.ui.activity.BaseActivity
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

/**
 * Base for activities whose UI is driven by the state stream of a [BaseProcessor].
 */
abstract class BaseProcessorActivity<State : Any, Action : Any, Processor : BaseProcessor<State, Action>> : BaseActivity() {

    // injects
    @Inject
    open lateinit var processor: Processor

    /**
     * Its mainThread() scheduler is where states are delivered, so handleStateChanges can touch
     * views.
     */
    @Inject
    open lateinit var rxSchedulers: RxSchedulers


    //==============================================================================================
    // General
    //==============================================================================================

    /**
     * Register for updates
     */
    open val subscriptions: CompositeDisposable = CompositeDisposable()


    /**
     * Used to propagate actions to the processors.
     */
    val actionStream: PublishRelay<Action> = PublishRelay.create()


    //==============================================================================================
    // Lifecycle
    //==============================================================================================

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Both lateinit properties must be injected before the lines below read them, or the
        // access throws UninitializedPropertyAccessException.
        super.onCreate(savedInstanceState)


        // attach processor to event stream
        processor.attach(actionStream)


        // handle any state changes from processor
        processor.stateObservable
            .observeOn(rxSchedulers.mainThread())
            .subscribe {
                // Runs once for each emitted state, on the scheduler returned by
                // rxSchedulers.mainThread().
                handleStateChanges(it)
            }
            .addTo(subscriptions)

    }


    @CallSuper
    override fun onDestroy() {
        // Disposing the state subscription first means no state reaches handleStateChanges once
        // the processor is detached.
        subscriptions.clear()
        processor.detach()
        super.onDestroy()
    }


    /**
     * Receives each processor state; implementations update the UI from it.
     */
    abstract fun handleStateChanges(state: State)

}
