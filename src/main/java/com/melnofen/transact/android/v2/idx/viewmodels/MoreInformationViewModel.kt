/*
 * Fetches a barcode for the more-information screen and maps the result to a state: Default at
 * start, UiWithShowBarcode carrying the barcode's format and value on success, or UiWithoutBarcode
 * on error. GetBarcodes is the only action, and it runs the manager call on the io dispatcher,
 * where the callbacks emit the state.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import androidx.lifecycle.viewModelScope
import com.melnofen.transact.android.v2.idx.manager.BarcodeManager
import com.melnofen.transact.android.v2.idx.repository.barcode.FormatType
import kotlinx.coroutines.launch

class MoreInformationViewModel(
    val barcodeManager: BarcodeManager
) : IDXBaseViewModel<MoreInformationViewModel.State, MoreInformationViewModel.Action>(
    State.Default
) {

    sealed class Action : IDXAction {
        object GetBarcodes : Action()
    }

    sealed class State : IDXState {

        data object Default : State()

        data object UiWithoutBarcode : State()

        data class UiWithShowBarcode(val format: FormatType, val value: String) : State()

    }

    override fun handleAction(action: Action) {
        super.handleAction(action)

        when (action) {
            is Action.GetBarcodes -> {
                // Each GetBarcodes action launches a new fetch, so sending it again emits a fresh
                // result.
                viewModelScope.launch(dispatcherProvider.io()) {
                    barcodeManager.getBarcodes(
                        onSuccess = { barcode ->
                            emitState(State.UiWithShowBarcode(barcode.format, barcode.value))
                        },
                        onError = { emitState(State.UiWithoutBarcode) }
                    )
                }
            }
        }
    }
}
