/*
 * Completion handler for a wallet sheet hide. When the sheet reports it is not visible, it clears
 * showSelectWalletBottomSheet and sends OnBottomSheetDismissed to the authorized providers view
 * model.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import com.melnofen.transact.android.v2.idx.mc.viewmodels.AuthorizedWalletProvidersAction
import com.melnofen.transact.android.v2.idx.mc.viewmodels.AuthorizedWalletProvidersViewModel

@OptIn(ExperimentalMaterial3Api::class)
private class WalletProvidersDismissHandler(
    private val selectWalletBottomSheetState: SheetState,
    private val authorizedWalletProvidersViewModel: AuthorizedWalletProvidersViewModel,
    private val showSelectWalletBottomSheet: MutableState<Boolean>,
) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        // A hide that was interrupted with the sheet still showing changes nothing, so the view
        // model hears of a dismissal only when the sheet actually closed.
        if (!selectWalletBottomSheetState.isVisible) {
            showSelectWalletBottomSheet.value = false
            authorizedWalletProvidersViewModel
                .handleAction(AuthorizedWalletProvidersAction.OnBottomSheetDismissed)
        }
    }
}
