/*
 * Click handler that opens the select-wallet bottom sheet in the given scope and then reports the
 * add-to-wallet button click to the authorized-wallet-providers view model.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.melnofen.transact.android.v2.idx.mc.viewmodels.AuthorizedWalletProvidersAction
import com.melnofen.transact.android.v2.idx.mc.viewmodels.AuthorizedWalletProvidersViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class ShowAddToWalletCampusViewShowSelectWalletSheet(
    private val scope: CoroutineScope,
    private val selectWalletBottomSheetState: SheetState,
    private val authorizedWalletProvidersViewModel: AuthorizedWalletProvidersViewModel,
    private val showSelectWalletBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // show() suspends, so it runs in a launched coroutine rather than directly in the click
        // handler.
        scope.launch {
            selectWalletBottomSheetState.show()
        }.invokeOnCompletion {
            showSelectWalletBottomSheet.value = true
            authorizedWalletProvidersViewModel.handleAction(AuthorizedWalletProvidersAction.OnAddToWalletButtonClick)
        }
    }

}
