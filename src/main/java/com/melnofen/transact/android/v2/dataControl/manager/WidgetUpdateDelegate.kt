/*
 * Builds the view state for one widget id by chaining blocking calls to WidgetStore, BBDao and
 * WidgetManager, so every public call must run off the main thread. The path is: read the stored
 * config, look up its login portal, stamp and save the update time, fetch the portal's accounts,
 * and then map the outcome to GetStarted, Login or Full. Writes back to WidgetStore happen along
 * the way. A missing portal clears the config, and each successful portal lookup saves a new
 * timestamp.
 */
package com.melnofen.transact.android.v2.dataControl.manager

import android.content.Context

import androidx.annotation.WorkerThread

import com.melnofen.transact.android.v2.dataControl.db.BBDao
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo
import com.melnofen.transact.android.v2.transform.WidgetStringFormatter
import com.melnofen.transact.android.v2.ui.fragment.util.getDarkModeSchoolColorOrDefault
import com.melnofen.transact.android.v2.util.TimeProvider
import com.melnofen.transact.android.v2.widgetServices.WidgetAccountViewBinding
import com.melnofen.transact.android.v2.widgetServices.WidgetViewBinding

import javax.inject.Inject

/**
 * Delegate responsible for getting the [WidgetViewBinding] for the widget based on the provided widget id.
 *
 * @property widgetStore The [WidgetStore].
 * @property widgetManager The [WidgetManager].
 * @property widgetStringFormatter Class used to format strings used in the widget.
 * @property bbDao The [BBDao].
 * @property timeProvider The [TimeProvider].
 * @property context The [Context].
 */
class WidgetUpdateDelegate @Inject constructor(
    private val widgetStore: WidgetStore,
    private val widgetManager: WidgetManager,
    private val widgetStringFormatter: WidgetStringFormatter,
    private val bbDao: BBDao,
    private val timeProvider: TimeProvider,
    private val context: Context
) {

    /**
     * Get the [WidgetViewBinding] for the provided [widgetId]. This method is blocking and should be called on a worker thread.
     */
    @WorkerThread
    fun getViewBindingForWidgetId(widgetId: Int): WidgetViewBinding {
        // blockingGet subscribes and waits on the calling thread, so WidgetStore's
        // SharedPreferences read runs here.
        return when (val widgetConfigResult = widgetStore.getWidgetConfiguration(widgetId).blockingGet()) {
            WidgetConfigurationResult.Unconfigured -> WidgetViewBinding.GetStarted
            is WidgetConfigurationResult.Configured -> getViewForConfiguredWidget(widgetConfigResult.config)
        }
    }

    @WorkerThread
    private fun getViewForConfiguredWidget(config: WidgetConfiguration): WidgetViewBinding {
        val loginPortal = bbDao.readLoginPortal(config.identityServiceId, config.portalId)
        // Clearing the config makes later calls stop at the Unconfigured branch instead of
        // querying the database again.
        if (loginPortal == null) {
            // If the login portal has been removed from the db, we'll want to clear it from the config
            widgetStore.clearWidgetConfiguration(config.widgetId).blockingAwait()
            return WidgetViewBinding.GetStarted
        }
        // This one millisecond reading is both saved in the config and passed on for the
        // last-updated text, so the stored value and the displayed value agree.
        val curTimeString = timeProvider.getCurrentTimeMillis()
        // The timestamp is saved before the accounts are fetched, so it is recorded even when the
        // fetch ends in Error or RefreshTokenInvalid.
        widgetStore.saveWidgetConfiguration(config.copy(lastUpdatedMillis = curTimeString))
            .blockingAwait()

        return when (val accountsResult = widgetManager.getAccountsForPortal(loginPortal).blockingGet()) {
            // An invalid refresh token produces the Login binding, built only from the portal's
            // branding and name.
            WidgetAccountsResult.RefreshTokenInvalid -> getViewBindingForLogin(loginPortal)
            WidgetAccountsResult.Error -> WidgetViewBinding.GetStarted
            is WidgetAccountsResult.Success -> getViewBindingForSuccess(
                config = config,
                portal = loginPortal,
                result = accountsResult,
                currentTime = curTimeString
            )
        }
    }

    private fun getViewBindingForLogin(portal: ILoginPortalInfo): WidgetViewBinding {
        val lightModeSchoolColor = portal.portalResources.lightModeSchoolColor
        val darkModeSchoolColor = portal.portalResources.getDarkModeSchoolColorOrDefault(context)
        val lightModeLogoPath = portal.portalResources.lightSchoolLogoPath
        // When the portal has no dark logo path, the light path is used for both modes.
        val darkModeLogoPath = portal.portalResources.darkSchoolLogoPath ?: portal.portalResources.lightSchoolLogoPath
        return WidgetViewBinding.Login(
            brandLightColor = lightModeSchoolColor,
            brandDarkColor = darkModeSchoolColor,
            bannerImagePathLight = lightModeLogoPath,
            bannerImagePathDark = darkModeLogoPath,
            bannerContentDescription = portal.portal.name
        )
    }

    private fun getViewBindingForSuccess(
        config: WidgetConfiguration,
        portal: ILoginPortalInfo,
        result: WidgetAccountsResult.Success,
        currentTime: Long
    ): WidgetViewBinding {
        // Both presence checks run before the find calls below. For example, with accounts [3, 7],
        // a first id of 3 and a second id of 9, the second check returns GetStarted.
        if (result.accounts.none { it.id == config.firstAccount.id }) {
            // Configured account no longer exists
            return WidgetViewBinding.GetStarted
        }
        if (config.secondAccount != null && result.accounts.none { it.id == config.secondAccount?.id }) {
            // Configured account no longer exists
            return WidgetViewBinding.GetStarted
        }
        val lightModeSchoolColor = portal.portalResources.lightModeSchoolColor
        val darkModeSchoolColor = portal.portalResources.getDarkModeSchoolColorOrDefault(context)
        val lightModeLogoPath = portal.portalResources.lightSchoolLogoPath
        val darkModeLogoPath = portal.portalResources.darkSchoolLogoPath ?: portal.portalResources.lightSchoolLogoPath

        // The !! cannot fail here, because the check above already returned when no account
        // matched the first id.
        val firstAccount = result.accounts.find { it.id == config.firstAccount.id }!!
        val firstAccountBinding = WidgetAccountViewBinding(
            displayName = firstAccount.displayName,
            displayBalance = firstAccount.balanceString,
            balanceColor = firstAccount.balanceDisplayColor,
            account = firstAccount
        )
        // When no second account is configured, this is null and the Full binding carries only the
        // first account.
        val secondAccountBinding = config.secondAccount?.let { secondWidgetAccountConfig ->
            val secondAccount = result.accounts.find { secondWidgetAccountConfig.id == it.id }!!
            WidgetAccountViewBinding(
                displayName = secondAccount.displayName,
                displayBalance = secondAccount.balanceString,
                balanceColor = secondAccount.balanceDisplayColor,
                account = secondAccount
            )
        }
        return WidgetViewBinding.Full(
            brandLightColor = lightModeSchoolColor,
            brandDarkColor = darkModeSchoolColor,
            bannerImagePathLight = lightModeLogoPath,
            bannerImagePathDark = darkModeLogoPath,
            firstAccount = firstAccountBinding,
            secondAccount = secondAccountBinding,
            lastUpdatedText = widgetStringFormatter.formatLastUpdatedTime(currentTime),
            bannerContentDescription = portal.portal.name
        )
    }
}
