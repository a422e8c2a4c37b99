/*
 * Connects a signed-in fragment's view to a processor, built on SignedInFragment. Once the view is
 * created, the processor is attached to the fragment's action relay, and its main-thread state
 * stream feeds handleStateChanges. When the view is destroyed, the subscription is cleared and the
 * processor is detached. The cycle can repeat with each new view, because subscriptions is cleared
 * rather than disposed. Subclasses emit actions through actionStream.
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
 * Base for signed-in fragments whose UI is driven by the state stream of a [BaseProcessor].
 */
abstract class BaseSignedInProcessorFragment<State : Any, Action : Any, Processor : BaseProcessor<State, Action>> : SignedInFragment() {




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
        // The superclass setup runs first, and then both injected lateinit properties are read, so
        // they must already be set.
        super.onViewCreated(view, savedInstanceState)


        // attach processor to event stream
        processor.attach(actionStream)


        // handle any state changes from processor
        processor.stateObservable
            .observeOn(rxSchedulers.mainThread())
            .subscribe {
                // Each state is delivered on the main thread, where view updates are allowed.
                handleStateChanges(it)
            }
            .addTo(subscriptions)

    }


    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing before detach means handleStateChanges is never called for a view that has
        // already been destroyed.
        subscriptions.clear()
        processor.detach()
    }


    /**
     * Implementations apply each emitted state to the fragment's UI.
     */
    abstract fun handleStateChanges(state: State)


}
