/*
 * Shows a full-screen bottom sheet for editing one account's low-balance settings. The sheet turns
 * user input into actions and draws the states the processor sends back. Adapter events and Save
 * clicks become LowBalanceConfigurationAction values, each usually carrying the list as drawn.
 * These go into actionStream, and handleStateChanges renders each resulting state or opens a
 * sub-screen. The amount and payment-method sub-screens report back through the two listener
 * callbacks. amountInputMode records which amount was asked for, and the last drawn items and that
 * mode are saved in the Bundle so edits survive recreation.
 */
package com.melnofen.transact.android.v2.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.databinding.FragmentLowBalanceConfigurationBinding
import com.melnofen.transact.android.v2.di.component.SignedInComponent
import com.melnofen.transact.android.v2.model.domain.LowBalanceAccount
import com.melnofen.transact.android.v2.model.domain.LowBalanceResponse
import com.melnofen.transact.android.v2.model.domain.SavedPaymentMethod
import com.melnofen.transact.android.v2.model.domain.SmsPhoneNumberStates
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo
import com.melnofen.transact.android.v2.processor.LowBalanceConfigurationAction
import com.melnofen.transact.android.v2.processor.LowBalanceConfigurationProcessor
import com.melnofen.transact.android.v2.processor.LowBalanceConfigurationState
import com.melnofen.transact.android.v2.ui.adapter.LowBalanceConfigurationAdapter
import com.melnofen.transact.android.v2.ui.adapter.LowBalanceConfigurationEvent
import com.melnofen.transact.android.v2.ui.adapter.LowBalanceConfigurationItem
import com.melnofen.transact.android.v2.ui.view.BlackboardDialog
import com.melnofen.transact.android.v2.ui.view.TransactDialog
import com.melnofen.transact.android.v2.ui.view.TransactDialogViewBinding
import com.melnofen.transact.android.v2.util.filterEmissions
import com.melnofen.transact.android.v2.util.splitStream
import com.evernote.android.state.State
import com.jakewharton.rxbinding4.view.clicks

import io.reactivex.rxjava3.kotlin.addTo

import javax.inject.Inject

import kotlinx.android.parcel.Parcelize

class LowBalanceConfigurationFragment : BaseBottomSheetDialogFragment<
        LowBalanceConfigurationState,
        LowBalanceConfigurationAction,
        LowBalanceConfigurationProcessor>(),
        AmountInputFragment.AmountInputListener,
        ChoosePaymentMethodFragment.ChoosePaymentMethodListener {

    companion object {

        /**
         * Bundle key under which newInstance stores the Parcelable Arguments and from which args
         * reads them back.
         */
        private const val KEY_ARGS = "args"

        /**
         * Delay before the bottom scroll in handleShowItems, giving the adapter time to lay out
         * newly submitted items first.
         */
        private const val DELAY_SCROLL_TO_BOTTOM_MILLIS = 300L

        /**
         * Non-zero so it differs from the default 0, which onAmountUpdated treats as no amount
         * screen shown.
         */
        private const val AMOUNT_INPUT_THRESHOLD = 1

        private const val AMOUNT_INPUT_AUTO_ADD = 2

        private const val KEY_CURRENT_ITEMS = "currentItems"

        private const val KEY_AMOUNT_INPUT_MODE = "amountInputMode"

        /**
         * The where-clause makes the target both a Fragment and a LowBalanceUpdatedListener, which
         * is what lets the lazy listener cast succeed later.
         */
        fun <F> newInstance(args: Arguments, target: F): LowBalanceConfigurationFragment
                where F : Fragment, F : LowBalanceUpdatedListener {
            return LowBalanceConfigurationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_ARGS, args)
                }
                // The target is kept by the FragmentManager across recreation, so results still
                // reach it; the request code is not read in this file.
                setTargetFragment(target, -1)
            }
        }

        /**
         * Tag taken from the class's simple name.
         */
        val TAG: String = LowBalanceConfigurationFragment::class.java.simpleName
    }

    /**
     * Parcelable so the whole argument set fits in the arguments Bundle and is rebuilt with the
     * fragment after process death.
     */
    @Parcelize
    data class Arguments(
        val account: LowBalanceAccount,
        val paymentMethods: List<SavedPaymentMethod>,
        val aggregatedSmsAlerts: Set<SmsPhoneNumberStates>,
        val aggregatedEmailAlerts: Set<String>
    ) : Parcelable

    /**
     * Results go back to the target fragment through this interface. One of the two methods is
     * called just before the sheet cancels itself.
     */
    interface LowBalanceUpdatedListener {

        fun lowBalanceAccountUpdated(updatedAccount: LowBalanceAccount)

        fun lowBalanceAccountHasError(
            updatedAccount: LowBalanceAccount,
            title: String,
            message: String,
            lowBalanceResponse: LowBalanceResponse?
        )
    }

    /**
     * Filled by resolveDependencies through component.inject(this).
     */
    @Inject
    lateinit var portalInfo: ILoginPortalInfo

    /**
     * Lazy, so the cast happens on first result delivery rather than at construction. It throws
     * ClassCastException if the fragment was not built through newInstance.
     */
    private val listener: LowBalanceUpdatedListener by lazy {
        targetFragment as LowBalanceUpdatedListener
    }

    /**
     * Read once and cached. A missing Bundle or key fails fast with an IllegalStateException
     * instead of carrying nulls into the actions.
     */
    private val args: Arguments by lazy {
        arguments?.getParcelable<Arguments>(KEY_ARGS) ?: error("Couldn't find a arguments. Did you instantiate this Fragment via newInstance() ?")
    }

    /**
     * Lazy because brandedStyler comes from the base class and is only usable once the fragment is
     * attached.
     */
    private val adapter by lazy {
        LowBalanceConfigurationAdapter(brandedStyler)
    }

    /**
     * This routes the amount by amountInputMode, which is set just before each AmountInputFragment
     * is shown: either to a threshold update or to an auto-add amount update. It does nothing if no
     * amount screen was shown.
     */
    override var onAmountUpdated: (amount: Double) -> Unit = { amount ->
        when (amountInputMode) {
            // Example: with amountInputMode 1 and an entered 25.0, the processor receives
            // ThresholdUpdated(25.0, the list as drawn, the original account).
            AMOUNT_INPUT_THRESHOLD -> LowBalanceConfigurationAction.ThresholdUpdated(
                amount = amount,
                currentList = adapter.currentList,
                originalAccount = args.account
            )
            AMOUNT_INPUT_AUTO_ADD -> LowBalanceConfigurationAction.AutoAddAmountUpdated(
                amount = amount,
                currentList = adapter.currentList,
                originalAccount = args.account
            )
            else -> null
        }?.let { actionStream.accept(it) }
    }

    /**
     * Called by ChoosePaymentMethodFragment. The full saved-method list is passed along so the
     * processor can resolve the id against it.
     */
    override val onPaymentChosen: (paymentMethodId: String) -> Unit = { paymentMethodId ->
        actionStream.accept(
            LowBalanceConfigurationAction.PaymentMethodChosen(
                chosenPaymentMethodId = paymentMethodId,
                paymentMethods = args.paymentMethods,
                currentList = adapter.currentList
            )
        )
    }

    /**
     * Read by the base bottom-sheet class.
     */
    override val isFullscreen: Boolean = true

    private var _binding: FragmentLowBalanceConfigurationBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView. Delayed callbacks must use _binding
     * instead.
     */
    private val binding get() = _binding!!

    /**
     * This holds the last list rendered by ShowItems. It is saved across recreation and handed
     * back to the processor as currentItems, so unsaved edits survive.
     */
    var currentItems: List<LowBalanceConfigurationItem>? = null

    /**
     * Updated whenever the list stops scrolling. handleShowItems scrolls back to it, so a redraw
     * does not jump to the top.
     */
    @State
    var currentPosition: Int = 0

    /**
     * This records which amount screen was last shown. It is saved across recreation, so the
     * amount callback still routes the amount.
     */
    private var amountInputMode: Int = 0

    /**
     * Binding is inflated here and released in onDestroyView, so it lives only as long as the
     * view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLowBalanceConfigurationBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * initViews runs first so the adapter, recycler and event subscriptions exist before
     * ViewStarted can produce a state to draw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        // On a fresh start savedInstanceState is null, so currentItems stays null and the
        // processor builds the list from the original account.
        currentItems = savedInstanceState?.getParcelableArrayList<LowBalanceConfigurationItem>(KEY_CURRENT_ITEMS)
        // Without a saved Bundle the current value is kept. With one, a missing key reads as 0,
        // which means no amount screen.
        amountInputMode = savedInstanceState?.getInt(KEY_AMOUNT_INPUT_MODE) ?: amountInputMode

        // currentItems is restored above before this dispatch, so the processor can prefer the
        // restored edits to a fresh list.
        actionStream.accept(
            LowBalanceConfigurationAction.ViewStarted(
                originalAccount = args.account,
                paymentMethods = args.paymentMethods,
                aggregatedSmsAlerts = args.aggregatedSmsAlerts,
                aggregatedEmailAlerts = args.aggregatedEmailAlerts,
                currentItems = currentItems
            )
        )
    }

    /**
     * Mirrors the two reads in onViewCreated under the same keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copied into an ArrayList because the Bundle API takes that type. When nothing was drawn
        // yet the key is left out and restores as null.
        currentItems?.let { outState.putParcelableArrayList(KEY_CURRENT_ITEMS, ArrayList(it)) }
        outState.putInt(KEY_AMOUNT_INPUT_MODE, amountInputMode)
    }

    override fun resolveDependencies(component: SignedInComponent) {
        component.inject(this)
    }

    /**
     * Exhaustive over the state types, so adding a state means adding a branch here.
     */
    override fun handleStateChanges(state: LowBalanceConfigurationState) = when (state) {
        is LowBalanceConfigurationState.ShowItems -> handleShowItems(state)
        LowBalanceConfigurationState.ShowProgress -> handleShowProgress()
        is LowBalanceConfigurationState.ShowError -> handleShowError(state)
        is LowBalanceConfigurationState.ShowSuccess -> handleShowSuccess(state)
        is LowBalanceConfigurationState.ShowChooseThreshold -> handleShowChooseThreshold()
        LowBalanceConfigurationState.ShowConfirmDelete -> handleShowConfirmDelete()
        LowBalanceConfigurationState.ShowChooseAutoAddAmount -> handleShowChooseAutoAddAmount()
        is LowBalanceConfigurationState.ShowChoosePaymentMethod -> handleShowChoosePaymentMethod(state)
        is LowBalanceConfigurationState.ShowConfirmSmsAlerts -> handleShowConfirmSmsAlerts(state)
        is LowBalanceConfigurationState.ShowUpdateLowBalanceAlertsError -> handleShowUpdateLowBalanceAlertsError(state)
    }

    /**
     * Only the confirm button dispatches DeleteConfirmed. Cancel just closes the dialog, leaving
     * the list untouched.
     */
    private fun handleShowConfirmDelete() {
        BlackboardDialog
            .create(requireContext())
            .withStyler(brandedStyler)
            .title(getString(R.string.confirm_delete_lba_title))
            .message(getString(R.string.confirm_delete_lba_message))
            .confirm(getString(R.string.delete)) { di, _ ->
                di.cancel()
                // The dialog is cancelled before dispatching. The action carries the list as drawn
                // at confirm time, not when the dialog opened.
                actionStream.accept(
                    LowBalanceConfigurationAction.DeleteConfirmed(
                        originalAccount = args.account,
                        currentList = adapter.currentList
                    )
                )
            }
            .deny(getString(R.string.cancel)) { di, _ ->
                di.cancel()
            }
            .show()
    }

    /**
     * Threshold entry sets enforceMinMaxDeposit to false, while auto-add entry below sets it to
     * true.
     */
    private fun handleShowChooseThreshold() {
        amountInputMode = AMOUNT_INPUT_THRESHOLD

        // showNow commits synchronously under a fixed tag. The mode above must already be set
        // before the amount screen can report back.
        AmountInputFragment
            .newInstance(
                args = AmountInputFragment.Arguments(
                    account = args.account,
                    title = getString(R.string.low_balance_threshold),
                    screenViewType = AmountInputFragment.ScreenViewType.LowBalanceInputThreshold,
                    enforceMinMaxDeposit = false
                ),
                target = this
            )
            .showNow(requireFragmentManager(), AmountInputFragment.TAG)
    }

    /**
     * Same flow as the threshold screen but in auto-add mode, so the returned amount becomes
     * AutoAddAmountUpdated.
     */
    private fun handleShowChooseAutoAddAmount() {
        amountInputMode = AMOUNT_INPUT_AUTO_ADD

        // Shares AmountInputFragment.TAG with the threshold screen; amountInputMode is what tells
        // the two apart on return.
        AmountInputFragment
            .newInstance(
                args = AmountInputFragment.Arguments(
                    account = args.account,
                    title = getString(R.string.auto_add_amount_title),
                    screenViewType = AmountInputFragment.ScreenViewType.LowBalanceInputTopOff,
                    enforceMinMaxDeposit = true
                ),
                target = this
            )
            .showNow(requireFragmentManager(), AmountInputFragment.TAG)
    }

    /**
     * The choice comes back through onPaymentChosen. The initial selection is the method currently
     * set in the list.
     */
    private fun handleShowChoosePaymentMethod(state: LowBalanceConfigurationState.ShowChoosePaymentMethod) {
        ChoosePaymentMethodFragment
            .newInstance(
                paymentMethods = args.paymentMethods,
                initialSelectionId = state.currentPaymentMethodId,
                target = this
            )
            .showNow(requireFragmentManager(), ChoosePaymentMethodFragment.TAG)
    }

    /**
     * The blocking view covers the form while progress is shown, so the list cannot be edited
     * mid-save.
     */
    private fun handleShowProgress() {
        binding.lbaConfigurationSave.showProgress(true)
        binding.lbaConfigurationBlockingView.visibility = View.VISIBLE
    }

    /**
     * Progress and blocking view are cleared first so the form is usable again once the error
     * dialog is dismissed.
     */
    private fun handleShowError(state: LowBalanceConfigurationState.ShowError) {
        binding.lbaConfigurationSave.showProgress(false)
        binding.lbaConfigurationBlockingView.visibility = View.GONE
        BlackboardDialog.create(requireContext())
            .title(getString(R.string.error_save_low_balance_title))
            .message(state.message)
            .confirm(getString(R.string.okay)) { di: DialogInterface, _: Int ->
                di.cancel()
            }
            .withStyler(brandedStyler)
            .show()
    }

    /**
     * Unlike ShowError, this error is passed to the target fragment and the sheet closes, so the
     * caller decides how to show it.
     */
    private fun handleShowUpdateLowBalanceAlertsError(state: LowBalanceConfigurationState.ShowUpdateLowBalanceAlertsError) {
        listener.lowBalanceAccountHasError(
            updatedAccount = state.updatedAccount,
            title = state.title,
            message = state.message,
            lowBalanceResponse = state.lowBalanceResponse
        )
        // Cancelled after the listener call, so the target already has the result when the dialog
        // goes away.
        requireDialog().cancel()
    }

    /**
     * Success follows the same order: the listener gets the updated account, then the sheet
     * closes.
     */
    private fun handleShowSuccess(state: LowBalanceConfigurationState.ShowSuccess) {
        listener.lowBalanceAccountUpdated(state.updatedAccount)
        requireDialog().cancel()
    }

    /**
     * currentItems is kept in step with what the adapter shows, so onSaveInstanceState saves
     * exactly the drawn list.
     */
    private fun handleShowItems(state: LowBalanceConfigurationState.ShowItems) {
        currentItems = state.items
        adapter.submitList(state.items)
        // saveEnabled drives the enabled flag, the accessibility delegate and the brand styling
        // together, keeping all three in step.
        binding.lbaConfigurationSave.isEnabled = state.saveEnabled
        binding.lbaConfigurationSave.updateViewAccessibilityDelegateEnabledState(state.saveEnabled)
        binding.lbaConfigurationSave.styleForBrand(brandedStyler, state.saveEnabled)
        if (state.scrollToBottom) {
            // The scroll is posted with a delay so the just-submitted list is laid out before the
            // smooth scroll targets its last item.
            binding.lbaRecycler.postDelayed({
                // Goes through _binding because the view may be destroyed within the delay, and
                // binding would then throw.
                _binding?.lbaRecycler?.let { recycler ->
                    recycler.adapter?.let {
                        // Example: with 8 items it scrolls smoothly to position 7.
                        recycler.smoothScrollToPosition(it.itemCount - 1)
                    }
                }
            }, DELAY_SCROLL_TO_BOTTOM_MILLIS)
        } else {
            // Restores the first visible position recorded on the last idle scroll, for example 4,
            // so edits in place keep the user's spot.
            binding.lbaRecycler.scrollToPosition(currentPosition)
        }
    }

    private fun initViews() {
        // ADJUST_RESIZE shrinks the window for the soft keyboard, keeping the input rows and Save
        // button reachable.
        requireDialog().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding.lbaConfigurationSave.setText(getString(R.string.save))
        binding.lbaConfigurationSave.styleForBrand(brandedStyler, true)

        binding.lbaRecycler.isNestedScrollingEnabled = true

        binding.lbaConfigurationTitle.text = getString(R.string.lba_configuration_title_format, args.account.accountName)
        (binding.lbaRecycler.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        binding.lbaRecycler.adapter = adapter

        binding.lbaRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            }

            // Only the idle state is handled, so currentPosition is read once per gesture rather
            // than on every scrolled pixel.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    // Remember the first visible item once scrolling stops
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        (recyclerView.layoutManager as LinearLayoutManager?)?.let {
                            currentPosition = it.findFirstVisibleItemPosition()
                        }
                    }
                }
            }
        })

        // Subscriptions are set up here, after the adapter is attached, so no adapter event is
        // emitted before anything listens.
        setupEvents()
    }

    private fun setupEvents() {
        // Events are split into two branches. Non-typing events pass through filterEmissions,
        // while InputChanged events go through unfiltered so no keystroke is lost. The branches
        // are then mapped as one stream.
        adapter.events
            .splitStream(
                { notTyping ->
                    notTyping
                        .filter { it !is LowBalanceConfigurationEvent.InputChanged }
                        .filterEmissions()
                },
                { typing ->
                    typing
                        .filter { it is LowBalanceConfigurationEvent.InputChanged }
                }
            )
            .map { event ->
                when (event) {
                    is LowBalanceConfigurationEvent.AutoAddToggled -> LowBalanceConfigurationAction.AutoAddToggled(
                        currentList = adapter.currentList
                    )
                    is LowBalanceConfigurationEvent.AddAlertClicked -> LowBalanceConfigurationAction.AddAlertClicked(
                        clickedItem = event.clickedItem,
                        currentList = adapter.currentList
                    )
                    is LowBalanceConfigurationEvent.RemoveAlertClicked -> LowBalanceConfigurationAction.RemoveAlertClicked(
                        clickedItem = event.clickedItem,
                        currentList = adapter.currentList
                    )
                    is LowBalanceConfigurationEvent.ThresholdClicked -> LowBalanceConfigurationAction.ThresholdClicked
                    // DeleteClicked, AutoAddAmountClicked and ThresholdClicked carry no list. The
                    // processor answers them with a state that opens a dialog or sub-screen.
                    LowBalanceConfigurationEvent.DeleteClicked -> LowBalanceConfigurationAction.DeleteClicked
                    LowBalanceConfigurationEvent.AutoAddAmountClicked -> LowBalanceConfigurationAction.AutoAddAmountClicked
                    is LowBalanceConfigurationEvent.AutoAddPaymentClicked -> LowBalanceConfigurationAction.AutoAddPaymentClicked(
                        clickedItem = event.clickedItem
                    )
                    is LowBalanceConfigurationEvent.InputChanged -> LowBalanceConfigurationAction.InputChanged(
                        inputItem = event.inputItem,
                        updatedText = event.updatedText,
                        currentList = adapter.currentList
                    )
                }
            }
            .subscribe(actionStream)
            .addTo(subscriptions)

        // Each click sends the original account with the list as drawn, so the processor can
        // compare the edits against the starting values.
        binding.lbaConfigurationSave.clicks()
            .map {
                LowBalanceConfigurationAction.SaveClicked(
                    originalAccount = args.account,
                    currentList = adapter.currentList
                )
            }
            .subscribe(actionStream)
            .addTo(subscriptions)
    }

    /**
     * Confirm replays the action carried in the state. Cancel only clears the progress and
     * blocking view, which returns the form to editing.
     */
    private fun handleShowConfirmSmsAlerts(state: LowBalanceConfigurationState.ShowConfirmSmsAlerts) {
        TransactDialog.create(
            context = requireContext(),
            viewBinding = TransactDialogViewBinding(
                title = getString(R.string.title_confirm_sms_alerts), // Title for warning dialog
                message = getString(R.string.message_confirm_sms_alerts), // Message for warning dialog
                confirm = getString(R.string.continue_text), // Button text for continuing the action despite warning dialog
                confirmListener = { actionStream.accept(state.confirmAction) },
                deny = getString(R.string.cancel), // Button text for cancelling the action after the warning dialog is displayed
                cancelListener = {
                    binding.lbaConfigurationSave.showProgress(false)
                    binding.lbaConfigurationBlockingView.visibility = View.GONE
                },
                brandedStyler = brandedStyler
            )
        ).show()
    }

    /**
     * Releasing the binding here keeps a destroyed view from being held. Later posted work sees
     * null through _binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
