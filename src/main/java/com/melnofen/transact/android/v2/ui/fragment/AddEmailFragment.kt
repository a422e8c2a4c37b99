/*
 * Bottom sheet that collects an email address, turns text edits and Continue taps into actions on
 * actionStream, and renders each AddEmailState the injected processor emits. initViews wires the
 * inputs once, and onResume sends ViewOnScreen each time the sheet returns. handleStateChanges
 * maps each state to a view update: progress locks the input, an error opens a retry dialog, and
 * Success notifies the target fragment through AddEmailListener before dismissing. The target must
 * implement AddEmailListener, which newInstance enforces through its type bound.
 */
package com.melnofen.transact.android.v2.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.databinding.FragmentAddEmailBinding
import com.melnofen.transact.android.v2.di.component.SignedInComponent
import com.melnofen.transact.android.v2.processor.AddEmailAction
import com.melnofen.transact.android.v2.processor.AddEmailProcessor
import com.melnofen.transact.android.v2.processor.AddEmailState
import com.melnofen.transact.android.v2.ui.view.TransactDialog
import com.melnofen.transact.android.v2.ui.view.TransactDialogViewBinding
import com.melnofen.transact.android.v2.util.BottomSheetKeyboardUtil
import com.melnofen.transact.android.v2.util.filterEmissions
import com.melnofen.transact.android.v2.util.toUnit
import com.jakewharton.rxbinding4.view.clicks
import javax.inject.Inject

class AddEmailFragment : BaseBottomSheetDialogFragment<AddEmailState, AddEmailAction,
    AddEmailProcessor>() {

  companion object {

    val TAG = AddEmailFragment::class.java.simpleName

    /**
     * The bound makes the target both a Fragment and an AddEmailListener, so the cast in listener
     * succeeds for sheets built here; the request code is -1 and no result is read through it.
     */
    fun <F> newInstance(target: F): AddEmailFragment where F : Fragment, F : AddEmailListener =
      AddEmailFragment().apply {
        setTargetFragment(target, -1)
      }
  }

  @Inject lateinit var analyticsManager: AnalyticsManager

  /**
   * Resolved on first use; throws if the target fragment is missing or does not implement
   * AddEmailListener.
   */
  private val listener by lazy { targetFragment as AddEmailListener }

  /**
   * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
   */
  private lateinit var view: FragmentAddEmailBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // initViews reads this binding, so it must run after the inflate.
    view = FragmentAddEmailBinding.inflate(inflater)
    // requireDialog inside initViews works here because a dialog fragment builds its dialog before
    // onCreateView.
    initViews()

    return view.root
  }

  override fun onResume() {
    super.onResume()
    // Sent on every resume, not only the first, so the processor hears ViewOnScreen again after
    // the sheet comes back from the background.
    actionStream.accept(AddEmailAction.ViewOnScreen)
  }

  override fun onCancel(dialog: DialogInterface) {
    // Logged before super so the event is recorded before the dialog's own cancel handling runs.
    analyticsManager.onFirebaseEvent(FirebaseEvent.AddEmailCancel)
    super.onCancel(dialog)
  }

  override fun resolveDependencies(component: SignedInComponent) {
    component.inject(this)
  }

  override fun handleStateChanges(state: AddEmailState) {
    when (state) {
      AddEmailState.ShowEmailInvalid -> showEmailInvalid()

      // Progress only turns the spinner on; showError turns it off again, while Success closes the
      // sheet instead.
      AddEmailState.Progress -> showProgress(true)

      is AddEmailState.ShowContinueEnabled -> showContinueEnabled(state)

      is AddEmailState.ShowError -> showError(state)

      AddEmailState.Success -> showSuccess()
    }
  }

  private fun showSuccess() {
    // The listener is told before dismiss, while the target fragment is still reachable.
    listener.emailUpdated()
    dismiss()
  }

  private fun showError(state: AddEmailState.ShowError) {
    // Clears the spinner and re-enables the input first, so a retry starts from an editable field.
    showProgress(false)

    with(state) {
      // Retry sends the text as it is when the button is pressed, and both buttons pass the dialog
      // params of the state's analytics event to the processor.
      val dialogBinding = TransactDialogViewBinding(
          message = message,
          title = title,
          confirm = getString(R.string.retry),
          confirmListener = {
            actionStream.accept(
                AddEmailAction.RetryTap(
                    view.addEmailInput.text, firebaseEvent.dialogParams))
          },
          deny = getString(R.string.cancel),
          cancelListener = { actionStream.accept(AddEmailAction.ErrorDismiss(firebaseEvent.dialogParams)) },
        brandedStyler = brandedStyler)

      TransactDialog.create(requireContext(), dialogBinding).show()
    }
  }

  private fun showContinueEnabled(state: AddEmailState.ShowContinueEnabled) {
    // The enabled flag comes straight from the processor's state.
    view.addEmailContinue.styleForBrand(brandedStyler, state.enabled)
  }

  private fun showEmailInvalid() {
    with(view.addEmailInput) {
      setError(getString(R.string.error_invalid_email))
    }
  }

  private fun showProgress(show: Boolean) {
    view.addEmailContinue.showProgress(show)
    // The input stays disabled while the request is in flight and is enabled again by
    // showProgress(false).
    view.addEmailInput.isEnabled = !show

    // Hide the keyboard while progress is shown.
    if (show) {
      // getSystemService can return null, hence the safe call; flag 0 asks for no special hide
      // behavior.
      ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
          ?.hideSoftInputFromWindow(view.root.windowToken, 0)
    }
  }

  private fun initViews() {
    // ADJUST_RESIZE makes the window shrink above the keyboard so the Continue button stays
    // visible.
    requireDialog().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    BottomSheetKeyboardUtil(requireActivity(), view.root).showKeyboard()

    view.addEmailContinue.setText(getString(R.string.continue_text))
    // Continue starts styled as disabled until the processor emits ShowContinueEnabled.
    view.addEmailContinue.styleForBrand(brandedStyler, false)

    // Each edit sends the whole current text, not just the change, so the processor can revalidate
    // from scratch.
    view.addEmailInput.afterTextChangeEvents
        .map { AddEmailAction.InputChange(view.addEmailInput.text) }
        .subscribe(actionStream)
        .toUnit()

    // Focus the email input to show keyboard.
    view.addEmailInput.requestFocus()

    view.addEmailContinue.clicks()
        .map { AddEmailAction.ContinueTap(view.addEmailInput.text) }
        .filterEmissions()
        .subscribe(actionStream)
        .toUnit()
  }

  /**
   * Implemented by the target fragment; emailUpdated is called once on Success, just before the
   * sheet closes.
   */
  interface AddEmailListener {
    fun emailUpdated()
  }
}
