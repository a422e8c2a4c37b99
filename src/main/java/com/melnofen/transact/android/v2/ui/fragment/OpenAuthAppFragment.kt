/*
 * Shows a brand-styled screen whose button sends the user to an external authenticator app. The
 * login portal, auth URL, one-time token and environment key come from the arguments bundle that
 * newInstance writes, and onCreateView reads them before any view work. A tap becomes an
 * OpenAuthAppTap action on actionStream. When the processor's state is NavigateOpenApp, the
 * fragment pushes the TOTP code entry screen and then opens the auth URL. If no activity can open
 * it, it falls back to the Play Store listing, and then to a toast.
 */
package com.melnofen.transact.android.v2.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.databinding.FragmentOpenAuthenticatorBinding
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo
import com.melnofen.transact.android.v2.navigation.ToolbarStyle
import com.melnofen.transact.android.v2.processor.OpenAuthAppProcessor
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler
import com.melnofen.transact.android.v2.util.filterEmissions
import com.melnofen.transact.android.v2.util.toUnit
import com.jakewharton.rxbinding4.view.clicks

class OpenAuthAppFragment :
    BaseProcessorFragment<OpenAuthAppProcessor.OpenAuthAppState, OpenAuthAppProcessor.OpenAuthAppAction, OpenAuthAppProcessor>() {
    /**
     * Binding for the layout, although it is named view; in onViewCreated the parameter of the
     * same name hides it, so initViews is where the binding is used.
     */
    private lateinit var view: FragmentOpenAuthenticatorBinding
    private lateinit var loginPortal: ILoginPortalInfo
    private lateinit var brandedStyler: BrandedStyler
    private lateinit var authUrl: String
    private lateinit var oneTimeToken: String;
    private lateinit var environmentKey: String

    /**************
     * Overrides
     **************/

    override val toolbarStyle: ToolbarStyle.BrandedBehindLogo
        get() = ToolbarStyle.BrandedBehindLogo(brandedStyler)

    override fun resolveDependencies() {
        fragmentComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        view = FragmentOpenAuthenticatorBinding.inflate(inflater)

        //Obtain extras
        loginPortal = arguments?.getParcelable(KEY_LOGIN_PORTAL)
            ?: throw IllegalStateException("Must instantiate fragment with newInstance().")

        // Each argument is required: a missing key means the fragment was not made through
        // newInstance, and creation fails with IllegalStateException.
        authUrl = arguments?.getString(KEY_AUTH_URL)
            ?: throw IllegalStateException("Must instantiate fragment with newInstance().")

        oneTimeToken = arguments?.getString(KEY_ONE_TIME_TOKEN)
            ?: throw IllegalStateException("Must instantiate fragment with newInstance().")

        environmentKey = arguments?.getString(KEY_ENVIRONMENT_KEY)
            ?: throw IllegalStateException("Must instantiate fragment with newInstance().")

        // toolbarStyle and initViews both read brandedStyler, so touching either before
        // onCreateView runs throws UninitializedPropertyAccessException.
        brandedStyler = BrandedStyler(loginPortal, requireContext())

        return view.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        //Set the toolbar title
        toolbarManager.setTitle(getString(R.string.authentication_app))

        //Initialize views
        initViews()
    }


    /**************
     * State Changes
     **************/

    override fun handleStateChanges(state: OpenAuthAppProcessor.OpenAuthAppState) {
        // Only NavigateOpenApp is acted on; any other state leaves the screen unchanged.
        when (state) {
            is OpenAuthAppProcessor.OpenAuthAppState.NavigateOpenApp -> {
                navigateToCodeScreen(state.environmentKey)
            }
        }
    }


    /**************
     * UI Methods
     **************/
    private fun initViews() {
        //Style Card Icon
        view.openAuthAppCardIcon.imageTintList = ColorStateList.valueOf(brandedStyler.brandColor)

        //Style button
        view.openAuthAppButton.styleForBrand(brandedStyler, enabled = true)
        view.openAuthAppButton.setText(getString(R.string.open_app))

        val openAppTap = view.openAuthAppButton
            .clicks()
            .map {
                // Every click emits an action carrying the environmentKey read from the arguments,
                // so repeated taps send repeated identical actions.
                OpenAuthAppProcessor.OpenAuthAppAction.OpenAuthAppTap(environmentKey)
            }
            .filterEmissions()
            .subscribe(actionStream)
        openAppTap.toUnit()

    }

    /**
     * Navigate to the Code Entry Screen
     *
    * */
    private fun navigateToCodeScreen(environmentKey: String) {
        // The code entry screen is pushed before the external launch, so it is already in place
        // when the user returns from the other app.
        navigationManager.addFragmentToBackStack(
            TOTPCodeEntryFragment.newInstance(
                loginPortal,
                oneTimeToken,
                environmentKey
            ),
            TOTPCodeEntryFragment.TAG
        )
        try{
            // Opening authUrl throws ActivityNotFoundException when no installed app handles it,
            // and that case goes to the store listing.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(authUrl)))
        }catch (e: ActivityNotFoundException){
            navigateDownloadApp()
        }
    }

    /**
     * Navigate to Play Store
     **/
    private fun navigateDownloadApp(){

        try{
            requireContext().startActivity(Intent(Intent.ACTION_VIEW).apply{
                data = Uri.parse("https://play.google.com/store/apps/details?id=com.azure.authenticator")
                // Restricting the intent to the Play Store package keeps a browser from taking the
                // link; if that package is missing, the catch below shows a toast.
                setPackage("com.android.vending")
            })
        }catch (e: ActivityNotFoundException){
            Toast.makeText(getContext(), R.string.unable_to_launch_play_store,
                Toast.LENGTH_SHORT).show()
        }

    }


    /***************
     * Companion
     ***************/

    companion object {

        private const val KEY_LOGIN_PORTAL = "loginPortal"
        private const val KEY_AUTH_URL = "authURL"
        private const val KEY_ONE_TIME_TOKEN = "oneTimeToken"
        /**
         * These keys must match between newInstance and onCreateView; a mismatch makes the read
         * return null and throw.
         */
        private const val KEY_ENVIRONMENT_KEY = "KEY_ENVIRONMENT_KEY"

        /**
         * Fully qualified class name, used as the back stack tag for this fragment.
         */
        val TAG: String = OpenAuthAppFragment::class.java.name

        /**
         * The only path that fills the arguments bundle; creating the fragment any other way fails
         * in onCreateView.
         */
        fun newInstance(
            loginPortal: ILoginPortalInfo,
            authURL: String,
            oneTimeToken: String,
            environmentKey: String
        ) =
            OpenAuthAppFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_LOGIN_PORTAL, loginPortal)
                    putString(KEY_AUTH_URL, authURL)
                    putString(KEY_ONE_TIME_TOKEN, oneTimeToken)
                    putString(KEY_ENVIRONMENT_KEY, environmentKey)
                }
            }

    }

}
