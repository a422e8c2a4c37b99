package com.melnofen.transact.android.v2.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.CallSuper

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.melnofen.transact.android.v2.di.component.SignedInComponent
import com.melnofen.transact.android.v2.di.component.SignedInComponentHolder
import com.melnofen.transact.android.v2.processor.BaseProcessor
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler
import com.melnofen.transact.android.v2.util.doOnApplyWindowInsets
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jakewharton.rxrelay3.PublishRelay
import com.livefront.debugger.core.DebuggerInputDelegate

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import javax.inject.Inject

import timber.log.Timber

/**
 * Base class for all BottomSheet Dialog Fragments.
 */
abstract class BaseBottomSheetDialogFragment<State : Any, Action : Any, Processor : BaseProcessor<State, Action>> :
    BottomSheetDialogFragment() {

    // dependency to expose UX debugging tools
    @Inject
    lateinit var debuggerInputDelegate: DebuggerInputDelegate

    // a dependency used to style views with the selected branding
    @Inject
    open lateinit var brandedStyler: BrandedStyler

    /**
     * Any class deriving from [BaseBottomSheetDialogFragment] must provide its own processor for
     * sequencing business logic.
     */
    @Inject
    open lateinit var processor: Processor

    /**
     * Schedulers used to configure reactive streams.
     */
    @Inject
    open lateinit var rxSchedulers: RxSchedulers

    /**
     * Holds the subscriptions that are cleared when the fragment is destroyed.
     */
    open val subscriptions = CompositeDisposable()

    /**
     * This RxJava Relay is used to send data to the [processor].
     */
    val actionStream = PublishRelay.create<Action>()

    /**
     * Classes extending [BaseBottomSheetDialogFragment] must be able to react to [State] emissions from [processor].
     */
    abstract fun handleStateChanges(state: State)

    /**
     * Subclasses overriding onCreate must call super, because injection and the processor wiring
     * below happen here.
     */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The host activity must implement SignedInComponentHolder; otherwise check throws
        // IllegalStateException before any injection happens.
        check(requireActivity() is SignedInComponentHolder) {
            "Holding Activity must implement ${SignedInComponentHolder::class.java.simpleName}"
        }
        val signedInComponent = (requireActivity() as SignedInComponentHolder).signedInComponent
        // Injection must run first because processor, rxSchedulers and debuggerInputDelegate are
        // lateinit, and reading them before this throws.
        resolveDependencies(signedInComponent)
        setStyle(STYLE_NORMAL, R.style.BottomDialogFragmentTheme)

        processor.attach(actionStream)
        // State is observed on the main thread so handleStateChanges can touch views; the
        // subscription lives until onDestroy.
        processor.stateObservable
            .observeOn(rxSchedulers.mainThread())
            .subscribe(::handleStateChanges)
            .addTo(subscriptions)
    }

    @CallSuper
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {

            override fun dispatchKeyEvent(event: KeyEvent): Boolean {
                // The debugger delegate sees each key event first; when it returns true, the
                // dialog never receives the event.
                return debuggerInputDelegate.dispatchKeyEvent(event, context) || super.dispatchKeyEvent(event)
            }

            override fun dispatchTouchEvent(event: MotionEvent): Boolean {
                return debuggerInputDelegate.dispatchTouchEvent(event, context) || super.dispatchTouchEvent(event)
            }

            /**
             * Each content view is wrapped in an inflated fragment_bottom_sheet layout. The cast
             * throws if that layout's root is not a FrameLayout.
             */
            override fun setContentView(view: View) {
                super.setContentView(
                    (View.inflate(context, R.layout.fragment_bottom_sheet, null) as FrameLayout).also { container ->
                        container.addView(view)
                    }
                )
            }
        }
    }

    /**
     * Resolve any given dependencies.
     */
    abstract fun resolveDependencies(component: SignedInComponent)

    /**
     * Child classes can optionally be fullscreen
     */
    open val isFullscreen: Boolean = false

    @CallSuper
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val dialog = requireDialog()

        // Lay the dialog out behind the system bars
        dialog.window?.apply {
            decorView.let {
                // OR-ing keeps any flags already set on the decor view while adding the three
                // layout flags.
                it.systemUiVisibility = it.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }

        dialog.findViewById<View>(R.id.container).apply {
            fitsSystemWindows = false
            // Top margin is initialMargins.top plus the status inset plus half_padding. For
            // example, 0 + 63 + 8 gives 71 px. Starting from initialMargins keeps repeated inset
            // passes from adding up.
            doOnApplyWindowInsets { view, windowInsets, _, initialMargins ->
                (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    val topWithInsets = initialMargins.top + windowInsets.systemWindowInsetTop +
                        resources.getDimensionPixelOffset(R.dimen.half_padding)
                    setMargins(leftMargin, topWithInsets, rightMargin, bottomMargin)
                    view.layoutParams = this
                }
            }
        }

        dialog.findViewById<View>(R.id.coordinator).apply {
            fitsSystemWindows = false
        }

        // This 'design_bottom_sheet' id is provided by BottomSheetDialog for the sheet that contains this fragment.
        // If the [isFullscreen] flag is set, the sheet will be set to MATCH_PARENT to fill the Activity bounds.
        dialog.findViewById<View>(R.id.design_bottom_sheet).apply {
            BottomSheetBehavior.from(this).apply {
                // With the collapsed state skipped and the state forced to EXPANDED, the sheet
                // opens at full height instead of a peek height.
                setSkipCollapsed(true)
                state = BottomSheetBehavior.STATE_EXPANDED
            }
            if (isFullscreen) {
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions are disposed before detach, so handleStateChanges gets no emissions while
        // the processor is detaching.
        subscriptions.clear()
        processor.detach()
    }

    override fun onResume() {
        Timber.d("onResume: $this")
        super.onResume()
    }
}
