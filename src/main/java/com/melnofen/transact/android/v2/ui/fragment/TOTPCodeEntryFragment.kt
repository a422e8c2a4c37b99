/*
 * A sign-in step where the user enters a time-based verification code, run by a processor. Button
 * taps and clipboard changes go into actionStream as actions, and the processor's states come back
 * through handleStateChanges. onCreateView requires the portal, one-time token and environment key
 * set by newInstance. Failure states may swap in a new one-time token, which is also written back
 * into the arguments. A clipboard listener lives from onViewCreated to onDestroyView. Success, or
 * declining or cancelling the biometric prompt, opens SignedInActivity and finishes the host
 * activity.
 */
package com.melnofen.transact.android.v2.ui.fragment

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.databinding.FragmentTotpCodeEntryBinding
import com.melnofen.transact.android.v2.model.domain.WidgetAccount
import com.melnofen.transact.android.v2.model.network.TimedPasswordCredentials
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo
import com.melnofen.transact.android.v2.navigation.ToolbarStyle
import com.melnofen.transact.android.v2.processor.TOTPCodeEntryProcessor
import com.melnofen.transact.android.v2.ui.activity.SignedInActivity
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler
import com.melnofen.transact.android.v2.ui.view.BlackboardDialog
import com.melnofen.transact.android.v2.ui.view.TotpTextField
import com.melnofen.transact.android.v2.ui.view.TransactDialog
import com.melnofen.transact.android.v2.ui.view.TransactDialogViewBinding
import com.melnofen.transact.android.v2.util.filterEmissions
import com.melnofen.transact.android.v2.util.toUnit
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.clicks

class TOTPCodeEntryFragment :
    BaseProcessorFragment<TOTPCodeEntryProcessor.TOTPCodeEntryState, TOTPCodeEntryProcessor.TOTPCodeEntryAction, TOTPCodeEntryProcessor>() {

    companion object {
        private const val KEY_LOGIN_PORTAL = "loginPortal"
        private const val KEY_ONE_TIME_TOKEN = "oneTimeToken"
        private const val KEY_ENVIRONMENT_KEY = "KEY_ENVIRONMENT_KEY"

        /**
         * Milliseconds to wait after a pasted code is shown before the keyboard is hidden and the
         * snackbar appears.
         */
        private const val DELAY_FOR_HIDE_KEYBOARD = 3000L

        /**
         * The only code shown that puts the three arguments in place; a fragment built any other
         * way throws in onCreateView.
         */
        fun newInstance(
            loginPortal: ILoginPortalInfo,
            oneTimeToken: String,
            environmentKey: String
        ): TOTPCodeEntryFragment {
            val fragment = TOTPCodeEntryFragment()
            val bundle = Bundle()

            bundle.putParcelable(KEY_LOGIN_PORTAL, loginPortal)
            bundle.putString(KEY_ONE_TIME_TOKEN, oneTimeToken)
            bundle.putString(KEY_ENVIRONMENT_KEY, environmentKey)
            fragment.arguments = bundle

            return fragment
        }

        val TAG = TOTPCodeEntryFragment::class.java.name
    }

    private var _binding: FragmentTotpCodeEntryBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding: FragmentTotpCodeEntryBinding
        get() = _binding!!

    /**
     * These are set in onCreateView, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loginPortal: ILoginPortalInfo
    /**
     * Starts as the argument value, but failure states can replace it; the next ContinueButtonTap
     * sends whatever value it holds at tap time.
     */
    private lateinit var oneTimeToken: String
    private lateinit var brandedStyler: BrandedStyler
    private lateinit var environmentKey: String
    /**
     * Holds the exact listener instance so onDestroyView can unregister it.
     */
    private var clipboardListener: ClipboardManager.OnPrimaryClipChangedListener? = null

    /**
     * Builds a new style on each read and needs brandedStyler, so reading it before onCreateView
     * has run throws.
     */
    override val toolbarStyle: ToolbarStyle.BrandedBehindLogo
        get() = ToolbarStyle.BrandedBehindLogo(brandedStyler)
    override fun resolveDependencies() {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTotpCodeEntryBinding.inflate(inflater, container, false)

        // All three arguments are read before BrandedStyler is built, because the styler needs
        // loginPortal.
        environmentKey= getArguments()?.getString(KEY_ENVIRONMENT_KEY)
            ?: throw IllegalStateException("Must instantiate fragment with newInstance().")
        loginPortal = getArguments()?.getParcelable(KEY_LOGIN_PORTAL)
            ?: throw IllegalStateException("Must instantiate fragment with newInstance().")
        oneTimeToken = getArguments()?.getString(KEY_ONE_TIME_TOKEN)
            ?: throw IllegalStateException("Must instantiate fragment with newInstance().")
        brandedStyler = BrandedStyler(loginPortal, requireContext())

        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarManager.setTitle(getString(R.string.verification_code))
        initViews()
        // Runs after initViews, so a clipboard state that fills the field always finds the
        // listeners already in place.
        setupClipBoardListener()
    }

    private fun setupClipBoardListener() {
        val clipboard: ClipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // Only the first clip item is read; an empty clipboard sends ClipBoardChange(null), and
        // the processor decides whether it becomes an UpdateTotpFromClipBoard state.
        val listener = ClipboardManager.OnPrimaryClipChangedListener {
            val clipboardContent = clipboard.primaryClip
            val clipboardText: String? = if (clipboardContent != null) {
                clipboardContent.getItemAt(0)?.text?.toString()
            } else {
                null
            }

            actionStream.accept(TOTPCodeEntryProcessor.TOTPCodeEntryAction.ClipBoardChange(clipboardText))
        }
        clipboard.addPrimaryClipChangedListener(listener)
        clipboardListener = listener
    }

    override fun handleStateChanges(state: TOTPCodeEntryProcessor.TOTPCodeEntryState) {
        when (state) {
            is TOTPCodeEntryProcessor.TOTPCodeEntryState.ShowProgress -> showProgress(state.showProgress)
            is TOTPCodeEntryProcessor.TOTPCodeEntryState.UpdateTotpFromClipBoard -> updateTotpFromClipBoard(state.value)
            is TOTPCodeEntryProcessor.TOTPCodeEntryState.NavigateAccountsScreen -> navigateAccountsScreen(state)
            is TOTPCodeEntryProcessor.TOTPCodeEntryState.AuthenticationError -> showTOTPAuthFailed(state)
            is TOTPCodeEntryProcessor.TOTPCodeEntryState.TooManyFailedAttempts -> showTooManyFailedAttempts(state)
            is TOTPCodeEntryProcessor.TOTPCodeEntryState.ShowUseBioPrompt -> showBioAuthDialog(
                state.portalInfo
            )
        }
    }

    private fun showBioAuthDialog(portalInfo: ILoginPortalInfo) {
        // The account comes from the host activity's intent and may be null; it is passed on
        // unchanged to SignedInActivity.
        val account: WidgetAccount? = requireActivity().intent.extras?.getParcelable("key_account_to_show")

        BlackboardDialog
            .create(requireContext())
            .withStyler(brandedStyler)
            .message(getString(R.string.message_use_bio))
            .title(getString(R.string.title_use_bio))
            .confirm(
                getString(R.string.yes)
            ) { _, _ ->
                actionStream.accept(TOTPCodeEntryProcessor.TOTPCodeEntryAction.ConfirmedUseBio(portalInfo) )
            }
            .deny(
                getString(R.string.use_bio_deny)
            ) { _, _ ->
                startActivity(
                    SignedInActivity.newInstanceIntent(
                        requireContext(),
                        portalInfo,
                        account,
                        environmentKey
                    )
                )
                // Finishing the host activity takes this screen out of the back stack once the
                // signed-in screen starts.
                requireActivity().finish()
            }
            .also { it.setOnCancelListener {
                startActivity(
                    SignedInActivity.newInstanceIntent(
                        requireContext(),
                        portalInfo,
                        account,
                        environmentKey
                    )
                )
                requireActivity().finish()
            }
            }.show()

    }

    private fun showTooManyFailedAttempts(state: TOTPCodeEntryProcessor.TOTPCodeEntryState.TooManyFailedAttempts) {
        // Here the token is always replaced, while after an authentication error it is replaced
        // only when the new one is non-empty.
        oneTimeToken = state.oneTimeToken
        // Written back into the arguments so a later read of them gets the newest token, not the
        // one from newInstance.
        arguments?.putString(KEY_ONE_TIME_TOKEN, state.oneTimeToken)

        showProgress(false)
        // Clearing the field also makes it incomplete, which restyles the continue button through
        // onTextInComplete if the field reports the change.
        binding.otpview.setText("")

        TransactDialog.create(
            requireContext(),
            TransactDialogViewBinding(
                title = getString(R.string.mfa_too_many_failed_attempts),
                message = getString(R.string.mfa_too_many_failed_attempts_desc),
                confirm = getString(R.string.okay),
                confirmListener = {},
                brandedStyler = BrandedStyler(loginPortal, requireContext())
            )
        ).show()
    }

    private fun showTOTPAuthFailed(state: TOTPCodeEntryProcessor.TOTPCodeEntryState.AuthenticationError) {
        // An empty token in the error state means the current token is kept, for example a retry
        // after a wrong code with attempts left.
        if (state.oneTimeToken.isNotEmpty()) {
            oneTimeToken = state.oneTimeToken
            arguments?.putString(KEY_ONE_TIME_TOKEN, state.oneTimeToken)
        }

        showProgress(false)
        binding.otpview.setText("")

        TransactDialog.create(
            requireContext(),
            TransactDialogViewBinding(
                title = getString(R.string.login_error),
                message = getString(R.string.mfa_login_error_description, state.attemptsRemaining),
                confirm = getString(R.string.okay),
                confirmListener = {},
                brandedStyler = BrandedStyler(loginPortal, requireContext())
            )
        ).show()
    }

    private fun initViews() {
        binding.continueButton.styleForBrand(brandedStyler, false)
        binding.continueButton.setText(getString(R.string.continue_text))

        // Each tap becomes one ContinueButtonTap carrying the current token and the field's text
        // at that moment, so a token swapped in by a failure state is used on the next tap.
        binding
            .continueButton
            .clicks()
            .map {
                // Progress is turned on inside map, before the action reaches the processor, which
                // disables the field until a state turns it off.
                showProgress(true)
                TOTPCodeEntryProcessor.TOTPCodeEntryAction.ContinueButtonTap(
                    environmentKey,
                    loginPortal.portal.id,
                    loginPortal.identityService.id,
                    TimedPasswordCredentials(
                        oneTimeToken,
                        binding.otpview.text.toString()
                    )
                )
            }
            .filterEmissions()
            .subscribe(actionStream)
            .toUnit()

        // Only the button's styling follows completeness; taps are still turned into actions when
        // the code is incomplete.
        binding.otpview.onTextCompleteListener = object : TotpTextField.OnTextCompleteListener {
            override fun onTextComplete(enteredText: String): Boolean {
                binding.continueButton.styleForBrand(brandedStyler, true)
                return true
            }

            override fun onTextInComplete(enteredText: String) {
                binding.continueButton.styleForBrand(brandedStyler, false)
            }
        }
    }

    private fun updateTotpFromClipBoard(value: String) {

        binding.otpview.setText(value)

        // The view may be destroyed within the 3000 ms wait, so the runnable checks _binding
        // first; without the check the binding getter would throw.
        binding.otpview.postDelayed({
            if (_binding == null) return@postDelayed
            hideKeyboard()

            Snackbar
                .make(binding.totpCodeEntryTitle, R.string.code_pasted_from_authenticator, Snackbar.LENGTH_LONG)
                .show()
        }, DELAY_FOR_HIDE_KEYBOARD)
    }

    /**
     * The field is disabled while progress shows, so the code cannot change while a request is
     * running.
     */
    private fun showProgress(showProgress: Boolean) {
        binding.otpview.isEnabled = !showProgress
        binding.continueButton.showProgress(showProgress)
    }

    private fun navigateAccountsScreen(state: TOTPCodeEntryProcessor.TOTPCodeEntryState.NavigateAccountsScreen) {
        val account: WidgetAccount? = requireActivity().intent.extras?.getParcelable("key_account_to_show")

        startActivity(
            SignedInActivity.newInstanceIntent(
                requireContext(),
                state.withPortalInfo,
                account,
                environmentKey
            )
        )
        // The safe call makes finishing a no-op if the fragment is no longer attached, unlike the
        // requireActivity calls elsewhere.
        activity?.finish()
    }

    /**
     * The listener is removed while the context is still reachable, so clipboard changes after
     * this point no longer send actions.
     */
    override fun onDestroyView() {
        clipboardListener?.let {
            (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .removePrimaryClipChangedListener(it)
        }
        clipboardListener = null
        super.onDestroyView()
        // Cleared after super so that later access fails through the binding getter instead of
        // reaching views that are gone.
        _binding = null
    }
}
