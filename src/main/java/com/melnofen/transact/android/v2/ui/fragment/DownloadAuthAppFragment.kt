/*
 * Screen that either hands an otpauth URL straight to an installed authenticator app or lets the
 * user open a store listing to install one. newInstance packs the arguments and onCreateView
 * unpacks them; onCreateView also builds the BrandedStyler that the toolbar and button styling
 * read, so those members work only after the view exists. Button taps go to the processor as
 * actions through actionStream, and the states it sends back arrive in handleStateChanges, which
 * chooses between the store and the next fragment. onResume tries the automatic hand-off, guarded
 * by the handedOff flag.
 */
package com.melnofen.transact.android.v2.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.databinding.FragmentDownloadAuthenticatorBinding
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo
import com.melnofen.transact.android.v2.navigation.ToolbarStyle
import com.melnofen.transact.android.v2.processor.DownloadAuthAppProcessor
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler
import com.melnofen.transact.android.v2.util.filterEmissions
import com.melnofen.transact.android.v2.util.toUnit
import com.jakewharton.rxbinding4.view.clicks

class DownloadAuthAppFragment : BaseProcessorFragment
<DownloadAuthAppProcessor.DownloadAuthAppState, DownloadAuthAppProcessor.DownloadAuthAppAction, DownloadAuthAppProcessor>() {

    // Binding for the inflated layout; inside onViewCreated the view parameter shadows this name,
    // which is why the layout is reached through initViews.
    private lateinit var view: FragmentDownloadAuthenticatorBinding

    private lateinit var loginPortal: ILoginPortalInfo
    private lateinit var brandedStyler: BrandedStyler

    private lateinit var authUrl: String
    private lateinit var oneTimeToken: String
    private lateinit var environmentKey: String

    // Becomes true once the otpauth intent has launched and code entry has been pushed; it is
    // saved and restored so a recreated fragment does not launch the authenticator again.
    private var handedOff = false

    // Built anew on every read from brandedStyler, so reading it before onCreateView has run
    // throws because the lateinit is still unset.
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
        view = FragmentDownloadAuthenticatorBinding.inflate(inflater)
        // Every argument is required; a fragment built without newInstance has no bundle and fails
        // here instead of later on an unset lateinit.
        loginPortal = arguments?.getParcelable(KEY_LOGIN_PORTAL) ?: throw IllegalStateException("Must instantiate fragment with newInstance().")
        authUrl = arguments?.getString(KEY_AUTH_URL) ?: throw IllegalStateException("Must instantiate fragment with newInstance().")
        oneTimeToken = arguments?.getString(KEY_ONE_TIME_TOKEN) ?: throw IllegalStateException("Must instantiate fragment with newInstance().")
        environmentKey = arguments?.getString(KEY_ENVIRONMENT_KEY) ?: throw IllegalStateException("Must instantiate fragment with newInstance().")
        // The OR keeps true when the same instance only had its view rebuilt and the field
        // survived, and it takes the bundle value after full recreation.
        handedOff = handedOff || savedInstanceState?.getBoolean(KEY_HANDED_OFF) == true
        brandedStyler = BrandedStyler(loginPortal, requireContext())
        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbarManager.setTitle(getString(R.string.two_factor_authentication))

        initViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_HANDED_OFF, handedOff)
    }

    override fun onResume() {
        super.onResume()
        // With a full otpauth URL, hand it to an authenticator app and continue to code entry
        try {
            // Any authUrl other than exactly BASIC_AUTH_URL is launched; an authUrl equal to the
            // bare prefix skips the hand-off and leaves the user at the download button.
            if (authUrl != BASIC_AUTH_URL && !handedOff) {
                // If no app handles the URI this throws before navigation and before handedOff is
                // set, so the attempt repeats on the next onResume.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(authUrl)))
                // The hand-off happens once; returning here later leaves the user on this screen.
                navigateToEnterPinScreen(authUrl, oneTimeToken, environmentKey)
                handedOff = true
            }
        } catch (e: ActivityNotFoundException) {
            // The user stays on this screen, where the download button offers a way to install a
            // handler.
            Log.d(TAG, "There is no app installed that can handle the otpauth schema intent filter")
        }
    }

    override fun handleStateChanges(state: DownloadAuthAppProcessor.DownloadAuthAppState) {
        when (state) {
            // The download state opens an external store listing, while the other state pushes
            // OpenAuthAppFragment with the URL and token that the state carries.
            DownloadAuthAppProcessor.DownloadAuthAppState.NavigateDownloadApp -> navigateDownloadApp()
            is DownloadAuthAppProcessor.DownloadAuthAppState.NavigateOpenAppScreen -> navigateOpenAuthAppScreen(state.authenticatorUrl, state.oneTimeToken)
        }
    }

    private fun initViews() {
        view.downloadAuthAppCardIcon.imageTintList = ColorStateList.valueOf(brandedStyler.brandColor)

        view.downloadAuthAppButton.run {
            styleForBrand(brandedStyler, true)
            setText(getString(R.string.get_authenticator_app))

            // Each click becomes a DownloadAuthAppTap action pushed into actionStream, for the
            // processor to answer with a state.
            clicks()
                .map { DownloadAuthAppProcessor.DownloadAuthAppAction.DownloadAuthAppTap }
                .filterEmissions()
                .subscribe(actionStream)
                .toUnit()
        }
    }

    private fun navigateDownloadApp() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(PLAY_STORE_MFA_APP_URI)
            // Restricting the intent to this package means a device without it throws
            // ActivityNotFoundException instead of opening the link elsewhere, and the catch turns
            // that into a toast.
            intent.setPackage("com.android.vending")
            requireContext().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.unable_to_launch_play_store, Toast.LENGTH_SHORT).show()
        }
    }

    private fun navigateOpenAuthAppScreen(authenticationUrl: String, oneTimeToken: String) {
        // The environment key comes from this fragment's own arguments, not from the state.
        navigationManager.addFragmentToBackStack(OpenAuthAppFragment.newInstance(loginPortal, authenticationUrl, oneTimeToken, environmentKey), OpenAuthAppFragment.TAG)
    }

    private fun navigateToEnterPinScreen(authenticationUrl: String, oneTimeToken: String, environmentKey: String) {
        navigationManager.addFragmentToBackStack(TOTPCodeEntryFragment.newInstance(loginPortal, oneTimeToken, environmentKey),
                TOTPCodeEntryFragment.TAG)
    }

    companion object {
        val TAG = DownloadAuthAppFragment::class.java.name

        const val PLAY_STORE_MFA_APP_URI = "https://play.google.com/store/apps/details?id=com.azure.authenticator"
        /**
         * Compared for exact equality in onResume; it is an auth URL with nothing after the scheme
         * and type.
         */
        private const val BASIC_AUTH_URL = "otpauth://totp/"

        /**
         * These keys are shared by newInstance, onCreateView and onSaveInstanceState, so a key
         * renamed in only one place is no longer found by the others.
         */
        private const val KEY_LOGIN_PORTAL = "loginPortal"
        private const val KEY_AUTH_URL = "authURL"
        private const val KEY_ONE_TIME_TOKEN = "oneTimeToken"
        private const val KEY_ENVIRONMENT_KEY = "KEY_ENVIRONMENT_KEY"
        private const val KEY_HANDED_OFF = "handedOff"

        /**
         * Packs all four values that onCreateView requires into the arguments bundle; a fragment
         * constructed directly has no arguments and crashes in onCreateView.
         */
        fun newInstance (loginPortal: ILoginPortalInfo, authURL: String, oneTimeToken: String, environmentKey: String) =
            DownloadAuthAppFragment()
                .apply {
                    arguments = Bundle()
                        .apply {
                            putParcelable(KEY_LOGIN_PORTAL, loginPortal)
                            putString(KEY_AUTH_URL, authURL)
                            putString(KEY_ONE_TIME_TOKEN, oneTimeToken)
                            putString(KEY_ENVIRONMENT_KEY, environmentKey)
                        }
                }
    }
}
