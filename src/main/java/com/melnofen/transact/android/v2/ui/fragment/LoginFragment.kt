/*
 * Shows the login form for one portal and turns user input into actions for a processor, whose
 * returned states drive the screen. The portal and identity-service ids come from the arguments
 * bundle built by newInstance. The environment key is looked up while the view is created, and
 * every action carries it. Taps, keyboard Done and biometric results are pushed into actionStream
 * as Action objects. handleStateChanges dispatches each State to a view update, a dialog, the
 * biometric prompt or navigation. The binding and environmentKey are valid only from onCreateView
 * on, and isShowingBioAuth is shared between the prompt callbacks and the ViewOnScreen actions.
 */
package com.melnofen.transact.android.v2.ui.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.biometric.BiometricPrompt
import androidx.core.os.bundleOf
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.analytics.DialogEventParams
import com.melnofen.transact.android.v2.dataControl.manager.EnvironmentManager
import com.melnofen.transact.android.v2.databinding.FragmentLoginBinding
import com.melnofen.transact.android.v2.model.domain.WidgetAccount
import com.melnofen.transact.android.v2.model.network.UserCredentials
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo
import com.melnofen.transact.android.v2.navigation.ToolbarStyle
import com.melnofen.transact.android.v2.processor.LoginAction as Action
import com.melnofen.transact.android.v2.processor.LoginProcessor
import com.melnofen.transact.android.v2.processor.LoginState as State
import com.melnofen.transact.android.v2.ui.activity.SignedInActivity
import com.melnofen.transact.android.v2.ui.fragment.util.AccessibilityUtils
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler
import com.melnofen.transact.android.v2.ui.view.TransactDialog
import com.melnofen.transact.android.v2.ui.view.TransactDialogViewBinding
import com.melnofen.transact.android.v2.util.BiometricWrapper
import com.melnofen.transact.android.v2.util.KeyboardVisibilityHelper
import com.melnofen.transact.android.v2.util.toUnit

import javax.inject.Inject

/**
 * Displays a login form for a specific portal and wires it up to [LoginProcessor] to
 * handle login logic.
 */
class LoginFragment : BaseProcessorFragment<State, Action, LoginProcessor>() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; binding dereferences it
     * with !!, so any use outside that window throws.
     */
    private var _binding: FragmentLoginBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var bioAuth: BiometricWrapper

    /**
     * Set while a biometric prompt is open so attemptBioAuth cannot open a second one. The
     * annotation marks it for instance-state saving, and it is sent with ViewOnScreen so the
     * processor knows a prompt is already up.
     */
    @com.evernote.android.state.State
    var isShowingBioAuth: Boolean = false

    /**
     * Read lazily from the arguments and throws when the key is absent, so the fragment must be
     * built through newInstance.
     */
    private val portalId: String by lazy {
        arguments?.getString(KEY_PORTAL_ID)
            ?: throw IllegalStateException("Unable to find portal ID. Did you start this fragment using newInstance?")
    }
    private val identityServiceId: String by lazy {
        arguments?.getString(KEY_IDENTITY_SERVICE_ID)
                ?: throw IllegalStateException("Unable to find identity service ID. Did you start " +
                        "this fragment using newInstance?")
    }
    /**
     * Comes from the host activity's intent and is false when there is no activity or no extra. It
     * is forwarded with the native-login and biometric actions.
     */
    private val isLoginFromWidget: Boolean by lazy {
        activity?.intent?.getBooleanExtra("key_from_widget", false) ?: false
    }

    /**
     * Assigned in onCreateView; setUserVisibleHint checks isInitialized because the hint can
     * change before the view exists.
     */
    private lateinit var environmentKey: String
    private var keyboardHelper: KeyboardVisibilityHelper? = null

    companion object {
        val TAG: String = LoginFragment::class.java.name

        private const val KEY_PORTAL_ID = "portalId"
        private const val KEY_IDENTITY_SERVICE_ID = "identityServiceId"

        /**
         * Creates a new instance of the fragment.
         *
         * @param loginPortal the [ILoginPortalInfo] instance containing the portal ID.
         * @param environmentKey the key for the [EnvironmentManager] associated with the provided [ILoginPortalInfo].
         */
        fun newInstance(loginPortal: ILoginPortalInfo, environmentKey: String) =
            LoginFragment().apply {
                // Only the two ids are put in the bundle; portalId and identityServiceId read them
                // back lazily.
                arguments = bundleOf(
                    KEY_PORTAL_ID to loginPortal.portal.id,
                    KEY_IDENTITY_SERVICE_ID to loginPortal.identityService.id
                )
            }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)

        // blockingGet waits on the calling thread for the lookup, so environmentKey is set before
        // onViewCreated sends its first action.
        environmentKey = EnvironmentManager(requireActivity()).getEnvironment(identityServiceId).blockingGet()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        // ViewCreated is always sent. ViewOnScreen is sent here only if the fragment is already
        // visible; otherwise setUserVisibleHint sends it once the fragment becomes visible.
        actionStream.accept(Action.ViewCreated(environmentKey, portalId, identityServiceId))
        if (userVisibleHint) {
            actionStream.accept(Action.ViewOnScreen(environmentKey, portalId, identityServiceId, isShowingBioAuth))
        }
    }

    override fun onDestroyView() {
        // The listener is cleared before the binding is dropped, so a late keyboard callback
        // cannot reach a null binding.
        keyboardHelper?.setOnVisibilityChangeListener(null)
        super.onDestroyView()
        _binding = null
    }

    override val toolbarStyle: ToolbarStyle get() = ToolbarStyle.Login

    override fun resolveDependencies() {
        // Must run before bioAuth is used, since it fills the injected field.
        fragmentComponent.inject(this)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Before the fragment is attached, the hint is only recorded and no action is sent.
        if (!isAdded) {
            super.setUserVisibleHint(isVisibleToUser)
            return
        }
        // Fires only on a change from hidden to visible, and only once environmentKey exists. It
        // runs before super, because super updates userVisibleHint and the check would otherwise
        // never see the old value.
        if (isVisibleToUser && !userVisibleHint && ::environmentKey.isInitialized) {
            actionStream.accept(Action.ViewOnScreen(environmentKey, portalId, identityServiceId, isShowingBioAuth))
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun handleStateChanges(state: State) {
        when (state) {
            State.ShowProgress -> showProgress(true)
            is State.DisplayLoginPortal -> handleDisplayLoginPortal(state)
            is State.LoginError -> showLoginError(state)
            is State.DisplayInvalidInput -> showInvalidInput(state)
            is State.ShowUseBioPrompt -> showUseBioAuthDialog(state)
            is State.AttemptBioAuth -> attemptBioAuth(state)
            is State.ShowBioLoginInvalid -> showBioInvalidError(state)
            is State.NavigateAccountsScreen -> navigateAccountsScreen(state)
            is State.NavigateSamlLogin -> navigateSaml(state)
            State.InvalidCredentialsError -> showInvalidCredentialsError()
            State.ShowUserNotRegistered -> showUserNotRegistered()
            State.ShowMustChangePassword -> showMustChangePassword()
            State.FinishActivity -> finishActivity()
        }
    }

    //region State Handling
    private fun handleDisplayLoginPortal(data: State.DisplayLoginPortal) {
        val brandInfo = data.styleWithPortal
        val styler = BrandedStyler(brandInfo, requireContext())

        // showSamlUi switches between the native form and the SAML button. The SAML-layout
        // biometric button also needs showFingerprintUi; on the native form the fingerprint shows
        // instead as the username end icon below.
        binding.loginUsername.isVisible = !data.showSamlUi
        binding.loginPassword.isVisible = !data.showSamlUi
        binding.loginSaveUsername.isVisible = !data.showSamlUi
        binding.loginSubmit.isVisible = !data.showSamlUi
        binding.samlButton.isVisible = data.showSamlUi
        binding.loginSamlBioButton.isVisible = data.showSamlUi && data.showFingerprintUi

        binding.loginUsername.styleWithBrand(styler)
        binding.loginPassword.styleWithBrand(styler)

        if (!data.showSamlUi && data.showFingerprintUi) {
            // Each tap on the fingerprint end icon is mapped to a BioAuthTap and fed into
            // actionStream.
            binding.loginUsername.setEndIcon(R.drawable.ic_fingerprint_native)
                .map { Action.BioAuthTap(environmentKey, portalId, identityServiceId) }
                .subscribe(actionStream)
                .toUnit()
        }

        setupLogo(styler, data)

        binding.loginSubmit.styleForBrand(styler, true)
        binding.samlButton.styleForBrand(styler, true)
        styler.styleSwitch(binding.loginSaveUsername)

        val primaryColor = styler.brandColor
        // SRC_ATOP paints the brand color only over the icon's opaque pixels, keeping its shape.
        binding.loginSamlBioIcon.imageTintMode = PorterDuff.Mode.SRC_ATOP
        binding.loginSamlBioIcon.imageTintList = ColorStateList.valueOf(primaryColor)

        // When a username is stored and should be shown, it is pre-filled and focus moves to the
        // password so the user can type it at once.
        if (data.styleWithPortal.shouldDisplayUsername()) {
            binding.loginUsername.setText(data.styleWithPortal.username.or(""))
            binding.loginPassword.requestFocus()
        }
    }

    private fun setupLogo(brandedStyler: BrandedStyler, data: State.DisplayLoginPortal) {
        brandedStyler.showLogo(binding.loginBanner)
        // With an institution name such as "First Bank", the description is that name, a space and
        // the login_accessibility_image string; without one, the default description string is
        // used.
        val institutionImageContentDescription = if(data.styleWithPortal.institutionName.isPresent){
            data.styleWithPortal.institutionName.get() + " " + getString(R.string.login_accessibility_image)
        } else {
            getString(R.string.login_accessibility_default_image_description)
        }
        ViewCompat.setAccessibilityDelegate(binding.loginBanner,object : AccessibilityDelegateCompat(){
            override fun onInitializeAccessibilityNodeInfo(v: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(v, info)
                // The description is reapplied each time node info is built, and the banner is
                // announced with the role description "Heading".
                binding.loginBanner.contentDescription = institutionImageContentDescription
                info.roleDescription = "Heading"
            }
        })
    }

    private fun showInvalidInput(invalidInput: State.DisplayInvalidInput) {
        // Despite the variable names, each flag holds validity: true clears that field's error and
        // false shows its "required" message.
        val invalidPassword = invalidInput.passwordValid
        val invalidUsername = invalidInput.usernameValid

        binding.loginPassword.setError(if (invalidPassword) null else getString(R.string.password_required))
        binding.loginUsername.setError(if (invalidUsername) null else getString(R.string.username_required))
    }

    /**
     * true clears field errors, shows spinners, disables input and hides the keyboard; false
     * restores input. Error handlers call it with false before showing feedback.
     */
    private fun showProgress(show: Boolean) {
        binding.loginUsername.setError(null)
        binding.loginPassword.setError(null)
        binding.loginSubmit.showProgress(show)
        binding.samlButton.showProgress(show)

        binding.loginSubmit.isEnabled = !show
        binding.loginUsername.isEnabled = !show
        binding.loginPassword.isEnabled = !show

        binding.loginSaveUsername.isClickable = !show
        binding.loginSamlBioIcon.isEnabled = !show
        binding.loginSamlBioButton.isEnabled = !show

        if (show) {
            hideKeyboard()
        }
    }

    private fun showLoginError(error: State.LoginError) {
        // Retry sends the action carried in the error state, so the processor decides what is
        // retried. Cancel reports the dismissal with the dialog's title and message.
        showProgress(false)
        TransactDialog.create(
            requireContext(),
            TransactDialogViewBinding(
                error.title,
                error.message,
                getString(R.string.retry),
                { actionStream.accept(error.retryAction) },
                getString(R.string.cancel),
                cancelListener = {
                    actionStream.accept(Action.LoginErrorDismiss(DialogEventParams(error.title, error.message)))
                }
            )
        ).show()
    }

    private fun showInvalidCredentialsError() {
        showProgress(false)
        binding.loginUsername.setError(null)
        // Focus, the error and a full selection put the cursor on the password, so typing replaces
        // the wrong value; the keyboard is then requested implicitly.
        binding.loginPassword.requestFocus()
        binding.loginPassword.setError(getString(R.string.credentials_incorrect))
        binding.loginPassword.setSelection(0, binding.loginPassword.text.length)

        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.loginPassword, InputMethodManager.SHOW_IMPLICIT)
        handleAccessibilityForInvalidCredential(binding.loginPassword)
    }

    private fun handleAccessibilityForInvalidCredential(loginPassword: View) {
        // Looks up a child with the id inputError inside the password view. If it exists and is
        // visible, a focus event is sent so screen readers announce the error; if it is absent,
        // nothing happens.
        loginPassword.findViewById<TextView>(R.id.inputError)?.apply {
            if (visibility == View.VISIBLE) {
                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }
    }

    private fun sendLoginAction() {
        // Builds the first native-login action from the current field text, the save-username
        // switch and the widget flag.
        Action.NativeLoginTap.First(
            environmentKey,
            portalId, identityServiceId,
            UserCredentials(
                identityServiceId, binding.loginUsername.text,
                binding.loginPassword.text
            ),
            binding.loginSaveUsername.isChecked,
            isLoginFromWidget
        ).let(actionStream::accept)
    }

    /**
     * Yes sends ConfirmUseBioTap. Deny sends ConfirmBioAuthCancelled with the portal info from the
     * state, so the processor can proceed without biometrics.
     */
    private fun showUseBioAuthDialog(state: State.ShowUseBioPrompt) {
        TransactDialog.create(
            requireContext(),
            TransactDialogViewBinding(
                getString(R.string.title_use_bio),
                getString(R.string.message_use_bio),
                getString(R.string.yes),
                { actionStream.accept(Action.ConfirmUseBioTap(environmentKey, portalId, identityServiceId, isLoginFromWidget)) },
                getString(R.string.use_bio_deny),
                cancelListener = {
                    actionStream.accept(
                        Action.ConfirmBioAuthCancelled(
                            environmentKey,
                            state.withPortalInfo,
                            isLoginFromWidget
                        )
                    )
                },
                brandedStyler = BrandedStyler(state.withPortalInfo, requireContext())
            )
        ).show()
    }

    private fun showBioInvalidError(state: State.ShowBioLoginInvalid) {
        val portalInfo = state.withPortalInfo
        val jumpToSaml = state.jumpToSaml
        showProgress(false)
        TransactDialog.create(
            requireContext(),
            TransactDialogViewBinding(
                getString(R.string.login_error),
                getString(R.string.bio_login_error_description),
                getString(R.string.ok),
                {
                    // OK leads to the SAML screen only when the state asks for it, and it calls
                    // navigateSaml directly without a processor round trip.
                    if (jumpToSaml) {
                        navigateSaml(State.NavigateSamlLogin(portalInfo))
                    }
                },
                brandedStyler = BrandedStyler(state.withPortalInfo, requireContext())
            )
        ).show()
    }

    private fun attemptBioAuth(state: State.AttemptBioAuth) {
        val portal = state.withPortalInfo
        // The early return stops a second prompt. The flag is cleared on error or success but not
        // in onAuthenticationFailed, because BiometricPrompt keeps the prompt open after an
        // unrecognised attempt.
        if (isShowingBioAuth) return
        isShowingBioAuth = true
        bioAuth.attemptBioAuth(requireActivity(), portal.username.or(""), object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                isShowingBioAuth = false
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                isShowingBioAuth = false
                // Only a successful match moves login forward, through BioAuthConfirmed.First.
                actionStream.accept(Action.BioAuthConfirmed.First(environmentKey, portalId, identityServiceId, isLoginFromWidget))
            }

            override fun onAuthenticationFailed() {

            }
        })
    }

    private fun navigateAccountsScreen(state: State.NavigateAccountsScreen) {
        // The widget account from the activity's extras, null when absent, is passed on so the
        // signed-in screen can open it. The activity then finishes so back does not return to
        // login.
        val intent = SignedInActivity.newInstanceIntent(
            requireContext(), state.withPortalInfo,
            requireActivity().intent.extras?.getParcelable<WidgetAccount>("key_account_to_show"), state.environmentKey
        )
        startActivity(intent)
        activity?.finish()
    }

    internal fun navigateSaml(state: State.NavigateSamlLogin) {
        // The SAML fragment is pushed onto the back stack, leaving this fragment beneath it for
        // back navigation.
        navigationManager.addFragmentToBackStack(
            LoginSamlFragment.newInstance(environmentKey, state.withPortalInfo),
            LoginSamlFragment.TAG
        )
    }

    private fun showUserNotRegistered() {
        // Progress is stopped first so the form is usable again once the information-only dialog
        // is closed.
        showProgress(false)
        TransactDialog.create(
            requireContext(),
            TransactDialogViewBinding(
                getString(R.string.user_not_registered_title),
                getString(R.string.user_not_registered_message),
                getString(R.string.ok)
            )
        ).show()
    }

    private fun showMustChangePassword() {
        // Same pattern as showUserNotRegistered: re-enable the form, then show a dialog whose only
        // button is OK.
        showProgress(false)
        TransactDialog.create(
            requireContext(),
            TransactDialogViewBinding(
                getString(R.string.must_change_password_title),
                getString(R.string.must_change_password_message),
                getString(R.string.ok)
            )
        ).show()
    }

    private fun finishActivity() {
        activity?.finish()
    }

    //endregion

    private fun initViews() {
        // Runs on every view creation, so all listeners are bound to the current binding.
        toolbarManager.setTitle(getString(R.string.title_login))

        binding.loginSubmit.setText(getString(R.string.sign_in))
        AccessibilityUtils.setButtonStateAndContentDescription(requireContext(), binding.loginSubmit, null, false)
        binding.loginSubmit.setOnClickListener { sendLoginAction() }
        // Done on the password keyboard hides the keyboard and submits, the same as tapping the
        // sign-in button.
        binding.loginPassword.editorActionEvents { it.actionId == EditorInfo.IME_ACTION_DONE }
            .subscribe {
                if (it.actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard()
                    sendLoginAction()
                }
            }
            .toUnit()

        binding.samlButton.setText(getString(R.string.continue_to_sign_in))
        AccessibilityUtils.setButtonStateAndContentDescription(requireContext(), binding.samlButton, null, false)
        binding.samlButton.setOnClickListener {
            actionStream.accept(Action.SamlLoginTap(environmentKey, portalId, identityServiceId))
        }

        // A tap on empty scroll area dismisses the keyboard.
        binding.loginScrollView.setOnClickListener {
            hideKeyboard()
        }

        binding.loginSamlBioButton.setOnClickListener {
            actionStream.accept(Action.BioAuthTap(environmentKey, portalId, identityServiceId))
        }

        // Keeps the focused field above the keyboard. Password focus scrolls to the bottom. When
        // the keyboard appears, the view scrolls to the username's top if it has focus, otherwise
        // to the bottom.
        keyboardHelper = KeyboardVisibilityHelper(binding.loginScrollView)
        binding.loginPassword.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.loginScrollView.smoothScrollTo(0, binding.loginScrollView.bottom)
        }
        keyboardHelper?.setOnVisibilityChangeListener { visible ->
            if (visible) {
                if (binding.loginUsername.hasFocus()) {
                    binding.loginScrollView.smoothScrollTo(0, binding.loginUsername.top)
                } else {
                    binding.loginScrollView.smoothScrollTo(0, binding.loginScrollView.bottom)
                }
            }
        }
    }

    /**
     * Both fields are emptied on every pause, so entered credentials, including a pre-filled
     * username, do not stay in the view after the user leaves.
     */
    override fun onPause() {
        super.onPause()
        binding.loginUsername.setText("")
        binding.loginPassword.setText("")
    }
}
