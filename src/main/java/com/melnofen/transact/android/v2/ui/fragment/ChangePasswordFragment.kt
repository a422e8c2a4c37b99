/*
 * Lets a signed-in user change their password by turning screen events into ChangePasswordAction
 * values on actionStream and rendering each ChangePasswordState the processor sends back. Button
 * taps, text edits, dialog choices and each resume become actions. handleStateChanges routes every
 * state to a view helper: inline field errors, an error dialog with retry, progress, the submit
 * button's enabled look, or success with a snackbar and back navigation. All view access goes
 * through the binding, which exists only between onCreateView and onDestroyView.
 */
package com.melnofen.transact.android.v2.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.analytics.DialogEventParams
import com.melnofen.transact.android.v2.databinding.FragmentChangePasswordBinding
import com.melnofen.transact.android.v2.di.component.SignedInComponent
import com.melnofen.transact.android.v2.navigation.ToolbarManager
import com.melnofen.transact.android.v2.navigation.ToolbarStyle
import com.melnofen.transact.android.v2.processor.ChangePasswordAction
import com.melnofen.transact.android.v2.processor.ChangePasswordProcessor
import com.melnofen.transact.android.v2.processor.ChangePasswordState
import com.melnofen.transact.android.v2.ui.view.TransactDialog
import com.melnofen.transact.android.v2.ui.view.TransactDialogViewBinding
import com.melnofen.transact.android.v2.util.toUnit
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.clicks

/**
 * A fragment for changing the signed-in user's password.
 */
class ChangePasswordFragment :
    BaseSignedInProcessorFragment<ChangePasswordState, ChangePasswordAction, ChangePasswordProcessor>() {

  /**
   * Set in onCreateView and cleared in onDestroyView, so the view hierarchy is not held after the
   * view is destroyed.
   */
  private var _binding: FragmentChangePasswordBinding? = null
  /**
   * Throws if read while _binding is null, so it may only be used while the view exists.
   */
  private val binding get() = _binding!!

  /**
   * Rebuilt on every read so it always reflects the current binding; the order is old, new,
   * confirm.
   */
  private val inputs get() =
    listOf(
        binding.changePasswordOld,
        binding.changePasswordNew,
        binding.changePasswordConfirm
    )

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // attachToParent is false because the fragment manager adds the returned root itself.
    _binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
    return binding.root
  }

  override val toolbarStyle: ToolbarStyle.BrandedBehindLogo get() = ToolbarStyle.BrandedBehindLogo(brandedStyler)

  override fun resolveSignedInDependencies(component: SignedInComponent) {
    component.inject(this)
  }

  override fun shouldShowUpButton(): ToolbarManager.UpMode {
    return ToolbarManager.UpMode.UP
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Each click becomes a Button action carrying the three fields' text as it is at tap time.
    binding.changePasswordButton
        .clicks()
        .map { changePasswordTap() }
        .subscribe(actionStream)
        .toUnit()

    inputs.forEach { input ->
      input.styleWithBrand(brandedStyler)
      // Any edit in any of the three fields sends all three current texts, so the processor always
      // sees the whole form rather than only the field that changed.
      input.afterTextChangeEvents
          .map {
            ChangePasswordAction.InputChanged(
                currentPasswordInput = binding.changePasswordOld.text,
                newPasswordInput = binding.changePasswordNew.text,
                repeatNewPasswordInput = binding.changePasswordConfirm.text
            )
          }
          .subscribe(actionStream)
          .toUnit()
    }

    // The button starts with its disabled look until the processor emits ShowSubmitEnabled.
    showSubmitButtonEnabled(false)
  }

  override fun onResume() {
    super.onResume()

    with (binding.changePasswordButton) {
      setText(getString(R.string.change_password))
    }

    toolbarManager.setTitle(getString(R.string.title_change_password))
    // Sent on every resume, including a return from the background, not only on the first display.
    actionStream.accept(ChangePasswordAction.ViewOnScreen)
  }

  override fun handleStateChanges(state: ChangePasswordState) {
    // Every state except Progress and ShowSubmitEnabled first turns progress off through its
    // helper.
    when (state) {
      is ChangePasswordState.ShowInlineError -> showInlineError(state)
      is ChangePasswordState.ShowError -> showError(state)
      is ChangePasswordState.ShowSubmitEnabled -> showSubmitButtonEnabled(state.showAsEnabled)
      ChangePasswordState.Progress -> showProgress(true)
      ChangePasswordState.ShowSuccess -> showSuccess()
    }
  }

  private fun showSuccess() {
    // Progress is cleared before the snackbar is shown and the screen is popped.
    showProgress(false)
    Snackbar.make(requireView(), R.string.change_password_success_toast, Snackbar.LENGTH_SHORT).show()
    navigationManager.popBackStack()
  }

  private fun showInlineError(state: ChangePasswordState.ShowInlineError) {
    showProgress(false)

    // MissingInput decides per field whether to show an error; each other case puts one message on
    // one field and clears the others.
    when (val bindingState = state.binding) {
      is InlineErrorBinding.MissingInput -> showMissingInput(
          isCurrentPasswordValid = bindingState.isCurrentPasswordValid,
          isNewPasswordValid = bindingState.isNewPasswordValid,
          isRepeatPasswordValid = bindingState.isRepeatPasswordValid
      )
      InlineErrorBinding.NewPasswordsDoNotMatch -> showNewPasswordsDoNotMatch()
      InlineErrorBinding.NewPasswordTooShort -> showNewPasswordTooShort()
      InlineErrorBinding.OldPasswordIncorrect -> showOldPasswordIncorrect()
      InlineErrorBinding.NewPasswordUsed -> showNewPasswordUsed()
    }
  }

  private fun showError(error: ChangePasswordState.ShowError) {
    // The same params object goes into both the retry action and the dismiss action, so both carry
    // the dialog's title and message.
    val eventParams = DialogEventParams(error.title, error.message)
    showProgress(false)

    TransactDialog.create(
        requireContext(),
        TransactDialogViewBinding(
            title = error.title,
            message = error.message,
            confirm = getString(R.string.retry),
            confirmListener = {
              actionStream.accept(
                  ChangePasswordAction.ChangePasswordTap.Retry(
                      currentPasswordInput = binding.changePasswordOld.text,
                      newPasswordInput = binding.changePasswordNew.text,
                      repeatNewPasswordInput = binding.changePasswordConfirm.text,
                      dialogParams = eventParams
                  )
              )
            },
            deny = getString(R.string.cancel),
            cancelListener = {
              actionStream.accept(ChangePasswordAction.ErrorDismissed(eventParams))
            },
            brandedStyler = brandedStyler
        )
    )
        .show()
  }

  private fun changePasswordTap(): ChangePasswordAction.ChangePasswordTap.Button {
    return ChangePasswordAction.ChangePasswordTap.Button(
        currentPasswordInput = binding.changePasswordOld.text,
        newPasswordInput = binding.changePasswordNew.text,
        repeatNewPasswordInput = binding.changePasswordConfirm.text
    )
  }

  private fun showSubmitButtonEnabled(showAsEnabled: Boolean) {
    binding.changePasswordButton.styleForBrand(brandedStyler, showAsEnabled)
  }

  /**
   * Every call clears all field errors, whether showing or hiding progress, so inline errors must
   * be set after this runs, as showInlineError does. Fields are disabled while progress shows.
   */
  private fun showProgress(show: Boolean) {
    with(binding) {
      changePasswordButton.showProgress(show)

      inputs.forEach { input ->
        input.setError(null)
        input.isEnabled = !show
      }
    }
  }

  private fun showOldPasswordIncorrect() {
    with(binding) {
      changePasswordNew.setError(null)
      changePasswordConfirm.setError(null)
      // Only the current-password field gets the message here.
      changePasswordOld.setError(getString(R.string.password_credentials_incorrect))
    }
  }

  private fun showNewPasswordUsed() {
    with(binding) {
      changePasswordNew.setError(null)
      changePasswordOld.setError(null)
      // The reused-password message goes on the confirm field, not the new-password field.
      changePasswordConfirm.setError(getString(R.string.new_password_used))
    }
  }

  private fun showNewPasswordTooShort() {
    with(binding) {
      changePasswordNew.setError(null)
      changePasswordOld.setError(null)
      // As with the reused-password case, the message goes on the confirm field.
      changePasswordConfirm.setError(getString(R.string.new_password_too_short))
    }
  }

  private fun showMissingInput(
      isCurrentPasswordValid: Boolean,
      isNewPasswordValid: Boolean,
      isRepeatPasswordValid: Boolean
  ) {
    val message = getString(R.string.credentials_missing_error)

    with(binding) {
      // For example, with the flags true, false, false, the old field is cleared while the new and
      // confirm fields both show the same missing-input message.
      changePasswordOld.setError(if (isCurrentPasswordValid) null else message)
      changePasswordNew.setError(if (isNewPasswordValid) null else message)
      changePasswordConfirm.setError(if (isRepeatPasswordValid) null else message)
    }
  }

  private fun showNewPasswordsDoNotMatch() {
    with(binding) {
      changePasswordNew.setError(null)
      changePasswordOld.setError(null)
      // The mismatch message is placed on the confirm field only.
      changePasswordConfirm.setError(getString(R.string.password_mismatch_error))
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropped after super so that later reads through binding fail instead of reaching a destroyed
    // view.
    _binding = null
  }

  companion object {

    /**
     * The class's fully qualified name.
     */
    val TAG: String = ChangePasswordFragment::class.java.name

    fun newInstance() = ChangePasswordFragment().apply {
      // The fragment is given an empty arguments bundle.
      arguments = Bundle()
    }
  }
}
