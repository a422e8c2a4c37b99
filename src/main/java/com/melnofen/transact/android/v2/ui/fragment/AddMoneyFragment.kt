/*
 * Bottom sheet that walks a deposit from choosing an account through amount entry, review and
 * submission, rendering each AddMoneyState from the processor and sending user taps back as
 * AddMoneyAction. Click handlers push into internalClickStream, which initViews pipes through
 * filterEmissions into actionStream; dialogs and account row taps write to actionStream directly.
 * setViewState decides, per ViewState, which containers are visible, the title and the label of
 * the next button, and most show methods call it before filling their views. The @State fields
 * keep the amount, decimal state, accounts and latest summary so ViewOnScreen can resume the flow
 * after recreation. A Lottie animation marks submission and switches to a success or error segment
 * by frame number.
 */
package com.melnofen.transact.android.v2.ui.fragment

import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.dataControl.manager.AppThemeManager
import com.melnofen.transact.android.v2.dataControl.manager.DepositResult
import com.melnofen.transact.android.v2.di.component.SignedInComponent
import com.melnofen.transact.android.v2.model.network.Account
import com.melnofen.transact.android.v2.processor.AddMoneyAction
import com.melnofen.transact.android.v2.processor.AddMoneyAction.BackspaceTap
import com.melnofen.transact.android.v2.processor.AddMoneyAction.ChangePaymentTap
import com.melnofen.transact.android.v2.processor.AddMoneyAction.AccountRowTap
import com.melnofen.transact.android.v2.processor.AddMoneyAction.ChoosePaymentRowTap
import com.melnofen.transact.android.v2.processor.AddMoneyAction.DecimalTap
import com.melnofen.transact.android.v2.processor.AddMoneyAction.DigitTap
import com.melnofen.transact.android.v2.processor.AddMoneyAction.NextTap
import com.melnofen.transact.android.v2.processor.AddMoneyAction.PaymentMethodAdded
import com.melnofen.transact.android.v2.processor.AddMoneyAction.SubmitDepositTap
import com.melnofen.transact.android.v2.processor.AddMoneyAction.ViewOnScreen
import com.melnofen.transact.android.v2.processor.AddMoneyProcessor
import com.melnofen.transact.android.v2.processor.AddMoneyState
import com.melnofen.transact.android.v2.processor.AddMoneyState.NonPayment.SelectAccount
import com.melnofen.transact.android.v2.processor.AddMoneyState.NonPayment.ShowAddPaymentMethod
import com.melnofen.transact.android.v2.processor.AddMoneyState.NonPayment.ShowAddPaymentSubmitError
import com.melnofen.transact.android.v2.processor.AddMoneyState.NonPayment.ShowAmount
import com.melnofen.transact.android.v2.processor.AddMoneyState.NonPayment.ShowCardNotAuthorized
import com.melnofen.transact.android.v2.processor.AddMoneyState.NonPayment.ShowChooseAccountNext
import com.melnofen.transact.android.v2.processor.AddMoneyState.NonPayment.ShowChooseAccounts
import com.melnofen.transact.android.v2.processor.AddMoneyState.NonPayment.ShowChoosePaymentMethod
import com.melnofen.transact.android.v2.processor.AddMoneyState.NonPayment.ShowConfirmOverwritePayment
import com.melnofen.transact.android.v2.processor.AddMoneyState.NonPayment.ShowConfirmUseExistingPayment
import com.melnofen.transact.android.v2.processor.AddMoneyState.NonPayment.ShowDepositSummary
import com.melnofen.transact.android.v2.processor.AddMoneyState.NonPayment.ShowDepositTooLarge
import com.melnofen.transact.android.v2.processor.AddMoneyState.NonPayment.ShowDepositTooSmall
import com.melnofen.transact.android.v2.processor.AddMoneyState.NonPayment.ShowNoPaymentsError
import com.melnofen.transact.android.v2.processor.AddMoneyState.NonPayment.ShowNumpad
import com.melnofen.transact.android.v2.processor.AddMoneyState.NonPayment.ShowPaymentMethodsError
import com.melnofen.transact.android.v2.processor.AddMoneyState.NonPayment.ShowProgress
import com.melnofen.transact.android.v2.processor.AddMoneyState.Payment.ShowSubmitError
import com.melnofen.transact.android.v2.processor.AddMoneyState.Payment.ShowSubmitProgress
import com.melnofen.transact.android.v2.processor.AddMoneyState.Payment.ShowSubmitSuccess
import com.melnofen.transact.android.v2.processor.AddPaymentForm
import com.melnofen.transact.android.v2.processor.DecimalState
import com.melnofen.transact.android.v2.processor.DepositSummary
import com.melnofen.transact.android.v2.ui.ChooseAccountAdapter
import com.melnofen.transact.android.v2.ui.adapter.ChoosePaymentMethodAdapter
import com.melnofen.transact.android.v2.ui.fragment.AddPaymentMethodFragment.Arguments
import com.melnofen.transact.android.v2.ui.fragment.util.AccessibilityUtils
import com.melnofen.transact.android.v2.ui.view.AdapterDividerDelegate
import com.melnofen.transact.android.v2.ui.view.BrandedProgressSpinner
import com.melnofen.transact.android.v2.ui.view.DividerDecoration
import com.melnofen.transact.android.v2.ui.view.MaxHeightFrameLayout
import com.melnofen.transact.android.v2.ui.view.TransactDialog
import com.melnofen.transact.android.v2.ui.view.TransactDialogViewBinding
import com.melnofen.transact.android.v2.ui.view.binder.AccountRowBinder
import com.melnofen.transact.android.v2.util.filterEmissions
import com.evernote.android.state.State
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

import java.math.BigInteger
import java.util.Currency

import javax.inject.Inject

private const val CURRENCY_CODE_DARK_MODE_COLOR_ALPHA = 0.5f

private const val PROGRESS_LOOP_START = 8
private const val PROGRESS_LOOP_END = 49

private const val SUCCESS_ANIM_END = 69

private const val ERROR_ANIM_START = 70
private const val ERROR_ANIM_END = 89

class AddMoneyFragment :
    BaseBottomSheetDialogFragment<AddMoneyState, AddMoneyAction, AddMoneyProcessor>(),
    AddPaymentMethodFragment.AddPaymentMethodListener {

    companion object {
        val TAG = AddMoneyFragment::class.java.name

        private const val KEY_ACCOUNTS = "key_accounts"

        /**
         * Single-account form; wraps the account in a one-element list so both factories build the
         * same arguments.
         */
        fun <F> newInstance(account: Account, target: F): AddMoneyFragment where F : Fragment, F : DepositSubmittedListener {
            return newInstance(arrayListOf(account), target)
        }

        /**
         * The accounts travel in the arguments under KEY_ACCOUNTS and are read back with !! in
         * onViewCreated, so the sheet must be created through this factory.
         */
        fun <F> newInstance(accounts: ArrayList<Account>, target: F): AddMoneyFragment where F : Fragment, F : DepositSubmittedListener {
            return AddMoneyFragment().apply {
                this.setStyle(STYLE_NORMAL, R.style.BottomDialogFragmentTheme)
                this.arguments = Bundle().apply {
                    this.putParcelableArrayList(KEY_ACCOUNTS, accounts)
                }

                // The target fragment is what listener later casts to DepositSubmittedListener;
                // the request code -1 carries no result.
                this.setTargetFragment(target, -1)
            }
        }
    }

    /**
     * Supplies the balance text and balance color resource for the chosen account in showNumpad.
     */
    @Inject
    lateinit var accountBinder: AccountRowBinder

    /**
     * Read once in initViews to dim the currency code in dark mode.
     */
    @Inject
    lateinit var appThemeManager: AppThemeManager

    @Inject
    lateinit var analytics: AnalyticsManager

    // Root Layout
    private lateinit var addMoneyRoot: LinearLayout

    // Progress Views
    private lateinit var submitProgressContainer: ConstraintLayout
    private lateinit var progress: BrandedProgressSpinner

    // Deposit Amount Views
    private lateinit var amountContainer: RelativeLayout
    private lateinit var amountLabel: TextView
    private lateinit var currencySymbol: TextView
    private lateinit var currencyCode: TextView

    // Numpad
    private lateinit var numpadContainer: LinearLayout
    private lateinit var numPad0: TextView
    private lateinit var numPad1: TextView
    private lateinit var numPad2: TextView
    private lateinit var numPad3: TextView
    private lateinit var numPad4: TextView
    private lateinit var numPad5: TextView
    private lateinit var numPad6: TextView
    private lateinit var numPad7: TextView
    private lateinit var numPad8: TextView
    private lateinit var numPad9: TextView
    private lateinit var decimal: TextView
    private lateinit var backspace: AppCompatImageView

    // Recycler View
    private lateinit var recyclerContainer: MaxHeightFrameLayout
    private lateinit var title: TextView
    private lateinit var recycler: RecyclerView

    // Review Amount
    private lateinit var reviewAmountContainer: RelativeLayout
    private lateinit var reviewAmountLabel: TextView
    private lateinit var reviewCurrencyCode: TextView
    private lateinit var reviewCurrencySymbol: TextView

    // Review Card
    private lateinit var reviewContainer: LinearLayout
    private lateinit var fees: TextView
    private lateinit var total: TextView
    private lateinit var paymentIcon: ImageView
    private lateinit var paymentDigits: TextView
    private lateinit var changePayment: TextView
    private lateinit var paymentContainer: LinearLayout
    private lateinit var accountLabel: TextView
    private lateinit var accountBalance: TextView

    // Submit / Success / Error
    private lateinit var next: TextView
    private lateinit var submitProgress: LottieAnimationView
    private lateinit var success: TextView
    private lateinit var cancel: TextView
    private lateinit var addMoneyErrorTitle: TextView
    private lateinit var addMoneyErrorMessage: TextView

    /**
     * Built on first use with brandedStyler; it is first touched either when setViewState reaches
     * DEPOSIT_SUMMARY or in showChoosePaymentMethod.
     */
    private val choosePaymentAdapter by lazy { ChoosePaymentMethodAdapter(brandedStyler) }

    /**
     * Held apart from subscriptions so showChoosePaymentMethod can dispose the previous row-tap
     * subscription before making a new one; without this each visit would add another source of
     * ChoosePaymentRowTap.
     */
    private var choosePaymentClickSubscription: Disposable? = null

    /**
     * Set on the recycler in initViews; its selectionEvents become AccountRowTap actions.
     */
    private val chooseAccountAdapter = ChooseAccountAdapter()

    /**
     * Collects taps from click listeners and numpad streams; a PublishRelay passes items only to
     * current subscribers, so taps reach the processor once initViews has subscribed it to
     * actionStream.
     */
    private val internalClickStream: PublishRelay<AddMoneyAction> by lazy { PublishRelay.create<AddMoneyAction>() }

    /**
     * Lazy cast of the target fragment; throws if the target is missing or does not implement
     * DepositSubmittedListener.
     */
    private val listener: DepositSubmittedListener by lazy { this.targetFragment as DepositSubmittedListener }

    /**
     * Fade-in transition that setViewState hands to beginDelayedTransition on every view-state
     * change.
     */
    private val transition = TransitionSet().apply {
        setOrdering(TransitionSet.ORDERING_TOGETHER)
        this.addTransition(Fade(Fade.IN))
    }

    @State
    var displayString: String = ""

    @State
    var currentAmount = BigInteger.ZERO

    @State
    var currentDecimalState = DecimalState.NONE

    /**
     * Set in showDepositSummary; paymentAdded needs it and drops the new form while it is still
     * null.
     */
    @State
    var mostRecentDepositSummary: DepositSummary? = null

    @State
    var mostRecentDepositBinding: DepositSummaryViewBinding? = null

    /**
     * Set by showChooseAccountNext when an account row has been picked.
     */
    @State
    var selectedAccount: Account? = null

    /**
     * Set by showNumpad to the account the amount is being entered for.
     */
    @State
    var chosenAccount: Account? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Every view is looked up once here; the review and numpad children are searched inside
        // their containers, so each container field has to be assigned before its children.
        return inflater.inflate(R.layout.fragment_add_money, container, false).apply {
            this@AddMoneyFragment.submitProgress = findViewById(R.id.submitProgress)
            this@AddMoneyFragment.amountLabel = findViewById(R.id.amountLabel)
            this@AddMoneyFragment.next = findViewById(R.id.next)
            this@AddMoneyFragment.cancel = findViewById(R.id.cancel)
            this@AddMoneyFragment.success = findViewById(R.id.success)
            this@AddMoneyFragment.addMoneyErrorTitle = findViewById(R.id.add_money_error_title)
            this@AddMoneyFragment.addMoneyErrorMessage = findViewById(R.id.add_money_error_message)
            this@AddMoneyFragment.submitProgressContainer = findViewById(R.id.submitProgressContainer)
            this@AddMoneyFragment.progress = findViewById(R.id.progress)
            this@AddMoneyFragment.amountContainer = findViewById(R.id.amountContainer)
            this@AddMoneyFragment.currencySymbol = findViewById(R.id.currencySymbol)
            this@AddMoneyFragment.currencyCode = findViewById(R.id.currencyCode)
            this@AddMoneyFragment.addMoneyRoot = findViewById(R.id.addMoneyRoot)
            this@AddMoneyFragment.recyclerContainer = findViewById(R.id.recyclerContainer)
            this@AddMoneyFragment.title = findViewById(R.id.title)
            this@AddMoneyFragment.recycler = findViewById(R.id.recycler)
            this@AddMoneyFragment.reviewContainer = findViewById(R.id.reviewContainer)
            this@AddMoneyFragment.reviewAmountLabel = reviewContainer.findViewById(R.id.reviewAmountLabel)
            this@AddMoneyFragment.reviewCurrencyCode = reviewContainer.findViewById(R.id.reviewCurrencyCode)
            this@AddMoneyFragment.reviewCurrencySymbol = reviewContainer.findViewById(R.id.reviewCurrencySymbol)
            this@AddMoneyFragment.fees = reviewContainer.findViewById(R.id.fees)
            this@AddMoneyFragment.total = reviewContainer.findViewById(R.id.total)
            this@AddMoneyFragment.paymentIcon = reviewContainer.findViewById(R.id.paymentIcon)
            this@AddMoneyFragment.paymentDigits = reviewContainer.findViewById(R.id.paymentDigits)
            this@AddMoneyFragment.changePayment = reviewContainer.findViewById(R.id.changePayment)
            this@AddMoneyFragment.paymentContainer = reviewContainer.findViewById(R.id.paymentContainer)
            this@AddMoneyFragment.accountLabel = reviewContainer.findViewById(R.id.accountLabel)
            this@AddMoneyFragment.accountBalance = reviewContainer.findViewById(R.id.accountBalance)
            this@AddMoneyFragment.reviewAmountContainer = reviewContainer.findViewById(R.id.reviewAmountContainer)
            this@AddMoneyFragment.numpadContainer = findViewById(R.id.numpadContainer)
            this@AddMoneyFragment.numPad0 = numpadContainer.findViewById(R.id.num_pad_0)
            this@AddMoneyFragment.numPad1 = numpadContainer.findViewById(R.id.num_pad_1)
            this@AddMoneyFragment.numPad2 = numpadContainer.findViewById(R.id.num_pad_2)
            this@AddMoneyFragment.numPad3 = numpadContainer.findViewById(R.id.num_pad_3)
            this@AddMoneyFragment.numPad4 = numpadContainer.findViewById(R.id.num_pad_4)
            this@AddMoneyFragment.numPad5 = numpadContainer.findViewById(R.id.num_pad_5)
            this@AddMoneyFragment.numPad6 = numpadContainer.findViewById(R.id.num_pad_6)
            this@AddMoneyFragment.numPad7 = numpadContainer.findViewById(R.id.num_pad_7)
            this@AddMoneyFragment.numPad8 = numpadContainer.findViewById(R.id.num_pad_8)
            this@AddMoneyFragment.numPad9 = numpadContainer.findViewById(R.id.num_pad_9)
            this@AddMoneyFragment.decimal = numpadContainer.findViewById(R.id.decimal)
            this@AddMoneyFragment.backspace = numpadContainer.findViewById(R.id.backspace)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        // Gives the processor the account list plus every saved field, which hold their defaults
        // (empty text, zero, NONE and nulls) on a first show, so it can choose which step to
        // resume at.
        actionStream.accept(
            ViewOnScreen(
                requireArguments().getParcelableArrayList<Account>(KEY_ACCOUNTS)!!.toList(),
                selectedAccount, displayString, chosenAccount, currentAmount, currentDecimalState,
                mostRecentDepositBinding, mostRecentDepositSummary,
            ),
        )
    }

    override fun onAttach(context: Context) {
        // Portrait is requested for as long as the sheet is attached; onDestroy releases it.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onAttach(context)
    }

    override fun onDestroy() {
        // UNSPECIFIED hands the orientation choice back to the system.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        super.onDestroy()
    }

    override fun resolveDependencies(component: SignedInComponent) {
        component.inject(this)
    }

    override fun handleStateChanges(state: AddMoneyState) {
        when (state) {
            is ShowNoPaymentsError -> showNoPaymentsError()
            is ShowPaymentMethodsError -> showPaymentMethodsError(state)

            is ShowProgress -> showProgress()
            is ShowSubmitProgress -> showSubmitProgress()
            is ShowSubmitError -> showSubmitError(state)
            is ShowSubmitSuccess -> showSubmitSuccess(state)

            is ShowAmount -> showAmount(state)
            is ShowDepositSummary -> showDepositSummary(state)
            is ShowDepositTooLarge -> showDepositTooLarge(state)
            is ShowDepositTooSmall -> showDepositTooSmall(state)

            is ShowAddPaymentMethod -> showAddPaymentMethod(state)
            is ShowChoosePaymentMethod -> showChoosePaymentMethod(state)
            is ShowChooseAccounts -> showChooseAccounts(state)

            is SelectAccount -> showSelectAccount(state)
            is ShowChooseAccountNext -> showChooseAccountNext(state)

            is ShowAddPaymentSubmitError -> showAddPaymentSubmitError(state)
            is ShowCardNotAuthorized -> showCardNotAuthorized(state)

            is ShowConfirmOverwritePayment -> showConfirmOverwritePayment(state)
            is ShowConfirmUseExistingPayment -> showConfirmUseExistingPayment(state)

            is ShowNumpad -> showNumpad(state)
        }
    }

    private fun showSelectAccount(state: SelectAccount) {
        // Enables next and, through the delegate below, keeps reporting it as enabled to
        // accessibility services.
        next.isEnabled = true
        // Reports the next button as enabled to accessibility services
        ViewCompat.setAccessibilityDelegate(next, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.isEnabled = true
            }
        })

        // Matches rows by equals on the account; when no row matches, item is null and indexOf
        // returns -1.
        val item = chooseAccountAdapter.currentList.firstOrNull { it.account == state.account }
        chooseAccountAdapter.selectedAccountItem = item

        val position = chooseAccountAdapter.currentList.indexOf(item)

        // Only the matching row is rebound so it draws its selected look; no other row is notified
        // here.
        chooseAccountAdapter.notifyItemChanged(position)
    }

    private fun showProgress() {
        setViewState(ViewState.PROGRESS)
    }

    /**
     * Plays the intro from frame 0 once; when the frame reaches 8 it narrows playback to frames 8
     * through 49 and loops until a success or error state replaces the listeners.
     */
    private fun showSubmitProgress() {
        setViewState(ViewState.SUBMIT_PROGRESS)

        // Resets what an earlier attempt may have left, such as an infinite repeat count or a
        // minimum frame of 8 or 70 after a retry.
        submitProgress.repeatCount = 0
        submitProgress.setMinFrame(0)

        submitProgress.addAnimatorUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // Tested with >= so the switch happens even if no update lands exactly on frame 8;
                // the listener removes itself so the loop range is set only once.
                if (submitProgress.frame >= 8) {
                    submitProgress.removeUpdateListener(this)
                    submitProgress.setMinAndMaxFrame(8, 49)
                    submitProgress.repeatCount = LottieDrawable.INFINITE
                }
            }
        })
        submitProgress.playAnimation()
    }

    private fun showNoPaymentsError() {
        // With no payment methods the deposit cannot go ahead, so both buttons close the whole
        // sheet.
        TransactDialog.create(
            requireContext(),
            TransactDialogViewBinding(
                title = getString(R.string.title_error_no_payment_methods),
                message = getString(R.string.message_error_no_payment_methods),
                confirm = getString(R.string.ok),
                confirmListener = { dismiss() },
                cancelListener = { dismiss() },
                brandedStyler = brandedStyler,
            ),
        ).show()
    }

    private fun showPaymentMethodsError(state: ShowPaymentMethodsError) {
        // Retry resends the action carried in the state; cancel closes the sheet rather than just
        // the dialog.
        TransactDialog.create(
            requireContext(),
            TransactDialogViewBinding(
                title = getString(R.string.load_saved_payments_error_title),
                message = getString(R.string.load_saved_payments_error_message),
                confirm = getString(R.string.retry),
                confirmListener = { actionStream.accept(state.retryAction) },
                deny = getString(R.string.cancel),
                cancelListener = {
                    dismiss()
                },
                brandedStyler = brandedStyler,
            ),
        ).show()
    }

    private fun showAmount(state: ShowAmount) {
        // Update input numbers
        this.amountLabel.text = state.displayString
        this.reviewAmountLabel.text = state.displayString
        // Currency.getInstance throws for a code that is not a valid ISO 4217 code; only the
        // symbol half of the pair is used.
        val (_, symbol) = Currency.getInstance(state.targetAccount.currencyCode).let {
            (it?.currencyCode ?: "") to (it?.symbol ?: "")
        }
        this.reviewCurrencyCode.text = state.targetAccount.currencyCode
        this.reviewCurrencySymbol.text = symbol

        // Update internal state
        this.displayString = state.displayString
        this.currentAmount = state.amount
        this.currentDecimalState = state.decimalState

        // While the payment row still shows the add-card prompt, next is styled as disabled
        // whatever nextButtonEnabled says.
        if (paymentContainer.findViewById<TextView>(R.id.paymentDigits).text == requireContext().getString(R.string.add_credit_or_debit)) {
            displayNextButtonAsEnabled(false)
        } else {
            displayNextButtonAsEnabled(state.nextButtonEnabled)
        }

        AccessibilityUtils.setButtonStateAndContentDescription(requireContext(), next, null, true)

        // Reads the processor's announcement text aloud after each amount change.
        amountLabel.announceForAccessibility(state.accessibilityAnnouncement)
    }

    private fun displayNextButtonAsEnabled(enabled: Boolean) {
        brandedStyler.styleSolidBackgroundTextView(next, enabled)
    }

    private fun showDepositSummary(state: ShowDepositSummary) {
        setViewState(ViewState.DEPOSIT_SUMMARY)

        // Kept so paymentAdded and ViewOnScreen can send the latest summary back to the processor.
        this.mostRecentDepositSummary = state.depositSummary
        this.mostRecentDepositBinding = state.depositSummaryBinding

        with(state.depositSummaryBinding) {
            this@AddMoneyFragment.fees.text = this.feeString
            this@AddMoneyFragment.total.text = this.totalString

            this@AddMoneyFragment.paymentIcon.setImageResource(this.cardIconResId)
            this@AddMoneyFragment.paymentDigits.text = this.cardDigits
            this@AddMoneyFragment.changePayment.visibility = if (this.showChangePaymentButton) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // A null tint mode clears tinting for card icons that keep their own colors.
            this@AddMoneyFragment.paymentIcon.imageTintMode = if (this.shouldTintIcon) {
                PorterDuff.Mode.SRC_ATOP
            } else {
                null
            }
        }

        // The listener is replaced on each render, so a tap always carries the summary currently
        // on screen.
        paymentContainer.setOnClickListener {
            internalClickStream.accept(
                ChangePaymentTap(
                    state.depositSummaryBinding,
                    state.depositSummary,
                ),
            )
        }

        paymentContainer.contentDescription = getString(
            R.string.payment_method_content_description_format,
            state.depositSummaryBinding.cardDigits
        )

        // Submit sends the same binding and summary with false as the third argument.
        next.setOnClickListener {
            internalClickStream.accept(
                SubmitDepositTap(
                    state.depositSummaryBinding,
                    state.depositSummary,
                    false,
                ),
            )
        }

        // next is styled from isSubmitEnabled, whereas showAmount uses nextButtonEnabled.
        brandedStyler.styleSolidBackgroundTextView(next, state.isSubmitEnabled)
        AccessibilityUtils.setButtonStateAndContentDescription(requireContext(), next, null, true)
    }

    private fun showDepositTooLarge(state: ShowDepositTooLarge) {
        // No listeners are passed, so closing this dialog sends nothing to the processor; the
        // too-small dialog below behaves the same way.
        TransactDialog.create(
            requireContext(),
            TransactDialogViewBinding(
                getString(R.string.deposit_too_large),
                message = getString(R.string.deposit_too_large_format, state.displayString),
                confirm = getString(R.string.ok),
            ),
        ).show()
    }

    private fun showDepositTooSmall(state: ShowDepositTooSmall) {
        TransactDialog.create(
            requireContext(),
            TransactDialogViewBinding(
                getString(R.string.deposit_too_small),
                message = getString(R.string.deposit_too_small_format, state.displayString),
                confirm = getString(R.string.ok),
            ),
        ).show()
    }

    private fun showChooseAccounts(state: ShowChooseAccounts) {
        // next stays disabled until an account is picked; showChooseAccountNext or
        // showSelectAccount enables it again.
        next.isEnabled = false

        AccessibilityUtils.setButtonStateAndContentDescription(requireContext(), next, null, true)

        setViewState(ViewState.CHOOSE_ACCOUNT)
        chooseAccountAdapter.submitList(state.items)

        // setViewState already allows outside taps for CHOOSE_ACCOUNT; this repeats it after the
        // list is submitted.
        requireDialog().setCanceledOnTouchOutside(true)
    }

    private fun showNumpad(state: ShowNumpad) {
        chosenAccount = state.targetAccount
        setViewState(ViewState.NUMPAD)

        val (_, symbol) = Currency.getInstance(state.targetAccount.currencyCode).let {
            (it?.currencyCode ?: "") to (it?.symbol ?: "")
        }

        this.currencyCode.text = state.targetAccount.currencyCode
        this.reviewCurrencyCode.text = state.targetAccount.currencyCode
        this.currencySymbol.text = symbol
        this.reviewCurrencySymbol.text = symbol

        // getBalanceColor returns a color resource, which ContextCompat.getColor resolves against
        // the current theme.
        this.accountBalance.text = accountBinder.getBalanceString(state.targetAccount)
        this.accountBalance.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                accountBinder.getBalanceColor(state.targetAccount.balance),
            ),
        )

        this.accountLabel.text = state.targetAccount.name

        // Each mapper reads currentAmount and currentDecimalState when the click happens, not when
        // the stream is built; for example, after showAmount stores 12, tapping 5 sends
        // DigitTap(5, 12, ...).
        val streams = listOf(
            this.numPad0.clicks().map { DigitTap(0, currentAmount, currentDecimalState, state.targetAccount) },
            this.numPad1.clicks().map { DigitTap(1, currentAmount, currentDecimalState, state.targetAccount) },
            this.numPad2.clicks().map { DigitTap(2, currentAmount, currentDecimalState, state.targetAccount) },
            this.numPad3.clicks().map { DigitTap(3, currentAmount, currentDecimalState, state.targetAccount) },
            this.numPad4.clicks().map { DigitTap(4, currentAmount, currentDecimalState, state.targetAccount) },
            this.numPad5.clicks().map { DigitTap(5, currentAmount, currentDecimalState, state.targetAccount) },
            this.numPad6.clicks().map { DigitTap(6, currentAmount, currentDecimalState, state.targetAccount) },
            this.numPad7.clicks().map { DigitTap(7, currentAmount, currentDecimalState, state.targetAccount) },
            this.numPad8.clicks().map { DigitTap(8, currentAmount, currentDecimalState, state.targetAccount) },
            this.numPad9.clicks().map { DigitTap(9, currentAmount, currentDecimalState, state.targetAccount) },
            this.decimal.clicks().map { DecimalTap(currentAmount, currentDecimalState, state.targetAccount) },
            this.backspace.clicks().map { BackspaceTap(currentAmount, currentDecimalState, state.targetAccount) },
            this.next.clicks().map { NextTap(currentAmount, state.targetAccount) },
        )

        // All numpad and next clicks flow into internalClickStream and are disposed together with
        // subscriptions.
        Observable.merge(streams).subscribe(internalClickStream).addTo(subscriptions)
    }

    private fun showSubmitSuccess(state: ShowSubmitSuccess) {
        // Drops the loop listener, caps playback at frame 69 and stops repeating, so the running
        // animation plays on to frame 69 and then stops.
        submitProgress.removeAllUpdateListeners()
        submitProgress.setMaxFrame(69)
        submitProgress.repeatCount = 0

        submitProgress.addAnimatorUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (submitProgress.frame == 69) {
                    submitProgress.removeUpdateListener(this)
                    // The success layout appears only once the animation reaches frame 69, not
                    // when the state arrives.
                    setViewState(ViewState.SUCCESS)
                }
            }
        })
        // Done logs the tap, passes the deposit result to the target fragment, then closes the
        // sheet.
        this.next.setOnClickListener {
            analytics.onFirebaseEvent(FirebaseEvent.AddMoneyDoneTap)
            listener.depositSubmitted(state.depositResult)
            dismiss()
        }
    }

    private fun showSubmitError(error: ShowSubmitError) {
        submitProgress.removeAllUpdateListeners()
        // Limits playback to the error segment, frames 70 through 89, played once before the error
        // layout is shown.
        submitProgress.setMinAndMaxFrame(70, 89)
        submitProgress.repeatCount = 0

        submitProgress.addAnimatorUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (submitProgress.frame == 89) {
                    submitProgress.removeUpdateListener(this)
                    setViewState(ViewState.ERROR)
                }
            }
        })

        // Once the error layout is up, next means try again and cancel sends the state's cancel
        // action.
        this.next.setOnClickListener {
            internalClickStream.accept(error.retryTapAction)
        }

        this.cancel.setOnClickListener {
            internalClickStream.accept(error.cancelTapAction)
        }
    }

    /**
     * Drives every container, title and button label from a single ViewState; the show methods
     * call it before filling their views.
     */
    private fun setViewState(viewState: ViewState) {
        // Must come before the visibility changes below so the fade animates them.
        TransitionManager.beginDelayedTransition(this.addMoneyRoot, transition)

        // Both choice steps share one recycler; setViewState and showChoosePaymentMethod change
        // its adapter.
        recyclerContainer.visibility = if (viewState == ViewState.CHOOSE_ACCOUNT || viewState == ViewState.CHOOSE_PAYMENT) View.VISIBLE else View.GONE
        numpadContainer.visibility = if (viewState == ViewState.NUMPAD) View.VISIBLE else View.GONE
        amountContainer.visibility = if (viewState == ViewState.NUMPAD) View.VISIBLE else View.GONE
        reviewAmountContainer.visibility = if (viewState == ViewState.DEPOSIT_SUMMARY) View.VISIBLE else View.GONE
        reviewContainer.visibility = if (viewState == ViewState.DEPOSIT_SUMMARY) View.VISIBLE else View.GONE
        // next becomes INVISIBLE rather than GONE only in PROGRESS and SUBMIT_PROGRESS, so its
        // space stays reserved while loading.
        next.visibility =
            if (viewState == ViewState.DEPOSIT_SUMMARY || viewState == ViewState.NUMPAD || viewState == ViewState.CHOOSE_ACCOUNT || viewState == ViewState.CHOOSE_PAYMENT || viewState == ViewState.ERROR || viewState == ViewState.SUCCESS) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

        progress.visibility = if (viewState == ViewState.PROGRESS) View.VISIBLE else View.GONE

        // The animation stays on screen through submit progress, success and error so the segments
        // play in one place.
        submitProgressContainer.visibility = if (viewState == ViewState.SUBMIT_PROGRESS || viewState == ViewState.SUCCESS || viewState == ViewState.ERROR) View.VISIBLE else View.GONE

        success.visibility = if (viewState == ViewState.SUCCESS) View.VISIBLE else View.INVISIBLE
        addMoneyErrorTitle.visibility = if (viewState == ViewState.ERROR) View.VISIBLE else View.INVISIBLE
        addMoneyErrorMessage.visibility = if (viewState == ViewState.ERROR) View.VISIBLE else View.INVISIBLE

        cancel.visibility = if (viewState == ViewState.ERROR) View.VISIBLE else View.GONE
        // This later assignment is the one that takes effect for success, so outside SUCCESS it
        // ends GONE rather than INVISIBLE.
        success.visibility = if (viewState == ViewState.SUCCESS) View.VISIBLE else View.GONE

        // In these four states the amount and review containers become INVISIBLE, overriding the
        // GONE set above, so the sheet keeps its height; for ERROR, amountContainer goes GONE
        // first and then INVISIBLE here.
        if (viewState == ViewState.PROGRESS || viewState == ViewState.ERROR || viewState == ViewState.SUCCESS || viewState == ViewState.SUBMIT_PROGRESS) {
            requireDialog().setCanceledOnTouchOutside(false)
            amountContainer.visibility = View.INVISIBLE
            reviewContainer.visibility = View.INVISIBLE
        }

        // Recomputed for every state, so only PROGRESS and SUBMIT_PROGRESS block back presses and
        // outside taps, and ERROR and SUCCESS end up cancelable again.
        val isTouchEnabled = viewState != ViewState.PROGRESS && viewState != ViewState.SUBMIT_PROGRESS
        requireDialog().setCanceledOnTouchOutside(isTouchEnabled)
        requireDialog().setCancelable(isTouchEnabled)

        // PROGRESS and SUBMIT_PROGRESS keep whatever title was already shown.
        when (viewState) {
            ViewState.CHOOSE_ACCOUNT -> {
                this.title.setText(R.string.title_select_account)
            }

            ViewState.NUMPAD -> {
                this.title.setText(R.string.add_money)
                this.title.announceForAccessibility(this.title.text)
            }

            ViewState.DEPOSIT_SUMMARY,
            ViewState.SUCCESS,
            ViewState.ERROR,
            -> {
                this.title.setText(R.string.review_and_submit)
            }

            ViewState.CHOOSE_PAYMENT -> {
                this.title.setText(R.string.title_select_payment_method)
            }

            else -> {}
        }

        // CHOOSE_ACCOUNT keeps its current label, which initViews sets to next.
        when (viewState) {
            ViewState.NUMPAD -> {
                this.next.setText(R.string.next)
            }

            ViewState.ERROR -> {
                this.next.setText(R.string.try_again)
            }

            ViewState.SUCCESS -> {
                this.next.setText(R.string.done)
            }

            ViewState.DEPOSIT_SUMMARY -> {
                this.next.setText(R.string.submit_deposit)
            }

            ViewState.CHOOSE_PAYMENT -> {
                this.next.setText(R.string.save)
            }

            else -> {}
        }

        // showChoosePaymentMethod does not set an adapter itself, so the payment list appears only
        // after a DEPOSIT_SUMMARY state has swapped this adapter in.
        if (viewState == ViewState.DEPOSIT_SUMMARY) {
            recycler.adapter = choosePaymentAdapter
        }
    }

    private fun showAddPaymentMethod(state: ShowAddPaymentMethod) {
        // Opens the card form with this fragment as target, passing the nicknames already taken
        // and any form to prefill.
        AddPaymentMethodFragment.newInstance(this, Arguments(state.takenNicknames, state.currentForm))
            .show(requireFragmentManager(), AddPaymentMethodFragment.TAG)
    }

    /**
     * Called by AddPaymentMethodFragment when its form is finished; the form reaches the processor
     * together with the latest deposit summary.
     */
    override fun paymentAdded(form: AddPaymentForm) {
        this.mostRecentDepositSummary?.let {
            actionStream.accept(
                PaymentMethodAdded(
                    form, it,
                ),
            )
        }
    }

    private fun initViews() {
        // Dims the currency code to half opacity only when the user chose the dark theme.
        if (appThemeManager.userNightModeSetting == AppThemeManager.AppThemePreference.DARK) {
            this.currencyCode.alpha = 0.5f
        }

        // The first divider is driven by the account adapter; showChoosePaymentMethod swaps in a
        // divider for the payment list.
        recycler.addItemDecoration(
            DividerDecoration(
                requireContext(),
                delegate = AdapterDividerDelegate(chooseAccountAdapter)
            )
        )

        // Account row taps become AccountRowTap actions for the processor.
        chooseAccountAdapter
            .selectionEvents
            .map { AccountRowTap(it.account) }
            .subscribe(actionStream)
            .addTo(subscriptions)

        // The account adapter is shown first; setViewState switches the recycler to payments at
        // DEPOSIT_SUMMARY.
        recycler.adapter = chooseAccountAdapter

        // next starts styled as disabled with the next label until a state says otherwise.
        displayNextButtonAsEnabled(false)
        this.next.setText(R.string.next)

        brandedStyler.styleProgress(progress)
        brandedStyler.styleIcon(paymentIcon)
        if (brandedStyler.isNightMode) {
            changePayment.setTextColor(requireContext().getColor(R.color.white))
        } else {
            changePayment.setTextColor(brandedStyler.brandColor)
        }

        // Subscribed here, inside onViewCreated and before ViewOnScreen is sent, so taps from the
        // first rendered state already reach actionStream.
        internalClickStream.filterEmissions().subscribe(actionStream).addTo(subscriptions)

        // With no item animator, notifyItemChanged rebinds a row without a change animation.
        recycler.itemAnimator = null
        // KeyPath("**") matches every layer, so the whole animation is tinted white in night mode
        // or the brand color otherwise.
        if (brandedStyler.isNightMode) {
            submitProgress.addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                LottieValueCallback(SimpleColorFilter(requireContext().getColor(R.color.white)))
            )
        } else {
            submitProgress.addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                LottieValueCallback(SimpleColorFilter(brandedStyler.brandColor))
            )
        }
        // Two named layers are also given a filter in the secondary background color.
        val key = ContextCompat.getColor(requireContext(), R.color.secondary_background)
        submitProgress.addValueCallback(
            KeyPath("*", "piggy bank Outlines", "Ear Fill", "Fill 1"),
            LottieProperty.COLOR_FILTER,
            LottieValueCallback(SimpleColorFilter(key)),
        )
        submitProgress.addValueCallback(
            KeyPath("*", "Coin", "Coin", "Ellipse 1", "Fill 1"),
            LottieProperty.COLOR_FILTER,
            LottieValueCallback(SimpleColorFilter(key)),
        )
    }

    private fun showChoosePaymentMethod(state: ShowChoosePaymentMethod) {
        setViewState(ViewState.CHOOSE_PAYMENT)

        // With the single divider added in initViews or on an earlier visit, this removes it
        // before the payment dividers are added.
        repeat(recycler.itemDecorationCount) {
            recycler.removeItemDecorationAt(it)
        }

        recycler.addItemDecoration(
            DividerDecoration(
                requireContext(),
                delegate = choosePaymentAdapter,
            ),
        )

        choosePaymentAdapter.submitList(state.items)

        // next confirms the selection with the state's selectTapAction and is styled enabled right
        // away.
        this.next.setOnClickListener {
            internalClickStream.accept(state.selectTapAction)
        }

        brandedStyler.styleSolidBackgroundTextView(this.next, true)

        // Disposes the previous row-tap subscription so repeated visits do not stack up emitters.
        choosePaymentClickSubscription?.dispose()

        choosePaymentClickSubscription = choosePaymentAdapter.events
            .map {
                // A row tap carries the tapped item, the adapter's current list and the action to
                // send when the choice is confirmed.
                ChoosePaymentRowTap(it.item, choosePaymentAdapter.currentList, state.selectTapAction)
            }
            .subscribe(internalClickStream)
            .addTo(subscriptions)
    }

    private fun showCardNotAuthorized(state: ShowCardNotAuthorized) {
        // Both buttons send the same cancelAction, so dismissing and confirming lead to the same
        // processor step.
        TransactDialog.create(
            this.requireContext(),
            TransactDialogViewBinding(
                title = getString(R.string.something_went_wrong),
                message = getString(R.string.error_add_payment),
                confirm = getString(R.string.ok),
                confirmListener = {
                    actionStream.accept(state.cancelAction)
                },
                cancelListener = {
                    actionStream.accept(state.cancelAction)
                },
            ),
        ).show()
    }

    private fun showAddPaymentSubmitError(state: ShowAddPaymentSubmitError) {
        TransactDialog.create(
            this.requireContext(),
            TransactDialogViewBinding(
                title = state.title,
                message = state.message,
                confirm = getString(R.string.retry),
                confirmListener = {
                    actionStream.accept(state.retryTapAction)
                },
                deny = getString(R.string.cancel),
                cancelListener = {
                    actionStream.accept(state.cancelTapAction)
                },
            ),
        ).show()
    }

    private fun showConfirmOverwritePayment(state: ShowConfirmOverwritePayment) {
        // Only confirm reaches the processor; deny has no listener, so it sends nothing, and the
        // same holds for the use-existing dialog below.
        TransactDialog.create(
            this.requireContext(),
            TransactDialogViewBinding(
                title = getString(R.string.title_confirm_overwrite_payment),
                message = getString(R.string.message_confirm_overwrite_payment),
                confirm = getString(R.string.add_new_card),
                confirmListener = {
                    actionStream.accept(state.confirmAction)
                },
                deny = getString(R.string.cancel),
            ),
        ).show()
    }

    private fun showConfirmUseExistingPayment(state: ShowConfirmUseExistingPayment) {
        TransactDialog.create(
            this.requireContext(),
            TransactDialogViewBinding(
                title = getString(R.string.title_use_existing_payment),
                message = getString(R.string.message_use_existing_payment),
                confirm = getString(R.string.continue_text),
                confirmListener = {
                    actionStream.accept(state.confirmAction)
                },
                deny = getString(R.string.cancel),
            ),
        ).show()
    }

    private fun showChooseAccountNext(state: ShowChooseAccountNext) {
        // Saved so ViewOnScreen can restore the picked account after recreation.
        selectedAccount = state.tapAction.account

        displayNextButtonAsEnabled(true)
        next.isEnabled = true
        AccessibilityUtils.setButtonStateAndContentDescription(requireContext(), next, null, true)
        // A focus event on next tells accessibility services that it has just become usable.
        next.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)

        // next now submits the row's tap action, replacing any earlier listener.
        next.setOnClickListener { internalClickStream.accept(state.tapAction) }
    }

    /**
     * Implemented by the target fragment; depositSubmitted is called from the Done tap just before
     * the sheet closes.
     */
    interface DepositSubmittedListener {
        fun depositSubmitted(depositReceipt: DepositResult.Success)
    }

    /**
     * Each value selects one layout in setViewState; SUBMIT_PROGRESS leads into SUCCESS or ERROR
     * once the matching animation segment finishes.
     */
    enum class ViewState {
        CHOOSE_ACCOUNT,
        CHOOSE_PAYMENT,
        NUMPAD,
        DEPOSIT_SUMMARY,
        PROGRESS,
        ERROR,
        SUCCESS,
        SUBMIT_PROGRESS,
    }
}
