/*
 * Shows the settings screen, with an action stream and state handling supplied by
 * BaseSignedInProcessorFragment. Taps on rows, menu items and dialog buttons become
 * ManageAccountAction values on actionStream. handleStateChanges turns each ManageAccountState
 * into row visibility, a dialog, a pushed fragment or an external URL. The collapsed state of the
 * toolbar, read from the progress of binding.container, is kept in isToolbarCollapsed. It is kept
 * across view destruction and saved with instance state, then snapped back to 0 or 1 when the view
 * is created again. Click streams are subscribed in onResume and window insets are applied in
 * onViewCreated.
 */
package com.melnofen.transact.android.v2.ui.fragment

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.databinding.FragmentManageAccountBinding
import com.melnofen.transact.android.v2.di.component.SignedInComponent
import com.melnofen.transact.android.v2.navigation.ToolbarManager
import com.melnofen.transact.android.v2.navigation.ToolbarStyle
import com.melnofen.transact.android.v2.processor.ManageAccountAction
import com.melnofen.transact.android.v2.processor.ManageAccountProcessor
import com.melnofen.transact.android.v2.processor.ManageAccountState
import com.melnofen.transact.android.v2.ui.view.TransactDialog
import com.melnofen.transact.android.v2.ui.view.TransactDialogViewBinding
import com.melnofen.transact.android.v2.util.filterEmissions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding4.view.clicks

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo

private const val KEY_IS_TOOLBAR_COLLAPSED = "isToolbarCollapsed"
/**
 * This is the same string that newInstance uses to put the environment key into the arguments.
 */
private const val KEY_ENVIRONMENT_KEY = "KEY_ENVIRONMENT_KEY"

class ManageAccountFragment : BaseSignedInProcessorFragment<ManageAccountState, ManageAccountAction, ManageAccountProcessor>() {

    override fun resolveSignedInDependencies(component: SignedInComponent) {
        resolveSignedInDependenciesInternal(component)
    }


    /**
     * Delegates to shouldShowUpButtonInternal, which always returns UpMode.NONE.
     */
    override fun shouldShowUpButton(): ToolbarManager.UpMode {
        return shouldShowUpButtonInternal()
    }


    private var _binding: FragmentManageAccountBinding? = null
    private val binding get() = _binding!!
    /**
     * Stays on the instance while the fragment is on the back stack without a view, so a recreated
     * view can collapse again even with no saved bundle.
     */
    private var isToolbarCollapsed = false

    override val toolbarStyle
        get() = ToolbarStyle.None

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentManageAccountBinding.inflate(inflater)

        // On a first creation the bundle is null and the current field value is kept; otherwise
        // the saved value wins, defaulting to the field.
        isToolbarCollapsed =
            savedInstanceState?.getBoolean(IS_TOOLBAR_KEY, isToolbarCollapsed) ?: isToolbarCollapsed
        // Snaps to fully collapsed (1) or fully expanded (0), never to an in-between progress.
        binding.container.progress = if (isToolbarCollapsed) 1f else 0f

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only top and right padding come from the system-bar insets; left and bottom padding are
        // left as they are.
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { viewToUpdate, windowInsets ->

            val insetsCompat = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            viewToUpdate.updatePadding(
                top = insetsCompat.top,
                right = insetsCompat.right,
            )

            // return CONSUMED if you don't want the window insets to keep being
            // passed down to descendant views.
            WindowInsetsCompat.CONSUMED
        }

        // The menu is inflated here, once per view, before its open-source item is looked up for
        // the content description.
        binding.toolbarContainer.inflateMenu(R.menu.menu_settings)

        // The spoken label joins the open-source string and a shared suffix with a space between
        // them.
        MenuItemCompat.setContentDescription(
            binding.toolbarContainer.menu.findItem(R.id.action_open_source),
            "${resources.getString(R.string.settings_open_source)} ${resources.getString(R.string.accessibility_manage_accounts_menu_item_suffix)}"
        )
    }

    override fun onResume() {
        super.onResume()
        // Listeners are subscribed again on every resume and added to the base class's
        // subscriptions.
        initClickListeners()
        hideKeyboard()
        // Sent after the click streams are live, so the screen starts taking input as the
        // processor learns it is visible.
        actionStream.accept(ManageAccountAction.ViewOnScreen)

        binding.manageAccountLargeTitle.announceForAccessibility(binding.manageAccountLargeTitle.text)

        // Returns true only for the open-source item, marking that click handled; other items
        // return false.
        binding.toolbarContainer.setOnMenuItemClickListener {
            return@setOnMenuItemClickListener when (it.itemId) {
                R.id.action_open_source -> {
                    actionStream.accept(ManageAccountAction.OpenSourceTouch)
                    true
                }
                else -> false
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Rounds the progress at the halfway point: 0.8 becomes collapsed, while 0.5 or below
        // becomes expanded.
        isToolbarCollapsed = binding.container.progress > 0.5f
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the collapsed flag under the same key that onCreateView reads back.
        outState.putBoolean(IS_TOOLBAR_KEY, isToolbarCollapsed)
    }

    @JvmName("resolveSignedInDependencies\$app_release")
    internal fun resolveSignedInDependenciesInternal(component: SignedInComponent){
        component.inject(this)
    }

    @JvmName("shouldShowUpButton\$app_release")
    internal fun shouldShowUpButtonInternal(): ToolbarManager.UpMode {
        return ToolbarManager.UpMode.NONE
    }

    /**
     * Each row's visibility comes from its own flag; section labels and dividers are derived from
     * those flags. For example, if only showChangePin is true, the security label and the
     * change-PIN divider show, while the alerts and account labels stay hidden.
     */
    private fun showSettings(state: ManageAccountState.ShowSettings) {
        binding.settingsChangePassword.isVisible = state.showChangePassword
        binding.settingsChangePin.isVisible = state.showChangePin
        binding.settingsPaymentMethods.isVisible = state.showSavedPayments
        binding.settingsLowBalanceAlerts.isVisible = state.showLowBalanceAlerts
        binding.settingsAppTheme.isVisible = state.showAppTheme
        binding.settingsSubmitPhoto.isVisible = state.showSubmitPhoto

        binding.settingsCardManager.isVisible = state.showCardManagement

        // The security section header shows if any of its three rows is visible.
        binding.settingsSecurityLabel.isVisible = state.showCardManagement ||
            state.showChangePin ||
            state.showChangePassword

        binding.settingsAlertsLabel.isVisible = state.showLowBalanceAlerts
        // The account header follows the payment-methods row, which was set just above.
        binding.settingsAccountLabel.isVisible = binding.settingsPaymentMethods.isVisible

        // Each divider copies the visibility of the row it belongs to, so a hidden row leaves no
        // stray divider.
        binding.settingsChangePasswordDivider.isVisible = binding.settingsChangePassword.isVisible
        binding.settingsChangePinDivider.isVisible = binding.settingsChangePin.isVisible
        binding.settingPaymentMethodsDivider.isVisible = binding.settingsPaymentMethods.isVisible
        binding.settingsAppThemeDivider.isVisible = binding.settingsAppTheme.isVisible
        binding.settingsSubmitPhotoDivider.isVisible = binding.settingsSubmitPhoto.isVisible
    }

    private fun initClickListeners() {
        // Eleven row click streams are merged into one, each mapped to a fixed action, then piped
        // into actionStream.
        Observable.merge(
            listOf(
                binding.settingsChangePin.clicks().map { ManageAccountAction.ChangePinTouch },
                binding.settingsChangePassword.clicks().map { ManageAccountAction.ChangePasswordTouch },
                binding.settingsCardManager.clicks().map { ManageAccountAction.CardManagerTouch },
                binding.settingsPaymentMethods.clicks().map { ManageAccountAction.PaymentMethodsTouch },
                binding.settingsSwitchAccounts.clicks().map { ManageAccountAction.SwitchAccountTouch },
                binding.settingsLogout.clicks().map { ManageAccountAction.SignOutTouch },
                binding.settingsLowBalanceAlerts.clicks().map { ManageAccountAction.LowBalanceAlertsTouch },
                binding.settingsAppTheme.clicks().map { ManageAccountAction.AppThemeTap },
                binding.settingsSubmitPhoto.clicks().map { ManageAccountAction.SubmitPhotoTap },
                binding.settingsFaq.clicks().map { ManageAccountAction.FAQsTap },
                binding.settingsPrivacyPolicy.clicks().map { ManageAccountAction.PrivacyPolicyTouch }
            )
        )
            .filterEmissions()
            .map { it }
            .subscribe(actionStream)
            .addTo(subscriptions)

        // The back button is handled here directly and bypasses the processor.
        binding.backButton.clicks()
            .subscribe {
                requireActivity().onBackPressed()
            }
            .addTo(subscriptions)
    }

    /**
     * Branches with is match states that carry data; the others match single objects.
     */
    override fun handleStateChanges(state: ManageAccountState) {
        when (state) {

            is ManageAccountState.ShowSettings -> showSettings(state)
            is ManageAccountState.NavigateLowBalanceAlerts -> navigateLowBalanceAlerts()
            ManageAccountState.NavigateChangePassword -> navigateChangePassword()
            ManageAccountState.NavigateChangePin -> navigateChangePin()
            ManageAccountState.NavigatePaymentMethods -> navigatePaymentMethods()
            ManageAccountState.NavigateCardManager -> navigateCardManager()
            ManageAccountState.NavigatePrivacy -> navigatePrivacy()
            ManageAccountState.ShowConfirmSignOut -> showConfirmSignOut()
            ManageAccountState.ShowConfirmSwitchAccount -> showConfirmSwitchAccount()
            ManageAccountState.NavigateOpenSource -> navigateOpenSource()
            is ManageAccountState.ShowChooseAppTheme -> showChooseAppTheme(state)
            ManageAccountState.NavigateSubmitPhoto -> navigateSubmitPhoto()
            ManageAccountState.NavigateFAQs -> navigateSupportFAQs()
        }
    }

    /**
     * Opens the FAQ URL from resources in whatever app handles ACTION_VIEW for it.
     */
    private fun navigateSupportFAQs() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.support_faqs_url))
            )
        )
    }

    private fun navigateSubmitPhoto() {

        navigationManager.addFragmentToBackStack(
            SubmitPhotoFragment.newInstance(),
            SubmitPhotoFragment.TAG
        )
    }

    /**
     * The current theme index is preselected. Picking an entry dismisses the dialog and sends that
     * index, which indexes into state.items.
     */
    private fun showChooseAppTheme(state: ManageAccountState.ShowChooseAppTheme) {
        MaterialAlertDialogBuilder(requireContext(), R.style.TransactThemeDialog)
            .setTitle(R.string.theme)
            .setBackground(
                ColorDrawable(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.secondary_background
                    )
                )
            )
            .setSingleChoiceItems(
                state.items.toTypedArray(),
                state.selectedIndex
            ) { di, index ->
                di.dismiss()
                actionStream.accept(ManageAccountAction.AppThemeSelected(index))
            }
            .show()
    }

    private fun navigateLowBalanceAlerts() {
        navigationManager.addFragmentToBackStack(
            LowBalanceAlertsFragment.newInstance(),
            LowBalanceAlertsFragment.TAG
        )
    }

    private fun navigateChangePin() {
        navigationManager.addFragmentToBackStack(
            ChangePinFragment.newInstance(),
            ChangePinFragment.TAG
        )
    }

    private fun navigateChangePassword() {
        navigationManager.addFragmentToBackStack(
            ChangePasswordFragment.newInstance(),
            ChangePasswordFragment.TAG
        )
    }

    private fun navigateCardManager() {
        navigationManager.addFragmentToBackStack(
            CardManagementFragment.newInstance(),
            CardManagementFragment.TAG
        )
    }

    private fun navigatePaymentMethods() {
        navigationManager.addFragmentToBackStack(
            PaymentMethodsFragment.newInstance(),
            PaymentMethodsFragment.TAG
        )
    }

    private fun navigatePrivacy() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.privacy_url))
            )
        )
    }

    /**
     * Uses the from-bottom variant of the back-stack call, unlike the other screens pushed here.
     */
    private fun navigateOpenSource() {
        navigationManager.addFragmentToBackStackFromBottom(
            LicensesFragment.newInstance(),
            LicensesFragment.TAG
        )
    }

    /**
     * Confirm and cancel each send their own action, so the processor learns how the dialog ended.
     */
    private fun showConfirmSwitchAccount() {
        TransactDialog.create(
            requireContext(),
            TransactDialogViewBinding(
                title = getString(R.string.title_switch_accounts),
                message = getString(R.string.switch_accounts_confirm_text),
                confirm = getString(R.string.continue_text),
                confirmListener = {
                    actionStream.accept(ManageAccountAction.ConfirmSwitchAccountTouch)
                },
                deny = getString(R.string.cancel),
                cancelListener = {
                    actionStream.accept(ManageAccountAction.SwitchAccountDialogDismiss)
                },
                brandedStyler = brandedStyler
            )
        )
            .show()
    }

    /**
     * Uses the same dialog pattern as switch-account, with its own confirm and dismiss actions.
     */
    private fun showConfirmSignOut() {
        TransactDialog.create(
            requireContext(),
            TransactDialogViewBinding(
                title = getString(R.string.settings_logout),
                message = getString(R.string.logout_confirm_text),
                confirm = getString(R.string.sign_out),
                confirmListener = { actionStream.accept(ManageAccountAction.ConfirmSignOutTouch) },
                deny = getString(R.string.cancel),
                cancelListener = { actionStream.accept(ManageAccountAction.SignOutDialogDismiss) },
                brandedStyler = brandedStyler
            )
        )
            .show()
    }

    companion object {
        /**
         * The tag is the fully qualified class name, unlike LowBalanceAlertsFragment's TAG, which
         * uses the simple name.
         */
        val TAG: String = ManageAccountFragment::class.java.name

        private const val IS_TOOLBAR_KEY = "isToolbarCollapsed"

        /**
         * The given environment key is stored in the fragment's arguments before the fragment is
         * attached.
         */
        fun newInstance(environmentKey: String) = ManageAccountFragment().apply {
            arguments = Bundle().apply {
                putString("KEY_ENVIRONMENT_KEY", environmentKey)
            }
        }
    }
}
