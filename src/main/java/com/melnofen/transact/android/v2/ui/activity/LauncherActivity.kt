/*
 * Decides where the app goes on start-up and then hands off to that screen. onCreate subscribes to
 * the processor's state stream on the main thread, attaches the action relay, and then sends one
 * launch action built from the intent. Each state that comes back does one of four things: it
 * shows the spinner, shows an error dialog, or opens the login or signed-in screen and finishes
 * this activity. The relay is attached before any action is accepted, because a PublishRelay hands
 * a value only to observers present at the moment accept is called.
 */
package com.melnofen.transact.android.v2.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.dataControl.manager.IDXBaseManager
import com.melnofen.transact.android.v2.dataControl.manager.LocaleHelper
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.melnofen.transact.android.v2.di.component.ActivityComponent
import com.melnofen.transact.android.v2.model.domain.WidgetAccount
import com.melnofen.transact.android.v2.model.network.Institution
import com.melnofen.transact.android.v2.model.network.InstitutionWithEnvironment
import com.melnofen.transact.android.v2.processor.LauncherAction
import com.melnofen.transact.android.v2.processor.LauncherProcessor
import com.melnofen.transact.android.v2.processor.LauncherState
import com.melnofen.transact.android.v2.ui.view.BrandedProgressSpinner
import com.melnofen.transact.android.v2.ui.view.FullScreenModalViewBinding
import com.melnofen.transact.android.v2.ui.view.TransactDialog
import com.melnofen.transact.android.v2.ui.view.TransactDialogViewBinding
import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import javax.inject.Inject

import timber.log.Timber

class LauncherActivity : BaseActivity() {

    companion object {
        const val SHOW_BARCODE_KEY = "SHOW_BARCODE_KEY"
        const val IDX_BASE = "IDX_BASE"
        private const val KEY_TO_ACCOUNT = "toAccount"

        /**
         * Plain launcher intent; NEW_TASK lets callers outside an activity start it.
         */
        fun intentForAppLaunch(context: Context) =
            Intent(context, LauncherActivity::class.java).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
                action = Intent.ACTION_MAIN
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

        /**
         * Sets SHOW_BARCODE_KEY to true, which onCreate turns into a ShowBarcode action.
         * CLEAR_TASK together with NEW_TASK clears any existing task so the launcher starts in a
         * fresh one.
         */
        fun intentForBarcodeLaunch(context: Context) =
            Intent(context, LauncherActivity::class.java).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
                action = Intent.ACTION_MAIN
                putExtra(SHOW_BARCODE_KEY, true)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

        /**
         * Has no launcher category or action. It carries the parcelable account under
         * KEY_TO_ACCOUNT, which onCreate reads back and passes along with AppLaunched.
         */
        fun intentForAppLaunchToAccount(context: Context, widgetAccount: WidgetAccount) =
            Intent(context, LauncherActivity::class.java).apply {
                putExtra(KEY_TO_ACCOUNT, widgetAccount)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
    }

    @Inject
    lateinit var localeHelper: LocaleHelper

    @Inject
    lateinit var processor: LauncherProcessor

    @Inject
    lateinit var schedulers: RxSchedulers

    private lateinit var progress: BrandedProgressSpinner
    private val subscriptions = CompositeDisposable()
    /**
     * Source of the actions given to the processor through attach; every action is pushed in
     * onCreate.
     */
    private val actionStream = PublishRelay.create<LauncherAction>()

    @Inject
    lateinit var idxBaseManager: IDXBaseManager

    override fun getContainerId(): Int = -1

    override fun resolveDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_launcher)
        super.onCreate(savedInstanceState)
        // When the activity is recreated with saved state, it returns before the spinner lookup,
        // the subscription and the launch action. A restored instance therefore never sends a
        // second launch action.
        if (savedInstanceState != null) {
            return
        }

        progress = findViewById(R.id.launcher_progress)
        progress.setSpinnerColor(ContextCompat.getColor(this, R.color.default_progress))

        // States are observed on the main thread because every handler touches views or starts
        // activities.
        processor.stateObservable
            .observeOn(schedulers.mainThread())
            .subscribe { state -> handleState(state) }
            .addTo(subscriptions)

        processor.attach(actionStream)

        // Stored before the first action, whose calls go to this base.
        intent?.extras?.takeIf {
            (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        }?.let {
            // Applied only in debuggable builds. If the IDX_BASE extra is missing, the manager's
            // base stays as it was.
            val idxBaseURL = it.getString(IDX_BASE)
            idxBaseURL?.let {
                Timber.d("old IDX Base URL ${idxBaseManager.idxBase}")
                idxBaseManager.idxBase = idxBaseURL
                Timber.d("new IDX Base URL ${idxBaseManager.idxBase}")
            }
        }

        // getBoolean yields false when the key is absent, so only intentForBarcodeLaunch takes
        // this branch. Other launches send the intent's data URI and the account, which may be
        // null.
        if (intent?.extras?.getBoolean(SHOW_BARCODE_KEY) == true) {
            actionStream.accept(LauncherAction.ShowBarcode)
        } else {
            val toAccount: WidgetAccount? = intent?.extras?.getParcelable(KEY_TO_ACCOUNT)
            actionStream.accept(LauncherAction.AppLaunched(intent.data, toAccount))
        }
    }

    /**
     * Only ShowProgress and ShowError keep this activity open; every other state navigates and
     * then finishes it.
     */
    private fun handleState(state: LauncherState) {
        when (state) {
            LauncherState.ShowProgress -> showProgress()
            LauncherState.ShowLogin -> showLogin()
            is LauncherState.ShowLoginWithInstitution -> showLoginWithInstitution(
                state.institution,
                state.environmentKey
            )
            is LauncherState.ShowLoginWithAccountToShow ->
                showLoginWithAccountToShow(state)
            is LauncherState.ShowAccountScreen -> showAccountScreen(state)
            is LauncherState.ShowError -> showError()
        }
    }

    /**
     * Hides the spinner first so it does not spin behind the dialog. Confirming the dialog
     * finishes the launcher.
     */
    private fun showError() {
        progress.visibility = View.GONE
        TransactDialog.create(
            this,
            TransactDialogViewBinding(
                title = getString(R.string.something_went_wrong),
                message = getString(R.string.error_fetching_institution),
                confirm = getString(R.string.ok),
                confirmListener = {
                    finish()
                }
            )
        ).show()
    }

    /**
     * The state supplies the portal, account and environment key for the signed-in screen. The
     * overridePendingTransition call below passes 0, so the new screen gets no enter animation
     * while the launcher fades out. finish keeps the launcher off the back stack.
     */
    private fun showAccountScreen(state: LauncherState.ShowAccountScreen) {
        startActivity(
            SignedInActivity.newInstanceIntent(
                context = this,
                portal = state.portal,
                widgetAccount = state.account,
                environmentKey = state.environmentKey
            )
        )

        // enter activity will not have transitions
        overridePendingTransition(0, android.R.anim.fade_out)
        finish()
    }

    private fun showProgress() {
        progress.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the subscriptions stops states from reaching this destroyed activity; after
        // that the processor is detached.
        subscriptions.clear()
        processor.detach()
    }

    /**
     * @param institution to be shown in login screen
     */
    private fun showLoginWithInstitution(institution: Institution, environmentKey: String) {
        // Pairs the institution with its environment key so LoginActivity opens already bound to
        // both.
        startActivity(
            LoginActivity.newInstanceDeepLinkIntent(
                this,
                InstitutionWithEnvironment(institution, environmentKey)
            )
        )
        // enter activity will not have transitions
        overridePendingTransition(0, android.R.anim.fade_out)
        finish()
    }

    /**
     * Show the login screen
     */
    private fun showLogin() {
        // Opens the plain login screen using env's environment key, with the same fade-out and
        // finish as the other routes.
        startActivity(LoginActivity.newInstanceIntent(this, env.environmentKey))
        overridePendingTransition(0, android.R.anim.fade_out)
        finish()
    }

    private fun showLoginWithAccountToShow(state: LauncherState.ShowLoginWithAccountToShow) {
        // Hands the account carried by the state to LoginActivity.
        startActivity(LoginActivity.newInstanceShowAccount(this, state.account))
        overridePendingTransition(0, android.R.anim.fade_out)
        finish()
    }

    /**
     * Left empty, so this activity applies no toolbar window insets.
     */
    override fun configureToolbarWindowInserts() {
    }

    /**
     * Left empty, so requests to show a full-screen modal on this activity have no effect.
     */
    override fun showFullScreenModal(
        binding: FullScreenModalViewBinding,
        userDismissListener: () -> Unit
    ) {
    }
}
