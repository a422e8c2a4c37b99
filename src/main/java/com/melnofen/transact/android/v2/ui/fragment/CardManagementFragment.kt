/*
 * Shows the signed-in user's payment cards in a list, sends user input as actions into
 * actionStream and redraws from the CardManagementState values passed to handleStateChanges.
 * onCreateView builds the list and wires adapter taps to CardTap actions. onResume either shows
 * the saved cards list again or sends ViewOnScreen to ask for a load. Each state either shows the
 * spinner, shows the cards, shows a dialog or pops the back stack. The loaded cards are copied
 * into the saved cards field, so the list can come back after the fragment is recreated.
 */
package com.melnofen.transact.android.v2.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.databinding.FragmentCardManagementBinding
import com.melnofen.transact.android.v2.di.component.SignedInComponent
import com.melnofen.transact.android.v2.navigation.ToolbarManager
import com.melnofen.transact.android.v2.navigation.ToolbarStyle
import com.melnofen.transact.android.v2.processor.CardManagementAction
import com.melnofen.transact.android.v2.processor.CardManagementProcessor
import com.melnofen.transact.android.v2.processor.CardManagementState
import com.melnofen.transact.android.v2.ui.adapter.CardAdapterItem
import com.melnofen.transact.android.v2.ui.adapter.CardListAdapter
import com.melnofen.transact.android.v2.ui.view.AdapterDividerDelegate
import com.melnofen.transact.android.v2.ui.view.BrandedProgressSpinner
import com.melnofen.transact.android.v2.ui.view.DividerDecoration
import com.melnofen.transact.android.v2.ui.view.TransactDialog
import com.melnofen.transact.android.v2.ui.view.TransactDialogViewBinding
import com.melnofen.transact.android.v2.util.filterEmissions
import com.evernote.android.state.State
import io.reactivex.rxjava3.kotlin.addTo

class CardManagementFragment : BaseSignedInProcessorFragment<CardManagementState, CardManagementAction, CardManagementProcessor>() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so binding throws if it is read outside
     * that window.
     */
    private var _binding: FragmentCardManagementBinding? = null
    private val binding get() = _binding!!

    /**
     * Lazy, so the same adapter is kept across view recreations. setHasStableIds runs inside
     * apply, before the adapter is attached to the RecyclerView, because RecyclerView rejects that
     * change once observers are registered.
     */
    private val adapter by lazy {
        CardListAdapter(brandedStyler).apply {
            setHasStableIds(true)
        }
    }

    // Saved with the instance state so the list can be shown again without reloading
    @State
    var cards = ArrayList<CardAdapterItem>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCardManagementBinding.inflate(inflater)
        val root = binding.root

        root.findViewById<RecyclerView>(R.id.recycler).run {
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            adapter = this@CardManagementFragment.adapter
            // The divider delegate reads the same adapter instance as the list.
            addItemDecoration(
                    DividerDecoration(
                            requireContext(),
                            R.drawable.divider_actionable,
                            AdapterDividerDelegate(this@CardManagementFragment.adapter)
                    )
            )
        }

        brandedStyler.styleProgress(root.findViewById<BrandedProgressSpinner>(R.id.progress))

        // Each tap is sent with the list as currently shown and isRetry = false. The subscription
        // lives in subscriptions, not in the view.
        adapter.clicks
                .filterEmissions()
                .map { cardItem -> CardManagementAction.CardTap(cardItem!!, adapter.currentList, isRetry = false) }
                .subscribe(actionStream)
                .addTo(subscriptions)

        return root
    }

    override fun onResume() {
        super.onResume()

        toolbarManager.setTitle(getString(R.string.title_card_manager))

        // Only an empty saved list triggers a load, so a load that returned zero cards sends
        // ViewOnScreen again on every resume.
        if (cards.isNotEmpty()) {
            adapter.submitList(cards)
        } else {
            actionStream.accept(CardManagementAction.ViewOnScreen)
        }
    }

    override fun resolveSignedInDependencies(component: SignedInComponent) {
        component.inject(this)
    }

    override val toolbarStyle: ToolbarStyle.BrandedBehindLogo get() =
            ToolbarStyle.BrandedBehindLogo(brandedStyler)

    override fun shouldShowUpButton(): ToolbarManager.UpMode = ToolbarManager.UpMode.UP

    /**
     * The when covers each state the fragment handles, and each branch calls one helper.
     */
    override fun handleStateChanges(state: CardManagementState) {
        when (state) {
            CardManagementState.Progress -> showProgress()
            is CardManagementState.ShowLoadCardsError -> showLoadCardsError(state)
            is CardManagementState.ShowCards -> displayCards(state)
            is CardManagementState.ShowUpdateCardError -> showUpdateCardError(state)
            is CardManagementState.ShowFeatureNotSupportedError -> showFeatureNotSupportedError(state)
            CardManagementState.NavigateBack -> navigateBack()
        }
    }

    /**
     * With zero items, any() is false, so emptyView is shown. With three items, it is hidden. The
     * spinner is hidden in both cases.
     */
    private fun displayCards(state: CardManagementState.ShowCards) {
        binding.emptyView.isGone = state.items.any()
        binding.progress.isGone = true
        adapter.submitList(state.items)
        // A new ArrayList copy is stored, so the saved field holds its own list rather than the
        // state's.
        cards = ArrayList(state.items)
    }

    private fun showProgress() {
        // Only showProgress shows the spinner, and only displayCards hides it again.
        binding.progress.isVisible = true
    }

    private fun showLoadCardsError(state: CardManagementState.ShowLoadCardsError) {
        // Retry sends RetryLoadCardsTap and cancel sends LoadCardsErrorDismissed, both carrying
        // the state's event dialogParams.
        TransactDialog.create(
                context = requireContext(),
                viewBinding = TransactDialogViewBinding(
                        title = state.title,
                        message = state.message,
                        confirm = getString(R.string.retry),
                        confirmListener = {
                            actionStream.accept(CardManagementAction.RetryLoadCardsTap(state.firebaseEvent.dialogParams))
                        },
                        deny = getString(R.string.cancel),
                        cancelListener = {
                            actionStream.accept(CardManagementAction.LoadCardsErrorDismissed(state.firebaseEvent.dialogParams))
                        },
                        brandedStyler = brandedStyler
                )
        ).show()
    }

    private fun showUpdateCardError(state: CardManagementState.ShowUpdateCardError) {
        // Retry sends the state's own retryAction unchanged, so the failed update is re-sent as
        // the processor built it. Cancel sends UpdateCardErrorDismissed.
        TransactDialog.create(
                context = requireContext(),
                viewBinding = TransactDialogViewBinding(
                        title = state.title,
                        message = state.message,
                        confirm = getString(R.string.retry),
                        confirmListener = {
                            actionStream.accept(state.retryAction)
                        },
                        deny = getString(R.string.cancel),
                        cancelListener = {
                            actionStream.accept(CardManagementAction.UpdateCardErrorDismissed(state.firebaseEvent.dialogParams))
                        },
                        brandedStyler = brandedStyler
                )
        ).show()
    }

    private fun showFeatureNotSupportedError(state: CardManagementState.ShowFeatureNotSupportedError) {
        // Only a confirm button is given, with no listener, so closing this dialog sends no
        // action.
        TransactDialog.create(
                context = requireContext(),
                viewBinding = TransactDialogViewBinding(
                        title = state.title,
                        message = state.message,
                        confirm = getString(R.string.okay),
                        brandedStyler = brandedStyler
                )
        ).show()
    }

    private fun navigateBack() {
        navigationManager.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView, so the views are not held between view destruction
        // and the next onCreateView.
        _binding = null
    }

    companion object {
        /**
         * The fully qualified class name, usable as a fragment tag.
         */
        val TAG = CardManagementFragment::class.java.name

        fun newInstance() = CardManagementFragment()
    }
}
