/*
 * Shows the signed-in user's saved payment methods and lets them delete one by swiping. The
 * fragment only draws the screen. Screen visits, swipes and dialog buttons go to the processor as
 * PaymentMethodsAction values on actionStream. Each PaymentMethodsState the processor sends back
 * arrives in handleStateChanges, which picks one of the show or hide helpers below. The view
 * fields are set in onCreateView, so every state handler needs that to have run first.
 */
package com.melnofen.transact.android.v2.ui.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.databinding.FragmentPaymentMethodsBinding
import com.melnofen.transact.android.v2.di.component.SignedInComponent
import com.melnofen.transact.android.v2.navigation.ToolbarManager
import com.melnofen.transact.android.v2.navigation.ToolbarStyle
import com.melnofen.transact.android.v2.processor.PaymentMethodsAction
import com.melnofen.transact.android.v2.processor.PaymentMethodsProcessor
import com.melnofen.transact.android.v2.processor.PaymentMethodsState
import com.melnofen.transact.android.v2.ui.adapter.SavedPaymentAdapter
import com.melnofen.transact.android.v2.ui.adapter.SavedPaymentAdapterItem
import com.melnofen.transact.android.v2.ui.view.AdapterDividerDelegate
import com.melnofen.transact.android.v2.ui.view.BrandedProgressSpinner
import com.melnofen.transact.android.v2.ui.view.DividerDecoration
import com.melnofen.transact.android.v2.ui.view.TransactDialog
import com.melnofen.transact.android.v2.ui.view.TransactDialogViewBinding
import com.melnofen.transact.android.v2.ui.view.helper.SwipeToDeleteCallback
import com.evernote.android.state.State

class PaymentMethodsFragment : BaseSignedInProcessorFragment<PaymentMethodsState, PaymentMethodsAction, PaymentMethodsProcessor>() {
    companion object {
        val TAG = PaymentMethodsFragment::class.java.name
        fun newInstance(): PaymentMethodsFragment = PaymentMethodsFragment().apply { arguments = Bundle() }
    }

    val adapter = SavedPaymentAdapter()
    private lateinit var recycler: RecyclerView
    private lateinit var progress: BrandedProgressSpinner
    private lateinit var paymentEmpty: ConstraintLayout
    /**
     * Lazy because building the swipe callback needs requireContext(), which only works once the
     * fragment is attached; it is first read in onCreateView. mutate() lets the white tint apply
     * to this drawable without changing other users of the same icon resource.
     */
    private val itemTouchHelper: ItemTouchHelper by lazy {
        // For swiping to delete a payment method
        val deleteIcon: Drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_trash)?.mutate()
                ?: throw IllegalStateException("Unable to get trash can drawable.")
        deleteIcon.setTint(ContextCompat.getColor(requireContext(), R.color.ui_white))
        val backgroundColor = ContextCompat.getColor(requireContext(), R.color.error_red)

        ItemTouchHelper(object : SwipeToDeleteCallback(deleteIcon, backgroundColor) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // The swipe does not remove anything here. It sends the swiped item, looked up by
                // its adapter position, together with the whole current list, and leaves the
                // decision to the processor.
                actionStream.accept(PaymentMethodsAction.PaymentSwiped(adapter.currentList[viewHolder.adapterPosition], adapter.currentList))
            }
        })
    }

    @State
    var paymentMethods: ArrayList<SavedPaymentAdapterItem> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating view and attach adapter to it
        return FragmentPaymentMethodsBinding.inflate(inflater).root.apply {
            recycler = findViewById(R.id.recycler)
            recycler.adapter = adapter
            recycler.addItemDecoration(DividerDecoration(requireContext(), R.drawable.divider_actionable, AdapterDividerDelegate(adapter)))
            progress = findViewById(R.id.progress)
            paymentEmpty = findViewById(R.id.paymentEmpty)
            // The recycler gets the adapter, the divider decoration and swipe handling all at
            // once, before any state can arrive.
            itemTouchHelper.attachToRecyclerView(recycler)
        }
    }

    override fun onResume() {
        super.onResume()
        toolbarManager.setTitle(getString(R.string.title_payment_methods))
        // Tells the processor the screen is visible and whether the adapter already has rows, for
        // example false on a fresh screen with 0 items.
        actionStream.accept(PaymentMethodsAction.ViewOnScreen(adapter.itemCount > 0))
        // Check if we have list or not
        if (paymentMethods.isEmpty()) {
            // Reached when no list has been saved yet, so the screen waits for the processor to
            // send one.
            actionStream.accept(PaymentMethodsAction.ViewOnScreen(adapter.itemCount > 0))
        } else {
            // A list kept from before is drawn at once, without waiting for the processor.
            showPaymentMethods(PaymentMethodsState.ShowPaymentMethods(paymentMethods))
        }
    }

    override fun resolveSignedInDependencies(component: SignedInComponent) {
        component.inject(this)
    }

    override val toolbarStyle: ToolbarStyle.BrandedBehindLogo get() {
        return ToolbarStyle.BrandedBehindLogo(brandedStyler)
    }

    override fun shouldShowUpButton(): ToolbarManager.UpMode {
        return ToolbarManager.UpMode.UP
    }

    /**
     * The when is used as an expression, so it must cover every PaymentMethodsState case. Each
     * branch returns Unit.
     */
    override fun handleStateChanges(state: PaymentMethodsState) {
        return when (state) {
            PaymentMethodsState.NavigateBack -> navigateBack()
            PaymentMethodsState.ShowPaymentEmpty -> showEmpty()
            PaymentMethodsState.Progress -> showProgress(true)
            is PaymentMethodsState.ShowPaymentMethods -> showPaymentMethods(state)
            PaymentMethodsState.ResetSwipedPayments -> resetSwipedPayment()
            is PaymentMethodsState.ShowDialog -> showDialog(state)
        }
    }


    // Show empty view for payment methods
    private fun showEmpty() {
        recycler.visibility = View.GONE
        progress.visibility = View.GONE
        paymentEmpty.visibility = View.VISIBLE
        adapter.submitList(emptyList())
    }

    // Display payment methods list
    private fun showPaymentMethods(state: PaymentMethodsState.ShowPaymentMethods) {
        // Hides the spinner and the empty view. With 0 items the recycler keeps whatever
        // visibility it had, so after showEmpty it stays GONE.
        showProgress(false)
        paymentEmpty.visibility = View.GONE
        if (state.items.isNotEmpty()) recycler.visibility = View.VISIBLE
        adapter.submitList(state.items)
        // Copies the items into an ArrayList so that @State can save them.
        paymentMethods = ArrayList(state.items)
    }

    // Show dialog accordingly
    private fun showDialog(state: PaymentMethodsState.ShowDialog) {
        showProgress(false)
        // Both buttons send back the action the processor put in the state. The fragment does not
        // choose what confirm or cancel does.
        TransactDialog.create(
                requireContext(),
                TransactDialogViewBinding(
                        title = state.title,
                        message = state.message,
                        confirm = state.confirmText,
                        confirmListener = { actionStream.accept(state.confirmAction) },
                        deny = state.cancelText,
                        cancelListener = { actionStream.accept(state.cancelAction) },
                        brandedStyler = brandedStyler
                )).show()
    }

    /**
     * Only the spinner and the empty view change here; the recycler's visibility is left alone.
     */
    private fun showProgress(show: Boolean) {
        progress.visibility = if (show) View.VISIBLE else View.GONE
        paymentEmpty.visibility = View.GONE
    }

    private fun navigateBack() {
        navigationManager.popBackStack()
    }

    private fun resetSwipedPayment() {
        // Rebinds every row, so a row that was swiped away but not deleted is drawn back in its
        // place.
        adapter.notifyDataSetChanged()
    }

}
