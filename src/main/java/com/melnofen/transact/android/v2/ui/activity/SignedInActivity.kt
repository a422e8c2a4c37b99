/*
 * Runs a signed-in session as a loop between the activity and its processor. Lifecycle events and
 * dialog buttons go into actionStream as SignedInActivityAction values, and handleStateChanges
 * reacts to the states that come back. resolveDependencies reads the portal and environment key
 * from the intent and builds the SignedInComponent before the activity's own setup. The portal
 * field is replaced each time a session is extended, and its refresh token is what the extend and
 * restart actions report. navigateToLogin is where the session is left: it clears the token and
 * restarts the task at the login.
 */
package com.melnofen.transact.android.v2.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.lifecycle.Lifecycle
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.dataControl.db.OauthTokenManager
import com.melnofen.transact.android.v2.dataControl.googlePlay.PlayServicesManager
import com.melnofen.transact.android.v2.databinding.ActivityBaseBinding
import com.melnofen.transact.android.v2.di.component.ActivityComponent
import com.melnofen.transact.android.v2.di.component.SignedInComponent
import com.melnofen.transact.android.v2.di.component.SignedInComponentHolder
import com.melnofen.transact.android.v2.di.module.SignedInModule
import com.melnofen.transact.android.v2.model.domain.WidgetAccount
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo
import com.melnofen.transact.android.v2.navigation.SignOutProvider
import com.melnofen.transact.android.v2.navigation.ToolbarManager
import com.melnofen.transact.android.v2.navigation.ToolbarProvider
import com.melnofen.transact.android.v2.processor.SignedInActivityAction
import com.melnofen.transact.android.v2.processor.SignedInActivityProcessor
import com.melnofen.transact.android.v2.processor.SignedInActivityState
import com.melnofen.transact.android.v2.ui.fragment.AccountsFragment
import com.melnofen.transact.android.v2.ui.fragment.BaseProcessorActivity
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler
import com.melnofen.transact.android.v2.ui.view.ExpiringSessionDialog
import com.melnofen.transact.android.v2.ui.view.FullScreenModalView
import com.melnofen.transact.android.v2.ui.view.FullScreenModalViewBinding
import com.melnofen.transact.android.v2.util.setWindowInsets
import javax.inject.Inject
import timber.log.Timber

/**
 * Hosts the screens of a signed-in session, starting with the accounts. It runs the session
 * timer through [SignedInActivityProcessor] and signs the user out when the session ends.
 */
class SignedInActivity :
    BaseProcessorActivity<SignedInActivityState, SignedInActivityAction, SignedInActivityProcessor>(),
    SignedInComponentHolder, SignOutProvider, ToolbarProvider, ShadedProgressProvider {

    companion object {
        private const val KEY_PORTAL = "key_portal"
        private const val KEY_WIDGET_ACCOUNT = "key_widget_account"
        private const val KEY_ENVIRONMENT_KEY = "KEY_ENVIRONMENT_KEY"
        /**
         * Id of the dynamic launcher shortcut that is removed when the processor emits
         * RemoveBarcodeShortcut.
         */
        private const val BARCODE_SHORTCUT_ID = "barcodeid"

        fun newInstanceIntent(
            context: Context,
            portal: ILoginPortalInfo,
            widgetAccount: WidgetAccount?,
            environmentKey: String
        ) = Intent(context, SignedInActivity::class.java)
            .putExtra(KEY_PORTAL, portal)
            .putExtra(KEY_WIDGET_ACCOUNT, widgetAccount)
            .putExtra(KEY_ENVIRONMENT_KEY, environmentKey)
    }

    /**
     * Holds the current access token. It is cleared on the way to the login and set again when a
     * session is extended.
     */
    @Inject
    lateinit var tokenManager: OauthTokenManager

    @Inject
    lateinit var playServicesManager: PlayServicesManager

    @Inject
    lateinit var brandedStyler: BrandedStyler

    /**
     * Built from the portal, this activity as SignOutProvider and the environment key. Child
     * screens reach it through getSignedInComponent.
     */
    private lateinit var signedInComponent: SignedInComponent
    private lateinit var binding: ActivityBaseBinding
    private lateinit var toolbarManager: ToolbarManager

    /**
     * Laid over the whole content the first time a modal is shown, and reused after that.
     */
    private val fullScreenModal by lazy {
        FullScreenModalView(this).also {
            addContentView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    /**
     * The portal of the session. An extended session brings a portal with new tokens.
     */
    private lateinit var portal: ILoginPortalInfo
    /**
     * Sent with the extend and restart actions, and handed back to LoginActivity so the login
     * opens on the same environment.
     */
    private lateinit var environmentKey: String

    /**
     * Created on first use, after injection has set brandedStyler. Extend reports whether a
     * refresh token exists, read at the moment of the click.
     */
    private val expiringSessionDialog by lazy {
        ExpiringSessionDialog(
            this,
            brandedStyler,
            {
                actionStream.accept(
                    SignedInActivityAction.ExpiringSessionDialogExtend(isRefreshTokenPresent(), environmentKey)
                )
            },
            { actionStream.accept(SignedInActivityAction.ExpiringSessionDialogLogout) }
        )
    }

    override fun getContainerId(): Int = R.id.fragment_container

    /**
     * Runs before the activity's own onCreate body, so the portal is read from the intent here.
     */
    override fun resolveDependencies(activityComponent: ActivityComponent) {
        // Both extras are required. A missing one throws here, before the component can be built.
        portal = intent.getParcelableExtra(KEY_PORTAL)!!
        environmentKey = intent.getStringExtra(KEY_ENVIRONMENT_KEY)!!
        signedInComponent = activityComponent.signedInComponent(
            SignedInModule(portal, this as SignOutProvider, environmentKey)
        )
        signedInComponent.inject(this)
    }

    override fun getSignedInComponent(): SignedInComponent = signedInComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        toolbarManager = ToolbarManager(window, binding.toolbar, supportActionBar!!)
        configureToolbarWindowInserts()

        // On a recreation the restored fragments stay, and startSession is not called again.
        if (savedInstanceState == null) {
            val widgetAccount: WidgetAccount? = intent.getParcelableExtra(KEY_WIDGET_ACCOUNT)
            navigationManager.replaceFragment(
                AccountsFragment.newInstance(AccountsFragment.Arguments(widgetAccount, environmentKey)),
                AccountsFragment.TAG
            )
            // The session timer is started only after the accounts screen is placed, on a first
            // creation.
            startSession()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Each return from the stopped state is reported with whether a refresh token exists and
        // the environment key.
        actionStream.accept(SignedInActivityAction.OnRestart(isRefreshTokenPresent(), environmentKey))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Play services results that come back to the activity are handed to playServicesManager
        // by request code and result code.
        playServicesManager.onActivityResult(requestCode, resultCode)
    }

    override fun handleStateChanges(state: SignedInActivityState) {
        when (state) {
            SignedInActivityState.NavigateToLoginScreen -> navigateToLogin()
            SignedInActivityState.NavigateToLoginScreenIfInBackground -> {
                // Signs out only when the activity is below RESUMED, that is paused, stopped or
                // not yet in front. A visible activity ignores this state.
                if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) navigateToLogin()
            }
            // The splash modal gets a no-op listener, so a user's close triggers nothing more. It
            // is hidden again when ExtendSession arrives.
            SignedInActivityState.ShowSplashScreen ->
                showFullScreenModal(FullScreenModalViewBinding.SplashScreen) {}
            is SignedInActivityState.ShowSessionExpiryDialog -> expiringSessionDialog.show(state.milliSecondsLeft)
            SignedInActivityState.ShowSessionExpiredDialog -> {
                // The session is over: the dialog goes and the user is signed out to the login.
                expiringSessionDialog.dismiss()
                actionStream.accept(SignedInActivityAction.ExpiringSessionDialogTimeout)
            }
            is SignedInActivityState.DismissExpiringSessionDialog -> {
                expiringSessionDialog.dismiss()
                // Both this state and ExtendSession carry a portal that replaces the current one
                // and restarts the timer.
                continueSession(state.portal)
            }
            is SignedInActivityState.ExtendSession -> {
                fullScreenModal.dismiss(false)
                continueSession(state.portal)
            }
            SignedInActivityState.RemoveBarcodeShortcut ->
                ShortcutManagerCompat.removeDynamicShortcuts(this, listOf(BARCODE_SHORTCUT_ID))
        }
    }

    /**
     * A user's sign-out goes through the processor, which also removes the barcode shortcut. An
     * expired token leaves for the login at once.
     */
    override fun signOut(type: SignOutProvider.SignOutType) {
        when (type) {
            SignOutProvider.SignOutType.USER_DRIVEN -> actionStream.accept(SignedInActivityAction.UserExplicitLogout)
            // runOnUiThread runs the navigation at once when already on the main thread, and posts
            // it there otherwise.
            SignOutProvider.SignOutType.EXPIRED_TOKEN -> runOnUiThread { navigateToLogin() }
        }
    }

    override fun getToolbarManager(): ToolbarManager = toolbarManager

    override fun getShadedProgress(): View = binding.shadedProgress

    override fun configureToolbarWindowInserts() {
        binding.toolbar.setWindowInsets(applyPaddingTop = true)
    }

    /**
     * Only a close by the user reaches the listener.
     */
    override fun showFullScreenModal(binding: FullScreenModalViewBinding, userDismissListener: () -> Unit) {
        fullScreenModal.visibility = View.VISIBLE
        fullScreenModal.bind(binding) { fromUserDismissAction ->
            if (fromUserDismissAction) userDismissListener()
        }
    }

    /**
     * Takes the tokens of the extended session and starts a new fifteen-minute session.
     */
    private fun continueSession(extendedPortal: ILoginPortalInfo) {
        // The portal is replaced first, so later isRefreshTokenPresent checks read the extended
        // portal's tokens.
        portal = extendedPortal
        // When the extended portal has no access token, the current token in tokenManager is left
        // as it was.
        extendedPortal.accessToken.or(null)?.let { tokenManager.setCurrentToken(it) }
        startSession()
    }

    /**
     * FIFTEEN_MINUTES is the processor's session length. The callback only logs the remaining time
     * it receives, at verbose level.
     */
    private fun startSession() {
        actionStream.accept(
            SignedInActivityAction.StartSession(SignedInActivityProcessor.FIFTEEN_MINUTES) { millisLeft ->
                Timber.v("Session time left: $millisLeft ms")
            }
        )
    }

    /**
     * True only when the portal's refresh token holds a value.
     */
    private fun isRefreshTokenPresent() = portal.refreshToken.or(null) != null

    private fun navigateToLogin() {
        // Returns when the activity is already finishing, so a second sign-out signal does not
        // start the login again.
        if (isFinishing) return
        // The token is cleared before leaving, so nothing started after this can use the ended
        // session's access token.
        tokenManager.clearToken()
        // NEW_TASK with CLEAR_TASK drops every activity of the task, so back cannot return to the
        // signed-in screens.
        startActivity(
            LoginActivity.newInstanceIntent(this, environmentKey)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }
}
