/*
 * Rebuilds every home-screen widget registered to EAccountsWidgetProvider whenever work is handed
 * to the service. onHandleWork first injects the delegate from the application's component. It
 * then asks the delegate for a WidgetViewBinding for each widget id and dispatches to one of three
 * builders: full account view, get-started prompt or login prompt. Each builder fills a fresh
 * RemoteViews from its layout and pushes it with updateAppWidget. Banner images load separately
 * through Picasso on the UI thread into the same RemoteViews and widget id, so they may appear
 * after the text does.
 */
package com.melnofen.transact.android.v2.widgetServices

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.RemoteViews

import androidx.annotation.IdRes
import androidx.core.app.JobIntentService

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.dataControl.manager.WidgetUpdateDelegate
import com.melnofen.transact.android.v2.di.component.AppComponentHolder
import com.melnofen.transact.android.v2.model.domain.WidgetAccount
import com.melnofen.transact.android.v2.ui.activity.LauncherActivity
import com.melnofen.transact.android.v2.ui.activity.WidgetConfigurationActivity
import com.melnofen.transact.android.v2.util.exhaustive
import com.squareup.picasso.Picasso

import javax.inject.Inject

import org.jetbrains.anko.runOnUiThread

class WidgetUpdateService : JobIntentService() {

    /**
     * Lazy, so the manager is fetched only on first use inside onHandleWork, where
     * applicationContext is available.
     */
    private val widgetManager: AppWidgetManager by lazy { AppWidgetManager.getInstance(applicationContext) }

    /**
     * Set by the inject call at the top of onHandleWork; reading it earlier throws because it is
     * lateinit.
     */
    @Inject lateinit var widgetUpdateDelegate: WidgetUpdateDelegate

    override fun onHandleWork(intent: Intent) {
        // Injection runs on every work item. If the application lacks the holder interface, it
        // throws before any widget is touched.
        if (application is AppComponentHolder) {
            (application as AppComponentHolder).appComponent.inject(this)
        } else {
            throw IllegalStateException("${WidgetUpdateService::class.java.name} can only be used with an application that " +
                    "implements ${AppComponentHolder::class.java.name}")
        }

        // An empty id array means no widgets are placed, and the loop simply does nothing.
        widgetManager.getAppWidgetIds(ComponentName(applicationContext, EAccountsWidgetProvider::class.java)).forEach { widgetId ->
            when (val widgetViewBinding = widgetUpdateDelegate.getViewBindingForWidgetId(widgetId)) {
                is WidgetViewBinding.Full -> updateWidgetToFull(widgetId, widgetViewBinding)
                is WidgetViewBinding.GetStarted -> updateWidgetToGetStarted(widgetId)
                is WidgetViewBinding.Login -> updateWidgetToLogin(widgetId, widgetViewBinding)
            }.exhaustive
        }
    }

    private fun updateWidgetToFull(widgetId: Int, binding: WidgetViewBinding.Full) {
        val fullWidgetView = RemoteViews(packageName, R.layout.widget_full)

        // Set the banner images and content descriptions
        setBannerImage(R.id.widgetBannerLight, binding.bannerImagePathLight, fullWidgetView, widgetId)
        setBannerImage(R.id.widgetBannerDark, binding.bannerImagePathDark, fullWidgetView, widgetId)
        // The light and dark banner views share one description so either variant reads the same.
        fullWidgetView.setContentDescription(R.id.widgetBannerLight, binding.bannerContentDescription)
        fullWidgetView.setContentDescription(R.id.widgetBannerDark, binding.bannerContentDescription)
        // Example: a description "Checking" gives the root "Checking, " followed by the app name.
        fullWidgetView.setContentDescription(R.id.widgetRoot, "${binding.bannerContentDescription}, ${getString(R.string.app_name)}")
        // Calls ImageView.setColorFilter remotely to tint only the light banner background with
        // the brand colour int.
        fullWidgetView.setInt(
            R.id.widgetBannerBackgroundLight,
            "setColorFilter",
            binding.brandLightColor
        )

        // Bind account 1
        setTextViewsText(
            fullWidgetView,
            binding.firstAccount.displayName,
            R.id.widgetAccount1NameTextLight,
            R.id.widgetAccount1NameTextDark
        )
        setTextViewsText(
            fullWidgetView,
            binding.firstAccount.displayBalance,
            R.id.widgetAccount1BalanceTextLight,
            R.id.widgetAccount1BalanceTextDark
        )
        // balanceColor carries colour resource ids, resolved here with getColor separately for the
        // light and dark text.
        fullWidgetView.setTextColor(
            R.id.widgetAccount1BalanceTextLight,
            getColor(binding.firstAccount.balanceColor.lightColorRes)
        )
        fullWidgetView.setTextColor(
            R.id.widgetAccount1BalanceTextDark,
            getColor(binding.firstAccount.balanceColor.darkColorRes)
        )
        // Tapping the first account row opens the app on that account.
        fullWidgetView.setOnClickPendingIntent(
            R.id.widgetAccount1Container,
            pendingIntentForAccount(widgetId, binding.firstAccount.account)
        )

        // Check account 2 visible
        val secondAccount = binding.secondAccount
        // With no second account, both its row and the divider are hidden so no empty row shows.
        if (secondAccount == null) {
            fullWidgetView.setViewVisibility(R.id.widgetAccount2Container, View.GONE)
            fullWidgetView.setViewVisibility(R.id.widgetAccountDivider, View.GONE)
        } else {
            bindSecondAccount(fullWidgetView, secondAccount, widgetId)
        }

        // show timestamp
        fullWidgetView.setTextViewText(R.id.widgetTimestamp, binding.lastUpdatedText)

        // Replaces whatever layout the widget showed before, for example a login prompt.
        widgetManager.updateAppWidget(widgetId, fullWidgetView)
    }

    /**
     * Mirrors the first-account binding using the account-2 view ids; it never sets visibility
     * itself, so the row shows as the layout defines it.
     */
    private fun bindSecondAccount(
        view: RemoteViews,
        binding: WidgetAccountViewBinding,
        widgetId: Int
    ) {
        setTextViewsText(
            view,
            binding.displayName,
            R.id.widgetAccount2NameTextLight,
            R.id.widgetAccount2NameTextDark
        )
        setTextViewsText(
            view,
            binding.displayBalance,
            R.id.widgetAccount2BalanceTextLight,
            R.id.widgetAccount2BalanceTextDark
        )
        view.setTextColor(
            R.id.widgetAccount2BalanceTextLight,
            getColor(binding.balanceColor.lightColorRes)
        )
        view.setTextColor(
            R.id.widgetAccount2BalanceTextDark,
            getColor(binding.balanceColor.darkColorRes)
        )
        view.setOnClickPendingIntent(
            R.id.widgetAccount2Container,
            pendingIntentForAccount(widgetId, binding.account)
        )
    }

    private fun updateWidgetToGetStarted(widgetId: Int) {
        val getStartedWidgetView =
            RemoteViews(packageName, R.layout.widget_get_started)

        // Tapping the prompt opens configuration for this specific widget id.
        getStartedWidgetView.setOnClickPendingIntent(
            R.id.widgetGetStartedRoot,
            WidgetConfigurationActivity.pendingIntentForLaunch(applicationContext, widgetId)
        )

        widgetManager.updateAppWidget(widgetId, getStartedWidgetView)
    }

    private fun updateWidgetToLogin(widgetId: Int, binding: WidgetViewBinding.Login) {
        val loginWidgetView =
            RemoteViews(packageName, R.layout.widget_login)

        // Unlike the balance colours, these brand colours are already colour ints and are applied
        // without getColor.
        loginWidgetView.setTextColor(R.id.widgetLoginLight, binding.brandLightColor)
        loginWidgetView.setTextColor(R.id.widgetLoginDark, binding.brandDarkColor)

        setBannerImage(R.id.widgetBannerLight, binding.bannerImagePathLight, loginWidgetView, widgetId)
        setBannerImage(R.id.widgetBannerDark, binding.bannerImagePathDark, loginWidgetView, widgetId)
        loginWidgetView.setContentDescription(R.id.widgetBannerLight, binding.bannerContentDescription)
        loginWidgetView.setContentDescription(R.id.widgetBannerDark, binding.bannerContentDescription)
        loginWidgetView.setInt(
            R.id.widgetBannerBackgroundLight,
            "setColorFilter",
            binding.brandLightColor
        )

        // The widget id as request code keeps one login PendingIntent per widget, and
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing match.
        loginWidgetView.setOnClickPendingIntent(
            R.id.widgetLoginRoot,
            PendingIntent.getActivity(
                applicationContext,
                widgetId,
                LauncherActivity.intentForAppLaunch(applicationContext),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )

        widgetManager.updateAppWidget(widgetId, loginWidgetView)
    }

    private fun setBannerImage(@IdRes viewId: Int, path: String, remoteViews: RemoteViews, widgetId: Int) {
        // Picasso requires into() to be called on the main thread, so the load is posted there
        // from this worker thread.
        runOnUiThread {
            Picasso.get()
                .load(path)
                .resize(MAX_WIDTH, MAX_HEIGHT)
                .into(remoteViews, viewId, intArrayOf(widgetId))
        }
    }

    /**
     * Writes one string into each id given, typically the light and dark copies of a label.
     */
    private fun setTextViewsText(views: RemoteViews, text: String, vararg viewIds: Int) {
        viewIds.forEach { views.setTextViewText(it, text) }
    }

    private fun pendingIntentForAccount(widgetId: Int, account: WidgetAccount): PendingIntent {
        // Mixes widget id and account id hash so each account row gets its own request code.
        // Example: widget 5 with hash 100 gives 105.
        val uniqueAccountId = widgetId + account.id.hashCode()
        return PendingIntent.getActivity(
            applicationContext,
            uniqueAccountId,
            LauncherActivity.intentForAppLaunchToAccount(applicationContext, account),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
