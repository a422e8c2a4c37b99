/*
 * Runs the sign-in step that follows picking an institution, hosting a Compose UI in a
 * FragmentActivity. newInstanceIntent packs the launch values into extras, onCreate copies them
 * into fields, and the composables read those fields through the activity reference they are
 * given. Between onStop and onResume a full-window plain dialog hides the page; on API 33 and
 * above, recents screenshots are also turned off. Callers may register one local broadcast
 * receiver for response broadcasts, and onDestroy unregisters it and dismisses the dialog.
 */
package com.melnofen.transact.android.v2.idx

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.compose.rememberNavController
import com.melnofen.transact.android.v2.idx.application.ApplicationProvider
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import org.koin.compose.rememberCurrentKoinScope
import timber.log.Timber

/**
 * The sign in activity after selection of an institution, where the user must login through the IDX experience.
 */
class IDXSignInActivity : FragmentActivity() {

    /**
     * These fields are set only in onCreate, and each stays null when its extra is missing. They
     * are internal so the package's composables can read them; SignInPaddedContent draws nothing
     * unless institutionId, institutionName and institutionSlug are all non-null.
     */
    internal var institutionId: String? = null
    internal var institutionName: String? = null
    internal var institutionSlug: String? = null
    private var environmentKey: String? = null
    internal var siteSlug: String? = null

    private var userOrg: String? = null
    internal var hasUser : Boolean = false

    /**
     * Created lazily by showPrivacyScreen and cleared by dismissPrivacyScreen, so at most one
     * dialog object exists at a time.
     */
    private var privacyScreen : Dialog? = null

    /**
     * Keeps the single registered receiver so it can be unregistered when a new one replaces it
     * and in onDestroy.
     */
    private var interceptorReceiver : BroadcastReceiver? = null

    companion object {
        /**
         * These keys are written by newInstanceIntent and read back in onCreate, so both sides
         * must use the same constant.
         */
        private const val INSTITUTION_ID_EXTRA = "institutionId"
        private const val INSTITUTION_NAME_EXTRA = "institutionName"
        private const val INSTITUTION_SLUG_EXTRA = "institutionSlug"
        private const val ENVIRONMENT_KEY = "ENVIRONMENT_KEY"
        private const val INSTITUTION_SITE_SLUG_EXTRA = "siteSlug"
        private const val USER_ORG_EXTRA = "userOrg"
        private const val HAS_USER_EXTRA = "hasUser"

        /**
         * Nullable arguments are stored as null string extras and read back as null in onCreate.
         */
        fun newInstanceIntent(
            context: Context,
            institutionId: String,
            institutionName: String,
            institutionSlug: String,
            environmentKey: String?,
            siteSlug: String?,
            userOrg: String?,
            hasUser: Boolean = false
        ): Intent {
            val intent = Intent(context, IDXSignInActivity::class.java)
            intent.putExtras(
                Bundle().apply {
                    putString(INSTITUTION_ID_EXTRA, institutionId)
                    putString(INSTITUTION_NAME_EXTRA, institutionName)
                    putString(INSTITUTION_SLUG_EXTRA, institutionSlug)
                    putString(ENVIRONMENT_KEY, environmentKey)
                    putString(INSTITUTION_SITE_SLUG_EXTRA, siteSlug)
                    putString(USER_ORG_EXTRA, userOrg)
                    putBoolean(HAS_USER_EXTRA, hasUser)
                }
            )
            return intent
        }
    }

    /**
     * The reference is cleared, so the next showPrivacyScreen builds a new dialog.
     */
    private fun dismissPrivacyScreen() {
        privacyScreen?.dismiss()
        privacyScreen = null
    }

    /**
     * Listens for locally broadcast responses so that token errors can be reported through [callbackForTokenError].
     */
    internal fun registerInterceptorReceiver(callbackForTokenError : () -> Unit) {
        val filter = IntentFilter("com.melnofen.transact.android.v2.RESPONSE_RECEIVED")
        // Unregistering the previous receiver first keeps repeated calls from stacking receivers
        // that would each run their own callback.
        interceptorReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        val responseReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Runs for every broadcast with the filter's action, without looking at the
                // intent's contents.
                callbackForTokenError()
            }
        }
        interceptorReceiver = responseReceiver
        LocalBroadcastManager.getInstance(this).registerReceiver(responseReceiver, filter)
    }

    // Covers the activity with a blank colored dialog while it is not visible, so the
    // "Recent Apps" screen does not show the page content.
    private fun showPrivacyScreen() {
        // Reusing an existing dialog means repeated onStop calls show the same dialog rather than
        // building new ones.
        if (privacyScreen == null) {
            privacyScreen = Dialog(this).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(
                    View(this@IDXSignInActivity).apply {
                        setBackgroundColor(
                            context.getColor(R.color.background_secondary)
                        )
                    }
                )
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        // The dialog is not shown for a finishing or destroyed activity, and any exception from
        // show is logged rather than allowed to crash.
        if (!isFinishing && !isDestroyed) {
            try {
                privacyScreen?.show()
            } catch (e: Exception) {
                Timber.e(e, "Failed to show privacy screen dialog")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        val windowsInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        // A light status bar appearance makes the status bar icons dark.
        windowsInsetsController.isAppearanceLightStatusBars = true
        super.onCreate(savedInstanceState)
        // setRecentsScreenshotEnabled exists only from API 33, so earlier versions rely on the
        // privacy dialog alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            setRecentsScreenshotEnabled(false)
        }
        institutionId = intent.extras?.getString(INSTITUTION_ID_EXTRA)
        institutionName = intent.extras?.getString(INSTITUTION_NAME_EXTRA)
        institutionSlug = intent.extras?.getString(INSTITUTION_SLUG_EXTRA)
        environmentKey = intent.extras?.getString(ENVIRONMENT_KEY)
        siteSlug = intent.extras?.getString(INSTITUTION_SITE_SLUG_EXTRA)
        userOrg = intent.extras?.getString(USER_ORG_EXTRA)
        // The Elvis operator covers the case where extras is null; a missing key inside the bundle
        // already reads as false.
        hasUser = intent.extras?.getBoolean(HAS_USER_EXTRA) ?: false

        // The callback is tied to this activity's lifecycle and is always enabled, so every back
        // press opens the home screen and leaves this activity in its task.
        onBackPressedDispatcher.addCallback(
            this /* lifecycle owner */,
            object : OnBackPressedCallback(
                true // default to enabled
            ) {
                override fun handleOnBackPressed() {
                    val homeIntent = Intent(Intent.ACTION_MAIN)
                    homeIntent.addCategory(Intent.CATEGORY_HOME)
                    homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(homeIntent)
                }
            }
        )
        setContent {
            val koinScope = rememberCurrentKoinScope()
            // Keying remember on koinScope makes the provider lookup run once per scope instead of
            // on every recomposition.
            val provider = remember(koinScope) { koinScope.get<ApplicationProvider>() }
            val navController = rememberNavController()
            // With edge-to-edge enabled, safeDrawingPadding keeps the content clear of the system
            // bars and cutouts.
            Box (modifier = Modifier.safeDrawingPadding()){
                TransactEAccountsAndroidTheme() {
                    SignInContent(activity = this@IDXSignInActivity,
                                    navController = navController,
                                    provider = provider)

                }
            }
        }
    }

    override fun onDestroy() {
        // Dismissing here keeps a dialog shown by onStop from outliving its activity.
        dismissPrivacyScreen()
        interceptorReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        interceptorReceiver = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Removes the dialog that onStop showed, once the activity is visible again.
        dismissPrivacyScreen()
        Timber.d("IDXSignInActivity onResume")
    }

    override fun onStop() {
        super.onStop()
        // Paired with onResume, so the dialog covers the page exactly while the activity is
        // stopped.
        showPrivacyScreen()
    }

}
