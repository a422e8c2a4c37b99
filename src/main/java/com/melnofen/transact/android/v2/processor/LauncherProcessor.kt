/*
 * Decides which screen the app opens on at launch and pushes that choice as LauncherState values
 * into the stateStream inherited from BaseProcessor. An AppLaunched action is routed to deep-link
 * handling, to a widget account, or to plain login, and ShowBarcode shares the barcode path with
 * the barcode deep link. Paths that need the network first emit ShowProgress and then exactly one
 * result state. Each Rx subscription is added to the shared CompositeDisposable, so disposing it
 * cancels any pending check.
 */
package com.melnofen.transact.android.v2.processor

import android.net.Uri
import androidx.annotation.VisibleForTesting
import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.dataControl.db.BBDao
import com.melnofen.transact.android.v2.dataControl.db.OauthTokenWriter
import com.melnofen.transact.android.v2.dataControl.manager.BarcodeShortcutManager
import com.melnofen.transact.android.v2.dataControl.manager.SiteManager
import com.melnofen.transact.android.v2.dataControl.network.api.SiteApi
import com.melnofen.transact.android.v2.dataControl.network.environment.Environment
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.melnofen.transact.android.v2.model.domain.WidgetAccount
import com.melnofen.transact.android.v2.widgetServices.WidgetAccountViewBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import timber.log.Timber

class LauncherProcessor @Inject constructor(
    private val siteManager: SiteManager,
    private val siteApi: SiteApi,
    private val db: BBDao,
    private val oauthTokenWriter: OauthTokenWriter,
    private val environment: Environment,
    private val barcodeShortcutManager: BarcodeShortcutManager,
    analytics: AnalyticsManager,
    rxSchedulers: RxSchedulers,
    subscriptions: CompositeDisposable
) : BaseProcessor<LauncherState, LauncherAction>(analytics, rxSchedulers, subscriptions) {

    override fun handleAction(action: LauncherAction) {
        when (action) {
            is LauncherAction.AppLaunched -> handleAppLaunched(action)
            is LauncherAction.ShowBarcode -> {
                Timber.d("Barcode shortcut")
                showBarcode()
            }
        }
    }

    /**
     * A URI wins over toAccount when both are present; with neither, the user goes straight to
     * login.
     */
    private fun handleAppLaunched(action: LauncherAction.AppLaunched) {
        if (action.uri != null) {
            handleDeepLink(action)
        } else if (action.toAccount != null) {
            launchAppToAccount(action.toAccount)
        } else {
            stateStream.accept(LauncherState.ShowLogin)
        }
    }

    private fun handleDeepLink(action: LauncherAction.AppLaunched) {
        Timber.d("handleDeepLink")

        if ("${action.uri}" == BARCODE_DEEP_LINK_PATH) {
            Timber.d("show Barcode From deep link")
            showBarcode()
        } else {
            action.uri?.apply {
                launchAppFromUri(this)
            }
        }
    }

    /**
     * The flag is set before the user check, so it is still set when no user is stored and
     * ShowLogin is emitted.
     */
    private fun showBarcode() {
        barcodeShortcutManager.showBarcodeAfterLogin = true
        if (db.readCurrentUser() == null) {
            stateStream.accept(LauncherState.ShowLogin)
        } else {
            // Builds a minimal account from the stored user; the empty balance and red colour only
            // fill required fields.
            val account = WidgetAccount.Account(
                db.readCurrentUser().customerId,
                db.readCurrentUser().username,
                balanceString = "",
                balanceDisplayColor = WidgetAccountViewBinding.BalanceColor.RED,
                identityServiceId = db.readCurrentUser().serviceId,
                portalId = db.readCurrentUser().portalId
            )
            barcodeIfTokenIsActiveOrElseLogin(account)
        }
    }

    /**
     * Unlike launchAppToAccount, a missing portal or token here leads to plain ShowLogin rather
     * than ShowLoginWithAccountToShow.
     */
    private fun barcodeIfTokenIsActiveOrElseLogin(toAccount: WidgetAccount) {
        val portalInfo = db.readLoginPortal(toAccount.identityServiceId, toAccount.portalId)
        val token = portalInfo?.getAccessToken()?.or(null)
        if (portalInfo == null || token == null) {
            stateStream.accept(LauncherState.ShowLogin)
            return
        }
        stateStream.accept(LauncherState.ShowProgress)
        // The token is stored before the verification call and cleared again in onErrorReturn if
        // verification fails.
        oauthTokenWriter.setCurrentToken(token)
        val subscribe = siteApi.verifyAuthorization(environment.getBaseUrlForPortalInfo(portalInfo) +
                "institution/mobileCredentials/verifyauthorization/platform/android")
            .map<LauncherState> {
                // The environment key is read when the verification succeeds, not when the check
                // starts.
                val environmentKey = environment.getEnvironment().key
                LauncherState.ShowAccountScreen(environmentKey, portalInfo, toAccount)
            }.onErrorReturn {
                oauthTokenWriter.clearToken()
                LauncherState.ShowLoginWithAccountToShow(toAccount)
            }
            .subscribe(stateStream)

        subscribe.addTo(subscriptions)
    }

    /**
     * Same token check as the barcode path, but the subscriber also logs any error that reaches
     * it.
     */
    private fun launchAppToAccount(toAccount: WidgetAccount) {
        val portalInfo = db.readLoginPortal(toAccount.identityServiceId, toAccount.portalId)
        val token = portalInfo?.getAccessToken()?.or(null)
        if (portalInfo == null || token == null) {
            stateStream.accept(LauncherState.ShowLoginWithAccountToShow(toAccount))
            return
        }
        stateStream.accept(LauncherState.ShowProgress)
        oauthTokenWriter.setCurrentToken(token)

        val subscribe = siteApi.verifyAuthorization(environment.getBaseUrlForPortalInfo(portalInfo) +
                "institution/mobileCredentials/verifyauthorization/platform/android")
            .map<LauncherState> {
                val environmentKey = environment.getEnvironment().key
                LauncherState.ShowAccountScreen(environmentKey, portalInfo, toAccount)
            }.onErrorReturn {
                oauthTokenWriter.clearToken()
                LauncherState.ShowLoginWithAccountToShow(toAccount)
            }
            .subscribe(stateStream::accept,
                { error ->
                    Timber.e(error)
                }
            )

        subscribe.addTo(subscriptions)
    }

    private fun launchAppFromUri(uri: Uri) {
        // Without an institution id there is nothing to look up, so no progress state is shown and
        // login opens directly.
        val institutionId = uri.getQueryParameter(DEEP_LINK_PARAM_INSTITUTION_ID)
        if (institutionId == null) {
            stateStream.accept(LauncherState.ShowLogin)
            return
        }
        stateStream.accept(LauncherState.ShowProgress)
        val region = uri.getQueryParameter(DEEP_LINK_PARAM_REGION)
        // "en_AU" uses fetchSites(); "en_US", a missing region or any other value uses the US site
        // list.
        val siteResponse = when (region) {
            DEEP_LINK_PARAM_REGION_VALUE_AU -> siteManager.fetchSites()
            DEEP_LINK_PARAM_REGION_VALUE_US -> siteManager.fetchSitesWithEnvironmentUS()
            else -> siteManager.fetchSitesWithEnvironmentUS() // default to US
        }

        val subscribe = siteResponse.compose(rxSchedulers.ioToMain())
            .map { resp ->
                val institutionData = resp.institutionList.firstOrNull {
                    it.institution.institutionId == institutionId
                }
                if (institutionData == null)
                    LauncherState.ShowError
                else
                    LauncherState.ShowLoginWithInstitution(institutionData.institution,
                        institutionData.environmentKey)
            }
            .onErrorReturn {
                Timber.e(it)
                LauncherState.ShowLogin
            }
            .subscribe(stateStream)

        subscribe.addTo(subscriptions)
    }

    companion object {
        /**
         * Query keys and values are matched case-sensitively by getQueryParameter and the when
         * branches.
         */
        @VisibleForTesting
        const val DEEP_LINK_PARAM_INSTITUTION_ID = "institutionid"
        const val DEEP_LINK_PARAM_REGION = "region"
        const val DEEP_LINK_PARAM_REGION_VALUE_US = "en_US"
        const val DEEP_LINK_PARAM_REGION_VALUE_AU = "en_AU"
        const val BARCODE_DEEP_LINK_PATH = "eaccountsapp://barcode"
    }
}
