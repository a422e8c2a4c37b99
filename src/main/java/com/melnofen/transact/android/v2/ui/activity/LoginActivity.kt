package com.melnofen.transact.android.v2.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.databinding.ActivityBaseBinding
import com.melnofen.transact.android.v2.di.component.ActivityComponent
import com.melnofen.transact.android.v2.model.domain.WidgetAccount
import com.melnofen.transact.android.v2.model.network.InstitutionWithEnvironment
import com.melnofen.transact.android.v2.navigation.AppLaunchCounter
import com.melnofen.transact.android.v2.navigation.ToolbarManager
import com.melnofen.transact.android.v2.navigation.ToolbarProvider
import com.melnofen.transact.android.v2.ui.fragment.ChooseInstitutionFragment
import com.melnofen.transact.android.v2.ui.fragment.ChoosePortalFragment
import com.melnofen.transact.android.v2.ui.fragment.IntroFragment
import com.melnofen.transact.android.v2.ui.fragment.LoginPortalsTabFragment
import com.melnofen.transact.android.v2.ui.view.FullScreenModalView
import com.melnofen.transact.android.v2.ui.view.FullScreenModalViewBinding
import com.melnofen.transact.android.v2.util.setWindowInsets
import javax.inject.Inject

/**
 * Hosts the signed-out screens: the intro, the institution and portal lists, the saved-portal
 * tabs and the sign-in screens that follow them.
 */
class LoginActivity : BaseActivity(), ToolbarProvider, ShadedProgressProvider {

    companion object {
        private const val KEY_ENVIRONMENT_KEY = "KEY_ENVIRONMENT_KEY"
        private const val KEY_INSTITUTION = "key_institution"
        private const val KEY_ACCOUNT_TO_SHOW = "key_account_to_show"
        private const val KEY_FROM_WIDGET = "key_from_widget"
        private const val KEY_INSTITUTIONS_LIST = "key_institutions_list"

        /**
         * Opens the saved-portal tabs of the given environment (or the intro on a first launch).
         */
        fun newInstanceIntent(context: Context, environmentKey: String) =
            Intent(context, LoginActivity::class.java)
                .putExtra(KEY_ENVIRONMENT_KEY, environmentKey)

        /**
         * Opens the portal list of the institution a link named.
         */
        fun newInstanceDeepLinkIntent(context: Context, institution: InstitutionWithEnvironment) =
            Intent(context, LoginActivity::class.java)
                .putExtra(KEY_ENVIRONMENT_KEY, institution.environmentKey)
                .putExtra(KEY_INSTITUTION, institution)

        /**
         * The sign-in screens read the account back to open it once signed in.
         */
        fun newInstanceShowAccount(context: Context, account: WidgetAccount) =
            Intent(context, LoginActivity::class.java)
                .putExtra(KEY_ACCOUNT_TO_SHOW, account)

        /**
         * The sign-in screens finish instead of opening the accounts when started from the widget
         * configuration.
         */
        fun newInstanceIntentFromWidgetConfiguration(context: Context) =
            Intent(context, LoginActivity::class.java)
                .putExtra(KEY_FROM_WIDGET, true)

        fun newInstanceForInstitutionsList(context: Context) =
            Intent(context, LoginActivity::class.java)
                .putExtra(KEY_INSTITUTIONS_LIST, true)
    }

    @Inject
    lateinit var launchCounter: AppLaunchCounter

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

    override fun getContainerId(): Int = R.id.fragment_container

    override fun resolveDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        toolbarManager = ToolbarManager(window, binding.toolbar, supportActionBar!!)
        configureToolbarWindowInserts()

        // Restored fragments are already in place after a recreation.
        if (savedInstanceState == null) {
            navigationManager.replaceFragment(rootFragment(), null)
        }
    }

    /**
     * A link to an institution goes straight to its portals. Otherwise the first launch shows
     * the intro and later launches the saved portals, which fall back to the institution list when
     * there are none.
     */
    private fun rootFragment() = intent.extras.let { extras ->
        val institution: InstitutionWithEnvironment? = extras?.getParcelable(KEY_INSTITUTION)
        when {
            institution != null -> ChoosePortalFragment.newInstance(institution)
            extras?.getBoolean(KEY_INSTITUTIONS_LIST) == true -> ChooseInstitutionFragment.newInstance(true)
            !launchCounter.haveShownIntro() -> IntroFragment.newInstance()
            else -> LoginPortalsTabFragment.newInstance(extras?.getString(KEY_ENVIRONMENT_KEY) ?: env.environmentKey)
        }
    }

    /**
     * Replaces the whole back stack with the saved-portal tabs of the institution's environment.
     */
    fun showPortalsAfterAddAccount(institution: InstitutionWithEnvironment) {
        navigationManager.replaceFragment(
            LoginPortalsTabFragment.newInstance(institution.environmentKey),
            LoginPortalsTabFragment.TAG
        )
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
}
