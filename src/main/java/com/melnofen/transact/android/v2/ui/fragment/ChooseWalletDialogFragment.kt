/*
 * Shows a bottom-sheet dialog where the user picks Google or Samsung wallet for provisioning, and
 * reports the choice to the target fragment. On creation it reads the wallet id list from the
 * arguments and pushes actions into actionStream asking which device types each wallet supports.
 * handleStateChanges stores those support flags and applies the button images as the matching
 * states arrive. A button click forwards a fixed id and the stored flags to the listener, then
 * dismisses the dialog.
 */
package com.melnofen.transact.android.v2.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewSwitcher

import androidx.fragment.app.Fragment

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.databinding.FragmentChooseWalletDialogBinding
import com.melnofen.transact.android.v2.di.component.SignedInComponent
import com.melnofen.transact.android.v2.processor.ChooseWalletAction
import com.melnofen.transact.android.v2.processor.ChooseWalletProcessor
import com.melnofen.transact.android.v2.processor.ChooseWalletState

class ChooseWalletDialogFragment :
    BaseBottomSheetDialogFragment<ChooseWalletState, ChooseWalletAction, ChooseWalletProcessor>() {

    private lateinit var view: FragmentChooseWalletDialogBinding
    private lateinit var walletIds: ArrayList<String>
    /**
     * The cast is resolved only on the first click. newInstance's type bound requires the target
     * to implement the listener, so the cast holds for instances built there.
     */
    private val listener by lazy { targetFragment as ChooseWalletDialogFragmentListener }

    /**
     * These four flags start false and change only in handleStateChanges, so a click before the
     * processor answers reports false for both device types.
     */
    private var isGooglePhoneSupportedByAPI = false
    private var isGoogleWatchSupportedByAPI = false
    private var isSamsungPhoneSupportedByAPI = false
    private var isSamsungWatchSupportedByAPI = false

    companion object {
        val TAG: String = ChooseWalletDialogFragment::class.java.simpleName

        /**
         * Creates a new instance of the ChooseWalletDialogFragment.
         *
         * @param target - The target fragment.
         * @param walletIds - A list of supporting digital wallet ids.
         * @param requestCode - The request code for targeting a fragment.
         * @return The new instance.
         */
        fun <F> newInstance(target: F, walletIds: ArrayList<String>, requestCode: Int) where F : Fragment, F : ChooseWalletDialogFragmentListener =
            ChooseWalletDialogFragment()
                .apply {
                    // The style is set on the fresh instance before any dialog is created, so the
                    // bottom-sheet theme applies when it is built.
                    setStyle(
                        STYLE_NORMAL,
                        R.style.BottomDialogFragmentTheme
                    )
                    arguments = Bundle().apply {
                        // This key must match the one read back in onCreate.
                        putStringArrayList("wallets", walletIds)
                    }
                }
                .apply { setTargetFragment(target, requestCode) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        walletIds = arguments?.getStringArrayList("wallets") as ArrayList<String>
        // Both support queries are sent before any view exists; their answers arrive later as
        // Set...SupportedDeviceTypesByAPI states.
        actionStream.accept(ChooseWalletAction.GetGoogleSupportedDeviceTypesByAPI)
        actionStream.accept(ChooseWalletAction.GetSamsungSupportedDeviceTypesByAPI)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in the field `view`, which onViewCreated's parameter of the same
        // name shadows.
        view = FragmentChooseWalletDialogBinding.inflate(inflater)

        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Here `view` is the root View parameter, not the binding, so the switcher is looked up by
        // id.
        val viewSwitcher = view.findViewById<ViewSwitcher>(R.id.id_choose_wallet_view_switcher)

        // Example: walletIds ["a"] shows child 1, while an empty list or ["a", "b"] shows child 0.
        if (walletIds.size == 1) {
            viewSwitcher.displayedChild = 1
        } else {
            viewSwitcher.displayedChild = 0
        }

        styleWalletButtons()
        initialiseWalletButtonClickListeners()
    }

    /**
     * Requests the images for the Google and Samsung wallet buttons.
     */
    private fun styleWalletButtons() {
        // The images are not returned here; they come back as Set...WalletButtonImage states
        // handled in handleStateChanges.
        actionStream.accept(ChooseWalletAction.GetGoogleWalletButtonResources)
        actionStream.accept(ChooseWalletAction.GetSamsungWalletButtonResources)
    }

    private fun initialiseWalletButtonClickListeners() {
        // Each handler reads the flags when it is clicked, so it sends the latest values from
        // handleStateChanges rather than the values at setup.
        view.idAddToGoogleWalletButton.setOnClickListener {
            listener.onWalletSelectedForProvisioning(
                "WP10000001",
                isGooglePhoneSupportedByAPI,
                isGoogleWatchSupportedByAPI
            )
            // The listener is notified before the dialog closes.
            dismiss()
        }

        view.idAddToSamsungWalletButton.setOnClickListener {
            listener.onWalletSelectedForProvisioning(
                "SAMSUNG001",
                isSamsungPhoneSupportedByAPI,
                isSamsungWatchSupportedByAPI
            )
            dismiss()
        }

        view.idAddToGoogleWalletOnlyButton.setOnClickListener {
            listener.onWalletSelectedForProvisioning(
                "WP10000001",
                isGooglePhoneSupportedByAPI,
                isGooglePhoneSupportedByAPI
            )
            dismiss()
        }
    }

    override fun resolveDependencies(component: SignedInComponent) {
        component.inject(this)
    }

    override fun handleStateChanges(state: ChooseWalletState) {
        when (state) {
            is ChooseWalletState.SetGoogleSupportedDeviceTypesByAPI -> {
                isGooglePhoneSupportedByAPI = state.isPhoneSupportedByAPI
                isGoogleWatchSupportedByAPI = state.isWatchSupportedByAPI
            }
            is ChooseWalletState.SetSamsungSupportedDeviceTypesByAPI -> {
                isSamsungPhoneSupportedByAPI = state.isPhoneSupportedByAPI
                isSamsungWatchSupportedByAPI = state.isWatchSupportedByAPI
            }
            is ChooseWalletState.SetGoogleWalletButtonImage -> setGoogleWalletButtonImage(state)
            is ChooseWalletState.SetSamsungWalletButtonImage -> setSamsungWalletButtonImage(state)
        }
    }

    private fun setGoogleWalletButtonImage(state: ChooseWalletState.SetGoogleWalletButtonImage) {
        // The same Google image goes on both Google buttons, so it shows whichever switcher child
        // is displayed.
        view.idAddToGoogleWalletButton?.setImageBitmap(state.googleImage)
        view.idAddToGoogleWalletOnlyButton?.setImageBitmap(state.googleImage)
    }

    private fun setSamsungWalletButtonImage(state: ChooseWalletState.SetSamsungWalletButtonImage) {
        view.idAddToSamsungWalletButton?.setImageBitmap(state.samsungImage)
    }

    /**
     * Implemented by the target fragment; it receives the chosen id together with the phone and
     * watch support flags.
     */
    interface ChooseWalletDialogFragmentListener {
        fun onWalletSelectedForProvisioning(
            oemId: String,
            isPhoneSupportedByAPI: Boolean,
            isWatchSupportedByAPI: Boolean
        )
    }
}
