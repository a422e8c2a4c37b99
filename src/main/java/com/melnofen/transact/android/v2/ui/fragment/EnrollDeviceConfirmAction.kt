package com.melnofen.transact.android.v2.ui.fragment

import com.melnofen.transact.android.v2.processor.AccountsAction

internal class EnrollDeviceConfirmAction (
    private val binding: EnrollDeviceErrorBinding,
    private val fragment: AccountsFragment
) : () -> Unit {
    override fun invoke() {
        // OK sends CampusIdCancelled, the same action as the cancel button, while REVOKE confirms
        // the revoke. Other resolutions send nothing.
        when (binding.resolution) {
            EnrollDeviceErrorBinding.Resolution.OK ->
                fragment.actionStream.accept(AccountsAction.CampusIdCancelled)
            EnrollDeviceErrorBinding.Resolution.REVOKE ->
                fragment.actionStream.accept(AccountsAction.ConfirmRevokeTap)
            else -> {}
        }
    }
}
