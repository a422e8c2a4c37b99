/*
 * Runs a change-PIN screen with three text fields and a submit button. User edits and taps become
 * ChangePinAction values pushed on actionStream, and each ChangePinState received in
 * handleStateChanges redraws the button or the field errors. Views are looked up in onCreateView
 * and must exist before onViewCreated styles them and subscribes to their text changes. Every edit
 * sends all three current texts, and the incoming states decide whether the button is active.
 * Success shows a snackbar and leaves the screen, while an error state opens a dialog whose retry
 * sends the entered PINs again.
 */
package com.melnofen.transact.android.v2.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.analytics.DialogEventParams
import com.melnofen.transact.android.v2.databinding.FragmentChangePinBinding
import com.melnofen.transact.android.v2.di.component.SignedInComponent
import com.melnofen.transact.android.v2.navigation.ToolbarManager
import com.melnofen.transact.android.v2.navigation.ToolbarStyle
import com.melnofen.transact.android.v2.processor.ChangePinAction
import com.melnofen.transact.android.v2.processor.ChangePinProcessor
import com.melnofen.transact.android.v2.processor.ChangePinState
import com.melnofen.transact.android.v2.ui.fragment.util.AccessibilityUtils
import com.melnofen.transact.android.v2.ui.view.BrandedProgressButton
import com.melnofen.transact.android.v2.ui.view.TransactDialog
import com.melnofen.transact.android.v2.ui.view.TransactDialogViewBinding
import com.melnofen.transact.android.v2.ui.view.TransactTextField
import com.melnofen.transact.android.v2.util.toUnit
import com.google.android.material.snackbar.Snackbar

class ChangePinFragment : BaseSignedInProcessorFragment<ChangePinState, ChangePinAction, ChangePinProcessor>() {

    companion object {

        val TAG = ChangePinFragment::class.java.name

        fun newInstance(): ChangePinFragment {

            val fragment = ChangePinFragment()
            // An empty Bundle is attached, so arguments is non-null from the start even though no
            // values are carried.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    private lateinit var changePinOld: TransactTextField
    private lateinit var changePinNew: TransactTextField
    private lateinit var changePinConfirm: TransactTextField
    private lateinit var changePinSubmit: BrandedProgressButton

    /**
     * Keeps the fields in the order old, new, confirm; both the text-change subscriptions and
     * showProgress iterate over this list, so a field added here is covered by both.
     */
    private lateinit var inputs: List<TransactTextField>

    override val toolbarStyle: ToolbarStyle.BrandedBehindLogo
        get() = ToolbarStyle.BrandedBehindLogo(brandedStyler)

    override fun shouldShowUpButton(): ToolbarManager.UpMode = ToolbarManager.UpMode.UP

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val layout = FragmentChangePinBinding.inflate(inflater)

        changePinOld = layout.root.findViewById(R.id.changePinOld)
        changePinNew = layout.root.findViewById(R.id.changePinNew)
        changePinConfirm = layout.root.findViewById(R.id.changePinConfirm)
        changePinSubmit = layout.root.findViewById(R.id.changePinSubmit)
        // The button starts disabled until a ShowChangePinActive state with showAsActive true
        // arrives; setOnClickListener in onViewCreated makes the view clickable again, so after
        // that only isEnabled gates taps.
        changePinSubmit.isEnabled = false
        changePinSubmit.isClickable = false

        inputs = listOf(changePinOld, changePinNew, changePinConfirm)

        return layout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        changePinSubmit.setText(getString(R.string.change_pin))
        AccessibilityUtils.setButtonStateAndContentDescription(
            requireContext(),
            changePinSubmit,
            getString(R.string.change_pin),
            true)
        changePinSubmit.setOnClickListener { sendChangePinAction() }

        changePinOld.styleWithBrand(brandedStyler)
        changePinNew.styleWithBrand(brandedStyler)
        changePinConfirm.styleWithBrand(brandedStyler)

        // Whichever field changes, the action carries all three texts, so the receiver always sees
        // the whole form.
        inputs.forEach { it.afterTextChangeEvents.subscribe { sendInputChangedAction() }.toUnit() }

        // Applies inactive styling on first draw to match the disabled state set in onCreateView.
        showSubmitButtonActivated(active = false)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only the first, so returning to this screen from another one
        // is reported too.
        actionStream.accept(ChangePinAction.ViewOnScreen)
        toolbarManager.setTitle(getString(R.string.title_change_pin))
    }

    /**
     * ShowProgress disables the inputs, and the states that end a request (ShowInvalidCurrentPin,
     * ShowSuccess, ShowError) turn progress off first; the validation states leave progress
     * untouched.
     */
    override fun handleStateChanges(state: ChangePinState) {
        when (state) {
            is ChangePinState.ShowChangePinActive -> showSubmitButtonActivated(state.showAsActive)
            is ChangePinState.ShowMissingInput -> showMissingInput(state)
            ChangePinState.ShowPinDoesNotMatch -> showPinDoesNotMatch()
            ChangePinState.ShowInvalidPinLength -> showInvalidPinLengthError()
            ChangePinState.ShowProgress -> showProgress(true)
            ChangePinState.ShowInvalidCurrentPin -> showInvalidCurrentPin()
            ChangePinState.ShowSuccess -> showSuccess()
            is ChangePinState.ShowError -> showError(state)
        }
    }

    /**
     * Progress is hidden before the snackbar is anchored on the button, and only then is the back
     * stack popped.
     */
    private fun showSuccess() {
        showProgress(false)
        showSuccessSnackbar()
        navigationManager.popBackStack()
    }

    private fun showMissingInput(state: ChangePinState.ShowMissingInput) {
        showInputError(state.oldPinValid, state.newPinValid, state.confirmPinValid)
    }

    private fun showSubmitButtonActivated(active: Boolean) {
        changePinSubmit.isEnabled = active
        AccessibilityUtils.setButtonStateAndContentDescription(
            requireContext(),
            changePinSubmit,
            getString(R.string.change_pin),
            true)
        changePinSubmit.styleForBrand(brandedStyler, active)
    }

    /**
     * Each field gets the same missing-PIN message when its flag is false and is cleared when it
     * is true; for example (true, false, false) marks only the new and confirm fields.
     */
    private fun showInputError(isOldPinValid: Boolean, isNewPinValid: Boolean, isConfirmPinValid: Boolean) {
        val error = getString(R.string.pin_missing_error)

        changePinOld.setError(if (isOldPinValid) null else error)
        changePinNew.setError(if (isNewPinValid) null else error)
        changePinConfirm.setError(if (isConfirmPinValid) null else error)
    }

    /**
     * The mismatch error is placed on the confirm field, and the other two are cleared so errors
     * from earlier states do not linger.
     */
    private fun showPinDoesNotMatch() {
        changePinConfirm.setError(getString(R.string.pin_mismatch_error))
        changePinOld.setError(null)
        changePinNew.setError(null)
    }

    private fun showInvalidPinLengthError() {
        changePinConfirm.setError(getString(R.string.pin_invalid_length))
        changePinOld.setError(null)
        changePinNew.setError(null)
    }

    /**
     * Progress is hidden first because showProgress clears every field's error; setting the
     * old-PIN error afterwards keeps it visible.
     */
    private fun showInvalidCurrentPin() {
        showProgress(false)
        changePinOld.setError(getString(R.string.pin_invalid))
        changePinNew.setError(null)
        changePinConfirm.setError(null)
    }

    /**
     * Errors on all inputs are cleared whether progress is shown or hidden, and the fields stay
     * disabled while it is shown.
     */
    private fun showProgress(show: Boolean) {
        changePinSubmit.showProgress(show)

        inputs.forEach {
            it.setError(null)
            it.isEnabled = !show
        }
    }

    private fun showSuccessSnackbar() {
        Snackbar.make(
            changePinSubmit,
            R.string.change_pin_success_toast,
            Snackbar.LENGTH_SHORT).show()
    }

    private fun showError(state: ChangePinState.ShowError) {
        val title = state.title
        val message = state.message
        // Built once so that the retry and the dismiss actions report the same title and message.
        val dialogParams = DialogEventParams(title, message)

        showProgress(false)

        val dialog = TransactDialog.create(
            requireContext(),
            TransactDialogViewBinding(
                title = title,
                message = message,
                confirm = getString(R.string.retry),
                confirmListener = {
                    actionStream.accept(
                        ChangePinAction.ChangePinTap.Retry(
                            oldPinInput = changePinOld.text,
                            newPinInput = changePinNew.text,
                            confirmNewPinInput = changePinConfirm.text,
                            dialogParams = dialogParams))
                },
                deny = getString(R.string.cancel),
                cancelListener = {
                    actionStream.accept(
                        ChangePinAction.ErrorDismissed(dialogParams))
                },
                brandedStyler = brandedStyler))

        dialog.show()
    }

    /**
     * Sends the raw texts with no checks made here; the resulting states report any missing,
     * mismatched or wrongly sized PIN.
     */
    private fun sendChangePinAction() {
        actionStream.accept(ChangePinAction.ChangePinTap.Button(
            oldPinInput = changePinOld.text,
            newPinInput = changePinNew.text,
            confirmNewPinInput = changePinConfirm.text))
    }

    private fun sendInputChangedAction() {
        actionStream.accept(ChangePinAction.InputChanged(
            originalPinInput = changePinOld.text,
            newPinInput = changePinNew.text,
            confirmNewPinInput = changePinConfirm.text))
    }

    /**
     * Dependency injection comes from the signed-in component, which this fragment receives
     * through its base class.
     */
    override fun resolveSignedInDependencies(component: SignedInComponent) {
        component.inject(this)
    }
}
