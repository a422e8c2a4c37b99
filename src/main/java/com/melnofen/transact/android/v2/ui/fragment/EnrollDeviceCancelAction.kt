package com.melnofen.transact.android.v2.ui.fragment

import com.melnofen.transact.android.v2.processor.AccountsAction

internal class EnrollDeviceCancelAction (
    private val binding: EnrollDeviceErrorBinding,
    private val fragment: AccountsFragment
) : () -> Unit {
    override fun invoke() {
        // OK sends CampusIdCancelled and REVOKE sends RevokeCancelled. Any other resolution sends
        // nothing.
        when (binding.resolution) {
            EnrollDeviceErrorBinding.Resolution.OK ->
                fragment.actionStream.accept(AccountsAction.CampusIdCancelled)
            EnrollDeviceErrorBinding.Resolution.REVOKE ->
                fragment.actionStream.accept(AccountsAction.RevokeCancelled)
            else -> {}
        }
    }
}
