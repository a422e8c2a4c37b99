/*
 * Screen that starts a photo submission and reacts to what a processor decides. Taps on the
 * branded button become actions in actionStream, and each state that comes back is sent by
 * handleStateChanges to one handler: progress spinner, web launch, error dialog, add-email sheet
 * or browser-required notice. The handlers report outcomes back as further actions: tab launched,
 * fallback browser, no browser, email updated, retry or dismiss. Every handler reads the view
 * binding, so none of them may run before onCreateView has assigned it.
 */
package com.melnofen.transact.android.v2.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.dataControl.manager.AppThemeManager
import com.melnofen.transact.android.v2.databinding.FragmentSubmitPhotoBinding
import com.melnofen.transact.android.v2.di.component.SignedInComponent
import com.melnofen.transact.android.v2.navigation.ToolbarManager
import com.melnofen.transact.android.v2.navigation.ToolbarStyle
import com.melnofen.transact.android.v2.processor.SubmitPhotoAction
import com.melnofen.transact.android.v2.processor.SubmitPhotoProcessor
import com.melnofen.transact.android.v2.processor.SubmitPhotoState
import com.melnofen.transact.android.v2.ui.view.TransactDialog
import com.melnofen.transact.android.v2.ui.view.TransactDialogViewBinding
import com.melnofen.transact.android.v2.util.filterEmissions
import com.melnofen.transact.android.v2.util.toUnit
import com.jakewharton.rxbinding4.view.clicks

class SubmitPhotoFragment :
    BaseSignedInProcessorFragment<SubmitPhotoState, SubmitPhotoAction, SubmitPhotoProcessor>(),
    AddEmailFragment.AddEmailListener {

    companion object {
        val TAG = SubmitPhotoFragment::class.java.name

        fun newInstance() = SubmitPhotoFragment()
    }

    /**
     * Assigned in onCreateView and read by initViews and every state handler; touching it before
     * then throws an uninitialized-property error.
     */
    private lateinit var view: FragmentSubmitPhotoBinding

    override val toolbarStyle: ToolbarStyle.BrandedBehindLogo get() {
        return ToolbarStyle.BrandedBehindLogo(brandedStyler)
    }

    override fun shouldShowUpButton(): ToolbarManager.UpMode {
        return ToolbarManager.UpMode.UP
    }

    override fun resolveSignedInDependencies(component: SignedInComponent) {
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentSubmitPhotoBinding.inflate(inflater).also {
            view = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        toolbarManager.setTitle(getString(R.string.title_submit_photo))
        // Sent on every resume, not only the first one, so the processor also hears about it when
        // the user comes back from the browser tab.
        actionStream.accept(SubmitPhotoAction.ViewOnScreen)
    }

    override fun handleStateChanges(state: SubmitPhotoState) {
        when (state) {
            SubmitPhotoState.Progress -> showProgress()
            is SubmitPhotoState.LaunchPhotoUpload -> navigateWebView(state)
            is SubmitPhotoState.ShowError -> showError(state)
            SubmitPhotoState.NavigateAddEmail -> navigateAddEmail()
            SubmitPhotoState.ShowBrowserRequired -> showBrowserRequired()
        }.let { /* exhaustive @when */ }
    }

    private fun navigateAddEmail() {
        // Passing this makes the fragment the sheet's listener, which is how emailUpdated gets
        // called. The spinner is stopped because the flow now waits on the sheet.
        AddEmailFragment.newInstance(this).show(requireFragmentManager(), AddEmailFragment.TAG)
        view.getStarted.showProgress(false)
    }

    /**
     * Hands control back to the processor so it can continue the flow once an email exists.
     */
    override fun emailUpdated() {
        actionStream.accept(SubmitPhotoAction.EmailUpdated)
    }

    private fun navigateWebView(state: SubmitPhotoState.LaunchPhotoUpload) {
        // The spinner is cleared 500 ms later through the button's own message queue, not at once,
        // so it stays visible while the tab launch below runs.
        view.getStarted.apply {
            postDelayed({
                showProgress(false)
            }, 500)
        }

        // Blue-gray toolbar, used only for the dark scheme.
        val defaultColors = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(requireContext(), R.color.blue_gray_6))
            .setNavigationBarColor(ContextCompat.getColor(requireContext(), R.color.transparent))
            .build()

        // Brand-coloured toolbar, used for the light scheme and as the builder's base toolbar
        // colour. The !! below cannot throw, because setToolbarColor is called on this builder.
        val redSchemeParams = CustomTabColorSchemeParams.Builder()
            .setNavigationBarColor(ContextCompat.getColor(requireContext(), R.color.transparent))
            .setToolbarColor(brandedStyler.lightModeBrandColor)
            .build()
        // Maps the app's theme preference to a tab scheme. For example, FOLLOW_OS becomes
        // COLOR_SCHEME_SYSTEM, and the tab then picks the light or dark params below from the
        // device setting.
        val colorScheme = when (state.appThemePreference) {
            AppThemeManager.AppThemePreference.LIGHT -> CustomTabsIntent.COLOR_SCHEME_LIGHT
            AppThemeManager.AppThemePreference.DARK -> CustomTabsIntent.COLOR_SCHEME_DARK
            AppThemeManager.AppThemePreference.FOLLOW_OS -> CustomTabsIntent.COLOR_SCHEME_SYSTEM
        }
        val customTabsIntent = CustomTabsIntent.Builder()
            .setColorScheme(colorScheme)
            .setToolbarColor(redSchemeParams.toolbarColor!!)
            .setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_LIGHT, redSchemeParams)
            .setColorSchemeParams(CustomTabsIntent.COLOR_SCHEME_DARK, defaultColors)
            .build()
        // The launch tries three steps in order: custom tab, then a plain ACTION_VIEW intent, then
        // giving up. Each path sends its own action, so the processor knows which one happened.
        try {
            customTabsIntent.launchUrl(requireContext(), Uri.parse(state.url))
            actionStream.accept(SubmitPhotoAction.ChromeTabsLaunched)
        } catch (e: ActivityNotFoundException) {
            // browser error, fallback to default browser
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(state.url)))
                actionStream.accept(SubmitPhotoAction.BrowserFallback)
            } catch (e: ActivityNotFoundException) {
                // also no browser, we can't do anything here...
                actionStream.accept(SubmitPhotoAction.CannotLaunchUrl)
            }
        }
    }

    /**
     * Retry and dismiss both carry the error's dialogParams, so the processor can match each
     * response to the error that caused it.
     */
    private fun showError(error: SubmitPhotoState.ShowError) {
        view.getStarted.showProgress(false)
        TransactDialog.create(
            context = requireContext(),
            viewBinding = TransactDialogViewBinding(
                title = error.title,
                message = error.message,
                confirm = getString(R.string.retry),
                confirmListener = {
                    actionStream.accept(SubmitPhotoAction.GetStartedRetryTap(error.firebaseEvent.dialogParams))
                },
                deny = getString(R.string.cancel),
                cancelListener = {
                    actionStream.accept(SubmitPhotoAction.GetStartedErrorDismiss(error.firebaseEvent.dialogParams))
                },
                brandedStyler = brandedStyler
            )
        ).show()
    }

    /**
     * No listeners are set here, so closing this dialog sends no action back to the processor.
     */
    private fun showBrowserRequired() {
        view.getStarted.showProgress(false)
        TransactDialog.create(
            context = requireContext(),
            viewBinding = TransactDialogViewBinding(
                title = getString(R.string.browser_required_title),
                message = getString(R.string.browser_required_message),
                confirm = getString(R.string.ok)
            )
        ).show()
    }

    private fun showProgress() {
        view.getStarted.showProgress(true)
    }

    /**
     * The icon tint and the button style both come from brandedStyler. Button clicks are mapped to
     * GetStartedTap, passed through filterEmissions and subscribed straight into actionStream. The
     * subscription's return value goes to toUnit and is not kept.
     */
    private fun initViews() {
        view.submitPhotoIcon.imageTintList = ColorStateList.valueOf(brandedStyler.brandColor)
        view.getStarted.styleForBrand(brandedStyler, true)
        view.getStarted.setText(getString(R.string.submit_photo_get_started))
        view.getStarted.clicks().map {
            SubmitPhotoAction.GetStartedTap
        }.filterEmissions()
            .subscribe(actionStream).toUnit()
    }
}
