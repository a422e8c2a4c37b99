/*
 * Runs a login page inside a WebView and passes its events to LoginSamlProcessor, then reacts to
 * the LoginSamlState values it gets back in handleStateChanges. onCreateView sets up the WebView
 * and reads the fragment arguments, and onViewCreated sends CreateView to the processor. The page
 * itself loads only when the processor emits UrlFound. Page start and finish events go out as
 * PageStarted and PageFinished, and a ReadPageBody state makes the fragment pull the page text and
 * send it back as PageBodyParsed. Outcomes are an MFA or TOTP screen, an error dialog, or
 * SignedInActivity. The screen is locked to portrait while the fragment lives, and onDestroy
 * restores the orientation and wipes cookies and web storage.
 */
package com.melnofen.transact.android.v2.ui.fragment

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.webkit.WebView

import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.databinding.FragmentLoginSamlBinding
import com.melnofen.transact.android.v2.model.domain.WidgetAccount
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo
import com.melnofen.transact.android.v2.navigation.ToolbarManager
import com.melnofen.transact.android.v2.navigation.ToolbarStyle
import com.melnofen.transact.android.v2.processor.LoginSamlProcessor
import com.melnofen.transact.android.v2.processor.LoginSamlProcessor.LoginSamlAction
import com.melnofen.transact.android.v2.processor.LoginSamlProcessor.LoginSamlAction.ConfirmedUseBio
import com.melnofen.transact.android.v2.processor.LoginSamlProcessor.LoginSamlAction.CreateView
import com.melnofen.transact.android.v2.processor.LoginSamlProcessor.LoginSamlAction.PageBodyParsed
import com.melnofen.transact.android.v2.processor.LoginSamlProcessor.LoginSamlAction.PageFinished
import com.melnofen.transact.android.v2.processor.LoginSamlProcessor.LoginSamlAction.PageStarted
import com.melnofen.transact.android.v2.processor.LoginSamlProcessor.LoginSamlAction.SetupMFAButtonTap
import com.melnofen.transact.android.v2.processor.LoginSamlProcessor.LoginSamlState
import com.melnofen.transact.android.v2.processor.LoginSamlProcessor.LoginSamlState.FetchResourcesError
import com.melnofen.transact.android.v2.processor.LoginSamlProcessor.LoginSamlState.ShowMFASetup
import com.melnofen.transact.android.v2.processor.LoginSamlProcessor.LoginSamlState.WebViewError
import com.melnofen.transact.android.v2.ui.activity.FullScreenModalProvider
import com.melnofen.transact.android.v2.ui.activity.LoginActivity
import com.melnofen.transact.android.v2.ui.activity.SignedInActivity
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler
import com.melnofen.transact.android.v2.ui.view.BlackboardDialog
import com.melnofen.transact.android.v2.ui.view.FullScreenModalViewBinding
import com.evernote.android.state.State

import javax.inject.Inject

class LoginSamlFragment: BaseProcessorFragment<LoginSamlState, LoginSamlAction, LoginSamlProcessor>() {

  /**
   * Set in onCreateView and cleared in onDestroy, so reading binding outside that window throws a
   * NullPointerException.
   */
  private var _binding:FragmentLoginSamlBinding? = null

  private lateinit var loginPortal:ILoginPortalInfo

  private lateinit var environmentKey: String

  /**
   * Holds the activity's requested orientation from before this fragment forced portrait, so
   * onDestroy can put it back.
   */
  private var normalOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR

  /**
   * Saved across recreation by the state library and passed back in CreateView, so it is non-null
   * only after the MFA setup modal has been shown.
   */
  @State var showMFASetup:ShowMFASetup? = null

  @Inject lateinit var fullModalProvider: FullScreenModalProvider

  // Read lazily: the hosting activity is not yet attached while the fragment is constructed.
  private val isLoginFromWidget: Boolean by lazy {
    activity?.intent?.getBooleanExtra("key_from_widget", false) == true
  }

  private val binding:FragmentLoginSamlBinding
  get() = _binding!!

  private lateinit var brandedStyler: BrandedStyler

  @SuppressLint(value = ["SetJavaScriptEnabled"])
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    _binding = FragmentLoginSamlBinding.inflate(inflater, container, false)

    with(activity) {
      normalOrientation = this?.resources?.configuration?.orientation ?: ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
      if (this != null) {
        normalOrientation = requestedOrientation
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
      }
    }

    showProgress(false)

    // Lets this WebView accept cookies from domains other than the page's own; JavaScript and DOM
    // storage are turned on below.
    CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)

    binding.webView.settings.domStorageEnabled = true
    binding.webView.settings.javaScriptEnabled = true
    binding.webView.settings.loadWithOverviewMode = true
    binding.webView.settings.useWideViewPort = true
    // This is the inner WebViewClient class declared at the bottom of this fragment, not the
    // platform class, because the local name shadows it.
    binding.webView.webViewClient = WebViewClient()
    // Progress events and the inner WebViewClient both send PageStarted and PageFinished, so the
    // processor gets repeats. For example, progress 10, 60, 100 sends PageStarted twice and then
    // PageFinished, on top of the client's own callbacks.
    binding.webView.webChromeClient = object: WebChromeClient() {
      override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (newProgress != 100) {
          actionStream.accept(PageStarted)
        } else { // 100 means it's done
          val url = view.url
          actionStream.accept(PageFinished(url, loginPortal))
        }
      }
    }

    toolbarManager.setTitle(getString(R.string.title_login))
    toolbarManager.showUpButton(ToolbarManager.UpMode.UP)

    // The WebView callbacks above read loginPortal, but they can fire only after a load. Loads
    // start only from loadUrl on UrlFound or restoreState in onViewStateRestored, and both happen
    // after this assignment.
    loginPortal = arguments?.getParcelable(KEY_LOGIN_PORTAL) ?: throw IllegalStateException("Must instantiate fragment with newInstance().")
    environmentKey = arguments?.getString(KEY_ENVIRONMENT_KEY) ?: throw IllegalStateException("Must instantiate fragment with newInstance().")
    brandedStyler = BrandedStyler(loginPortal, requireContext())

    BrandedStyler(loginPortal, requireContext()).styleProgress(binding.samlBrandedProgress)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Starts the processor flow; showMFASetup is non-null here only when state was restored after
    // the modal had already been shown.
    actionStream.accept(CreateView(environmentKey, loginPortal, showMFASetup))
  }

  override val toolbarStyle: ToolbarStyle get() {
    return ToolbarStyle.Login
  }

  /**
   * Maps each processor state to one UI action. Navigation states push fragments or start
   * activities, and the others update the WebView, the progress bar or dialogs.
   */
  override fun handleStateChanges(state: LoginSamlState) {
    when (state) {
      is LoginSamlState.ShowChoosePortalsScreen -> {
        (requireActivity() as LoginActivity).showPortalsAfterAddAccount(state.institution)
      }
      is LoginSamlState.NavigateTOTPCodeEntryScreen -> {
        navigateTOTPCodeScreen(state.oneTimeToken)
      }
      is LoginSamlState.AttemptLoadingAuthAppElseShowDownloadScreen -> {
        setUpAndNavigateToOTPOrDownloadAuthenticatorApp(state.authenticatorUrl, state.oneTimeToken)
      }
      is LoginSamlState.Success -> {
        // The account extra, if present, comes from the hosting activity's intent and is passed to
        // SignedInActivity along with the result.
        if (state.shouldLaunchAccountsScreen) {
          val extras = requireActivity().intent.extras
          val account = extras?.getParcelable("key_account_to_show") as WidgetAccount?

          startActivity(SignedInActivity.newInstanceIntent(requireContext(), state.result, account, state.environmentKey))
        }

        // Clears the fragment's subscriptions before finishing the activity, whether or not the
        // accounts screen was launched.
        subscriptions.clear()
        activity?.finish()
      }
      is FetchResourcesError -> {
        showFetchResourcesError(state.retryAction)
      }
      // WebViewError is matched by equality rather than with is, so it is a single object with no
      // data.
      WebViewError -> {
        showWebviewError()
      }
      is LoginSamlState.UrlFound -> {
        binding.webView.loadUrl(state.url)
      }
      LoginSamlState.ReadPageBody -> {
        attemptReadUserBody()
      }
      is LoginSamlState.Progress -> {
        showProgress(state.show)
      }
      is LoginSamlState.ShowUseBioPrompt -> {
        showBioAuthDialog(state.portalInfo, state.environmentKey)
      }
      is ShowMFASetup -> {
        showSetupMfaModal(state)
      }
    }
  }

  /**
   * The dialog cannot be cancelled, so tapping OK is the only way out, and it pops this fragment
   * off the back stack.
   */
  private fun showWebviewError() {
    BlackboardDialog.create(requireContext())
      .message(getString(R.string.error_saml_webview))
      .title(getString(R.string.login_error))
      .confirm(getString(R.string.ok)) { dialogInterface: DialogInterface, _: Int ->
        dialogInterface.dismiss()
        navigationManager.popBackStack()
      }
      .withStyler(brandedStyler)
      .apply {
        setCancelable(false)
        show()
      }
  }

  /**
   * Retry sends back whatever action the error state supplied and leaves the dialog to its default
   * handling. Cancel dismisses the dialog and pops the back stack.
   */
  private fun showFetchResourcesError(retryAction:LoginSamlAction) {
    BlackboardDialog.create(requireContext())
      .title(getString(R.string.login_error))
      .message(getString(R.string.error_saml_resources))
      .confirm(getString(R.string.retry)) { _, _ ->
        actionStream.accept(retryAction)
      }
      .deny(getString(R.string.cancel)) { dialogInterface: DialogInterface, _: Int ->
        dialogInterface.dismiss()
        navigationManager.popBackStack()
      }
      .withStyler(brandedStyler)
      .apply {
        setCancelable(false)
        show()
      }
  }

  private fun attemptReadUserBody() {
    binding.webView.evaluateJavascript(READ_HTML_AS_STRING) { result ->
      val webView = _binding?.webView ?: return@evaluateJavascript
      val url = webView.url
      actionStream.accept(PageBodyParsed(result, url, loginPortal, isLoginFromWidget, environmentKey))
    }
  }

  private fun showProgress(show:Boolean) {
    // Showing the progress bar animates at once; hiding it waits 350 ms before the transition
    // starts.
    TransitionManager.beginDelayedTransition(binding.root as ViewGroup, AutoTransition().apply { startDelay = if(show) 0 else 350.toLong() })
    binding.progress.visibility = if (show) View.VISIBLE else View.GONE
  }

  override fun resolveDependencies() {
    fragmentComponent.inject(this)
  }

  /**
   * Yes hands the choice to the processor. No and cancel (back or tapping outside) both open
   * SignedInActivity directly with the same portal, account and environment key, then finish the
   * activity.
   */
  private fun showBioAuthDialog(portalInfo: ILoginPortalInfo, environmentKey: String) {
    val extras = requireActivity().intent.extras
    val account = extras?.getParcelable("key_account_to_show") as WidgetAccount?

    BlackboardDialog.create(requireContext())
      .withStyler(brandedStyler)
      .message(getString(R.string.message_use_bio))
      .title(getString(R.string.title_use_bio))
      .confirm(getString(R.string.yes)) { _, _ ->
        actionStream.accept(ConfirmedUseBio(portalInfo, isLoginFromWidget, environmentKey))
      }
      .deny(getString(R.string.use_bio_deny)) { _, _ ->
        startActivity(SignedInActivity.newInstanceIntent(requireContext(), portalInfo, account, environmentKey))
        requireActivity().finish()
      }
      .apply {
        setOnCancelListener {
          startActivity(SignedInActivity.newInstanceIntent(requireContext(), portalInfo, account, environmentKey))
          requireActivity().finish()
        }
        show()
      }
  }

  private fun showSetupMfaModal(state: ShowMFASetup) {
    // Stored before the modal is shown so the @State field can bring it back through CreateView
    // after recreation.
    showMFASetup = state
    fullModalProvider.showFullScreenModal(
      FullScreenModalViewBinding.SetupMFA(
        getString(R.string.setup_mfa_button),
        brandedStyler) {

        actionStream.accept(SetupMFAButtonTap(state.authenticatorUrl, state.mfaAttemptsRemaining, state.oneTimeToken))
      }) {
      // The modal's second callback passes control to the activity's back handling.
      requireActivity().onBackPressed()
    }
  }

  private fun navigateTOTPCodeScreen(oneTimeToken:String) {
    navigationManager.addFragmentToBackStack(TOTPCodeEntryFragment.newInstance(this.loginPortal, oneTimeToken, environmentKey), TOTPCodeEntryFragment.TAG)
  }

  /**
   * The TOTP screen is pushed first and the authenticator URL is opened afterwards. If no app
   * handles the URL, startActivity throws ActivityNotFoundException and the download screen is
   * pushed on top of the TOTP screen already added.
   */
  private fun setUpAndNavigateToOTPOrDownloadAuthenticatorApp(authenticationUrl: String, oneTimeToken: String) {
    try {
      navigateTOTPCodeScreen(oneTimeToken)
      startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(authenticationUrl)))
    } catch (e: ActivityNotFoundException) {
      navigateDownloadAuthAppScreen(authenticationUrl, oneTimeToken)
    }
  }

  private fun navigateDownloadAuthAppScreen(authenticationUrl:String, oneTimeToken:String) {
    navigationManager.addFragmentToBackStack(DownloadAuthAppFragment.newInstance(this.loginPortal, authenticationUrl, oneTimeToken, environmentKey), DownloadAuthAppFragment.TAG)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // The WebView's state goes into the fragment's own bundle, and onViewStateRestored reads it
    // back.
    binding.webView.saveState(outState)
    super.onSaveInstanceState(outState)
  }

  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    savedInstanceState?.also {
      binding.webView.restoreState(it)
    }
    super.onViewStateRestored(savedInstanceState)
  }

  override fun onDestroy() {
    // Cookie and web storage removal goes through the global CookieManager and WebStorage
    // instances, so it clears data for every WebView in the app, not only this one.
    clearWebView()
    activity?.requestedOrientation = normalOrientation
    super.onDestroy()
    // The binding is nulled only after clearWebView has used it, because the binding getter throws
    // once it is null.
    _binding = null
  }

  private fun clearWebView() {
    binding.webView.clearHistory()
    CookieManager.getInstance().removeAllCookies(null)
    CookieManager.getInstance().flush()
    WebStorage.getInstance().deleteAllData()
  }

  /**
   * An inner class so it can reach actionStream and loginPortal on the fragment.
   */
  inner class WebViewClient : android.webkit.WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
      super.onPageFinished(view, url)
      actionStream.accept(PageFinished(url, loginPortal))
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
      super.onPageStarted(view, url, favicon)
      actionStream.accept(PageStarted)
    }
  }

  companion object {
    val TAG: String = LoginSamlFragment::class.java.name

    private const val KEY_LOGIN_PORTAL = "loginPortal"
    private const val KEY_ENVIRONMENT_KEY = "KEY_ENVIRONMENT_KEY"

    /**
     * Returns the visible text of the page's html element, which the processor receives through
     * PageBodyParsed.
     */
    private const val READ_HTML_AS_STRING = "(function() { return (document.getElementsByTagName('html')[0].innerText); })();"

    /**
     * The only supported way to build this fragment: onCreateView throws IllegalStateException if
     * either argument is missing.
     */
    fun newInstance(environmentKey: String, loginPortal: ILoginPortalInfo): LoginSamlFragment {
      return LoginSamlFragment().apply {
        arguments = Bundle().apply {
          putParcelable(KEY_LOGIN_PORTAL, loginPortal)
          putString(KEY_ENVIRONMENT_KEY, environmentKey)
        }
      }
    }
  }
}
