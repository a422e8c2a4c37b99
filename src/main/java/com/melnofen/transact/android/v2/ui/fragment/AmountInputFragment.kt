/*
 * Shows a bottom-sheet numeric keypad for entering an amount for a LowBalanceAccount. Each keypad
 * or update click becomes an AmountInputAction pushed into actionStream, and handleStateChanges
 * renders each AmountInputState that comes back. The last displayed amount, decimal state and
 * button flag live in @State fields; click actions read them, so each new value is computed from
 * what is currently shown. Instances must come from newInstance, which stores the arguments bundle
 * and sets a target fragment that implements AmountInputListener and receives the final amount.
 */
package com.melnofen.transact.android.v2.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.databinding.FragmentAmountInputBinding
import com.melnofen.transact.android.v2.di.component.SignedInComponent
import com.melnofen.transact.android.v2.model.domain.LowBalanceAccount
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo
import com.melnofen.transact.android.v2.model.transformer.AmountFormatter
import com.melnofen.transact.android.v2.processor.AmountInputAction
import com.melnofen.transact.android.v2.processor.AmountInputProcessor
import com.melnofen.transact.android.v2.processor.AmountInputState
import com.melnofen.transact.android.v2.processor.DecimalState
import com.melnofen.transact.android.v2.ui.view.BlackboardDialog
import com.evernote.android.state.State
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.merge
import java.math.BigInteger
import java.util.Currency
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize

class AmountInputFragment :
    BaseBottomSheetDialogFragment<AmountInputState, AmountInputAction, AmountInputProcessor>() {

    private var _binding: FragmentAmountInputBinding? = null
    /**
     * Throws if read while _binding is null, so it is only usable after onCreateView has inflated
     * the layout.
     */
    private val binding: FragmentAmountInputBinding get() = _binding!!

    @Inject
    lateinit var amountFormatter: AmountFormatter

    @Inject
    lateinit var portalInfo: ILoginPortalInfo

    private var updateClickDisposable: Disposable? = null

    @State
    var updateButtonEnabled = false

    @State
    var currentAmount = BigInteger.ZERO

    @State
    var currentDecimalState: DecimalState = DecimalState.NONE

    private val args: Arguments by lazy {
        // Precondition: the arguments bundle must hold an Arguments under KEY_ARGS, as newInstance
        // sets up; otherwise the first access to any lazy argument property throws.
        arguments?.getParcelable(KEY_ARGS) ?: throw IllegalStateException(
            "Couldn't find arguments. Should you have " +
                "instantiated this Fragment via newInstance()?"
        )
    }

    internal val account: LowBalanceAccount by lazy { args.account }

    private val title: String by lazy { args.title }

    internal val enforceMinMax: Boolean by lazy { args.enforceMinMaxDeposit }

    /**
     * A plain cast, so a target fragment that does not implement AmountInputListener fails with
     * ClassCastException on first use; the type bound on newInstance prevents this.
     */
    private val listener: AmountInputListener by lazy { targetFragment as AmountInputListener }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentAmountInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    override fun resolveDependencies(component: SignedInComponent) = component.inject(this)

    override fun onResume() {
        super.onResume()

        // Sends a ViewOnScreen action on every resume, not just the first, tagged with the screen
        // type from the arguments.
        actionStream.accept(AmountInputAction.ViewOnScreen(args.screenViewType))
    }

    /**
     * Exhaustive over the three AmountInputState variants, so adding a variant requires a branch
     * here.
     */
    override fun handleStateChanges(state: AmountInputState) = when (state) {
        is AmountInputState.ShowAmount -> handleShowAmount(state)
        is AmountInputState.FinishWithAmount -> handleFinishWithAmount(state)
        is AmountInputState.ShowInvalidAmount -> handleShowInvalidAmount(state)
    }

    private fun handleShowInvalidAmount(state: AmountInputState.ShowInvalidAmount) {
        // The error dialog only dismisses itself on OK; the entered amount and state fields are
        // left unchanged.
        BlackboardDialog.create(requireContext())
            .title(state.title)
            .message(state.message)
            .confirm(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
            .withStyler(brandedStyler)
            .show()
    }

    private fun handleFinishWithAmount(state: AmountInputState.FinishWithAmount) {
        // The listener gets the amount before the dialog is cancelled.
        listener.onAmountUpdated(state.amount)
        requireDialog().cancel()
    }

    private fun handleShowAmount(state: AmountInputState.ShowAmount) = with(binding) {
        inputAmountAmount.setText(state.displayString)
        currentAmount = state.currentAmount
        currentDecimalState = state.decimalState
        updateButtonEnabled = state.updateButtonEnabled
        amountInputUpdate.styleForBrand(brandedStyler, state.updateButtonEnabled)
        setUpdateButtonState(state.currentAmount)
    }

    /**
     * Rebuilds the update button's click subscription on each ShowAmount, so there is at most one
     * live subscription.
     */
    private fun setUpdateButtonState(currentAmount: BigInteger) {
        // CompositeDisposable.remove also disposes the removed subscription, so clicks stop
        // reaching the old mapping.
        updateClickDisposable?.let { subscriptions.remove(it) }
        updateClickDisposable = null
        if (updateButtonEnabled) {
            // The lambda captures the currentAmount parameter, not the field, so an UpdateClick
            // carries the amount from the state that enabled the button. For example, ShowAmount
            // with 1250 makes every later click send 1250 until the next state arrives.
            updateClickDisposable = binding.amountInputUpdate.clicks()
                .map {
                    AmountInputAction.UpdateClick(
                        currentAmount, account, enforceMinMax,
                    )
                }
                .subscribe(actionStream)
                .addTo(subscriptions)
        } else {
            // With the button disabled, any click listener left on the view is cleared, so taps do
            // nothing.
            binding.amountInputUpdate.setOnClickListener(null)
        }
    }

    private fun initViews() {
        binding.inputAmountTitle.setText(title)

        // The symbol comes from java.util.Currency for the account's currency code.
        val symbol = Currency.getInstance(account.currencyCode)?.symbol ?: ""

        // Renders the restored or initial amount right away, so the field is filled before the
        // processor emits a state.
        binding.inputAmountAmount.setText(
            amountFormatter.formatPartialAmount(
                currentAmount,
                account,
                currentDecimalState,
                false
            )
        )
        binding.inputAmountCurrencyCode.setText(account.currencyCode)
        binding.inputAmountCurrencySymbol.setText(symbol)
        binding.amountInputUpdate.setText(getString(R.string.update))
        binding.amountInputUpdate.styleForBrand(brandedStyler, updateButtonEnabled)
        // Uses the restored updateButtonEnabled, so a button that was enabled before recreation is
        // wired up again without waiting for a new state.
        setUpdateButtonState(currentAmount)

        // Twelve click streams are merged into a single subscription owned by subscriptions. Each
        // map lambda reads currentAmount and currentDecimalState when the click happens, not when
        // the stream is built. For example, pressing 7 after a ShowAmount that stored 12 sends
        // DigitClick(7, 12, ...).
        listOf(
            binding.numpadContainer.numPad0.clicks().map {
                AmountInputAction.DigitClick(
                    0, currentAmount,
                    currentDecimalState, account
                )
            },
            binding.numpadContainer.numPad1.clicks().map {
                AmountInputAction.DigitClick(
                    1, currentAmount,
                    currentDecimalState, account
                )
            },
            binding.numpadContainer.numPad2.clicks().map {
                AmountInputAction.DigitClick(
                    2, currentAmount,
                    currentDecimalState, account
                )
            },
            binding.numpadContainer.numPad3.clicks().map {
                AmountInputAction.DigitClick(
                    3, currentAmount,
                    currentDecimalState, account
                )
            },
            binding.numpadContainer.numPad4.clicks().map {
                AmountInputAction.DigitClick(
                    4, currentAmount,
                    currentDecimalState, account
                )
            },
            binding.numpadContainer.numPad5.clicks().map {
                AmountInputAction.DigitClick(
                    5, currentAmount,
                    currentDecimalState, account
                )
            },
            binding.numpadContainer.numPad6.clicks().map {
                AmountInputAction.DigitClick(
                    6, currentAmount,
                    currentDecimalState, account
                )
            },
            binding.numpadContainer.numPad7.clicks().map {
                AmountInputAction.DigitClick(
                    7, currentAmount,
                    currentDecimalState, account
                )
            },
            binding.numpadContainer.numPad8.clicks().map {
                AmountInputAction.DigitClick(
                    8, currentAmount,
                    currentDecimalState, account
                )
            },
            binding.numpadContainer.numPad9.clicks().map {
                AmountInputAction.DigitClick(
                    9, currentAmount,
                    currentDecimalState, account
                )
            },
            binding.numpadContainer.decimal.clicks().map {
                AmountInputAction.DecimalClick(
                    currentAmount,
                    currentDecimalState, account
                )
            },
            binding.numpadContainer.backspace.clicks().map {
                AmountInputAction.BackspaceClick(
                    currentAmount,
                    currentDecimalState, account
                )
            },
        )
            .merge()
            .subscribe(actionStream)
            .addTo(subscriptions)
    }

    /**
     * Parcelable so the whole argument set can be stored in a Bundle under KEY_ARGS and read back
     * after recreation.
     */
    @Parcelize
    data class Arguments(
        val account: LowBalanceAccount,
        val title: String,
        val enforceMinMaxDeposit: Boolean,
        val screenViewType: ScreenViewType,
    ) : Parcelable

    enum class ScreenViewType {
        LowBalanceInputThreshold, LowBalanceInputTopOff
    }

    interface AmountInputListener {
        val onAmountUpdated: (amount: Double) -> Unit
    }

    companion object {
        private const val KEY_ARGS = "args"

        val TAG: String = AmountInputFragment::class.java.simpleName

        /**
         * The type bound requires the target to be both a Fragment and an AmountInputListener,
         * which makes the cast in listener succeed. The request code is -1.
         */
        fun <F> newInstance(args: Arguments, target: F) where F : Fragment, F : AmountInputListener =
            AmountInputFragment().apply {
                this.arguments = Bundle().apply {
                    putParcelable(KEY_ARGS, args)
                }

                setTargetFragment(target, -1)
            }
    }
}
