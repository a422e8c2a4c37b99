/*
 * Lets the user configure a home-screen widget by picking a login, then accounts, then saving.
 * Taps from both adapters and from the cancel, save and retry buttons go into internalClickStream.
 * They pass through filterEmissions into actionStream, which the processor reads once attached.
 * The processor's stateObservable drives handleState on the main thread, which swaps the adapter
 * and toggles view groups. initViews must run before anything touches the lazy view lists. The
 * result starts as cancelled with the widget id and becomes OK only on the Finish state.
 */
package com.melnofen.transact.android.v2.ui.activity

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.app.JobIntentService
import androidx.recyclerview.widget.DefaultItemAnimator
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.databinding.ActivityWidgetConfigurationBinding
import com.melnofen.transact.android.v2.di.component.ActivityComponent
import com.melnofen.transact.android.v2.processor.WidgetConfigurationAction
import com.melnofen.transact.android.v2.processor.WidgetConfigurationProcessor
import com.melnofen.transact.android.v2.processor.WidgetConfigurationState
import com.melnofen.transact.android.v2.ui.adapter.WidgetChooseAccountAdapter
import com.melnofen.transact.android.v2.ui.adapter.WidgetChooseAccountAdapterItem
import com.melnofen.transact.android.v2.ui.adapter.WidgetChooseLoginAdapter
import com.melnofen.transact.android.v2.ui.view.FullScreenModalView
import com.melnofen.transact.android.v2.ui.view.FullScreenModalViewBinding
import com.melnofen.transact.android.v2.util.filterEmissions
import com.melnofen.transact.android.v2.util.isInDarkTheme
import com.melnofen.transact.android.v2.widgetServices.WidgetUpdateService
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class WidgetConfigurationActivity : BaseActivity() {

    @Inject lateinit var processor: WidgetConfigurationProcessor

        private lateinit var view: ActivityWidgetConfigurationBinding
    private val subscriptions = CompositeDisposable()
    /**
     * Handed to the processor in onCreate; receives ViewOnScreen on every resume plus whatever
     * internalClickStream forwards.
     */
    private val actionStream = PublishRelay.create<WidgetConfigurationAction>()
    /**
     * Collects every UI tap; nothing here reaches the processor except through filterEmissions in
     * onCreate.
     */
    private val internalClickStream = PublishRelay.create<WidgetConfigurationAction>()

    /**
     * These lazy lists read the lateinit view, so touching them before initViews assigns it throws
     * UninitializedPropertyAccessException.
     */
    private val signInViews by lazy { listOf(view.signInButton, view.signInMessage) }
    private val errorViews by lazy { listOf(view.errorTitle, view.errorMessage, view.retryButton) }
    private val emptyViews by lazy { listOf(view.emptyTitle, view.emptyMessage) }
    /**
     * Read once; yields 0 when the intent, its extras or the key is missing.
     */
    private val widgetId by lazy { intent?.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0) ?: 0 }
    /**
     * The same Intent is passed to both the cancelled and the OK result, so the host always gets
     * the widget id back.
     */
    private val resultBundle by lazy {
        Intent().putExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            widgetId
        )
    }

    private val chooseLoginAdapter = WidgetChooseLoginAdapter()

    /**
     * Laid over the whole content the first time a modal is shown, and reused after that.
     */
    private val fullScreenModal by lazy {
        FullScreenModalView(this).also {
            addContentView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }
    private val chooseAccountAdapter = WidgetChooseAccountAdapter()
    /**
     * Emits nothing until the first ShowAccountList, so account taps before then are dropped; each
     * ShowAccountList replaces it to capture that state's portalInfo.
     */
    private var chooseAccountTapMapper: (WidgetChooseAccountAdapterItem) -> Observable<WidgetConfigurationAction.ChooseAccountRowTap> =
        { Observable.empty() }
    override fun getContainerId() = View.NO_ID

    override fun resolveDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()

        processor.stateObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handleState(it) }
            .addTo(subscriptions)

        // hide() gives the processor an Observable it cannot push into; the state subscription
        // above is set up before the actions start flowing.
        processor.attach(actionStream.hide())

        internalClickStream
            .filterEmissions()
            .subscribe(actionStream)
            .addTo(subscriptions)

        // Treat leaving the screen before saving as a cancelled configuration
        setResult(android.app.Activity.RESULT_CANCELED, resultBundle)
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including the return from LoginActivity, so the processor can
        // re-evaluate sign-in.
        actionStream.accept(WidgetConfigurationAction.ViewOnScreen)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing first stops state updates and tap forwarding before the processor is detached.
        subscriptions.dispose()
        processor.detach()
    }

    override fun showFullScreenModal(binding: FullScreenModalViewBinding, userDismissListener: () -> Unit) {
        fullScreenModal.visibility = View.VISIBLE
        // The caller's listener runs only for dismissals the modal reports as user actions, not
        // for programmatic hides.
        fullScreenModal.bind(binding) { fromUserDismissAction ->
            if (fromUserDismissAction) userDismissListener()
        }
    }

    private fun handleState(state: WidgetConfigurationState) {
        // The when is exhaustive over the state type, so a new state must be handled here.
        when(state) {
            is WidgetConfigurationState.ShowLoginList -> showLoginList(state)
            WidgetConfigurationState.ShowLoginRequired -> showLoginRequired()
            WidgetConfigurationState.Cancel -> cancel()
            WidgetConfigurationState.Finish -> finishConfiguration()
            is WidgetConfigurationState.ShowAccountList -> showAccountList(state)
            WidgetConfigurationState.ShowProgress -> showProgress()
            is WidgetConfigurationState.ShowAccountsError -> showAccountsError(state)
            WidgetConfigurationState.ShowEmpty -> showEmpty()
        }
    }

    private fun showLoginList(state: WidgetConfigurationState.ShowLoginList) {
        // Only attaches the login adapter when another adapter is set, so repeated ShowLoginList
        // states just submit a new list.
        view.recycler
            .takeIf { it.adapter != chooseLoginAdapter }
            ?.adapter = chooseLoginAdapter
        errorViews.forEach { it.visibility = View.GONE }
        signInViews.forEach { it.visibility = View.GONE }
        emptyViews.forEach { it.visibility = View.GONE }
        view.progress.visibility = View.GONE
        chooseLoginAdapter.submitList(state.items)
        view.recycler.visibility = View.VISIBLE
        view.title.visibility = View.VISIBLE
        view.title.text = getString(R.string.title_choose_account)
        // Saving is never offered during the login step.
        view.save.visibility = View.GONE
    }

    /**
     * Leaves the title, error and empty views as they were.
     */
    private fun showLoginRequired() {
        view.recycler.visibility = View.GONE
        view.save.visibility = View.GONE
        view.progress.visibility = View.GONE
        signInViews.forEach { it.visibility = View.VISIBLE }
    }

    private fun cancel() {
        finish()
    }

    private fun finishConfiguration() {
        // Queues a WidgetUpdateService run with job id -1 and an empty Intent. setResult then
        // comes before finish so the host receives RESULT_OK.
        JobIntentService.enqueueWork(
            this,
            WidgetUpdateService::class.java,
            -1,
            Intent()
        )
        setResult(android.app.Activity.RESULT_OK, resultBundle)
        finish()
    }

    private fun showAccountList(state: WidgetConfigurationState.ShowAccountList) {
        view.recycler
            .takeIf { it.adapter != chooseAccountAdapter }
            ?.adapter = chooseAccountAdapter
        view.title.visibility = View.VISIBLE
        view.recycler.visibility = View.VISIBLE
        errorViews.forEach { it.visibility = View.GONE }
        emptyViews.forEach { it.visibility = View.GONE }
        view.progress.visibility = View.GONE
        // Each tap becomes one ChooseAccountRowTap carrying the adapter's current list, the widget
        // id and this state's portalInfo.
        chooseAccountTapMapper = {
            Observable.just(
                WidgetConfigurationAction.ChooseAccountRowTap(
                    it,
                    chooseAccountAdapter.currentList,
                    widgetId,
                    state.portalInfo
                )
            )
        }
        chooseAccountAdapter.submitList(state.items)

        view.title.text = getString(R.string.title_choose_two_balances)
        // The listener is replaced only when saveTap is present. With saveTap null, an older
        // listener may stay attached, but the button is hidden below.
        state.saveTap?.let { saveAction ->
            view.save.setOnClickListener { internalClickStream.accept(saveAction) }
        }
        view.save.visibility = if(state.saveTap != null) View.VISIBLE else View.GONE
    }

    private fun showProgress() {
        // Shows the spinner on top of whatever is visible; the next list, error or empty state
        // hides it.
        view.progress.visibility = View.VISIBLE
    }

    private fun showAccountsError(state: WidgetConfigurationState.ShowAccountsError) {
        view.title.visibility = View.GONE
        view.recycler.visibility = View.GONE
        errorViews.forEach { it.visibility = View.VISIBLE }
        signInViews.forEach { it.visibility = View.GONE }
        view.progress.visibility = View.GONE
        // Rebound on each error state so retry always sends that state's retryTap.
        view.retryButton.setOnClickListener { internalClickStream.accept(state.retryTap) }
    }

    private fun showEmpty() {
        view.title.visibility = View.GONE
        view.recycler.visibility = View.GONE
        errorViews.forEach { it.visibility = View.GONE }
        view.progress.visibility = View.GONE
        // Sign-in views are left unchanged here.
        emptyViews.forEach { it.visibility = View.VISIBLE }
    }

    override fun configureToolbarWindowInserts() {}

    companion object {
        /**
         * Builds the launch intent for one widget. Using appWidgetId as the request code keeps
         * widgets distinct, e.g. ids 5 and 7 get two separate PendingIntents. FLAG_UPDATE_CURRENT
         * refreshes the extras of an existing one. CLEAR_TASK with NEW_TASK starts the screen in a
         * fresh task.
         */
        fun pendingIntentForLaunch(
            fromContext: Context,
            appWidgetId: Int
        ): PendingIntent {
            val intent = Intent()
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                .setClass(fromContext, WidgetConfigurationActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            return PendingIntent.getActivity(
                fromContext,
                appWidgetId,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    private fun initViews() {
        view = ActivityWidgetConfigurationBinding.inflate(layoutInflater)
            .also { setContentView(it.root) }

        (view.recycler.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        // Merges login taps, account taps and cancel clicks into one stream feeding
        // internalClickStream.
        Observable.mergeArray(
            chooseLoginAdapter.tapStream
                .map {
                    // Login taps carry the widget id straight away; they do not depend on any
                    // state.
                    WidgetConfigurationAction.ChooseLoginRowTap(
                        it,
                        this@WidgetConfigurationActivity.widgetId
                    )
                },
            chooseAccountAdapter.tapStream
                .flatMap { chooseAccountTapMapper(it) },
            view.cancel.clicks().map { WidgetConfigurationAction.CancelTap }
        )
            .subscribe(internalClickStream)
            .addTo(subscriptions)

        // Dark status bar icons only on a light theme
        if (isInDarkTheme) {
            // Clears the light-status-bar bit so icons stay light on a dark theme.
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        } else {
            // Sets the bit for dark icons on a light theme, keeping the other flags.
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility.or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }

        view.signInButton.setOnClickListener {
            // When the user comes back from this login screen, onResume sends ViewOnScreen again.
            startActivity(LoginActivity.newInstanceIntentFromWidgetConfiguration(this))
        }
    }

}
