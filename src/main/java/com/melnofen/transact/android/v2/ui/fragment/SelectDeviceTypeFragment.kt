/*
 * Shows a bottom sheet where the user picks a phone or a watch from a list of Samsung devices,
 * then reports the pick to the fragment that opened it. newInstance puts the list inside a nested
 * bundle, applies the bottom-sheet theme and records the caller as the target fragment.
 * onViewCreated reads the list lazily, wires both buttons, then styles each button by the device
 * type and eligibility it finds. A tap passes a device to the target's listener and dismisses the
 * sheet, while processor state is ignored.
 */
package com.melnofen.transact.android.v2.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.databinding.FragmentChooseSamsungDeviceBinding
import com.melnofen.transact.android.v2.di.component.SignedInComponent
import com.melnofen.transact.android.v2.di.module.DeviceType
import com.melnofen.transact.android.v2.di.module.SamsungDevice
import com.melnofen.transact.android.v2.processor.AccountsAction
import com.melnofen.transact.android.v2.processor.AccountsProcessor
import com.melnofen.transact.android.v2.processor.AccountsState
import com.melnofen.transact.android.v2.ui.fragment.util.AccessibilityUtils
import com.melnofen.transact.android.v2.ui.view.TransactDialog
import com.melnofen.transact.android.v2.ui.view.TransactDialogViewBinding

import java.util.ArrayList

class SelectDeviceTypeFragment : BaseBottomSheetDialogFragment<AccountsState, AccountsAction, AccountsProcessor>() {

    private var _binding: FragmentChooseSamsungDeviceBinding? = null
    /**
     * Throws if read before onCreateView assigns the backing field.
     */
    private val binding get() = _binding!!
    /**
     * Resolved on the first tap; the type bounds on newInstance ensure the target implements the
     * listener.
     */
    private val listener by lazy { targetFragment as SelectDeviceTypeListener }
    /**
     * Unwraps the outer bundle and then the inner one on first use; missing arguments make the
     * cast to a non-null list throw.
     */
    private val devices by lazy {
        arguments?.getBundle(DEVICES_BUNDLE_KEY)?.getSerializable(DEVICES_KEY) as ArrayList<SamsungDevice>
    }


    interface SelectDeviceTypeListener {
        fun onUserSelectDeviceOnUI(selectedDevice: SamsungDevice)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentChooseSamsungDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list is indexed by position, not by type, so the phone button returns entry 0
        // whatever its deviceType is.
        binding.selectPhoneBtn.setOnClickListener {
            listener.onUserSelectDeviceOnUI(devices[0])
            dismiss()
        }

        // The list needs at least two entries, or this tap throws IndexOutOfBoundsException.
        binding.selectWatchBtn.setOnClickListener {
            listener.onUserSelectDeviceOnUI(devices[1])
            dismiss()
        }

        // Each entry restyles the button for its own type. If two entries share a type, the later
        // one decides, and types other than PHONE and WEARABLE change nothing.
        for (device in devices) {
            when (device.deviceType) {
                DeviceType.PHONE -> {
                    if (device.isEligible) {
                        binding.iconPhone.setImageResource(R.drawable.ic_phone)
                        binding.selectPhoneBtn.isEnabled = true
                        binding.labelPhoneSupported.visibility = View.GONE
                    } else {
                        // Ineligible devices get a disabled button with the not-allowed image and
                        // a visible unsupported label.
                        binding.iconPhone.setImageResource(R.drawable.icon_phone_not_supported)
                        binding.selectPhoneBtn.setImageResource(R.drawable.samsung_wallet_not_allowed)
                        binding.selectPhoneBtn.isEnabled = false
                        binding.labelPhoneSupported.visibility = View.VISIBLE
                    }

                    // Keeps the accessibility state in step with eligibility, with no custom
                    // label.
                    AccessibilityUtils.setButtonStateAndContentDescription(
                        requireContext(),
                        binding.selectPhoneBtn,
                        buttonLabel = null,
                        enabled = device.isEligible
                    )
                }

                DeviceType.WEARABLE -> {
                    if (device.isEligible) {
                        binding.iconWatch.setImageResource(R.drawable.icon_watch)
                        binding.selectWatchBtn.isEnabled = true
                        binding.labelWatchSupported.visibility = View.GONE
                    } else {
                        // The info icon appears only for an ineligible watch and opens a dialog
                        // whose OK button does nothing beyond closing it.
                        binding.icWatchAvailabilityInfo.visibility = View.VISIBLE
                        binding.icWatchAvailabilityInfo.setOnClickListener {
                            TransactDialog.create(
                                requireContext(),
                                viewBinding = TransactDialogViewBinding(
                                    title = getString(R.string.ic_watch_availability_info_dailog_title),
                                    message = getString(R.string.ic_watch_availability_info_dailog_message),
                                    confirm = getString(R.string.ok),
                                    confirmListener = { })
                            ).show()
                        }
                        binding.iconWatch.setImageResource(R.drawable.icon_watch_not_supported)
                        binding.selectWatchBtn.setImageResource(R.drawable.samsung_wallet_not_allowed)
                        binding.selectWatchBtn.isEnabled = false
                        binding.labelWatchSupported.visibility = View.VISIBLE
                    }

                    AccessibilityUtils.setButtonStateAndContentDescription(
                        requireContext(),
                        binding.selectWatchBtn,
                        buttonLabel = null,
                        enabled = device.isEligible
                    )
                }

                else -> {}
            }
        }
    }

    override fun resolveDependencies(component: SignedInComponent) {
        // The cast selects the inject overload for this fragment type.
        component.inject(this as SelectDeviceTypeFragment)
    }

    /**
     * The sheet draws only from its arguments, so accounts state changes leave it unchanged.
     */
    override fun handleStateChanges(state: AccountsState) {
        // do nothing
    }

    companion object {
        /**
         * The simple class name, usable as the fragment transaction tag.
         */
        val TAG: String = SelectDeviceTypeFragment::class.java.simpleName
        private const val DEVICES_BUNDLE_KEY = "DEVICES_BUNDLE_KEY"
        private const val DEVICES_KEY = "DEVICES_KEY"

        /**
         * F must be both a Fragment and a SelectDeviceTypeListener, so the lazy listener cast
         * succeeds.
         */
        fun <F> newInstance(devices: ArrayList<SamsungDevice>, target: F): SelectDeviceTypeFragment
                where F : Fragment, F : SelectDeviceTypeListener {
            val fragment = SelectDeviceTypeFragment()

            val bundle = Bundle()
            // The list is stored serialized in an inner bundle under DEVICES_KEY, which is where
            // devices reads it back.
            val devicesBundle = Bundle().apply {
                putSerializable(DEVICES_KEY, devices)
            }
            bundle.putBundle(DEVICES_BUNDLE_KEY, devicesBundle)

            fragment.arguments = bundle
            fragment.setStyle(STYLE_NORMAL, R.style.BottomDialogFragmentTheme)
            // The request code is -1; results come back through the listener call, not a result
            // code.
            fragment.setTargetFragment(target, -1)
            return fragment
        }
    }
}
