/*
 * Turns accounts-screen actions into AccountsState values pushed onto the inherited stateStream.
 * Some handlers emit states directly; others subscribe Rx loads of accounts, payment methods,
 * board plans, wallet providers and campus IDs and convert each result or error into a state. Most
 * subscriptions go into the shared subscriptions container. The campus ID stream is the exception:
 * it lives in refreshCampusIdSubscription, so a new read, a cancel or the start of provisioning
 * can dispose the previous one, and whenDetaching disposes it at the end. On screen view the
 * processor emits skeletons for cards that have no content yet, then starts all three loads, which
 * can add navigation to a requested account or board plan.
 */
package com.melnofen.transact.android.v2.processor

import android.content.res.Resources

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.analytics.DebugDialogEventParams
import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.analytics.LegacyAnalyticsWrapper
import com.melnofen.transact.android.v2.analytics.RatingsPromptReason
import com.melnofen.transact.android.v2.dataControl.googlePlay.CreateWalletResult
import com.melnofen.transact.android.v2.dataControl.googlePlay.PlayServicesManager
import com.melnofen.transact.android.v2.dataControl.manager.AccountsManager
import com.melnofen.transact.android.v2.dataControl.manager.BarcodeShortcutManager
import com.melnofen.transact.android.v2.dataControl.manager.CampusIdManager
import com.melnofen.transact.android.v2.dataControl.manager.CardManager
import com.melnofen.transact.android.v2.dataControl.manager.RatingsPromptManager
import com.melnofen.transact.android.v2.dataControl.manager.WalletProvidersManager
import com.melnofen.transact.android.v2.dataControl.network.asBBException
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.melnofen.transact.android.v2.di.EAccountsFeatureFlags
import com.melnofen.transact.android.v2.di.module.DeviceType
import com.melnofen.transact.android.v2.model.domain.SavedPaymentMethodResponse
import com.melnofen.transact.android.v2.model.domain.WidgetAccount
import com.melnofen.transact.android.v2.model.network.Account
import com.melnofen.transact.android.v2.model.network.AccountList
import com.melnofen.transact.android.v2.model.roomCompatible.IInstitutionFeatures
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo
import com.melnofen.transact.android.v2.navigation.ExpiredTokenMonitor
import com.melnofen.transact.android.v2.navigation.signOutIfExpired
import com.melnofen.transact.android.v2.ui.fragment.CampusIdDetailFragment
import com.melnofen.transact.android.v2.ui.fragment.EnrollDeviceErrorBinding
import com.melnofen.transact.android.v2.ui.view.AccountsCardViewBinding
import com.melnofen.transact.android.v2.ui.view.BoardPlansCardViewBinding
import com.melnofen.transact.android.v2.ui.view.CampusIdViewBinding
import com.melnofen.transact.android.v2.util.AccountsViewPreferences
import com.melnofen.transact.android.v2.util.NotificationController
import com.melnofen.transact.android.v2.util.WidgetRefreshProvider
import com.livefront.debugger.featureflags.FeatureFlagManager

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo

import java.net.URLEncoder
import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

/**
 * Processor for the accounts screen; analytics, subscriptions and rxSchedulers go to
 * BaseProcessor. Two RxSchedulers parameters are used for thread switching: most loads use
 * schedulers, while the board plan load uses rxSchedulers.
 */
class AccountsProcessor @Inject constructor(
        private val walletProvidersManager: WalletProvidersManager,
        private val accountsManager: AccountsManager,
        private val cardManager: CardManager,
        private val campusIdManager: CampusIdManager,
        private val notificationController: NotificationController,
        private val institutionFeatures: IInstitutionFeatures,
        private val schedulers: RxSchedulers,
        private val playServicesManager: PlayServicesManager,
        private val resources: Resources,
        private val supportStreams: AccountsProcessorSupportStreams,
        private val ratingsPromptManager: RatingsPromptManager,
        private val legacyAnalytics: LegacyAnalyticsWrapper,
        private val portalInfo: ILoginPortalInfo,
        private val expiredTokenMonitor: ExpiredTokenMonitor,
        private val viewPreferences: AccountsViewPreferences,
        private val features: FeatureFlagManager,
        private val widgetRefreshProvider: WidgetRefreshProvider,
        private val barcodeShortcutManager: BarcodeShortcutManager,
        analytics: AnalyticsManager,
        subscriptions: CompositeDisposable,
        rxSchedulers: RxSchedulers
) : BaseProcessor<AccountsState, AccountsAction>(analytics, rxSchedulers, subscriptions) {

    /**
     * Holds the current campus ID stream outside subscriptions so it can be replaced on its own.
     * readCampusIdInternal, handleCampusIdCancelled and the Failure branch of
     * handleCreateWalletFinished each dispose the old value before assigning a new one, so only
     * one such stream is live at a time.
     */
    private var refreshCampusIdSubscription: Disposable? = null

    override fun whenDetaching() {
        super.whenDetaching()
        // This disposable is never added to subscriptions, so it is disposed here explicitly.
        refreshCampusIdSubscription?.dispose()
    }

    /**
     * A when over AccountsAction in which each branch calls one handler or emits one state
     * directly. Several actions share a path. AddToGPayModalTap and AddToGoogleWallet both show
     * the before-you-continue message for WP10000001 with no wallet data, and CampusIdCancelled
     * and RevokeCancelled both go to handleCampusIdCancelled.
     */
    override fun handleAction(action: AccountsAction) = when (action) {
        is AccountsAction.ViewOnScreen -> handleViewOnScreen(action)
        is AccountsAction.OnResume -> handleOnResume(action)
        is AccountsAction.SettingsTap -> handleSettingsClick()
        is AccountsAction.AddMoneyTap -> handleAddMoneyClick(action)
        is AccountsAction.AccountTap -> handleAccountClick(action)
        is AccountsAction.BoardPlanTap -> handleBoardPlanClick(action)
        is AccountsAction.AddToWalletGenericTap -> handleAddToWalletGenericTap()
        is AccountsAction.ViewInWalletTap -> handleViewInWalletClick(action)
        is AccountsAction.ExpandCampusIdTap -> handleCampusIdExpandClick(action)
        is AccountsAction.RetryAccountsTap -> handleRetryAccountsClick()
        is AccountsAction.ViewCreated -> handleViewCreated(action)
        is AccountsAction.AddToGPayModalTap -> showBeforeYouContinueEnhancedMessaging("WP10000001")
        AccountsAction.RetryBoardPlansTap -> handleRetryBoardPlansClick()
        is AccountsAction.AcceptTermsTap -> handleTermsAcceptedClick(action)
        is AccountsAction.MoreInformationTap -> handleMoreInformationClick(action)
        AccountsAction.ConfirmRevokeTap -> handleConfirmRevoke()
        AccountsAction.LaunchWalletForViewError,
        AccountsAction.LaunchWalletForViewSuccess,
        is AccountsAction.LaunchWalletForProvisionError,
        is AccountsAction.LaunchWalletForProvisionSuccess,
        AccountsAction.ConfirmRevokeDismissed,
        is AccountsAction.KillswitchModalDismiss,
        is AccountsAction.KillswitchModalToPlayStoreTap,
        is AccountsAction.AddToGPayModalDismiss -> {
            // nothing to process here
        }
        is AccountsAction.CampusIdCancelled -> handleCampusIdCancelled()
        AccountsAction.RevokeCancelled -> handleCampusIdCancelled()
        // A campus ID retry and a cancelled terms prompt both restart the campus ID read behind a
        // skeleton.
        AccountsAction.CampusIdRetryTap,
        AccountsAction.AcceptTermsCancel -> handleRetryCampusIdClick()
        is AccountsAction.AddToSamsungWalletTap -> handleSamsungWalletSelectedForProvisioning()
        is AccountsAction.DepositSuccess -> handleDepositSuccess(action)
        is AccountsAction.AddToGoogleWallet -> showBeforeYouContinueEnhancedMessaging("WP10000001")
        is AccountsAction.OnSamsungEligibilityCheckSuccess -> with(action) {
            // Passes the eligibility result's token, walletId and deviceType into the state.
            // StartSamsungWalletEnroll carries the same three fields into enrollSamsungDevice.
            showBeforeYouContinueEnhancedMessaging(
                    "SAMSUNG001", token, walletId, deviceType
            )
        }
        AccountsAction.IUnderstandForGoogle -> startGoogleWalletProvisioning()
        is AccountsAction.ShowChooseWalletDialog -> checkIfSamsungWalletIsSupported()
        is AccountsAction.StartSamsungWalletEnroll -> with(action) {
            enrollSamsungDevice(token, walletId, deviceType)
        }
        is AccountsAction.CardViewAddToWatchClick -> stateStream.accept(AccountsState.StartWearableProvisioning)
        is AccountsAction.GetSamsungWalletInstallURI -> handleGetSamsungWalletInstallURI()
        is AccountsAction.DismissAndroidDeprecationDialog -> {
            // nothing to process here
        }
    }

    /**
     * This function handles the incoming action for tapping on the Add To wallet button: it opens the wallet
     * chooser when wallet providers are available, otherwise it shows a toast
     */
    private fun handleAddToWalletGenericTap() {
        // The provider list is read synchronously from walletProvidersManager, so the choice
        // reflects whatever providers are stored there at tap time.
        val openChooseWalletProviderDialog = walletProvidersManager.getWalletProviders().isNotEmpty()
        if (openChooseWalletProviderDialog) {
            showChooseWalletDialog()
        } else if (openChooseWalletProviderDialog.not()) {
            stateStream.accept(AccountsState.ShowNoWalletProvidersToast)
        }
    }

    /**
     * This function will emit the Samsung Wallet install url
     */
    private fun handleGetSamsungWalletInstallURI() {
        // Expects a provider with oemId SAMSUNG001 that has a MOBILE device. Kotlin's first throws
        // NoSuchElementException if either search finds nothing.
        walletProvidersManager.getWalletProviders().first {
            it.oemId == "SAMSUNG001"
        }.let { samsungEntity ->
            samsungEntity.devices.first { deviceInfo ->
                deviceInfo.oemDeviceType.lowercase(Locale.ROOT) ==
                        "MOBILE".lowercase(Locale.ROOT)
            }.let { deviceInfo ->
                deviceInfo.wallet?.walletInstallUri?.let { installUri ->
                    stateStream.accept(AccountsState.OnWalletInstallUri(installUri))
                }
            }
        }
    }

    /**
     * This function prepares the data to be able to start the Samsung device eligibility checks
     */
    private fun handleSamsungWalletSelectedForProvisioning() {
        // Uses the same provider and device lookup as handleGetSamsungWalletInstallURI, with the
        // same throw when nothing matches.
        walletProvidersManager.getWalletProviders().first {
            it.oemId == "SAMSUNG001"
        }.let { samsungEntity ->
            samsungEntity.devices.first { deviceInfo ->
                deviceInfo.oemDeviceType.lowercase(Locale.ROOT) ==
                        "MOBILE".lowercase(Locale.ROOT)
            }.let { deviceInfo ->
                val samsungWalletURI = deviceInfo.wallet?.walletInstallUri
                // Emits even when the install URI is null, so the eligibility checks can start
                // with a null URI.
                stateStream.accept(AccountsState.StartDeviceEligibilityChecks(samsungWalletURI))
            }
        }
    }

    /**
     * This function will send an update to the state telling whether Samsung phones and watches are supported
     * by the API.
     */
    private fun checkIfSamsungWalletIsSupported() {
        // Both flags come straight from walletProvidersManager. The emitted state carries only
        // these two booleans.
        val supportedSamsungPhones = walletProvidersManager.isSamsungPhoneSupportedByAPI()
        val supportSamsungWatches = walletProvidersManager.isSamsungWatchSupportedByAPI()

        val allowed = walletProvidersManager.getWalletProviders().any {
            it.oemId == "SAMSUNG001" && it.devices.any { device -> device.isAllowed }
        }
        stateStream.accept(
                AccountsState.IsSamsungWalletProviderSupported(
                        supportedSamsungPhones, supportSamsungWatches
                )
        )
    }

    /**
     * This function will start the credential enrollment for samsung wallet provider
     */
    private fun enrollSamsungDevice(token: String?, walletId: String?, deviceType: DeviceType?) {
        // Stops any campus ID refresh before the argument check, so even a request that returns
        // early cancels it.
        refreshCampusIdSubscription?.dispose()
        // A null or empty token or walletId, or a null deviceType, ends the call without emitting
        // any state.
        if (token.isNullOrEmpty() || walletId.isNullOrEmpty() || deviceType == null) return
        // Every state from the provisioning stream goes straight to stateStream. The subscription
        // is kept in subscriptions, so a later campus ID read does not cancel it.
        supportStreams.provisionSamsungCredential(
                walletId, token, deviceType
        ).subscribe(
                stateStream
        ).addTo(subscriptions)
    }

    /**
     * Maps the current board plans binding to title visibility. Skeleton and BoardPlansResult show
     * the title; Error, Hidden and a missing binding hide it.
     */
    private fun handleOnResume(action: AccountsAction.OnResume): Unit = with(action) {
        when (boardPlansCardViewBinding) {
            is BoardPlansCardViewBinding.Skeleton -> AccountsState.BoardPlansTitleVisibility(true)
            is BoardPlansCardViewBinding.BoardPlansResult -> AccountsState.BoardPlansTitleVisibility(true)
            is BoardPlansCardViewBinding.Error -> AccountsState.BoardPlansTitleVisibility(
                    isVisible = false
            )
            BoardPlansCardViewBinding.Hidden -> AccountsState.BoardPlansTitleVisibility(
                    isVisible = false
            )
            // No board plans binding yet also hides the title.
            null -> AccountsState.BoardPlansTitleVisibility(false)
            else -> null
        }?.let(stateStream::accept)
    }

    /**
     * showBarcodeAfterLogin works as a one-shot flag. It is cleared after the first full campus
     * ID, even when getBarcodeInfo returns null and nothing is shown.
     */
    private fun handleBarcodeAfterLogin(campusIdFull: CampusIdViewBinding.CampusIdFull) {
        if (barcodeShortcutManager.showBarcodeAfterLogin) {
            barcodeShortcutManager.getBarcodeInfo(campusIdFull)?.let {
                stateStream.accept(AccountsState.ShowBarcodeAfterLogin(it))
            }
            barcodeShortcutManager.showBarcodeAfterLogin = false
        }
    }

    private fun handleSettingsClick() {
        stateStream.accept(AccountsState.NavigateSettings)
    }

    private fun handleAddMoneyClick(action: AccountsAction.AddMoneyTap) {
        // Only deposit-allowed accounts reach the add-money screen; see filterAddDepositAccounts.
        stateStream.accept(AccountsState.NavigateAddMoney(filterAddDepositAccounts(action.accountList)))
    }

    private fun handleBoardPlanClick(action: AccountsAction.BoardPlanTap) {
        stateStream.accept(AccountsState.NavigateBoardPlanDetail(boardPlanToShow = action.boardPlan))
    }

    private fun handleAccountClick(action: AccountsAction.AccountTap) {
        stateStream.accept(
                AccountsState.NavigateAccountDetail(
                        accountToShow = action.account,
                        doesUserHaveSavedPaymentMethods = action.doesUserHavePaymentMethods
                )
        )
    }

    /**
     * Runs two independent checks, each switched from io to main, and forwards every state they
     * emit. An error in either is only logged, and the other check is unaffected.
     */
    private fun handleViewCreated(action: AccountsAction.ViewCreated) {
        supportStreams.checkAndShowFullScreenModals(action.environmentKey)
                .compose(schedulers.ioToMainObservable())
                .subscribe({
                    stateStream.accept(it)
                },
                        { error ->
                            Timber.e(error)
                        }).addTo(subscriptions)
        supportStreams.checkDeviceVersionAgainstMinimumSupportedVersion()
                .compose(schedulers.ioToMainObservable())
                .subscribe({
                    stateStream.accept(it)
                },
                        { error ->
                            Timber.e(error)
                        }).addTo(subscriptions)
    }

    /**
     * The skeleton comes first so the card shows loading while readCampusIdInternal replaces the
     * previous refresh.
     */
    private fun handleRetryCampusIdClick() {
        stateStream.accept(AccountsState.ShowCampusId(CampusIdViewBinding.Skeleton))
        readCampusIdInternal()
    }

    /**
     * Any oemId other than the two handled here does nothing.
     */
    private fun handleViewInWalletClick(action: AccountsAction.ViewInWalletTap) {
        when (action.oemId) {
            "WP10000001" -> resources.run {
                val publicPartnerId = institutionFeatures.getPublicPartnerId()
                // The deeplink is chosen in this order: the public partner id, then the action's
                // mobileCredentialId, then the fixed fallback string. For example, with no partner
                // id and a credential id present, the credential-id format is used.
                val deeplink = if (publicPartnerId.isPresent) {
                    getString(R.string.view_in_gpay_uri_format, publicPartnerId.get())
                } else {
                    action.mobileCredentialId?.let {
                        getString(R.string.view_in_gpay_uri_format_using_credential_id, it)
                    } ?: getString(R.string.idx_view_in_gpay_fallback_uri)
                }
                stateStream.accept(AccountsState.NavigateWallet(deeplink))
            }
            "SAMSUNG001" -> {
                // Only the return target is URL-encoded, using URLEncoder's single-argument form,
                // before it is embedded in the query string.
                val baseDeeplink = "content://mifare2go.viewCard?cardId=${action.virtualCardNumber}&spCode=NAME_SP_TRANSACT&return=${URLEncoder.encode("spApp://returnScreen")}"
                stateStream.accept(AccountsState.NavigateWallet(baseDeeplink, "com.samsung.android.spay"))
            }
        }
    }

    private fun handleMoreInformationClick(action: AccountsAction.MoreInformationTap) {
        // Builds one detail argument per campus ID, in the same order. A null backOfCardText
        // becomes an empty string; the other fields are copied as given.
        val credentialDetailArgs = mutableListOf<CampusIdDetailFragment.CredentialDetailArg>()
        action.campusIds.forEach {
            credentialDetailArgs.add(
                    CampusIdDetailFragment
                            .CredentialDetailArg(
                                    name = it.name,
                                    customerText = it.customerText,
                                    credentialId = it.credentialId,
                                    obfuscatedCardNumber = it.obfuscatedCardNumber,
                                    backOfCardText = it.backOfCardText ?: "",
                                    oemId = it.oemId,
                                    deviceType = it.deviceType,
                                    imagePath = it.imagePath,
                                    barcodeValue = it.barcodeValue,
                                    barcodeType = it.barcodeType,
                                    barcodeMessage = it.barcodeMessage
                            )
            )
        }

        stateStream.accept(
                AccountsState.NavigateCampusIdDetail(
                        args = CampusIdDetailFragment.Arguments(
                                credentialDetailArgs
                        )
                )
        )
    }

    private fun handleTermsAcceptedClick(action: AccountsAction.AcceptTermsTap) {
        // Emits the skeleton first, then the wallet launch request. That request carries the
        // digitization reference as intentUri and a prebuilt error state as fallbackError.
        // walletId is always WP10000001 here, while oemId comes from the action.
        stateStream.accept(AccountsState.ShowCampusId(CampusIdViewBinding.Skeleton))
        val digitizationReference = action.digitizationReference
        val error = resources.run {
            AccountsState.EnrollDeviceError(
                    binding = EnrollDeviceErrorBinding(
                            title = getString(R.string.ede_play_not_avail_title),
                            message = getString(R.string.ede_play_not_avail_message),
                            resolution = EnrollDeviceErrorBinding.Resolution.OK
                    )
            )
        }
        stateStream.accept(
                AccountsState.LaunchWalletIntent(
                        intentUri = digitizationReference, fallbackError = error,
                        oemId = action.oemId, walletId = "WP10000001"
                )
        )
    }

    private fun handleCampusIdExpandClick(action: AccountsAction.ExpandCampusIdTap) {
        // Toggles the header's current flag. For example, showAsExpanded true gives false, which
        // is saved to viewPreferences and re-emitted in a copy of the binding with only that
        // header flag changed.
        val isExpanded = action.currentBinding.header.showAsExpanded.not()
        viewPreferences.setShouldShowCampusIdExpanded(isExpanded)
        stateStream.accept(
                AccountsState.ShowCampusId(
                        campusIdViewBinding = action.currentBinding.copy(
                                header = action.currentBinding.header.copy(
                                        showAsExpanded = isExpanded
                                )
                        )
                )
        )
    }

    /**
     * Passes Skeleton as a non-null previousViewBinding with no target, so a retry shows loading
     * and can never trigger navigation to an account detail.
     */
    private fun handleRetryAccountsClick() = AccountsCardViewBinding.Skeleton.run {
        stateStream.accept(AccountsState.ShowAccounts(this))
        requestAccountsInternal(this, accountToNavigateTo = null)
    }

    /**
     * Same as the accounts retry: the non-null Skeleton binding and null target skip the board
     * plan navigation branch.
     */
    private fun handleRetryBoardPlansClick() = BoardPlansCardViewBinding.Skeleton.run {
        stateStream.accept(AccountsState.ShowBoardPlans(this))
        requestBoardPlansInternal(this, accountToNavigateTo = null)
    }

    private fun handleCampusIdCancelled() {
        // Replaces any running campus ID read with the empty-state stream, which is stored so a
        // later read can dispose it.
        refreshCampusIdSubscription?.dispose()
        refreshCampusIdSubscription = supportStreams.showCampusIdEmpty().subscribe(stateStream)
    }

    private fun handleViewOnScreen(action: AccountsAction.ViewOnScreen) {
        // With an institution name present, the description is the name, a space, then the
        // accessibility string. Otherwise the default description is used.
        val description =
                if (portalInfo.institutionName.isPresent) {
                    "${portalInfo.institutionName.get()} ${resources.getString(R.string.login_accessibility_image)}"
                } else {
                    resources.getString(R.string.login_accessibility_default_image_description)
                }

        stateStream.accept(
                AccountsState.SetContentDescriptionForLogo(description)
        )

        legacyAnalytics.send(
                LegacyAnalyticsWrapper.AnalyticsEvent.HOME_ACCOUNT_INFO,
                portalInfo
        )
        notificationController.clearCampusIdNotification()

        // CampusIdRemoved and CreateWalletFinished each take their own path. Only NoActions loads
        // all three cards.
        when (action) {
            is AccountsAction.ViewOnScreen.CampusIdRemoved -> handleCampusIdRemoved()
            AccountsAction.ViewOnScreen.CreateWalletFinished -> handleCreateWalletFinished()
            is AccountsAction.ViewOnScreen.NoActions -> with(action) {
                // Skeletons are emitted only for cards that have no binding yet, so cards already
                // on screen keep their content while they reload.
                if (currentCampusIdViewBinding == null) {
                    stateStream.accept(AccountsState.ShowCampusId(CampusIdViewBinding.Skeleton))
                }

                if (currentBoardPlanViewBinding == null) {
                    stateStream.accept(AccountsState.ShowBoardPlans(BoardPlansCardViewBinding.Skeleton))
                }

                if (currentAccountsCardViewBinding == null) {
                    stateStream.accept(AccountsState.ShowAccounts(AccountsCardViewBinding.Skeleton))
                }

                // All three loads start together. The safe casts send accountToShow only to the
                // loader of its own type; the other loader gets null and so never navigates.
                readCampusIdInternal()
                requestAccountsInternal(
                        currentAccountsCardViewBinding,
                        accountToShow as? WidgetAccount.Account
                )
                requestBoardPlansInternal(
                        currentBoardPlanViewBinding,
                        accountToShow as? WidgetAccount.BoardPlan
                )
            }
        }
    }

    private fun handleCampusIdRemoved() {
        stateStream.accept(AccountsState.ShowCampusId(CampusIdViewBinding.Skeleton))
        readCampusIdInternal()
    }

    private fun handleCreateWalletFinished() {
        // Reads the most recent create-wallet result. Success starts Google provisioning; Failure
        // swaps in the empty campus ID stream in place of any running read.
        playServicesManager.mostRecentCreateWalletResult.compose(schedulers.ioToMain())
                .subscribe { result ->
                    when (result) {
                        CreateWalletResult.Success -> startGoogleWalletProvisioning()
                        CreateWalletResult.Failure -> {
                            refreshCampusIdSubscription?.dispose()
                            refreshCampusIdSubscription =
                                    supportStreams.showCampusIdEmpty().subscribe(stateStream)
                        }
                    }
                }.addTo(subscriptions)
    }

    private fun requestAccountsInternal(
            previousViewBinding: AccountsCardViewBinding?,
            accountToNavigateTo: WidgetAccount.Account?
    ) {
        // Zips accounts with saved payment methods, so both must succeed. A failure in either ends
        // in the error binding built in onErrorReturn below.
        val single = accountsManager.getAccounts()
                .zipWith(cardManager.getPaymentMethods(), BiFunction { accountList: AccountList, savedPayments: SavedPaymentMethodResponse ->
                    val hasPaymentMethod = savedPayments.savedPayments.isNotEmpty()
                    // Deposits need all three conditions. For example, one deposit-allowed account
                    // at an institution that can take deposits, with no saved payments, gives true
                    // only if the AddPaymentMethod feature flag is on.
                    val userCanDeposit =
                            accountList.accounts.any { it.isDepositAllowed }
                                    && institutionFeatures.canMakeDeposits()
                                    && (hasPaymentMethod || features.getFeatureState(EAccountsFeatureFlags.AddPaymentMethod.featureFlag))

                    AccountsState.ShowAccounts(
                            AccountsCardViewBinding.Accounts(accountList.accounts, userCanDeposit, hasPaymentMethod)
                    )
                })

        single.signOutIfExpired(expiredTokenMonitor)
                .flatMapObservable {
                    // Navigation is added only on the first load, when there is no previous
                    // binding. For example, accounts with ids 5 and 7 and a target id of 7 emit
                    // ShowAccounts, then NavigateAccountDetail for account 7 with the same
                    // payment-method flag.
                    if (it.accountsViewBinding is AccountsCardViewBinding.Accounts && previousViewBinding == null) {
                        val matchedAccount = it.accountsViewBinding.accounts.firstOrNull { account ->
                            account.id == accountToNavigateTo?.id
                        }
                        if (matchedAccount != null) {
                            Observable.just(
                                    it,
                                    AccountsState.NavigateAccountDetail(
                                            matchedAccount,
                                            it.accountsViewBinding.doesUserHavePaymentMethods
                                    )
                            )
                        } else {
                            Observable.just(it)
                        }
                    } else {
                        Observable.just(it)
                    }
                }
                .compose(schedulers.ioToMainObservable())
                .onErrorReturn {
                    val bbException = it.asBBException()
                    Timber.e(bbException)
                    AccountsState.ShowAccounts(
                            AccountsCardViewBinding.Error(
                                    FirebaseEvent.AccountsCardError(
                                            param = DebugDialogEventParams(
                                                    title = bbException.dialogTitle(resources),
                                                    message = bbException.dialogMessage(resources, R.string.error_load_accounts)
                                            )
                                    )
                            )
                    )
                }
                .subscribe(stateStream)
                .addTo(subscriptions)
    }

    private fun requestBoardPlansInternal(
            previousViewBinding: BoardPlansCardViewBinding?,
            accountToNavigateTo: WidgetAccount.BoardPlan?
    ) {
        when {
            // Institutions without the board plans view get Hidden immediately, and no request is
            // made.
            institutionFeatures.hasBoardPlansView().not() -> {
                stateStream.accept(AccountsState.ShowBoardPlans(BoardPlansCardViewBinding.Hidden))
            }
            else -> {
                accountsManager.getBoardPlans()
                        .map { boardPlanList ->
                            AccountsState.ShowBoardPlans(
                                    BoardPlansCardViewBinding.BoardPlansResult(
                                            boardPlanList.plans
                                    )
                            )
                        }
                        .signOutIfExpired(expiredTokenMonitor)
                        .onErrorReturn {
                            val bbException = it.asBBException()
                            Timber.e(bbException)
                            AccountsState.ShowBoardPlans(
                                    BoardPlansCardViewBinding.Error(
                                            FirebaseEvent.BoardPlansCardError(
                                                    param = DebugDialogEventParams(
                                                            title = bbException.dialogTitle(resources),
                                                            message = bbException.dialogMessage(resources, R.string.error_load_board_plans)
                                                    )
                                            )
                                    )
                            )
                        }
                        .flatMapObservable {
                            // Follows the same first-load rule as accounts: a BoardPlansResult
                            // with no previous binding adds NavigateBoardPlanDetail for a plan
                            // whose id matches the target.
                            if (
                                it.boardPlansCardViewBinding is BoardPlansCardViewBinding.BoardPlansResult &&
                                previousViewBinding == null
                            ) {
                                val matchedBoardPlan = it.boardPlansCardViewBinding.boardPlans.firstOrNull { boardPlan ->
                                    boardPlan.id == accountToNavigateTo?.id
                                }
                                if (matchedBoardPlan != null) {
                                    Observable.just(it, AccountsState.NavigateBoardPlanDetail(matchedBoardPlan))
                                } else {
                                    Observable.just(it)
                                }
                            } else {
                                Observable.just(it)
                            }
                        }
                        .compose(rxSchedulers.ioToMainObservable())
                        .subscribe(stateStream)
                        .addTo(subscriptions)
            }
        }
    }

    /**
     * Keeps the input order. An empty list, or one with no deposit-allowed accounts, yields an
     * empty list.
     */
    private fun filterAddDepositAccounts(accounts: List<Account>): List<Account> {
        val addMoneyAccounts: MutableList<Account> = ArrayList()

        for (account in accounts) {
            if (account.isDepositAllowed) {
                addMoneyAccounts.add(account)
            }
        }

        return addMoneyAccounts
    }

    private fun handleDepositSuccess(action: AccountsAction.DepositSuccess) {
        // The widget is refreshed on every deposit success, before the ratings check.
        widgetRefreshProvider.refreshWidget()

        // The prompt is recorded as viewed before its state is emitted.
        if (ratingsPromptManager.shouldShowRatingsPromptAfterSuccessfulDeposit()) {
            ratingsPromptManager.recordUserViewedRatingsPrompt()
            stateStream.accept(AccountsState.ShowRatingsPrompt(RatingsPromptReason.DepositSuccess))
        }

        // The balance is updated only if the card currently shows accounts; for any other binding
        // nothing more is emitted.
        if (action.currentAccountsCardViewBinding is AccountsCardViewBinding.Accounts) {
            val updatedAccounts: MutableList<Account> = mutableListOf()
            updatedAccounts.addAll(action.currentAccountsCardViewBinding.accounts)

            // Works on a copy of the list. Only the first account whose id matches
            // depositResult.accountId gets the new balance through Account.updatedBalance. If no
            // id matches, the unchanged list is still emitted.
            for (i in 0 until updatedAccounts.size) {
                val account = updatedAccounts[i]
                if (account.id == action.depositResult.accountId) {
                    updatedAccounts[i] = Account.updatedBalance(account, action.depositResult.balance)
                    break
                }
            }

            // The rebuilt binding sets both userCanDeposit and hasPaymentMethod to true.
            stateStream.accept(
                    AccountsState.ShowAccounts(
                            AccountsCardViewBinding.Accounts(updatedAccounts, true, true)
                    )
            )
        }
    }

    /**
     * None of the fetch's states are forwarded to stateStream. The campus ID read waits for it,
     * because its phone and watch support come from the providers the fetch stores.
     */
    private fun fetchSupportedWallets(): Completable =
        supportStreams.fetchSupportedWallets().ignoreElements()

    /**
     * Restarts the campus ID read, first disposing any refresh, empty-state stream or earlier read
     * held in refreshCampusIdSubscription.
     */
    private fun readCampusIdInternal() {
        refreshCampusIdSubscription?.dispose()
        // The refresh is subscribed only after the wallet fetch completes. Each state from
        // refreshCampusId is forwarded before any extra handling.
        refreshCampusIdSubscription = fetchSupportedWallets().andThen(supportStreams.refreshCampusId()).subscribe { state ->
            stateStream.accept(state)
            // A ShowCampusId holding CampusIdFull checks the ratings prompt, then the
            // barcode-after-login flag, then the shortcut, and returns. Every other state,
            // including states that are not ShowCampusId, leads to RemoveBarcodeShortcut.
            if (state is AccountsState.ShowCampusId) {
                when (val campusId = state.campusIdViewBinding) {
                    is CampusIdViewBinding.CampusIdFull -> {
                        if (ratingsPromptManager.shouldShowRatingsPromptAfterCampusIdDisplay()) {
                            ratingsPromptManager.recordUserViewedRatingsPrompt()
                            stateStream.accept(AccountsState.ShowRatingsPrompt(RatingsPromptReason.ProvisionSuccess))
                        }
                        handleBarcodeAfterLogin(campusId)
                        handleBarcodeShortcut(campusId)
                        return@subscribe
                    }
                    else -> {
                    }
                }
            }
            stateStream.accept(AccountsState.RemoveBarcodeShortcut)
        }
    }

    private fun handleBarcodeShortcut(campusIdFull: CampusIdViewBinding.CampusIdFull) {
        val barcodeInfo = barcodeShortcutManager.getBarcodeInfo(campusIdFull)

        if (barcodeInfo == null) {
            stateStream.accept(AccountsState.RemoveBarcodeShortcut)
        } else {
            stateStream.accept(AccountsState.AddBarcodeShortcut(barcodeInfo))
        }
    }

    private fun handleConfirmRevoke() {
        // Every credential is retired before provisionCredential is subscribed. An error from
        // either step is replaced by one revoke error state, which ends the stream.
        campusIdManager.retireAllCredentials()
                .compose(schedulers.ioToMainCompletable())
                .andThen(supportStreams.provisionCredential())
                .onErrorResumeNext { _: Throwable ->
                    resources.run {
                        Observable.just(AccountsState.EnrollDeviceError(
                                binding = EnrollDeviceErrorBinding(
                                        title = getString(R.string.ede_revoke_title),
                                        message = getString(R.string.ede_revoke_message),
                                        resolution = EnrollDeviceErrorBinding.Resolution.OK
                                )
                        ))
                    }
                }
                .subscribe(stateStream)
                .addTo(subscriptions)
    }


    /**
     * Only the SAMSUNG001 path passes token, walletId and deviceType; the WP10000001 callers leave
     * them null.
     */
    private fun showBeforeYouContinueEnhancedMessaging(
            oemId: String,
            token: String? = null,
            walletId: String? = null,
            deviceType: DeviceType? = null
    ) {
        stateStream.accept(
                AccountsState.ShowBeforeYouContinue(oemId, token, walletId, deviceType)
        )
    }

    private fun showChooseWalletDialog() {
        stateStream.accept(AccountsState.ChooseWalletDialog)
    }

    private fun startGoogleWalletProvisioning() {
        // Stops the campus ID refresh before provisioning. The provisioning subscription goes into
        // subscriptions, so a later campus ID read does not cancel it.
        refreshCampusIdSubscription?.dispose()
        supportStreams.provisionCredential().subscribe(stateStream).addTo(subscriptions)
    }
}
