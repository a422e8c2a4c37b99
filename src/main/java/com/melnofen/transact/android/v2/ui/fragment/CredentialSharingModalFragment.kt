/*
 * newInstance packs the wallet details into the arguments and sets the caller as target fragment,
 * so both survive a recreation of the sheet. onViewCreated styles the OK button. On a click it
 * reads the same arguments back and passes them to the target through
 * CredentialSharingModalConfirmationListener, then dismisses. The sheet uses the accounts
 * processor types, but it ignores every state it receives.
 */
package com.melnofen.transact.android.v2.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.databinding.FragmentCredentialSharingModalBinding
import com.melnofen.transact.android.v2.di.component.SignedInComponent
import com.melnofen.transact.android.v2.di.module.DeviceType
import com.melnofen.transact.android.v2.processor.AccountsAction
import com.melnofen.transact.android.v2.processor.AccountsProcessor
import com.melnofen.transact.android.v2.processor.AccountsState

/**
 * The "before you continue" sheet shown before a campus ID is shared with a wallet. Its OK button
 * hands the wallet details back to the target fragment, which starts the enrollment.
 */
class CredentialSharingModalFragment :
    BaseBottomSheetDialogFragment<AccountsState, AccountsAction, AccountsProcessor>() {

    /**
     * Set in onCreateView and cleared in onDestroyView. binding throws if it is read outside that
     * span.
     */
    private var _binding: FragmentCredentialSharingModalBinding? = null
    private val binding get() = _binding!!
    /**
     * The cast is lazy, so it runs on the first click. A target that does not implement the
     * listener would throw ClassCastException there, but newInstance's type bound rules that out.
     */
    private val listener by lazy { targetFragment as CredentialSharingModalConfirmationListener }

    interface CredentialSharingModalConfirmationListener {
        fun onUserConfirmation(oemId: String, token: String?, walletId: String?, deviceType: DeviceType?)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCredentialSharingModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        brandedStyler.styleSolidBackgroundTextView(binding.credentialDisclaimerOkButton)

        binding.credentialDisclaimerOkButton.setOnClickListener {
            val args = requireArguments()
            // The OEM id was stored non-null by newInstance, so the !! holds. Token, wallet id and
            // device type may each be null.
            listener.onUserConfirmation(
                args.getString(OEM_ID_KEY)!!,
                args.getString(TOKEN_KEY),
                args.getString(WALLET_ID_KEY),
                args.getSerializable(DEVICE_TYPE_KEY) as DeviceType?
            )
            // The sheet closes only after the target has been handed the details.
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view hierarchy is not held after its view is destroyed while the fragment
        // itself may live on.
        _binding = null
    }

    override fun resolveDependencies(component: SignedInComponent) {
        component.inject(this)
    }

    /**
     * Only the processor base class is needed here, so states need no handling.
     */
    override fun handleStateChanges(state: AccountsState) {
        // do nothing
    }

    companion object {
        val TAG: String = CredentialSharingModalFragment::class.java.simpleName
        private const val OEM_ID_KEY = "OEM_ID_KEY"
        private const val TOKEN_KEY = "TOKEN_KEY"
        private const val WALLET_ID_KEY = "WALLET_ID_KEY"
        private const val DEVICE_TYPE_KEY = "DEVICE_TYPE_KEY"

        /**
         * The where clause makes the target both a Fragment and the listener, which is what the
         * lazy cast in listener relies on.
         */
        fun <F> newInstance(
            oemId: String,
            token: String?,
            walletId: String?,
            deviceType: DeviceType?,
            target: F
        ): CredentialSharingModalFragment where F : Fragment, F : CredentialSharingModalConfirmationListener {
            val fragment = CredentialSharingModalFragment()
            fragment.arguments = Bundle().apply {
                putString(OEM_ID_KEY, oemId)
                putString(TOKEN_KEY, token)
                putString(WALLET_ID_KEY, walletId)
                putSerializable(DEVICE_TYPE_KEY, deviceType)
            }
            // Applies the bottom dialog theme before the sheet is shown.
            fragment.setStyle(STYLE_NORMAL, R.style.BottomDialogFragmentTheme)
            // Request code -1, since the result goes through the listener rather than
            // onActivityResult.
            fragment.setTargetFragment(target, -1)
            return fragment
        }
    }
}
