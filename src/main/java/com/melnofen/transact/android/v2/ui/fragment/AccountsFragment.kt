/*
 * Runs the signed-in accounts home screen: it binds the accounts, campus ID and board plan cards,
 * forwards user input to AccountsProcessor as AccountsAction values, and turns each AccountsState
 * the processor emits into navigation, dialogs or view updates in handleStateChanges. The last
 * binding of each card is cached on the fragment, so the view can be rebuilt after recreation and
 * repeated states can be skipped. A second path handles adding the campus credential to a wallet
 * on a phone or wearable. For the SAMSUNG001 wallet, it checks that the provider app is installed,
 * asks for permission and binds to the provider service through M2GOWalletProviderCommUtil, and
 * takes results through the listener callbacks this class implements. Each permission request has
 * its own launcher, which re-runs the step that needed the permission once it is granted.
 */
package com.melnofen.transact.android.v2.ui.fragment

import android.Manifest
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.MenuItemCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.transition.TransitionManager
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.dataControl.manager.DepositResult
import com.melnofen.transact.android.v2.databinding.FragmentAccountsBinding
import com.melnofen.transact.android.v2.di.EAccountsFeatureFlags.PhoneSupportDisabled
import com.melnofen.transact.android.v2.di.EAccountsFeatureFlags.WearableSupportDisabled
import com.melnofen.transact.android.v2.di.component.SignedInComponent
import com.melnofen.transact.android.v2.di.module.DeviceType
import com.melnofen.transact.android.v2.di.module.SamsungDevice
import com.melnofen.transact.android.v2.im2go.DeviceObject
import com.melnofen.transact.android.v2.im2go.LinkingTokenListenerCallback
import com.melnofen.transact.android.v2.im2go.M2GOWalletProviderCommUtil
import com.melnofen.transact.android.v2.im2go.M2GoContextListener
import com.melnofen.transact.android.v2.im2go.SPObject
import com.melnofen.transact.android.v2.im2go.SilentSelectDeviceCallback
import com.melnofen.transact.android.v2.im2go.SilentSelectDeviceIM2GOWalletListener
import com.melnofen.transact.android.v2.model.domain.WidgetAccount
import com.melnofen.transact.android.v2.model.network.Account
import com.melnofen.transact.android.v2.model.network.BoardPlan
import com.melnofen.transact.android.v2.navigation.ToolbarManager
import com.melnofen.transact.android.v2.navigation.ToolbarStyle
import com.melnofen.transact.android.v2.processor.AccountsAction
import com.melnofen.transact.android.v2.processor.AccountsProcessor
import com.melnofen.transact.android.v2.processor.AccountsState
import com.melnofen.transact.android.v2.processor.AccountsState.*
import com.melnofen.transact.android.v2.processor.BarcodeInfo
import com.melnofen.transact.android.v2.ui.activity.FullScreenModalProvider
import com.melnofen.transact.android.v2.ui.activity.LauncherActivity
import com.melnofen.transact.android.v2.ui.fragment.util.AccessibilityUtils
import com.melnofen.transact.android.v2.ui.view.AccountsCardViewBinding
import com.melnofen.transact.android.v2.ui.view.BoardPlansCardViewBinding
import com.melnofen.transact.android.v2.ui.view.CampusIdFullDevice
import com.melnofen.transact.android.v2.ui.view.CampusIdViewBinding
import com.melnofen.transact.android.v2.ui.view.FullScreenModalViewBinding
import com.melnofen.transact.android.v2.ui.view.TransactDialog
import com.melnofen.transact.android.v2.ui.view.TransactDialogViewBinding
import com.melnofen.transact.android.v2.util.CircleTransform
import com.melnofen.transact.android.v2.util.ClickFilter
import com.melnofen.transact.android.v2.util.HardwareInfoProvider
import com.melnofen.transact.android.v2.util.ScrollingAutoTransition
import com.melnofen.transact.android.v2.util.applyInsetsHierarchically
import com.melnofen.transact.android.v2.util.checkPermission
import com.melnofen.transact.android.v2.utils.BluetoothStateProvider
import com.melnofen.transact.android.v2.utils.BluetoothStateProviderImpl
import com.melnofen.transact.android.v2.utils.isApplicationInstalled
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import com.livefront.debugger.featureflags.FeatureFlagManager
import com.squareup.picasso.Picasso
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize
import timber.log.Timber

class AccountsFragment : BaseSignedInProcessorFragment<AccountsState, AccountsAction, AccountsProcessor>(),
    AddMoneyFragment.DepositSubmittedListener, CampusIdDetailFragment.CampusIdDetailListener,
    CredentialSharingModalFragment.CredentialSharingModalConfirmationListener,
    ChooseWalletDialogFragment.ChooseWalletDialogFragmentListener, SelectDeviceTypeFragment.SelectDeviceTypeListener,
    SilentSelectDeviceCallback, M2GoContextListener {

    /**
     * Holds the view binding only between onCreateView and onDestroyView. The binding getter
     * throws a NullPointerException outside that window, so code that can run from asynchronous
     * callbacks checks _binding for null first.
     */
    private var _binding: FragmentAccountsBinding? = null
    private val binding get() = _binding!!
    /**
     * These caches outlive the view because the fragment instance outlives it. onViewCreated
     * rebinds from them, the show methods compare against them to skip a repeated state, and
     * onResume and depositSubmitted pass them back to the processor.
     */
    private var mostRecentAccountViewBinding: AccountsCardViewBinding? = null
    private var mostRecentCampusIdViewBinding: CampusIdViewBinding? = null
    private var mostRecentBoardPlanViewBinding: BoardPlansCardViewBinding? = null
    @Inject lateinit var featureFlags: FeatureFlagManager
    @Inject lateinit var modalProvider: FullScreenModalProvider
    /**
     * These helpers are created in onViewCreated. Reading any of them before that point throws
     * UninitializedPropertyAccessException, which is why onDestroy checks isInitialized before it
     * disconnects.
     */
    private lateinit var walletProviderCommunicationUtil: M2GOWalletProviderCommUtil
    private lateinit var linkingTokenListenerCallback: LinkingTokenListenerCallback
    private lateinit var silentSelectDeviceIM2GOWalletListener: SilentSelectDeviceIM2GOWalletListener
    private lateinit var bluetoothStateProvider: BluetoothStateProvider

    /**
     * One-shot flags set by campusIdDeleted and navigateSetupWallet. onResume reads them to pick
     * the ViewOnScreen action and then clears them.
     */
    private var didUserDeleteCampusId = false
    private var didUserLaunchCreateWallet = false

    /**
     * A stream into which click events are broadcast before being
     * piped to the action stream
     */
    private val internalClickStream = PublishRelay.create<AccountsAction>()
    /**
     * Holds the phone support value reported for the SAMSUNG001 wallet in
     * onWalletSelectedForProvisioning. It is later combined with the PhoneSupportDisabled flag to
     * decide whether the phone entry can be selected.
     */
    private var isSamsungPhoneSupportedByAPI = false

    /**
     * Read lazily from the bundle that newInstance writes under KEY_ARGS. A fragment built any
     * other way fails with IllegalStateException the first time args is used.
     */
    private val args: Arguments by lazy {
        arguments?.getParcelable(KEY_ARGS)
                ?: throw IllegalStateException("Couldn't find arguments. Did you instantiate this Fragment via newInstance() ?")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent container, and _binding is set before the root
        // is returned.
        _binding = FragmentAccountsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view gets its own Bluetooth state provider. The eligibility callbacks and the
        // device list builders use it to check whether Bluetooth is on.
        bluetoothStateProvider = BluetoothStateProviderImpl(requireContext())
        setUpExpandOrCollapseForProvisionedView(view)
        // The card clicks are wired into internalClickStream first. Then internalClickStream is
        // piped into actionStream through ClickFilter with clickThreshold (300). Clicks from the
        // cards and the wallet rows all reach the processor through this one filtered path.
        initClickStreams()
        styleViewsForPortal()
        subscriptions.add(internalClickStream.filter(ClickFilter<AccountsAction>(clickThreshold))
            .subscribe(actionStream))
        binding.accountsRoot.applyInsetsHierarchically()
        AccessibilityUtils.setButtonStateAndContentDescription(requireContext(), binding.viewExpandedProvisionedWalletInclude.provisionedMoreInformation)

        // Restores the campus ID area from the cache after the view is recreated. A full campus ID
        // that was not just deleted brings back the expanded provisioned panel and also rebinds
        // the card. Any other cached value hides the panel and only rebinds the card, and a null
        // cache leaves the card as inflated.
        if (mostRecentCampusIdViewBinding is CampusIdViewBinding.CampusIdFull && didUserDeleteCampusId.not()) {
            val fullCampusIdBinding = mostRecentCampusIdViewBinding as CampusIdViewBinding.CampusIdFull
            setProvisionedUI(fullCampusIdBinding)
            binding.campusIdCardView.bind(mostRecentCampusIdViewBinding!!)
        } else {
            binding.viewExpandedProvisionedWalletInclude.viewExpandedProvisionedWallet.visibility = View.GONE
            if (mostRecentCampusIdViewBinding != null) {
                binding.campusIdCardView.bind(mostRecentCampusIdViewBinding!!)
            }
        }

        if (mostRecentAccountViewBinding != null) {
            binding.accountsCardView.bind(mostRecentAccountViewBinding!!)
        }
        if (mostRecentBoardPlanViewBinding != null) {
            binding.boardPlansCardView.bind(mostRecentBoardPlanViewBinding!!)
        }
        // The processor is told the view exists only after the cached bindings are back on screen.
        // The M2GO helper and the two listeners are built after this, and each new view replaces
        // the previous instances.
        actionStream.accept(AccountsAction.ViewCreated(args.environmentKey))
        walletProviderCommunicationUtil = M2GOWalletProviderCommUtil(requireContext())
        // Both listeners are given this fragment, so results from the wallet provider arrive
        // through the callback overrides further down.
        linkingTokenListenerCallback = LinkingTokenListenerCallback(this)
        silentSelectDeviceIM2GOWalletListener = SilentSelectDeviceIM2GOWalletListener(this)
    }

    /**
     * Toggles the expanded wallet layout from the arrow image and swaps the arrow drawable to
     * match. The layout is looked up by id on every click, and its current visibility decides
     * which way the toggle goes: GONE becomes VISIBLE with the up arrow, and anything else becomes
     * GONE with the down arrow.
     */
    private fun setUpExpandOrCollapseForProvisionedView(view: View) {
        val arrowImageId = R.id.provisioned_arrow
        val expandLayoutId = R.id.expanded_layout
        view.findViewById<ImageView>(arrowImageId).setOnClickListener {
            val arrowImage = it as ImageView
            val expandLayout = view.findViewById<ConstraintLayout>(expandLayoutId)
            if (expandLayout.visibility == View.GONE) {
                expandLayout.visibility = View.VISIBLE
                arrowImage.setImageResource(R.drawable.provisioned_arrow_up)
            } else {
                expandLayout.visibility = View.GONE
                arrowImage.setImageResource(R.drawable.provisioned_arrow_down)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sends OnResume with the cached board plan binding, then one ViewOnScreen action.
        actionStream.accept(AccountsAction.OnResume(mostRecentBoardPlanViewBinding))

        // Deletion takes priority over wallet creation. If both flags are true, only
        // CampusIdRemoved is sent, and both flags are still cleared below. Otherwise NoActions
        // carries the account to show from args and the three cached bindings, any of which may be
        // null.
        val viewOnScreen = when {
            didUserDeleteCampusId -> AccountsAction.ViewOnScreen.CampusIdRemoved
            didUserLaunchCreateWallet -> AccountsAction.ViewOnScreen.CreateWalletFinished
            else -> AccountsAction.ViewOnScreen.NoActions(
              args.accountToShow,
              mostRecentCampusIdViewBinding,
              mostRecentAccountViewBinding,
              mostRecentBoardPlanViewBinding)
        }

        actionStream.accept(viewOnScreen)
        // Clearing the flags here means a later resume with no new deletion or wallet creation
        // falls through to NoActions.
        didUserDeleteCampusId = false
        didUserLaunchCreateWallet = false
      }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The toolbar title and the settings item title are blanked. The settings item still gets
        // a content description, so screen readers can name it.
        toolbarManager.setTitle("")
        inflater.inflate(R.menu.menu_accounts, menu)
        menu.findItem(R.id.action_settings).title = ""
        MenuItemCompat.setContentDescription(menu.findItem(R.id.action_settings), resources.getString(R.string.settings_accessibility_content_description))

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the settings item is handled here, as a SettingsTap action; every other item goes
        // to the superclass.
        return if (item.itemId == R.id.action_settings) {
            actionStream.accept(AccountsAction.SettingsTap)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun resolveSignedInDependencies(component: SignedInComponent) {
        component.inject(this)
    }

    override val toolbarStyle: ToolbarStyle.BrandedBehindLogo get() = ToolbarStyle.BrandedBehindLogo(brandedStyler)

    override fun shouldShowUpButton(): ToolbarManager.UpMode = ToolbarManager.UpMode.NONE

    /**
     * From the [AddMoneyFragment.DepositSubmittedListener]
     */
    override fun depositSubmitted(depositReceipt: DepositResult.Success) {
        // The deposit receipt is sent with the cached account binding, which is null if the
        // accounts card was never shown.
        actionStream.accept(AccountsAction.DepositSuccess(depositReceipt, mostRecentAccountViewBinding))
    }

    /**
     * From the [CampusIdDetailFragment.CampusIdDetailListener]
     */
    override fun campusIdDeleted()  {
        // Only sets the flag. The resulting CampusIdRemoved action goes out on the next onResume,
        // and onViewCreated skips restoring the full campus ID while the flag is set.
        didUserDeleteCampusId = true
    }

    /**
     * Dispatches every state emitted by the processor. Navigate states push fragments or dialogs,
     * Show states bind cards or open modals, and the wallet states drive the provisioning flow.
     * ShowAddToGPayModal has no effect here.
     */
    override fun handleStateChanges(state: AccountsState) {
        when (state) {
            is NavigateSettings -> showSettings()
            is NavigateAccountDetail -> showAccountDetail(state)
            is NavigateBoardPlanDetail -> showBoardPlanDetail(state.boardPlanToShow)
            is NavigateAddMoney -> showAddMoney(state.accounts)
            is NavigateCampusIdDetail -> showCampusIdDetail(state)
            is LaunchWalletIntent -> launchAddToWallet(state)
            is ShowAcceptTerms -> showAcceptTerms(state)
            is ShowCampusId -> showCampusId(state)
            is ShowAccounts -> showAccounts(state)
            is ShowBoardPlans -> showBoardPlans(state)
            ShowAddToGPayModal -> { /* no-op */}
            is NavigateWallet -> navigateWallet(state)
            is EnrollDeviceError -> showEnrollDeviceError(state)
            NavigateSetupWallet -> navigateSetupWallet()
            is ShowKillSwitchModal -> showKillSwitchModal(state)
            is ShowRatingsPrompt -> showRatingsPrompt(state)
            is AccountsState.BoardPlansTitleVisibility -> setBoardPlansTitleVisibility(state)
            is FetchSupportedWalletsError -> showFetchWalletsError(state)
            is FetchSupportedWalletsSuccess -> handleSuccessfulSupportedWalletsFetch()
            is ShowBeforeYouContinue -> showCredentialSharingModal(state)
            is ChooseWalletDialog -> showChooseWalletDialog()
            is StartDeviceEligibilityChecks -> performSamsungDeviceEligibilityChecks(state)
            is IsSamsungWalletProviderSupported -> handleIsSamsungWalletProviderSupported(state)
            is StartWearableProvisioning -> initiateWearableCredentialProvisioning()
            is OnWalletInstallUri -> navigateToWalletInstallStore(state.walletInstallUri)
            is AddBarcodeShortcut -> addBarcodeShortcut(state)
            is RemoveBarcodeShortcut -> removeBarcodeShortcut()
            is ShowBarcodeAfterLogin -> showBarcodeAfterLogin(state)
            is SetContentDescriptionForLogo -> setContentDescriptionForLogo(state.description)
            is ShowNoWalletProvidersToast -> toast(getString(R.string.no_wallet_providers))
            is ShowAndroidVersionDeprecationMessage -> showAndroidDeprecationModal(state)
        }
    }


    private fun setContentDescriptionForLogo(description: String) {
        // Installs an accessibility delegate on the collapsing logo. Each time node info is built,
        // the delegate writes the description onto the view and sets the role description to
        // "Heading".
        ViewCompat.setAccessibilityDelegate(binding.accountsCollapsingImage,  object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)

                binding.accountsCollapsingImage.contentDescription = description
                info.roleDescription = "Heading"
            }
        })
    }

    /**
     * Copies the six barcode fields into a new BarcodeInfo and shows BarcodeFragment as a dialog
     * under its TAG.
     */
    private fun showBarcodeAfterLogin(state: ShowBarcodeAfterLogin) {
        BarcodeFragment.newInstance(
            BarcodeInfo(
                state.barcodeInfo.name,
                state.barcodeInfo.customerText,
                state.barcodeInfo.imagePath,
                state.barcodeInfo.barcodeType,
                state.barcodeInfo.barcodeValue,
                state.barcodeInfo.barcodeMessage
            )
        ).show(requireFragmentManager(), BarcodeFragment.TAG)
    }

    private fun addBarcodeShortcut(state: AddBarcodeShortcut) {
        // The barcode fields travel as string extras on the launcher intent. Whatever reads this
        // intent when the shortcut is opened has to use the same key names.
        val intent = LauncherActivity.intentForBarcodeLaunch(requireContext())

        val extras = Bundle()
        extras.putString("BARCODE_NAME", state.barcodeInfo.name)
        extras.putString("BARCODE_CUSTOMER_TEXT",state.barcodeInfo.customerText)
        extras.putString("BARCODE_IMAGE_PATH",state.barcodeInfo.imagePath)
        extras.putString("BARCODE_VALUE",state.barcodeInfo.barcodeValue)
        extras.putString("BARCODE_TYPE",state.barcodeInfo.barcodeType)
        extras.putString("BARCODE_MESSAGE",state.barcodeInfo.barcodeMessage)
        intent.putExtras(extras)

        // The fixed id "barcodeid" means that adding again updates the same dynamic shortcut
        // instead of adding a second one. It also lets removeBarcodeShortcut remove the shortcut
        // by that id.
        val shortcut: ShortcutInfoCompat =
            ShortcutInfoCompat.Builder(requireContext(), "barcodeid")
                .setShortLabel("Barcode")
                .setLongLabel("Open Barcode")
                .setIcon(IconCompat.createWithResource(requireContext(), R.drawable.ic_launcher_foreground))
                .setIntent(intent)
                .build()

        // If the fragment is detached and context is null, the shortcut is built but not added.
        // The boolean result from ShortcutManagerCompat is only logged.
        context?.let { c ->
            val isShortcutAdded = ShortcutManagerCompat.addDynamicShortcuts(c, listOf<ShortcutInfoCompat>(shortcut))
            Timber.d("isShortcutAdded: ${isShortcutAdded}")
        }
    }

    private fun removeBarcodeShortcut() {
        context?.let {
            ShortcutManagerCompat.removeDynamicShortcuts(it, listOf("barcodeid")) }
    }

    /**
     * Starts wearable provisioning with this device's id. The wearable entry is marked enabled
     * unless the WearableSupportDisabled flag is on.
     */
    internal fun initiateWearableCredentialProvisioning() {
        onUserSelectDeviceOnUI(SamsungDevice(HardwareInfoProvider(requireContext()).getDeviceId(), DeviceType.WEARABLE,
            !featureFlags.getFeatureState(WearableSupportDisabled.featureFlag)))
    }

    private fun performSamsungDeviceEligibilityChecks(state: StartDeviceEligibilityChecks) {
        // If the wallet provider package is installed, the eligibility check runs. If it is not
        // installed, the store page from the state is opened, and a null walletInstallUri does
        // nothing.
        if (requireContext().isApplicationInstalled("com.samsung.android.spay")) {
            samsungDeviceEligibilityCheck()
        } else {
            state.walletInstallUri?.let { navigateToWalletInstallStore(it) }
        }
    }

    private fun handleIsSamsungWalletProviderSupported(state: IsSamsungWalletProviderSupported) {
        // Adds SAMSUNG001 to the offered wallets at most once, and only when the API reports
        // support for a phone or a watch. The choose-wallet dialog opens in both branches.
        if (state.isPhoneSupportedFromAPI || state.isWatchSupportedFromAPI) {
            if (!supportedWalletOems.contains("SAMSUNG001")) supportedWalletOems.add("SAMSUNG001")
            navigateToChooseWalletFragment()
        } else {
            navigateToChooseWalletFragment()
        }
    }

    private fun setBoardPlansTitleVisibility(state: BoardPlansTitleVisibility) {
        binding.boardPlansCardTitleRedesign.visibility = if (state.isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Tries the store URL pinned to the com.android.vending package first. If no activity handles
     * it, the package is cleared so any handler can open the URL. If that also fails, a toast says
     * rating is unavailable.
     */
    private fun navigatePlayStore() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(getString(R.string.play_store_url))
        intent.setPackage("com.android.vending")
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            try {
               startActivity(intent.setPackage(null))
            } catch (e: ActivityNotFoundException) {
                toast(getString(R.string.toast_rate_app_unavailable))
            }
        }
    }


    /**
     * requestReviewFlow completes asynchronously, so the fragment may have been detached by then.
     * The activity check prevents requireActivity from throwing in that case. A failed request
     * logs the review error code.
     */
    private fun showRatingsPrompt(state: ShowRatingsPrompt) {
        val manager = ReviewManagerFactory.create(requireContext())
        manager.requestReviewFlow().addOnCompleteListener {
            if (it.isSuccessful) {
                val reviewInfo = it.result
                if (activity != null) {
                    Timber.d("Attempting In-app review")
                    manager.launchReviewFlow(requireActivity(), reviewInfo)
                } else {
                    Timber.d("Not attempting In-app review as fragment is not attached to activity")
                }
            } else {
                Timber.e("In-app review error code: " + (it.exception as ReviewException).errorCode)
            }
        }
    }

    private fun showKillSwitchModal(state: ShowKillSwitchModal) {
        // Shows the kill switch modal. When the user dismisses it, the title, message and a
        // hard-kill flag are reported. The flag is the inverse of canDismiss, so a modal with
        // canDismiss false reports isHardKill true.
        modalProvider.showFullScreenModal(state.binding, userDismissListener = {
            actionStream.accept(AccountsAction.KillswitchModalDismiss(title = state.binding.title, message = state.binding.message, isHardKill = state.binding.canDismiss.not()))
        })
    }

    private fun showAndroidDeprecationModal(state: ShowAndroidVersionDeprecationMessage) {
        // On dismissal the processor gets DismissAndroidDeprecationDialog. No other result of the
        // modal is reported from here.
        modalProvider.showFullScreenModal(state.binding, userDismissListener = {
            actionStream.accept(AccountsAction.DismissAndroidDeprecationDialog)
        })
    }

    private fun navigateSetupWallet() {
        // The flag is set before the wallet creation UI opens, so that returning to this screen
        // sends CreateWalletFinished from onResume. The request code passed is 100.
        didUserLaunchCreateWallet = true
        TapAndPay.getClient(requireContext()).createWallet(requireActivity(), 100)
    }

    private fun navigateWallet(state: NavigateWallet) {
        try {
            // Opens the wallet's launch URI in an explicit package. A null walletPackageName falls
            // back to com.google.android.gms. The success action is sent only after startActivity
            // returns; a missing handler sends the error action and shows a toast.
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(state.launchUri))
            i.setPackage(state.walletPackageName ?: "com.google.android.gms")
            startActivity(i)
            actionStream.accept(AccountsAction.LaunchWalletForViewSuccess)
        } catch (e: ActivityNotFoundException) {
            actionStream.accept(AccountsAction.LaunchWalletForViewError)
            toast("Can not open wallet application.")
        }

    }

    private fun showCampusId(state: ShowCampusId) {
        // Equality with the cached binding means the same layout is already on screen. Returning
        // early skips both the rebind and the transition.
        if (mostRecentCampusIdViewBinding == state.campusIdViewBinding) {
            // Prevents a re-report of the layout.
            return
        }
        mostRecentCampusIdViewBinding = state.campusIdViewBinding
        // A full campus ID replaces the card with the expanded provisioned panel. Every other
        // binding hides that panel and is bound to the plain card.
        when(state.campusIdViewBinding) {
            is CampusIdViewBinding.CampusIdFull -> setProvisionedUI(state.campusIdViewBinding)
            else -> {
                binding.viewExpandedProvisionedWalletInclude.viewExpandedProvisionedWallet.visibility = View.GONE
                binding.campusIdCardView.bind(state.campusIdViewBinding)
            }
        }
        // Runs only if the other two caches are also filled.
        beginAutoTransition()
    }

    /**
     * Hides the campus ID card, shows the expanded panel and loads the avatar, cropped to a circle
     * by Picasso. The default avatar is shown while loading and on failure.
     */
    private fun setProvisionedUI(state: CampusIdViewBinding.CampusIdFull) {
        Timber.d("setProvisionedUI")
        binding.campusIdCardView.visibility = View.GONE
        binding.viewExpandedProvisionedWalletInclude.viewExpandedProvisionedWallet.visibility = View.VISIBLE
        Picasso.get().load(state.header.customerImageFilePath)
            .transform(CircleTransform())
            .placeholder(R.drawable.ic_avatar)
            .error(R.drawable.ic_avatar)
            .into(binding.viewExpandedProvisionedWalletInclude.userImage)
        binding.viewExpandedProvisionedWalletInclude.userName.text = state.header.nameText
        binding.viewExpandedProvisionedWalletInclude.userState.text = state.header.customerText

        val phone = state.phone

        // The phone row has three outcomes. With header support and the PhoneSupportDisabled flag
        // off, a provisioned phone shows its status row and no phone shows the add row. Anything
        // else shows the not-supported row.
        if(state.header.isPhoneSupported && !featureFlags.getFeatureState(PhoneSupportDisabled.featureFlag)) {
            when {
                phone != null -> showProvisionedPhoneRow(phone)
                else -> showAddToPhoneRow()
            }
        } else {
            showPhoneNotSupportedRow()
        }

        // The watch row is decided after the phone row, and it reads the same state.
        handleWatchRow(state)
    }

    /**
     * The checks run in order. A SAMSUNG001 phone (case-insensitive) sends the watch row to the
     * SAMSUNG001 handling even when watch is null. Then a null watch hides every watch row, and a
     * SAMSUNG001 watch goes to the same handling. For example, a phone with oemId "samsung001" and
     * no watch ends in handleWatchRowForSamsung, which runs the AIDL eligibility check.
     */
    private fun handleWatchRow(state: CampusIdViewBinding.CampusIdFull) {
        when {
            state.phone?.oemId?.equals("SAMSUNG001", ignoreCase = true) == true -> {
                handleWatchRowForSamsung(state)
                return
            }
            state.watch == null -> hideWatchRow()
            state.watch?.oemId?.equals("SAMSUNG001", ignoreCase = true) == true -> {
                handleWatchRowForSamsung(state)
                return
            }
            else -> hideWatchRow()
        }
    }

    private fun hideWatchRow() {
        Timber.d("hideWatchRow")
        // Posted to the UI thread so this can be called from provider service callbacks. All three
        // watch rows are set to GONE.
        requireActivity().runOnUiThread {
            binding.viewExpandedProvisionedWalletInclude.addToWatchRowInclude.root.visibility = View.GONE
            binding.viewExpandedProvisionedWalletInclude.watchNotSupportedRowInclude.root.visibility = View.GONE
            binding.viewExpandedProvisionedWalletInclude.provisionedWatchRowInclude.root.visibility = View.GONE
        }

    }

    private fun handleWatchRowForSamsung(state: CampusIdViewBinding.CampusIdFull) {
        // The header must report watch support and the WearableSupportDisabled flag must be off.
        // When both hold, an existing watch shows its provisioned row and a missing one triggers
        // the eligibility check; otherwise the not-supported row is shown.
        if(state.header.isWatchSupported && !featureFlags.getFeatureState(WearableSupportDisabled.featureFlag)) {
            if (state.watch != null) {
                setProvisionedWatchRow(state.watch)
            } else {
                checkAIDLSupportAndShowAddToWatchRow()
            }
        } else {
            showWatchNotSupportedRow()
        }
    }

    private fun checkAIDLSupportAndShowAddToWatchRow() {
        Timber.d("checkAIDLSupportAndShowAddToWatchRow")
      // Without the package query permission, the rationale dialog is shown. Granting through
      // wearableEligibilityCheckLauncher re-enters checkAIDLAfterPermission with a fresh install
      // check.
      if (checkPermission(requireContext())) {
          checkAIDLAfterPermission(requireContext().isApplicationInstalled("com.samsung.android.spay"))
      } else {
          requestAndShowM2GOPermissionRationale(wearableEligibilityCheckLauncher)
      }
    }

    private fun checkAIDLAfterPermission(isApplicationInstalled: Boolean) {
        // Maps the provider's answers to watch rows. No wearable shows the not-supported row, and
        // deviceSelected shows the add row. An eligible-wearable answer shows the add row only if
        // its JSON parses to a non-empty list of strings and Bluetooth is on. For example, ["w1"]
        // with Bluetooth on gives the add row, while [] or invalid JSON gives the not-supported
        // row.
        val silentSelectDeviceCallback = SilentSelectDeviceIM2GOWalletListener(object: SilentSelectDeviceCallback {
            override fun detectedNoAvailableWearable() {
                showWatchNotSupportedRow()
            }

            override fun deviceSelected() {
                showAddToWatchRow()
            }

            override fun detectedEligibleWearable(wearables: String) {
                Log.d(TAG, wearables)
                val wearableListType = object : TypeToken<List<String>>() {}.type
                val wearableList: List<String>? = try {
                    Gson().fromJson(wearables, wearableListType)
                } catch (e: JsonParseException) {
                    null
                }
                if (wearableList != null && wearableList.size > 0) {
                    if (bluetoothStateProvider.isBluetoothEnabled()) {
                        showAddToWatchRow()
                        return
                    }
                }
                showWatchNotSupportedRow()
            }

            override fun showGenericErrorMessage() {
                onGenericError()
            }
        })
        Timber.d("checkAIDLAfterPermission")
        // With the provider app missing, the watch cannot be offered. If the service is already
        // bound, the eligibility query goes out at once. Otherwise it binds with the intent action
        // and package and queries from onServiceConnected, and a disconnect falls back to the
        // not-supported row.
        if (isApplicationInstalled) {
            if (walletProviderCommunicationUtil.isBound) {
                walletProviderCommunicationUtil.getWearableDeviceEligibility(SPObject("NAME_SP_TRANSACT"), silentSelectDeviceCallback)
            } else {
                walletProviderCommunicationUtil.initializeConnection(
                    "com.nxp.mifare2go.aidl.intentaction",
                    "com.samsung.android.spay",
                    object : M2GOWalletProviderCommUtil.ServiceConnectionCallback {
                        override fun onServiceConnected() {
                            Timber.d("onServiceConnected bind:${walletProviderCommunicationUtil.isBound}")
                            if (walletProviderCommunicationUtil.isBound) {
                                walletProviderCommunicationUtil.getWearableDeviceEligibility(
                                    SPObject("NAME_SP_TRANSACT"),
                                    silentSelectDeviceCallback
                                )
                            } else {
                                showWatchNotSupportedRow()
                            }
                        }

                        override fun onServiceDisconnected() {
                            Timber.d("onServiceDisconnected")
                            showWatchNotSupportedRow()
                        }

                        override fun onError() {
                            Timber.tag(TAG).d("onError")
                            // Service errors arrive off the main thread, so the toast is posted to
                            // the UI thread.
                            requireActivity().runOnUiThread {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.error_message),
                                    Toast.LENGTH_LONG
                                )
                                    .show()
                            }
                        }
                    })
            }
        } else {
            showWatchNotSupportedRow()
        }
    }

    private fun showWatchNotSupportedRow() {
        Timber.d("showWatchNotSupportedRow")
        requireActivity().runOnUiThread {
            // Service callbacks can arrive after onDestroyView. The guard stops the binding getter
            // from throwing once _binding has been cleared.
            if (_binding == null) return@runOnUiThread
            // The info button opens a dialog explaining why wearables are unavailable. Its two
            // button colors are set in the show listener, because AlertDialog.getButton returns
            // the buttons only once the dialog is shown.
            binding.viewExpandedProvisionedWalletInclude.root.findViewById<ImageButton>(R.id.ic_watch_availability_info).setOnClickListener {
                val alertDialog = AlertDialog.Builder(requireContext())
                    .setTitle("Wearable Support")
                    .setMessage("Your credential cannot be provisioned on wearable devices at this time due to current device type/firmware/settings restrictions.")
                    .setPositiveButton("Okay") { dialog, which ->
                        dialog.dismiss()
                    }
                    .setNegativeButton("Cancel", null)
                    .create()

                alertDialog.setOnShowListener(DialogInterface.OnShowListener {

                    alertDialog.getButton(Dialog.BUTTON_POSITIVE)
                        .setTextColor(brandedStyler.brandColor)

                    alertDialog.getButton(Dialog.BUTTON_NEGATIVE)
                        .setTextColor(brandedStyler.brandColor)
                })

                alertDialog.show()
            }
            // Hides the add and provisioned watch rows, then shows the not-supported row with its
            // select button disabled. The button's accessibility state is updated to match.
            binding.viewExpandedProvisionedWalletInclude.root.findViewById<ConstraintLayout>(R.id.add_to_watch_row_include).visibility = View.GONE
            binding.viewExpandedProvisionedWalletInclude.root.findViewById<ConstraintLayout>(R.id.provisioned_watch_row_include).visibility = View.GONE
            val button = binding.viewExpandedProvisionedWalletInclude.root.findViewById<ConstraintLayout>(R.id.watch_not_supported_row_include)
            button.visibility = View.VISIBLE
            val watchTextView = button.findViewById<ImageButton>(R.id.select_watch_btn)
            watchTextView.isEnabled = false
            AccessibilityUtils.setButtonStateAndContentDescription(requireContext(), watchTextView, null, true)
        }
    }

    private fun showAddToWatchRow() {
        Timber.d("showAddToWatchRow")
        requireActivity().runOnUiThread {
            // Same guard as in showWatchNotSupportedRow, since this also runs from provider
            // callbacks.
            if (_binding == null) return@runOnUiThread
            binding.viewExpandedProvisionedWalletInclude.root.findViewById<ConstraintLayout>(R.id.provisioned_watch_row_include).visibility = View.GONE
            binding.viewExpandedProvisionedWalletInclude.root.findViewById<ConstraintLayout>(R.id.watch_not_supported_row_include).visibility = View.GONE
            val button = binding.viewExpandedProvisionedWalletInclude.root.findViewById<ConstraintLayout>(R.id.add_to_watch_row_include)
            button.visibility = View.VISIBLE
            val addToPhoneRow = button.findViewById<ImageView>(R.id.samsung_wallet_add_watch_row)
            addToPhoneRow.isEnabled = true
            AccessibilityUtils.setButtonStateAndContentDescription(requireContext(), addToPhoneRow, null, true)
            // throttleFirst passes the first tap and drops further taps for addToWalletThreshold
            // (2000 ms). Each tap asks to provision a wearable, and Bluetooth state decides
            // whether that device is marked enabled.
            addToPhoneRow.clicks()
                .throttleFirst(addToWalletThreshold, TimeUnit.MILLISECONDS)
                .subscribe {
                    onUserSelectDeviceOnUI(SamsungDevice(HardwareInfoProvider(requireContext()).getDeviceId(), DeviceType.WEARABLE, bluetoothStateProvider.isBluetoothEnabled()))
                }
        }
    }

    /**
     * Hides the provisioned and add phone rows, shows the not-supported row and disables its
     * select button, with the accessibility state updated to match.
     */
    private fun showPhoneNotSupportedRow() {
        Timber.d("showPhoneNotSupportedRow")
        binding.viewExpandedProvisionedWalletInclude.root.findViewById<ConstraintLayout>(R.id.provisioned_phone_row_include).visibility = View.GONE
        binding.viewExpandedProvisionedWalletInclude.root.findViewById<ConstraintLayout>(R.id.add_to_phone_row_include).visibility = View.GONE
        val button = binding.viewExpandedProvisionedWalletInclude.root.findViewById<ConstraintLayout>(R.id.phone_not_supported_row_include)
        button.visibility = View.VISIBLE
        val phoneTextView = button.findViewById<ImageButton>(R.id.select_phone_btn)
        phoneTextView.isEnabled = false
        AccessibilityUtils.setButtonStateAndContentDescription(requireContext(), phoneTextView, null, true)
    }

    private fun showAddToPhoneRow() {
        Timber.d("showAddToPhoneRow")
        // Shows the add-to-phone row with an explicit accessibility description. Taps pass the
        // same 2000 ms throttleFirst before reaching AddToPhoneRowConsumer.
        requireActivity().runOnUiThread {
            binding.viewExpandedProvisionedWalletInclude.root.findViewById<ConstraintLayout>(R.id.phone_not_supported_row_include).visibility = View.GONE
            binding.viewExpandedProvisionedWalletInclude.root.findViewById<ConstraintLayout>(R.id.provisioned_phone_row_include).visibility = View.GONE
            val button = binding.viewExpandedProvisionedWalletInclude.root.findViewById<ConstraintLayout>(R.id.add_to_phone_row_include)
            button.visibility = View.VISIBLE
            val addToPhoneRow = button.findViewById<ImageView>(R.id.samsung_wallet_add_phone_row)
            addToPhoneRow.isEnabled = true
            AccessibilityUtils.setButtonStateAndContentDescription(requireContext(), addToPhoneRow, getString(R.string.accessibility_add_wallet_to_phone), true)
            addToPhoneRow.clicks()
                .throttleFirst(addToWalletThreshold, TimeUnit.MILLISECONDS)
                .subscribe(AddToPhoneRowConsumer(this))
        }
    }

    /**
     * The phone entry is enabled only when the API reported phone support and the
     * PhoneSupportDisabled flag is off. For example, isSamsungPhoneSupportedByAPI false gives a
     * disabled entry whatever the flag says.
     */
    internal fun campusIdFullProvisionOnPhoneOptionSelected() {
        onUserSelectDeviceOnUI(
            SamsungDevice(
                HardwareInfoProvider(requireContext()).getDeviceId(),
                DeviceType.PHONE,
                (isSamsungPhoneSupportedByAPI && !featureFlags.getFeatureState(PhoneSupportDisabled.featureFlag))
            )
        )
    }

    private fun initMoreInformationButtonClickListener(state: CampusIdFullDevice) {
        val moreInformationButton = binding.viewExpandedProvisionedWalletInclude.provisionedMoreInformation
        // Each tap is turned into an action in two map steps, first with the device state and then
        // by MoreInformationTapMapper, and the result goes into internalClickStream. From there it
        // goes through the same click filter as the card taps.
        moreInformationButton.clicks()
            .map(MoreInformationClickFunction(state))
            .map(MoreInformationTapMapper)
            .subscribe(internalClickStream)
    }

    /**
     * Posted to the UI thread before the views are touched. The status text and its color come
     * from the resources named by state.status, and the expiry text is shown as given.
     */
    private fun setProvisionedWatchRow(state: CampusIdFullDevice) {
        Timber.d("setProvisionedWatchRow")
        requireActivity().runOnUiThread {
            binding.viewExpandedProvisionedWalletInclude.root.findViewById<ConstraintLayout>(R.id.add_to_watch_row_include).visibility = View.GONE
            binding.viewExpandedProvisionedWalletInclude.root.findViewById<ConstraintLayout>(R.id.watch_not_supported_row_include).visibility = View.GONE
            val button = binding.viewExpandedProvisionedWalletInclude.root.findViewById<ConstraintLayout>(R.id.provisioned_watch_row_include)
            button.visibility = View.VISIBLE
            val watchStatusText = button.findViewById<TextView>(R.id.watch_status_text)
            watchStatusText.text = getString(state.status.displayStringRes)
            watchStatusText.setTextColor(ContextCompat.getColor(requireContext(), state.status.displayColorRes))
            val watchExpiryDateText = button.findViewById<TextView>(R.id.watch_expiry_date)
            watchExpiryDateText.text = state.expiresText
            initMoreInformationButtonClickListener(state)
        }
    }

    /**
     * Shows the provisioned phone row with its status, color and expiry. It then routes "view in
     * wallet" taps and more-information taps through internalClickStream.
     */
    private fun showProvisionedPhoneRow(state: CampusIdFullDevice) {
        Timber.d("showProvisionedPhoneRow")
        binding.viewExpandedProvisionedWalletInclude.root.findViewById<ConstraintLayout>(R.id.add_to_phone_row_include).visibility = View.GONE
        binding.viewExpandedProvisionedWalletInclude.root.findViewById<ConstraintLayout>(R.id.phone_not_supported_row_include).visibility = View.GONE
        val button = binding.viewExpandedProvisionedWalletInclude.root.findViewById<ConstraintLayout>(R.id.provisioned_phone_row_include)
        button.visibility = View.VISIBLE
        val statusText = button.findViewById<TextView>(R.id.status_text)
        statusText.text = getString(state.status.displayStringRes)
        statusText.setTextColor(ContextCompat.getColor(requireContext(), state.status.displayColorRes))
        val expiryDateText = button.findViewById<TextView>(R.id.expiry_date)
        expiryDateText.text = state.expiresText
        AccessibilityUtils.setButtonStateAndContentDescription(requireContext(), binding.viewExpandedProvisionedWalletInclude.root.findViewById<TextView>(R.id.view_in_wallet))
        binding.viewExpandedProvisionedWalletInclude.root.findViewById<TextView>(R.id.view_in_wallet).clicks()
            .map(ViewInWalletClickFunction(state))
            .map(ViewInWalletTapFunction(state))
            .subscribe(internalClickStream)
        initMoreInformationButtonClickListener(state)
    }

    private fun showAccounts(state: ShowAccounts) {
        // Skips an unchanged accounts binding so the card is not rebound and no transition runs.
        if (mostRecentAccountViewBinding == state.accountsViewBinding) {
            // Prevents a re-report of the layout.
            return
        }
        mostRecentAccountViewBinding = state.accountsViewBinding
        binding.accountsCardView.bind(state.accountsViewBinding)
        beginAutoTransition()
    }

    private fun showBoardPlans(state: ShowBoardPlans) {
        // The board plans title is updated even when the binding is unchanged. A Hidden binding
        // hides the title and any other binding shows it. Only a new binding is cached, rebound
        // and allowed to start the transition.
        val visibilityState = mostRecentBoardPlanViewBinding == state.boardPlansCardViewBinding
        if (visibilityState) {
            // Prevents a re-report of the layout.
            binding.boardPlansCardTitleRedesign.visibility = if (state.boardPlansCardViewBinding is BoardPlansCardViewBinding.Hidden) View.GONE else View.VISIBLE
            return
        } else {
            mostRecentBoardPlanViewBinding = state.boardPlansCardViewBinding
            binding.boardPlansCardView.bind(state.boardPlansCardViewBinding)
            binding.boardPlansCardTitleRedesign.visibility = if (state.boardPlansCardViewBinding is BoardPlansCardViewBinding.Hidden) View.GONE else View.VISIBLE
            beginAutoTransition()
        }
    }

    private fun showAcceptTerms(accountsState: ShowAcceptTerms) {
        val termsText = accountsState.termsText
        // Confirming the terms sends the digitization reference and oem id back. Dismissing the
        // modal sends AcceptTermsCancel instead.
        val ok = { actionStream.accept(AccountsAction.AcceptTermsTap(accountsState.digitizationReference, accountsState.oemId)) }
        modalProvider.showFullScreenModal(FullScreenModalViewBinding.AcceptTerms(termsText, brandedStyler, ok), userDismissListener = {
            actionStream.accept(AccountsAction.AcceptTermsCancel)
        })
    }

    private fun navigateToWalletInstallStore(uriString: String) {
        // Clearing the cached campus ID means the next ShowCampusId after returning is not dropped
        // as a duplicate, and onResume sends a null campus ID binding. The same reset happens in
        // launchAddToWallet.
        mostRecentCampusIdViewBinding = null
        try {
            val uri = Uri.parse(uriString)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Timber.e(ex)
        }
    }

    private fun launchAddToWallet(state: LaunchWalletIntent) {
        mostRecentCampusIdViewBinding = null
        try {
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(state.intentUri))
            // The target package is chosen from the oem id: SAMSUNG001 and WP10000001 get their
            // wallet packages, and any other id gets an empty string. Both outcome actions carry
            // the intent URI. A missing handler also shows the state's fallback error dialog.
            i.setPackage(when(state.oemId)
            {
                "SAMSUNG001" -> "com.samsung.android.spay"
                "WP10000001" -> "com.google.android.gms"
                else -> ""
            })
            startActivity(i)
            actionStream.accept(AccountsAction.LaunchWalletForProvisionSuccess(state.intentUri))
        } catch (e: ActivityNotFoundException) {
            actionStream.accept(AccountsAction.LaunchWalletForProvisionError(state.intentUri))
            showEnrollDeviceError(state.fallbackError)
        }
    }

    private fun showCredentialSharingModal(state: ShowBeforeYouContinue) {
        // SAMSUNG001 passes the token, wallet id and device type to the modal, while WP10000001
        // passes nulls. Any other oem id shows nothing. The modal's answer comes back through
        // onUserConfirmation.
        if(state.oemId == "SAMSUNG001") {
            CredentialSharingModalFragment.newInstance(state.oemId, state.token, state.walletId, state.deviceType, this).show(requireFragmentManager(), CredentialSharingModalFragment.TAG)
        } else if (state.oemId == "WP10000001") {
            CredentialSharingModalFragment.newInstance(state.oemId, null, null, null, this).show(requireFragmentManager(), CredentialSharingModalFragment.TAG)
        }
    }

    private fun showCampusIdDetail(state: NavigateCampusIdDetail) {
        // Pushes the detail screen onto the back stack with this fragment as its listener, so a
        // deletion there reaches campusIdDeleted.
        navigationManager.addFragmentToBackStack(CampusIdDetailFragment.newInstance(state.args, this), CampusIdDetailFragment::class.java.name)
    }

    private fun showAddMoney(accounts: List<Account>) {
        // The list is copied into an ArrayList for newInstance, and the dialog reports back
        // through depositSubmitted.
        AddMoneyFragment.newInstance(ArrayList(accounts), this).show(requireFragmentManager(), AddMoneyFragment.TAG)
    }

    private fun showBoardPlanDetail(boardPlanToShow: BoardPlan) {
        // Detail screens get the environment key from this fragment's own arguments.
        navigationManager.addFragmentToBackStack(BoardPlanFragment.newInstance(boardPlanToShow, args.environmentKey), BoardPlanFragment.TAG)
    }

    private fun showAccountDetail(state: NavigateAccountDetail) {
        navigationManager.addFragmentToBackStack(AccountDetailFragment.newInstance(state.accountToShow, state.doesUserHaveSavedPaymentMethods, args.environmentKey), AccountDetailFragment.TAG)
    }

    private fun showSettings() {
        navigationManager.addFragmentToBackStack(ManageAccountFragment.newInstance(environmentKey = args.environmentKey), ManageAccountFragment.TAG)
    }

    private fun showEnrollDeviceError(state: EnrollDeviceError) {
        // OK shows a single button. REVOKE shows yes and cancel, and cancel sends
        // EnrollDeviceCancelAction.
        val okText = when (state.binding.resolution) {
            EnrollDeviceErrorBinding.Resolution.OK -> getString(R.string.ok)
            EnrollDeviceErrorBinding.Resolution.REVOKE ->  getString(R.string.yes)
        }
        // Both listeners get the error binding and this fragment. With REVOKE, the deny text is
        // set, so the dialog shows a second button.
        val ok = EnrollDeviceConfirmAction(state.binding, this)
        val cancelText = when (state.binding.resolution) {
            EnrollDeviceErrorBinding.Resolution.OK -> null
            EnrollDeviceErrorBinding.Resolution.REVOKE -> getString(R.string.cancel)
        }
        val dialog = TransactDialog.create(requireContext(), TransactDialogViewBinding(
                title = state.binding.title,
                message = state.binding.message,
                confirm = okText,
                confirmListener = ok,
                deny = cancelText,
                cancelListener = EnrollDeviceCancelAction(state.binding, this),
                brandedStyler = brandedStyler
        ))
        dialog.show()
    }

    /**
     * Kicks off a scrolling transition once all three sections have been bound.
     */
    private fun beginAutoTransition() {
        // For example, if accounts and board plans are bound but the campus ID state has not
        // arrived, no transition runs yet. The later ShowCampusId starts it.
        if (mostRecentAccountViewBinding != null && mostRecentBoardPlanViewBinding != null && mostRecentCampusIdViewBinding != null) {
            TransitionManager.beginDelayedTransition(binding.accountsRoot, ScrollingAutoTransition())
        }
    }

    private fun initClickStreams() {
        // Merges the three card click streams, each mapped to its own action type, into
        // internalClickStream. The subscription is kept in subscriptions with the others.
        subscriptions.add(
            binding.accountsCardView.clicks
                .map(AccountCardClickMapper)
            .mergeWith(binding.campusIdCardView.clicks
                .map(CampusIdClickMapper))
            .mergeWith(binding.boardPlansCardView.clicks
                .map(BoardPlansClickMapper))
            .subscribe(internalClickStream)
        )
    }

    private fun styleViewsForPortal() {
        // Applies the institution branding to the logo, the campus ID card and the app bar
        // background.
        brandedStyler.showLogo(binding.accountsCollapsingImage)
        binding.campusIdCardView.brandForInstitution(brandedStyler)
        binding.accountsAppBar.setBackgroundColor(brandedStyler.behindLogoBrandColor)
    }

    override fun onUserConfirmation(
        oemId: String,
        token: String?,
        walletId: String?,
        deviceType: DeviceType?
    ) {
        // Answer from the credential sharing modal. SAMSUNG001 starts enrollment with the token,
        // wallet id and device type, and WP10000001 sends IUnderstandForGoogle. Other ids send
        // nothing.
        if(oemId == "SAMSUNG001") {
            actionStream.accept(AccountsAction.StartSamsungWalletEnroll(token, walletId, deviceType))
        } else if (oemId == "WP10000001") {
            actionStream.accept(AccountsAction.IUnderstandForGoogle)
        }
    }

    /**
     * Wallet ids offered in the choose-wallet dialog. The list starts with WP10000001 and
     * handleIsSamsungWalletProviderSupported can append SAMSUNG001. Property initializers run in
     * declaration order at construction, so this is set before any method uses it.
     */
    private val supportedWalletOems = arrayListOf<String>("WP10000001")

    private fun handleSuccessfulSupportedWalletsFetch() {}

    private fun showChooseWalletDialog() {

        try {
            // Sends ShowChooseWalletDialog back into the action stream. If accept throws, the
            // error is logged and the choose-wallet dialog opens directly.
            actionStream.accept(AccountsAction.ShowChooseWalletDialog)
        } catch (e: Throwable) {
            Timber.e(e)
            navigateToChooseWalletFragment()
        }

    }

    private fun showFetchWalletsError(state: FetchSupportedWalletsError) {}

    private fun requestAndShowM2GOPermissionRationale(activityResultLauncher: ActivityResultLauncher<String>? = null) {
        // Asks for the package query permission. Grant launches the given launcher, so the
        // caller's follow-up step runs once the permission is granted; a null launcher does
        // nothing, and deny does nothing.
        val dialog = TransactDialog.create(
            requireContext(),
            TransactDialogViewBinding(
                title = getString(R.string.permission_required_label),
                message = getString(R.string.permission_rationale),
                confirm = getString(R.string.grant),
                confirmListener = {
                    activityResultLauncher?.launch(Manifest.permission.QUERY_ALL_PACKAGES)
                },
                deny = getString(R.string.deny),
                cancelListener = { },
                brandedStyler = brandedStyler
            )
        )
        dialog.show()
    }
    /**
     * registerForActivityResult must be called before the fragment is created, so all launchers
     * are property initializers. This one re-runs the device eligibility check on grant and
     * ignores a refusal.
     */
    private val requestPermissionForDeviceEligibilityCheckLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                samsungDeviceEligibilityCheck()
            }

        }

    private fun samsungDeviceEligibilityCheck() {
        // There are three cases after the permission check. A bound service is queried at once. An
        // unbound service with the provider app missing shows the authentication error. Otherwise
        // the service is bound and queried once connected. Without the permission, the rationale
        // and launcher re-enter this method on grant.
        if (checkPermission(requireContext())) {
            if (walletProviderCommunicationUtil.isBound) {
                walletProviderCommunicationUtil.getDeviceEligibilityResponse(
                    SPObject("NAME_SP_TRANSACT"),
                    linkingTokenListenerCallback
                )
            } else {
                if (!requireContext().isApplicationInstalled("com.samsung.android.spay")) {
                    onUserNotAuthenticatedError()
                } else {
                    initialiseM2goConnectionWithCallbackFunction { walletProviderCommunicationUtil.getDeviceEligibilityResponse(SPObject("NAME_SP_TRANSACT"), linkingTokenListenerCallback) }
                }
            }
        } else {
            requestAndShowM2GOPermissionRationale(requestPermissionForDeviceEligibilityCheckLauncher)
        }
    }

    private fun initialiseM2goConnectionWithCallbackFunction(function: () -> Unit) {
        // The passed function runs only from onServiceConnected, so the query never goes out
        // before the binding exists. A connection error shows the generic error dialog. The
        // returned status is only logged.
        val status = walletProviderCommunicationUtil.initializeConnection(
            "com.nxp.mifare2go.aidl.intentaction",
            "com.samsung.android.spay",
            object : M2GOWalletProviderCommUtil.ServiceConnectionCallback {
                override fun onServiceConnected() {
                    function()
                }

                override fun onServiceDisconnected() {
                    Timber.d("onServiceDisconnected")
                }

                override fun onError() {
                    onGenericError()
                }
            })
        if (!status) {
            Timber.d(
                TAG,
                "Error",
                "Please install Wallet app and retry"
            )
        } else {
            Timber.d(
                TAG,
                "onCLickItem Error Target Wallet Provider App not found"
            )
        }
    }

    private fun getLinkingToken() {
        // Follows the same bound, missing-app and bind-then-call pattern. The linking token
        // arrives later through onGetLinkingToken.
        if (walletProviderCommunicationUtil.isBound) {
            walletProviderCommunicationUtil.getLinkingToken("NAME_SP_TRANSACT", linkingTokenListenerCallback)
        } else {
            if (!requireContext().isApplicationInstalled("com.samsung.android.spay")) {
                onUserNotAuthenticatedError()
            } else {
                initialiseM2goConnectionWithCallbackFunction { walletProviderCommunicationUtil.getLinkingToken("NAME_SP_TRANSACT", linkingTokenListenerCallback) }
            }
        }
    }

    /**
     * On grant this fetches the linking token. It is used both by onSelectDevice and by
     * onGetLinkingToken when the permission is missing.
     */
    private val requestPermissionForLinkingTokenLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                getLinkingToken()
            }
        }
    /**
     * Re-runs the watch row eligibility check after a grant. A refusal is only logged and leaves
     * the watch row as it was.
     */
    private val wearableEligibilityCheckLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            Timber.d("wearableEligibilityCheckLauncher isGranted: $isGranted")
            if (isGranted) {
                checkAIDLAfterPermission(requireContext().isApplicationInstalled("com.samsung.android.spay"))
            } else {
                Timber.d("wearableEligibilityCheckLauncher isGranted: $isGranted")
            }

        }
    /**
     * These last three launchers resume the choose-wallet flow. They check wearable eligibility,
     * or select the phone or the wearable, depending on which step asked for the permission.
     */
    private val requestPermissionForWearableEligibilityCheckLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            checkWearableEligibility()
        }
    }
    private val requestPermissionForSelectDeviceLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                selectDevice(DeviceType.PHONE)
            }
        }
    private val requestPermissionForSelectWearableLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                selectDevice(DeviceType.WEARABLE)
            }
        }

    private fun checkWearableEligibility() {
        // Chooses which device-selection view to open. No wearable leads to the view without
        // wearable support, and deviceSelected to the view with it. An eligibility answer opens
        // the wearable view only if its string is non-empty and Bluetooth is on. When unbound, the
        // same callbacks are sent after the service connects, or the authentication error is shown
        // if the provider app is missing.
        if (walletProviderCommunicationUtil.isBound) {
            walletProviderCommunicationUtil.getWearableDeviceEligibility(SPObject("NAME_SP_TRANSACT"), SilentSelectDeviceIM2GOWalletListener(
                object  : SilentSelectDeviceCallback {
                    override fun detectedNoAvailableWearable() {
                        launchSelectDeviceViewWithNoWearableSupport()
                    }

                    override fun deviceSelected() {
                        launchSelectDeviceViewWithWearableSupport()
                    }

                    override fun detectedEligibleWearable(wearables: String) {
                        if (wearables.length > 0)  {
                            if (bluetoothStateProvider.isBluetoothEnabled()) {
                                launchSelectDeviceViewWithWearableSupport()
                                return
                            }
                        }
                        launchSelectDeviceViewWithNoWearableSupport()
                    }

                    override fun showGenericErrorMessage() {
                        onGenericError()
                    }
                }
            ))
        } else {
            if (!requireContext().isApplicationInstalled("com.samsung.android.spay")) {
                onUserNotAuthenticatedError()
            } else {
                initialiseM2goConnectionWithCallbackFunction { walletProviderCommunicationUtil.getWearableDeviceEligibility(SPObject("NAME_SP_TRANSACT"),SilentSelectDeviceIM2GOWalletListener(
                    object  : SilentSelectDeviceCallback {
                        override fun detectedNoAvailableWearable() {
                            launchSelectDeviceViewWithNoWearableSupport()
                        }

                        override fun deviceSelected() {
                            launchSelectDeviceViewWithWearableSupport()
                        }

                        override fun detectedEligibleWearable(wearables: String) {
                            if (wearables.length > 0)  {
                                if (bluetoothStateProvider.isBluetoothEnabled()) {
                                    launchSelectDeviceViewWithWearableSupport()
                                    return
                                }
                            }
                            launchSelectDeviceViewWithNoWearableSupport()
                        }
                        override fun showGenericErrorMessage() {
                            onGenericError()
                        }
                    }
                )) }
            }
        }
    }

    private fun selectDevice(deviceType: DeviceType) {
        // The device type string is compared case-insensitively. PHONE maps to DeviceObject(1, 0)
        // and WEARABLE to DeviceObject(0, 1), and any other type falls back to the phone value.
        // The selection is then sent through the bound service, or after binding.
        val deviceObject =
            when(deviceType.deviceType.lowercase()){
                DeviceType.PHONE.deviceType.lowercase() -> DeviceObject(1,0)
                DeviceType.WEARABLE.deviceType.lowercase() -> DeviceObject(0, 1)
                else -> DeviceObject(1, 0)
            }
        if (walletProviderCommunicationUtil.isBound) {
            walletProviderCommunicationUtil.selectDevice(SPObject("NAME_SP_TRANSACT"), deviceObject,linkingTokenListenerCallback)
        } else {
            if (!requireContext().isApplicationInstalled("com.samsung.android.spay")) {
                onUserNotAuthenticatedError()
            } else {
                initialiseM2goConnectionWithCallbackFunction { walletProviderCommunicationUtil.selectDevice(SPObject("NAME_SP_TRANSACT"), deviceObject, linkingTokenListenerCallback) }
            }
        }
    }

    override fun onWalletSelectedForProvisioning(
        oemId: String,
        isPhoneSupportedByAPI: Boolean,
        isWatchSupportedByAPI: Boolean
    ) {
        // For SAMSUNG001, the phone support value is kept for later device lists. A missing
        // provider app shows the authentication error and stops. With wearables allowed,
        // eligibility is checked, after a permission request if needed. With wearables disabled,
        // the view without wearable support opens directly. WP10000001 only sends
        // AddToGoogleWallet.
        if(oemId == "SAMSUNG001") {
            isSamsungPhoneSupportedByAPI = isPhoneSupportedByAPI
            val isWearableSupportDisabled = featureFlags.getFeatureState(WearableSupportDisabled.featureFlag)
            if (requireContext().isApplicationInstalled("com.samsung.android.spay").not()) {
                onUserNotAuthenticatedError()
                return
            }
            if (isWearableSupportDisabled.not()) {
                if (checkPermission(requireContext())) {
                    checkWearableEligibility()
                } else {
                    requestAndShowM2GOPermissionRationale(requestPermissionForWearableEligibilityCheckLauncher)
                }
            } else {
                launchSelectDeviceViewWithNoWearableSupport()
            }
        } else if (oemId == "WP10000001") {
            actionStream.accept(AccountsAction.AddToGoogleWallet)
        }
    }

    private fun navigateToChooseWalletFragment() {
        // Passes the current wallet id list, including any SAMSUNG001 added earlier. The 122 is
        // passed through as given.
        ChooseWalletDialogFragment.newInstance(this, supportedWalletOems, 122)
            .show(requireFragmentManager(), ChooseWalletDialogFragment.TAG)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed. Later callbacks must check
        // _binding, because the getter throws from here on.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The connection is released only if onViewCreated created the helper and the service is
        // still bound.
        if (::walletProviderCommunicationUtil.isInitialized && walletProviderCommunicationUtil.isBound) {
            walletProviderCommunicationUtil.disconnectConnection()
        }
    }

    override fun onSelectDevice(selectedDevice: String?) {
        // A selected device leads to a linking token request, after a permission request if the
        // permission is missing.
        if (checkPermission(requireContext())){
            getLinkingToken()
        } else {
            requestAndShowM2GOPermissionRationale(requestPermissionForLinkingTokenLauncher)
        }
    }

    override fun onNoSupportedWearable() {
        // With Bluetooth on, the device list opens without wearable support. With it off, the user
        // gets a toast, posted on the UI thread, asking to turn Bluetooth on, and no list opens.
        if (bluetoothStateProvider.isBluetoothEnabled()) {
            launchSelectDeviceViewWithNoWearableSupport()
        } else {
            requireActivity().runOnUiThread {
                Toast.makeText(
                    requireContext(),
                    "Please turn on bluetooth",
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }
    }

    override fun onSamsungAuthenticationError() {
        onUserNotAuthenticatedError()
    }

    override fun onSamsungWalletAppNotSupported() {
        // Asks the processor for the wallet install URI; the reply comes back as an
        // OnWalletInstallUri state.
        actionStream.accept(AccountsAction.GetSamsungWalletInstallURI)
    }

    private fun showProvisioningFlowsErrorDialog(
        title: String,
        message: String,
        confirmText: String,
        denyText: String,
        confirmListener: (() -> Unit)? = null,
        denyListener: (() -> Unit)? = null
    ) {
        // Shared error dialog for the provisioning flow. Null listeners leave a button with no
        // extra action beyond what TransactDialog does.
        val dialog = TransactDialog.create(
            requireContext(),
            TransactDialogViewBinding(
                title = title,
                message = message,
                confirm = confirmText,
                confirmListener = confirmListener,
                deny = denyText,
                cancelListener = denyListener,
                brandedStyler = brandedStyler
            )
        )
        dialog.show()
    }

    private fun launchSelectDeviceViewWithNoWearableSupport() {
        // The phone entry needs both API support and PhoneSupportDisabled off. The wearable entry
        // is a disabled placeholder with the id "NOT_AVAILABLE".
        val deviceList = arrayListOf(
            SamsungDevice(
                HardwareInfoProvider(requireContext()).getDeviceId(),
                DeviceType.PHONE,
                (isSamsungPhoneSupportedByAPI && featureFlags.getFeatureState(PhoneSupportDisabled.featureFlag).not())
            ),
            SamsungDevice(
                "NOT_AVAILABLE",
                DeviceType.WEARABLE,
                false
            )
        )
        SelectDeviceTypeFragment.newInstance(deviceList, this).show(requireFragmentManager(), SelectDeviceTypeFragment.TAG)
    }

    private fun launchSelectDeviceViewWithWearableSupport() {
        // In this list the phone entry depends only on the PhoneSupportDisabled flag. The wearable
        // entry uses this device's id and is enabled when Bluetooth is on.
        val isPhoneSupportEnabled = featureFlags.getFeatureState(PhoneSupportDisabled.featureFlag).not()
        val deviceList = arrayListOf(
            SamsungDevice(
                HardwareInfoProvider(requireContext()).getDeviceId(),
                DeviceType.PHONE,
                isPhoneSupportEnabled
            ),
            SamsungDevice(
                HardwareInfoProvider(requireContext()).getDeviceId(),
                DeviceType.WEARABLE,
                bluetoothStateProvider.isBluetoothEnabled()
            )
        )
        SelectDeviceTypeFragment.newInstance(deviceList, this).show(requireFragmentManager(), SelectDeviceTypeFragment.TAG)
    }

    override fun onGetWalletIdList(
        selectedDevice: String,
        linkingToken: String?,
        walletId: String?
    ) {
        // An action is sent only when both the linking token and the wallet id are present. The
        // device type comes from a case-insensitive match on selectedDevice. For example,
        // "Wearable" gives WEARABLE and any other value gives PHONE.
        if (linkingToken != null) {
            var state: AccountsAction.OnSamsungEligibilityCheckSuccess? = null
            if (walletId != null) {
                val deviceObject = if (selectedDevice.lowercase() == DeviceType.WEARABLE.deviceType.lowercase()) DeviceType.WEARABLE else DeviceType.PHONE

                state = AccountsAction.OnSamsungEligibilityCheckSuccess(linkingToken, walletId, deviceObject)
            }
            state?.let { actionStream.accept(it) }
        }
    }

    override fun onGetWalletId(walletId: String?) {
        Timber.tag(TAG).d("onGetWalletId: $walletId")
    }

    @Throws(RemoteException::class)
    override fun onGetLinkingToken(linkingToken: String?) {
        // The token value itself is not used here. With the permission held, the wallet id list is
        // requested through the same listener callback. Without it, the rationale leads back
        // through the linking token launcher.
        if(checkPermission(requireContext())) {
           walletProviderCommunicationUtil.getWalletIdList(linkingTokenListenerCallback)
        } else {
            requestAndShowM2GOPermissionRationale(requestPermissionForLinkingTokenLauncher)
        }
    }

    override fun detectedEligibleWearable(wearables: List<String>) {
        Timber.tag(TAG).d("detectedEligibleWearable: $wearables")
    }

    override fun onUserSelectDeviceOnUI(selectedDevice: SamsungDevice) {
        // With the permission, the selection goes straight to selectDevice. Without it, PHONE and
        // WEARABLE each use their own launcher so the right device is selected on grant, and any
        // other type is ignored.
        if(checkPermission(requireContext())) {
           selectDevice(selectedDevice.deviceType)
        } else {
            when (selectedDevice.deviceType) {
                DeviceType.PHONE -> requestAndShowM2GOPermissionRationale(requestPermissionForSelectDeviceLauncher)
                DeviceType.WEARABLE -> requestAndShowM2GOPermissionRationale(requestPermissionForSelectWearableLauncher)
                else -> {}
            }
        }
    }

    /**
     * This fragment's own SilentSelectDeviceCallback answers, used through
     * silentSelectDeviceIM2GOWalletListener, open the matching device-selection view.
     */
    override fun detectedNoAvailableWearable() {
        launchSelectDeviceViewWithNoWearableSupport()
    }

    override fun deviceSelected() {
        launchSelectDeviceViewWithWearableSupport()
    }

    override fun detectedEligibleWearable(wearables: String) {
        Log.d(TAG, wearables)
    }

    override fun showGenericErrorMessage() {
        onGenericError()
    }

    override fun onGenericError() {
        // Posted to the UI thread because provider callbacks can arrive on other threads. The
        // dialog has no extra listeners.
        requireActivity().runOnUiThread {
            showProvisioningFlowsErrorDialog(
                title = getString(R.string.title_wallet_error),
                message = getString(R.string.error_generic_add_card),
                confirmText = getString(R.string.okay),
                denyText = getString(R.string.cancel)
            )
        }
    }

    override fun onUserNotAuthenticatedError() {
        // Confirming the authentication error asks the processor for the wallet install URI, and
        // cancelling does nothing more.
        requireActivity().runOnUiThread {
            showProvisioningFlowsErrorDialog(
                title = getString(R.string.title_authentication_error),
                message = getString(R.string.samsung_user_authentication_error_message),
                confirmText = getString(R.string.okay),
                denyText = getString(R.string.cancel),
                confirmListener = { actionStream.accept(AccountsAction.GetSamsungWalletInstallURI) },
                denyListener = null
            )
        }
    }

    override fun onAndroidVersionNotSupported() {
        // Opens the system update settings screen by its action string, posted on the UI thread.
        requireActivity().runOnUiThread {
            val intent = Intent("android.settings.SYSTEM_UPDATE_SETTINGS")
            startActivity(intent)
        }
    }

    /**
     * Arguments for the screen. accountToShow may be null and is sent as given in NoActions, while
     * environmentKey is sent in ViewCreated and passed to every child screen.
     */
    @Parcelize
    data class Arguments(
        val accountToShow: WidgetAccount?,
        val environmentKey: String
    ): Parcelable

    companion object {
        /**
         * Throttle window in milliseconds for the add-to-wallet rows. The value is passed to
         * throttleFirst with TimeUnit.MILLISECONDS.
         */
        private const val addToWalletThreshold: Long = 2000
        val TAG: String = AccountsFragment::class.java.name
        private const val KEY_ARGS = "args"
        /**
         * Threshold handed to ClickFilter for internalClickStream.
         */
        private const val clickThreshold: Long = 300

        /**
         * The only shown place that writes the arguments bundle. The lazy args property reads them
         * back under KEY_ARGS.
         */
        fun newInstance(args: Arguments): AccountsFragment {
            return AccountsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_ARGS, args)
                }
            }
        }
    }
}
