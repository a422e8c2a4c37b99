/*
 * Builds the streams of AccountsState that drive the accounts screen: version kill-switch modals,
 * a one-time Google Pay prompt, device enrollment for a wallet, fetching supported wallets, and
 * the campus ID card. Each public method returns an Observable that maps the result from its
 * manager or DAO into one or more states. Failures are turned into error or empty states rather
 * than passed downstream. Several methods first check that the current user has verify auth and
 * that the device has NFC hardware. The public streams finish with
 * schedulers.ioToMainObservable().
 */
package com.melnofen.transact.android.v2.processor

import android.content.res.Resources

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.analytics.DebugDialogEventParams
import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.analytics.KillswitchModalParams
import com.melnofen.transact.android.v2.analytics.LegacyAnalyticsWrapper
import com.melnofen.transact.android.v2.dataControl.db.BBDao
import com.melnofen.transact.android.v2.dataControl.db.WalletProviderEntity
import com.melnofen.transact.android.v2.dataControl.googlePlay.LinkingTokenResult
import com.melnofen.transact.android.v2.dataControl.googlePlay.PlayServicesManager
import com.melnofen.transact.android.v2.dataControl.manager.CampusIdManager
import com.melnofen.transact.android.v2.dataControl.manager.CampusIdResponse
import com.melnofen.transact.android.v2.dataControl.manager.EnrollDeviceResponse
import com.melnofen.transact.android.v2.dataControl.manager.SiteManager
import com.melnofen.transact.android.v2.dataControl.manager.WalletProvidersManager
import com.melnofen.transact.android.v2.dataControl.network.asBBException
import com.melnofen.transact.android.v2.dataControl.network.api.WalletProvidersRequestJson
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.melnofen.transact.android.v2.di.module.DeviceType
import com.melnofen.transact.android.v2.model.domain.VersionInfo
import com.melnofen.transact.android.v2.model.transformer.CampusIdViewBindingTransformer
import com.melnofen.transact.android.v2.model.transformer.EnrollDeviceErrorBindingTransformer
import com.melnofen.transact.android.v2.navigation.ExpiredTokenMonitor
import com.melnofen.transact.android.v2.navigation.signOutIfExpired
import com.melnofen.transact.android.v2.ui.fragment.EnrollDeviceErrorBinding
import com.melnofen.transact.android.v2.ui.view.CampusIdViewBinding
import com.melnofen.transact.android.v2.ui.view.FullScreenModalViewBinding
import com.melnofen.transact.android.v2.util.AccountsViewPreferences
import com.melnofen.transact.android.v2.util.HardwareInfoProvider

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import kotlinx.serialization.json.Json

import timber.log.Timber

/**
 * Holds no mutable state of its own. The shared state is the "GPay modal shown" and "got it" flags
 * in AccountsViewPreferences and the current user read from BBDao.
 */
class AccountsProcessorSupportStreams @Inject constructor(
    private val analytics: AnalyticsManager,
    private val campusIdManager: CampusIdManager,
    private val siteManager: SiteManager,
    private val legacyAnalytics: LegacyAnalyticsWrapper,
    private val campusIdTransformer: CampusIdViewBindingTransformer,
    private val viewPreferences: AccountsViewPreferences,
    private val hardwareInfoProvider: HardwareInfoProvider,
    private val playServicesManager: PlayServicesManager,
    private val enrollDeviceErrorTransformer: EnrollDeviceErrorBindingTransformer,
    private val walletProvidersManager: WalletProvidersManager,
    private val resources: Resources,
    private val schedulers: RxSchedulers,
    private val expiredTokenMonitor: ExpiredTokenMonitor,
    private val bbDao: BBDao
) {

    /**
     * Emits no state and completes at once.
     */
    fun checkDeviceVersionAgainstMinimumSupportedVersion(): Observable<AccountsState> =
        Observable.empty()

    /**
     * Maps the version check for the environment to at most one kill-switch state. If nothing is
     * emitted, either because the version is valid or because the check failed, the stream falls
     * through to the Google Pay modal check.
     */
    fun checkAndShowFullScreenModals(environmentKey: String): Observable<AccountsState> {
        return siteManager.versionInfo(environmentKey)
            .flatMapObservable<AccountsState> {
                when (it) {
                    // A valid version emits nothing, so switchIfEmpty below is what runs next.
                    VersionInfo.ValidVersion -> {
                        Timber.d("App is using active version.")
                        Observable.empty()
                    }
                    is VersionInfo.RetirePending -> {
                        // A pending retirement shows a modal the user can dismiss. The tap
                        // callback logs the store tap with isHardKill false.
                        Observable.just(
                            AccountsState.ShowKillSwitchModal(
                                FullScreenModalViewBinding.GeneralKillSwitch(
                                    canDismiss = true,
                                    title = it.title,
                                    message = it.message,
                                    url = it.url
                                ) { analytics.onFirebaseEvent(FirebaseEvent.KillswitchToStoreTap(
                                    KillswitchModalParams(
                                        title = it.title,
                                        message = it.message,
                                        isHardKill = false
                                    )
                                ))
                                }
                            )
                        )
                    }
                    is VersionInfo.Retire -> {
                        // A retired version shows a modal that cannot be dismissed. Its tap is
                        // logged with isHardKill true.
                        Observable.just(
                            AccountsState.ShowKillSwitchModal(
                                FullScreenModalViewBinding.GeneralKillSwitch(
                                    canDismiss = false,
                                    title = it.title,
                                    message = it.message,
                                    url = it.url
                                ) { analytics.onFirebaseEvent(FirebaseEvent.KillswitchToStoreTap(
                                    KillswitchModalParams(
                                        title = it.title,
                                        message = it.message,
                                        isHardKill = true
                                    )
                                ))
                                }
                            )
                        )
                    }
                }
            }
            .onErrorResumeNext { error ->
                Timber.e(error)
                // The error is logged twice: to Timber and to the legacy analytics wrapper.
                legacyAnalytics.logKillSwitchError(error)

                // Resuming with empty, rather than an error, lets switchIfEmpty still offer the
                // Google Pay modal.
                Observable.empty()
            }
            .switchIfEmpty(showAddToGPayModalIfRequired())
            .compose(schedulers.ioToMainObservable())
    }

    /**
     * The argument to switchIfEmpty is built when checkAndShowFullScreenModals is called. That
     * means the DAO, preference and NFC checks here run then, even if a kill-switch modal ends up
     * shown.
     */
    private fun showAddToGPayModalIfRequired(): Observable<AccountsState> {
        // Reads the current user synchronously and asks the DAO whether that user's portal uses
        // verify auth.
        val isVerifyAuth = bbDao.readCurrentUser().portalId
            .let { bbDao.isVerifyAuth(it) }

        // All three must hold: the modal has not been shown before, verify auth is on, and the
        // device has NFC. Otherwise nothing is emitted.
        return if (!viewPreferences.haveShownGPayModal()
            && isVerifyAuth
            && hardwareInfoProvider.doesDeviceHaveNfcHardware) {
            campusIdManager.getCampusId()
                .flatMapObservable<AccountsState> {
                    // The flag is set as soon as a campus ID response arrives, whether or not an
                    // ID is present. It is not set if the lookup fails, so a failed lookup allows
                    // another attempt later.
                    viewPreferences.setHaveShownGPayModal(true)

                    when (it) {
                        CampusIdResponse.CampusIdNotPresent -> {
                            // The modal is only offered when the user has no campus ID yet. An
                            // existing ID emits nothing.
                            Observable.just(AccountsState.ShowAddToGPayModal)
                        }
                        is CampusIdResponse.CampusId -> Observable.empty()
                    }
                }
                .onErrorResumeNext {
                    // A failed campus ID lookup is silently ignored, so the screen just shows no
                    // modal.
                    Observable.empty()
                }
        } else {
            Observable.empty()
        }
    }

    /**
     * Enrolls with the given wallet ID and token under a fixed Samsung OEM ID and type. Unlike
     * provisionCredential, it gets no linking token from Play services.
     */
    fun provisionSamsungCredential(
        walletId: String,
        token: String,
        deviceType: DeviceType
    ): Observable<AccountsState> {
        // The Processing state comes first, so the card shows progress while enrollDeviceInternal
        // runs on the io scheduler. Any error there becomes the general enroll error.
        val provisionWebService = listOf(
            Observable.just(AccountsState.ShowCampusId(CampusIdViewBinding.Processing)),
            enrollDeviceInternal(
                linkingToken = token,
                walletId = walletId,
                oemId = "SAMSUNG001",
                oemType = "samsung",
                deviceType = deviceType
            ).onErrorResumeWith(
                Observable.just(AccountsState.EnrollDeviceError(enrollDeviceErrorTransformer.generalEnrollDeviceError))
            )
        )

        // Scheduling is composed over the whole merge here. In provisionCredential it is applied
        // only to the enrollment branch.
        return Observable.merge(provisionWebService).compose(schedulers.ioToMainObservable())
    }

    /**
     * Gets a wallet linking token from Play services and enrolls the device as a phone, using the
     * OEM values passed in or the defaults.
     */
    fun provisionCredential(
        oemId: String? = "WP10000001",
        oemType: String? = "google"
    ): Observable<AccountsState> {
        // Merged with the Processing state, so the UI enters Processing before the linking token
        // result arrives.
        val provisionWebService = listOf(
            Observable.just(AccountsState.ShowCampusId(CampusIdViewBinding.Processing)),
            playServicesManager.getLinkingToken()
                .flatMapObservable {
                    // Each linking token result maps to exactly one path: enrollment, wallet
                    // setup, or an error state.
                    when (it) {
                        is LinkingTokenResult.WalletLinkingToken -> {
                            enrollDeviceInternal(
                                linkingToken = it.token,
                                walletId = it.walletId,
                                oemId = oemId,
                                oemType = oemType,
                                deviceType = DeviceType.PHONE
                            )
                        }
                        // No active wallet sends the user to wallet setup instead of showing an
                        // error.
                        LinkingTokenResult.NoActiveWallet -> {
                            Observable.just(AccountsState.NavigateSetupWallet)
                        }
                        // An unknown result reuses the same general error used for stream
                        // failures.
                        LinkingTokenResult.UnknownError -> {
                            val error = enrollDeviceErrorTransformer.generalEnrollDeviceError

                            Observable.just(AccountsState.EnrollDeviceError(error))
                        }
                        // Play services unavailable gets its own title and message from resources
                        // and only an OK resolution.
                        LinkingTokenResult.PlayServicesUnavailable -> {
                            Observable.just(
                                AccountsState.EnrollDeviceError(
                                    EnrollDeviceErrorBinding(
                                        title = resources.getString(R.string.ede_play_not_avail_title),
                                        message = resources.getString(R.string.ede_play_not_avail_message),
                                        resolution = EnrollDeviceErrorBinding.Resolution.OK
                                    )
                                )
                            )
                        }
                    }
                }.onErrorResumeWith(
                    Observable.just(AccountsState.EnrollDeviceError(enrollDeviceErrorTransformer.generalEnrollDeviceError))
                ).compose(schedulers.ioToMainObservable())
        )

        // Processing and the enrollment result are emitted as separate states in one stream.
        return Observable.merge(provisionWebService)
    }

    /**
     * Asks the server which wallet providers support this device and caches them. It uses the same
     * verify-auth and NFC gate as the Google Pay modal.
     */
    fun fetchSupportedWallets(): Observable<AccountsState> {
        val isVerifyAuth = bbDao.readCurrentUser().portalId
            .let { bbDao.isVerifyAuth(it) }

        // If the gate fails, no request is made and the campus ID card is hidden instead.
        return if (isVerifyAuth && hardwareInfoProvider.doesDeviceHaveNfcHardware) {
            val request = WalletProvidersRequestJson(
                deviceModelName = hardwareInfoProvider.getDeviceModelName(),
                deviceCountryIsoCode = hardwareInfoProvider.deviceCountryIsoCode(),
                deviceOsVersion = "${hardwareInfoProvider.getDeviceOsVersion()}",
                deviceOsName = hardwareInfoProvider.platformName()
            )
            // Encodes the request to JSON only to log it. The request actually sent is the object
            // itself.
            Timber.d("WalletProvidersRequestJson:\n${Json.encodeToString(
                WalletProvidersRequestJson.serializer(), request)}")
            walletProvidersManager.getWalletProviders(request)
                .flatMapObservable {
                    Timber.d("WalletProvidersResponseJson: $it")
                    // A response counts as a success only when its errors field is null. Any
                    // errors object, even an empty one, is treated as a failure.
                    when (it.errors == null) {
                        true -> {
                            // A null provider list saves nothing but still reports success. A
                            // non-null list is mapped one-to-one into entities and saved.
                            it.walletOemProviders?.let { oemProviders ->
                                walletProvidersManager.saveWalletProvidersToDB(oemProviders.map {
                                    WalletProviderEntity(
                                        oemId = it.oemId,
                                        oemType = it.oemType,
                                        devices = it.devices,
                                        addToWalletButtonResources = it.addToWalletButtonResources,
                                        viewInWalletResource = it.viewInWalletResource
                                    )
                                })
                            }
                            // The save call's result is not awaited, so success is emitted right
                            // after the call returns.
                            Observable.just(AccountsState.FetchSupportedWalletsSuccess)
                        }
                        // Server-reported errors and the network failure below both lead to the
                        // same FetchSupportedWalletsError state.
                        false -> Observable.just(AccountsState.FetchSupportedWalletsError)
                    }
                }
                .onErrorReturn {
                    // The throwable is converted to a BBException before logging, for consistency
                    // with the other error paths.
                    Timber.e(it.asBBException())
                    AccountsState.FetchSupportedWalletsError
                }
                .compose(schedulers.ioToMainObservable())
        } else {
            Observable.just(AccountsState.ShowCampusId(CampusIdViewBinding.Hidden))
        }
    }

    /**
     * Loads the campus ID and maps it to the card's view state. It returns Hidden when verify auth
     * or NFC is missing, and an error card when loading fails.
     */
    fun refreshCampusId(): Observable<AccountsState> =

        // Check if user has verify auth enabled and the device has NFC hardware.
        if (bbDao.isVerifyAuth(bbDao.readCurrentUser().portalId) && hardwareInfoProvider.doesDeviceHaveNfcHardware) {

            // Sign the user out if the token has expired.
            campusIdManager.getCampusId().signOutIfExpired(expiredTokenMonitor)
                .flatMapObservable { campusIdResponse ->
                    when (campusIdResponse) {
                        // No campus ID shows the empty card and not an error.
                        CampusIdResponse.CampusIdNotPresent -> {
                            showCampusIdEmpty()
                        }
                        is CampusIdResponse.CampusId -> {
                            // A present ID is converted by the transformer into the card's
                            // binding.
                            Observable.just(AccountsState.ShowCampusId(campusIdTransformer.toCampusIdViewBinding(campusIdResponse)))
                        }
                    }
                }
                .onErrorReturn {
                    // The BBException gives the dialog title and message. R.string.campus_id_error
                    // is passed to dialogMessage as the fallback message resource.
                    val error = it.asBBException()

                    Timber.e(error)
                    legacyAnalytics.logGetCredentialError(error)

                    // The error card carries a Firebase event with the dialog text, so it can be
                    // shown or logged later.
                    AccountsState.ShowCampusId(
                        CampusIdViewBinding.Error(
                            FirebaseEvent.CampusIdCardError(
                                DebugDialogEventParams(
                                    title = error.dialogTitle(resources),
                                    message = error.dialogMessage(resources, R.string.campus_id_error)
                                )
                            )
                        )
                    )
                }
                .compose(schedulers.ioToMainObservable())
        } else {
            // Same Hidden state as fetchSupportedWallets when the gate fails.
            Observable.just(AccountsState.ShowCampusId(CampusIdViewBinding.Hidden))
        }

    /**
     * The Empty card's flag is true until the user has clicked "got it". It is read each time this
     * method is called.
     */
    fun showCampusIdEmpty(): Observable<AccountsState> =
        Observable.just(
            AccountsState.ShowCampusId(
                CampusIdViewBinding.Empty(
                    !viewPreferences.hasClickedGotIt()
                )
            )
        )

    /**
     * Sends the enrollment request and maps the response to states. It is subscribed on the io
     * scheduler, and the caller adds main-thread delivery.
     */
    private fun enrollDeviceInternal(
        linkingToken: String,
        walletId: String,
        oemId: String? = "WP10000001",
        oemType: String? = "google",
        deviceType: DeviceType
    ): Observable<AccountsState> {
        // The linking token is passed as gPayNonce. The device model comes from the hardware
        // provider, and the device type is sent as its deviceType value.
        return campusIdManager.enrollDevice(
            gPayNonce = linkingToken,
            walletId = walletId,
            oemType = oemType,
            oemId = oemId,
            deviceModelName = hardwareInfoProvider.getDeviceModelName(),
            deviceType = deviceType.deviceType
        )
            .flatMapObservable {
                when (it) {
                    is EnrollDeviceResponse.Success -> {
                        // On success, the terms to accept come first, followed by the empty campus
                        // ID card. oemId must be non-null on this path, as it is passed to
                        // ShowAcceptTerms with a non-null assertion.
                        Observable.just<AccountsState>(
                            AccountsState.ShowAcceptTerms(
                                it.termsAndConditions,
                                it.digitizationRef,
                                oemId!!
                            )
                        ).concatWith(showCampusIdEmpty())
                    }
                    is EnrollDeviceResponse.Error -> {
                        // A server-side enrollment error is turned into its own binding. Thrown
                        // failures get the general error below.
                        val error = enrollDeviceErrorTransformer.transform(it)

                        Observable.just(AccountsState.EnrollDeviceError(error))
                    }
                }
            }
            .onErrorResumeWith(
                Observable.just(AccountsState.EnrollDeviceError(enrollDeviceErrorTransformer.generalEnrollDeviceError))
            )
            .subscribeOn(schedulers.io())
    }
}
