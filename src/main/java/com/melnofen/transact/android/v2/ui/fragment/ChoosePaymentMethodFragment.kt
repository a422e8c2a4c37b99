/*
 * Shows a bottom sheet listing saved payment methods, lets the user pick one, and hands the chosen
 * id back to the fragment that opened it. newInstance stores the methods and the initial selection
 * id in the arguments and records the caller as the target fragment. Each onResume sends both to
 * the processor through actionStream, and row taps and update-button taps become actions on that
 * same stream. States passed to handleStateChanges either refresh the list and button, or deliver
 * the result to the listener and cancel the dialog.
 */
package com.melnofen.transact.android.v2.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.databinding.FragmentChoosePaymentMethodBinding
import com.melnofen.transact.android.v2.di.component.SignedInComponent
import com.melnofen.transact.android.v2.model.domain.SavedPaymentMethod
import com.melnofen.transact.android.v2.processor.ChoosePaymentMethodAction
import com.melnofen.transact.android.v2.processor.ChoosePaymentMethodProcessor
import com.melnofen.transact.android.v2.processor.ChoosePaymentMethodState
import com.melnofen.transact.android.v2.transform.PaymentMethodFormatter
import com.melnofen.transact.android.v2.ui.adapter.ChoosePaymentMethodAdapter
import com.melnofen.transact.android.v2.ui.view.BrandedProgressButton
import com.melnofen.transact.android.v2.ui.view.DividerDecoration
import com.melnofen.transact.android.v2.util.toUnit
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.kotlin.addTo
import java.util.ArrayList
import javax.inject.Inject

class ChoosePaymentMethodFragment : BaseBottomSheetDialogFragment<ChoosePaymentMethodState, ChoosePaymentMethodAction, ChoosePaymentMethodProcessor>() {

    @Inject
    lateinit var formatter: PaymentMethodFormatter

    private lateinit var choosePaymentUpdate: BrandedProgressButton
    private lateinit var choosePaymentRecycler: RecyclerView

    /**
     * Cast on first use only, so it fails if the target fragment was not set through newInstance,
     * whose type bounds require a Fragment that implements the listener.
     */
    private val listener by lazy { targetFragment as ChoosePaymentMethodListener }

    private val adapter by lazy { ChoosePaymentMethodAdapter(brandedStyler) }
    /**
     * Read lazily from the arguments; a fragment created without newInstance throws here on first
     * access.
     */
    private val paymentMethods: ArrayList<SavedPaymentMethod> by lazy {
        arguments?.getParcelableArrayList<SavedPaymentMethod>(ARGS_PAYMENT_METHODS)
            ?: throw IllegalStateException("Couldn't find saved payment methods." +
                "Did you instantiate this Fragment via newInstance() ?")
    }
    private val initialSelectionId: String by lazy {
        arguments?.getString(ARGS_INITIAL_SELECTION_ID)
            ?: throw IllegalStateException("Couldn't find saved payment method id." +
                "Did you instantiate this Fragment via newInstance() ?")
    }

    companion object {
        val TAG: String = ChoosePaymentMethodFragment::class.java.simpleName

        private const val ARGS_PAYMENT_METHODS: String = "paymentMethods"
        private const val ARGS_INITIAL_SELECTION_ID: String = "initialSelectionId"

        fun <F> newInstance(paymentMethods: List<SavedPaymentMethod>,
                            initialSelectionId: String,
                            target: F):ChoosePaymentMethodFragment
            where F : Fragment, F: ChoosePaymentMethodListener {

            return ChoosePaymentMethodFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_INITIAL_SELECTION_ID, initialSelectionId)
                    // Copied into an ArrayList because the Bundle stores only ArrayList for
                    // parcelable lists.
                    putParcelableArrayList(ARGS_PAYMENT_METHODS, ArrayList(paymentMethods))
                }
                // Only the target itself is read back, through listener; the request code -1 is
                // not used.
                setTargetFragment(target, -1)
            }
        }
    }

    interface ChoosePaymentMethodListener {
        val onPaymentChosen: (id: String) -> Unit
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentChoosePaymentMethodBinding.inflate(inflater, container, false)
        choosePaymentUpdate = binding.root.findViewById(R.id.choosePaymentUpdate)
        choosePaymentRecycler = binding.root.findViewById(R.id.choosePaymentRecycler)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so the processor gets the full list and the starting selection
        // again, for example after the app returns from the background.
        actionStream.accept(ChoosePaymentMethodAction.ViewOnScreen(
            paymentMethods,
            initialSelectionId))
    }

    override fun handleStateChanges(state: ChoosePaymentMethodState) {
        when (state) {
            is ChoosePaymentMethodState.ShowItems -> handleShowItems(state)
            is ChoosePaymentMethodState.CloseWithResult -> handleCloseWithResult(state)
        }
    }

    private fun handleShowItems(state: ChoosePaymentMethodState.ShowItems) {
        adapter.submitList(state.items)
        // The button is styled as active only when this state offers an update action.
        choosePaymentUpdate.styleForBrand(brandedStyler, state.updateTapAction != null)
        // With no action, the old click listener is cleared so earlier taps no longer emit;
        // otherwise each tap emits this state's action.
        if (state.updateTapAction == null) {
            choosePaymentUpdate.setOnClickListener(null)
        } else {
            choosePaymentUpdate.clicks()
                .map { state.updateTapAction }
                .subscribe(actionStream)
                .toUnit()
        }
    }

    /**
     * The listener gets the id before the dialog is cancelled, so the caller receives the result
     * while this fragment is still attached.
     */
    private fun handleCloseWithResult(state: ChoosePaymentMethodState.CloseWithResult) {
        listener.onPaymentChosen.invoke(state.selectedPaymentMethodId)
        requireDialog().cancel()
    }

    override fun resolveDependencies(component: SignedInComponent) {
        component.inject(this)
    }

    private fun initViews() {
        // The adapter acts as delegate for the divider decoration.
        choosePaymentRecycler.addItemDecoration(DividerDecoration(requireContext(), delegate = adapter))
        (choosePaymentRecycler.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        choosePaymentRecycler.adapter = adapter
        // Styled as active until the first ShowItems state sets its real style.
        choosePaymentUpdate.styleForBrand(brandedStyler, true)
        choosePaymentUpdate.setText(getString(R.string.update))

        // Each tap carries the tapped item together with the adapter's whole current list, so the
        // processor can work out the new selection from both.
        adapter.events
            .map { ChoosePaymentMethodAction.ChoosePaymentRowTap(it.item, adapter.currentList) }
            .subscribe(actionStream)
            .addTo(subscriptions)
    }
}
