/*
 * Full-screen bottom sheet for card entry that turns field edits, the save-card switch and the
 * submit tap into AddPaymentMethodAction values, and renders the processor's states as field
 * errors, a card icon, option visibility and an enabled submit button. currentForm rebuilds the
 * whole form from the views, so each action carries the complete form rather than a single change.
 * The form is seeded from Arguments.preFilledForm at creation, snapshotted into an @State field in
 * onStop and sent back with OnResume, after which SetUIAfterScreenRotation writes it back into the
 * views. Finish hands the form to the target fragment through AddPaymentMethodListener and closes
 * the sheet.
 */
package com.melnofen.transact.android.v2.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.inputmethod.EditorInfo
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.databinding.FragmentAddPaymentMethodBinding
import com.melnofen.transact.android.v2.di.component.SignedInComponent
import com.melnofen.transact.android.v2.processor.AddPaymentForm
import com.melnofen.transact.android.v2.processor.AddPaymentMethodAction
import com.melnofen.transact.android.v2.processor.AddPaymentMethodProcessor
import com.melnofen.transact.android.v2.processor.AddPaymentMethodState
import com.melnofen.transact.android.v2.ui.fragment.util.AccessibilityUtils
import com.melnofen.transact.android.v2.ui.view.TransactTextField
import com.melnofen.transact.android.v2.util.scrollToBottom
import com.melnofen.transact.android.v2.util.filterEmissions
import com.melnofen.transact.android.v2.util.toUnit
import com.evernote.android.state.State
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.checkedChanges
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.android.parcel.Parcelize
import org.jetbrains.anko.imageResource

private const val KEY_ARGS = "args"

class AddPaymentMethodFragment : BaseBottomSheetDialogFragment<AddPaymentMethodState, AddPaymentMethodAction, AddPaymentMethodProcessor>() {
    companion object {
        val TAG: String = AddPaymentMethodFragment::class.java.simpleName

        /**
         * Stores the arguments under "args", the key the args property reads; the target fragment
         * later receives paymentAdded.
         */
        fun <F> newInstance(target: F, args: Arguments) where F : Fragment, F : AddPaymentMethodListener =
            AddPaymentMethodFragment().apply {
                setTargetFragment(target, -1)

                val bundle = Bundle()
                bundle.putParcelable("args", args)
                this.arguments = bundle
            }
    }

    /**
     * takenNicknames is copied into every form so the processor can reject a duplicate nickname;
     * preFilledForm seeds the fields once in initViews.
     */
    @Parcelize
    data class Arguments(
        val takenNicknames: List<String>,
        val preFilledForm: AddPaymentForm?
    ) : Parcelable

    // Set once the nickname text differs from the last programmatically set nickname
    private var hasUserEditedNickname = false

    /**
     * Null on a first show; onStop fills it and onResume sends it to the processor.
     */
    @State
    var addPaymentFormForScreenRotation : AddPaymentForm? = null

    override val isFullscreen = true

    private lateinit var view: FragmentAddPaymentMethodBinding

    /**
     * Holds the nickname last set by showNicknameInput so the edit watcher can tell that echo
     * apart from typing.
     */
    private var nonUserNicknameInput: String = ""

    private val listener by lazy { targetFragment as AddPaymentMethodListener }
    /**
     * Throws IllegalStateException when the sheet was not built through newInstance.
     */
    private val args: Arguments by lazy {
        arguments?.getParcelable<Arguments>("args")
        ?: throw IllegalStateException("Unable to find arguments. Did you create this Fragment with newInstance?")
    }

    /**
     * The seven text fields that share styling, error clearing and change actions; lazy because
     * the binding exists only after onCreateView.
     */
    private val inputViews by lazy {
        listOf(
            view.addPaymentCardNumber,
            view.addPaymentCardholderName,
            view.addPaymentExpiration,
            view.addPaymentSecurityCode,
            view.addPaymentStreetAddress,
            view.addPaymentZipCode,
            view.addPaymentNickname
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // initViews reads the binding and the dialog, so it must run after the inflate.
        view = FragmentAddPaymentMethodBinding.inflate(inflater)
        initViews()

        return view.root
    }

    override fun handleStateChanges(state: AddPaymentMethodState) {
        when (state) {
            is AddPaymentMethodState.ShowSaveCardOptions -> showSaveCardOptions(state)
            is AddPaymentMethodState.InputError -> showInputError(state)
            is AddPaymentMethodState.Finish -> finish(state)
            is AddPaymentMethodState.ShowAddEnabled -> showAddEnabled(state)
            is AddPaymentMethodState.ShowCreditCardIcon -> showCreditCardIcon(state)
            is AddPaymentMethodState.ShowNicknameInput -> showNicknameInput(state)
            is AddPaymentMethodState.SetUIAfterScreenRotation -> setViewsAfterScreenRotation()
        }
    }

    private fun showInputError(error: AddPaymentMethodState.InputError) {
        // Each error variant puts its message on the matching field and moves focus there; the
        // invalid-nickname message comes from the state's text rather than a resource.
        when(error) {
            is AddPaymentMethodState.InputError.ShowCardInputError -> view.addPaymentCardNumber.apply {
                setError(getString(R.string.error_card_number))
                requestFocus()
            }
            is AddPaymentMethodState.InputError.ShowNameInputError -> view.addPaymentCardholderName.apply {
                setError(getString(R.string.error_name))
                requestFocus()
            }
            is AddPaymentMethodState.InputError.ShowExpirationInputError -> view.addPaymentExpiration.apply {
                setError(getString(R.string.error_expiration))
                requestFocus()
            }
            is AddPaymentMethodState.InputError.ShowSecurityCodeInputError -> view.addPaymentSecurityCode.apply {
                setError(getString(R.string.error_security_code))
                requestFocus()
            }
            is AddPaymentMethodState.InputError.ShowAddressInputError -> view.addPaymentStreetAddress.apply {
                setError(getString(R.string.error_address))
                requestFocus()
            }
            is AddPaymentMethodState.InputError.ShowZipCodeInputError -> view.addPaymentZipCode.apply {
                setError(getString(R.string.error_zip))
                requestFocus()
            }
            is AddPaymentMethodState.InputError.ShowNicknameTakenError -> view.addPaymentNickname.apply {
                setError(getString(R.string.error_nickname_taken))
                requestFocus()
            }
            is AddPaymentMethodState.InputError.ShowNicknameInvalidError -> view.addPaymentNickname.apply {
                setError(error.text)
                requestFocus()
            }
        }
    }

    /**
     * The divider, default switch and nickname field appear together with the save-card option.
     */
    private fun showSaveCardOptions(state: AddPaymentMethodState.ShowSaveCardOptions) {
        view.addPaymentSwitchDivider.visibility = if (state.show) View.VISIBLE else View.GONE
        view.addPaymentSetAsDefault.visibility = if (state.show) View.VISIBLE else View.GONE
        view.addPaymentNickname.visibility = if (state.show) View.VISIBLE else View.GONE

        // Scrolls down so the newly shown options come into view.
        if (state.show) view.addPaymentScrollview.scrollToBottom()
    }

    override fun resolveDependencies(component: SignedInComponent) {
        component.inject(this)
    }

    private fun initViews() {
        // ADJUST_RESIZE lets the scroll view shrink above the keyboard.
        requireDialog().window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)

        brandedStyler.run {
            styleSwitch(view.addPaymentSaveCard)
            styleSwitch(view.addPaymentSetAsDefault)
            // Submit starts styled as disabled; only ShowAddEnabled restyles it.
            styleSolidBackgroundTextView(view.addPaymentSubmit, false)
        }

        AccessibilityUtils.setButtonStateAndContentDescription(requireContext(), view.addPaymentSubmit, null, false)

        view.addPaymentExpiration.editorActionEvents {
            // IME Next on the expiration field moves focus straight to the security code.
            if (it.actionId == EditorInfo.IME_ACTION_NEXT) view.addPaymentSecurityCode.requestFocus()
            false
        }.subscribe()


        // Prefilled before the text-change subscriptions below are made; the nickname is filled
        // only when saving was on, otherwise it is cleared.
        args.preFilledForm?.let { form ->
            with(form) {
                view.addPaymentCardNumber.setText(creditCardInput)
                view.addPaymentCardholderName.setText(nameInput)
                view.addPaymentExpiration.setText(expirationInput)
                view.addPaymentSecurityCode.setText(securityCodeInput)
                view.addPaymentStreetAddress.setText(addressInput)
                view.addPaymentZipCode.setText(zipCodeInput)
                view.addPaymentSaveCard.isChecked = form.savedCardOption is AddPaymentForm.SaveCardOption.On


                with(form.savedCardOption) {
                    view.addPaymentSetAsDefault.isChecked = this is AddPaymentForm.SaveCardOption.On && saveAsDefaultChecked
                    view.addPaymentNickname.setText(if(this is AddPaymentForm.SaveCardOption.On) nicknameInput else "")
                }
            }
        }

        inputViews.forEach { field ->
            field.run {
                styleWithBrand(brandedStyler)
                // Any edit clears that field's error first, then sends the full form.
                afterTextChangeEvents.subscribe{
                    setError(null)

                    // Card-number edits get their own action type, separate from every other
                    // field.
                    val action = if (field == view.addPaymentCardNumber) {
                        AddPaymentMethodAction.InputChanged.CardInput(currentForm())
                    } else {
                        AddPaymentMethodAction.InputChanged.Other(currentForm())
                    }
                    actionStream.accept(action)
                }
            }
        }
        // Text equal to the last programmatic nickname leaves the flag alone; for example, after
        // showNicknameInput sets "abc" the echo of "abc" is ignored, while typing "abcd" sets the
        // flag, which never goes back to false.
        view.addPaymentNickname.afterTextChangeEvents.subscribe {
            // Check to see whether this input was user-generated
            if (it.editable.toString() != nonUserNicknameInput) hasUserEditedNickname = true
        }.toUnit()

        // Save-card toggles and submit taps each snapshot the form and go through filterEmissions
        // to the processor.
        Observable.mergeArray(
            view.addPaymentSaveCard.checkedChanges().map {
                AddPaymentMethodAction.SaveCardTap(
                    it,
                    currentForm()
                )
            },
            view.addPaymentSubmit.clicks().map {
                AddPaymentMethodAction.AddPaymentTap(
                    currentForm()
                )
            }
        )
            .filterEmissions()
            .subscribe(actionStream)
            .addTo(subscriptions)
    }

    private fun showAddEnabled(state: AddPaymentMethodState.ShowAddEnabled) {
        // Only turns the enabled styling on; nothing in this class styles the button as disabled
        // again.
        brandedStyler.styleSolidBackgroundTextView(view.addPaymentSubmit, true, true)
    }

    private fun showCreditCardIcon(state: AddPaymentMethodState.ShowCreditCardIcon) {
        // A null icon id hides the icon view instead of leaving an old icon visible.
        view.addPaymentCardIcon.visibility = if (state.iconResId == null) View.GONE else View.VISIBLE
        state.iconResId?.let { view.addPaymentCardIcon.imageResource = it }
    }

    private fun finish(state: AddPaymentMethodState.Finish) {
        // The target is told before dismiss, while it is still reachable.
        listener.paymentAdded(state.form)
        dismiss()
    }

    private fun showNicknameInput(state: AddPaymentMethodState.ShowNicknameInput) {
        /*
            Remember the programmatically set nickname so it is not taken for user input.
        */
        nonUserNicknameInput = state.input
        // setText also fires the nickname watcher, which the check against nonUserNicknameInput
        // then ignores.
        view.addPaymentNickname.setText(state.input)
    }

    /**
     * Rebuilt from the views on every call; the default switch and nickname are read twice, inside
     * SaveCardOption.On only when saving is checked, and as trailing arguments every time.
     */
    @VisibleForTesting
    internal fun currentForm(): AddPaymentForm =
        with(view) {
            AddPaymentForm(
                addPaymentCardNumber.text,
                addPaymentCardholderName.text,
                addPaymentExpiration.text,
                addPaymentSecurityCode.text,
                addPaymentStreetAddress.text,
                addPaymentZipCode.text,
                if (addPaymentSaveCard.isChecked) {
                    AddPaymentForm.SaveCardOption.On(
                        addPaymentSetAsDefault.isChecked,
                        addPaymentNickname.text
                    )
                } else {
                    AddPaymentForm.SaveCardOption.Off
                },
                args.takenNicknames,
                hasUserEditedNickname,
                addPaymentSetAsDefault.isChecked,
                addPaymentNickname.text
            )
        }

    /*
        Restores the form fields from the form saved before the screen rotation.
    */
    private fun setViewsAfterScreenRotation() {
        // Does nothing when no form was saved; when saving was on it also makes the options
        // visible and restores the default switch and nickname.
        addPaymentFormForScreenRotation?.let { form ->
            with(form) {
                view.addPaymentCardNumber.setText(creditCardInput)
                view.addPaymentCardholderName.setText(nameInput)
                view.addPaymentExpiration.setText(expirationInput)
                view.addPaymentSecurityCode.setText(securityCodeInput)
                view.addPaymentStreetAddress.setText(addressInput)
                view.addPaymentZipCode.setText(zipCodeInput)
                view.addPaymentSaveCard.isChecked = form.savedCardOption is AddPaymentForm.SaveCardOption.On

                if (form.savedCardOption is AddPaymentForm.SaveCardOption.On) {
                    view.addPaymentSetAsDefault.visibility = View.VISIBLE
                    view.addPaymentNickname.visibility = View.VISIBLE
                    view.addPaymentSetAsDefault.isChecked = addPaymentSetAsDefaultState
                    view.addPaymentNickname.setText(addPaymentNickname)
                }
            }
        }
    }

    /*
        Set form values to those set prior to screen rotation
    */
    override fun onResume() {
        super.onResume()
        // After a stop this carries the snapshot taken in onStop, which the processor can answer
        // with SetUIAfterScreenRotation.
        actionStream.accept(AddPaymentMethodAction.OnResume(addPaymentFormForScreenRotation))
    }

    /*
        Save the current form so it can be restored after a screen rotation
    */
    override fun onStop() {
        // Taken before super so the views are read while they still hold the user's input.
        addPaymentFormForScreenRotation = currentForm()
        super.onStop()
    }

    /**
     * Implemented by the target fragment; paymentAdded receives the finished form just before the
     * sheet closes.
     */
    interface AddPaymentMethodListener {
        fun paymentAdded(form: AddPaymentForm)
    }
}
