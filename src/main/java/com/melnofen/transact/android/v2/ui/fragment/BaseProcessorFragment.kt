/*
 * Connects a fragment's view to a processor. Once the view exists, the injected processor is
 * attached to the fragment's action relay, and its states are observed on the main thread and
 * handed to handleStateChanges. The wiring follows the view lifecycle rather than the fragment's,
 * so it is set up again each time the view is recreated. Subclasses send actions through
 * actionStream.
 */
package com.melnofen.transact.android.v2.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.melnofen.transact.android.v2.processor.BaseProcessor
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

/**
 * Base for fragments whose UI is driven by the state stream of a [BaseProcessor].
 */
abstract class BaseProcessorFragment<State : Any, Action : Any, Processor : BaseProcessor<State, Action>> : BaseFragment() {


    // injects
    @Inject
    open lateinit var processor: Processor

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
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // processor and rxSchedulers must be injected by now; reading an uninitialized lateinit
        // throws.
        super.onViewCreated(view, savedInstanceState)


        // attach processor to event stream
        processor.attach(actionStream)


        // handle any state changes from processor
        processor.stateObservable
            .observeOn(rxSchedulers.mainThread())
            .subscribe {
                // Called only while a view exists, on the main-thread scheduler.
                handleStateChanges(it)
            }
            .addTo(subscriptions)

    }


    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the subscription but keeps the container usable, so the next
        // onViewCreated can add a fresh one to the same subscriptions.
        subscriptions.clear()
        processor.detach()
    }


    /**
     * Implementations render each processor state into the current view.
     */
    abstract fun handleStateChanges(state: State)

}
