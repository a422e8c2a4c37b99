/*
 * Shows a modal sheet for choosing the target device and renders whatever
 * SamsungSelectDeviceViewModel's stateStream reports. In Default it shows a spinner; in the four
 * Show states it shows the phone and watch rows, each with an enabled flag; in
 * NavigateToEnhancedMessagingScreen it makes a one-time handoff to onAddToWalletClicked. Row taps
 * do not call the caller directly: they go to the view model as OnWalletIconClick, and only the
 * navigation state passes the device type on, followed by Reset. The view model receives OnResume
 * on first composition, and a SamsungSelectDeviceDisposableEffect built around it is disposed when
 * the sheet leaves composition. A local flag controls the watch help dialog.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.ui.SamsungPhoneRow
import com.melnofen.transact.android.v2.idx.ui.SamsungWatchRow
import com.melnofen.transact.android.v2.idx.ui.WatchHelpDialog
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.utils.GenericIndeterminantLoadingSpinner
import com.melnofen.transact.android.v2.idx.viewmodels.SamsungSelectDeviceViewModel
import com.melnofen.transact.android.v2.utils.OemDeviceType
import org.koin.androidx.compose.koinViewModel

/**
 * Sheet that lets the user pick the Samsung phone or watch to add the campus ID to. Which rows are
 * enabled comes from SamsungSelectDeviceViewModel; a tap on an enabled row hands its device type to
 * onAddToWalletClicked. bitmap is the Samsung wallet image drawn in each row.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SamsungSelectDeviceModalBottomSheet(
    bitmap: Bitmap?,
    sheetState: SheetState,
    onDismissRequest: () -> Unit,
    onAddToWalletClicked: (OemDeviceType) -> Unit,
) {
    val viewModel: SamsungSelectDeviceViewModel = koinViewModel()
    // Starts as Default, so the spinner shows until the stream emits; collection stops while the
    // lifecycle is below STARTED.
    val state by viewModel.stateStream.collectAsStateWithLifecycle(SamsungSelectDeviceViewModel.State.Default)
    // The help dialog starts hidden; remember keeps the flag across recompositions only while the
    // sheet stays composed.
    val wearableHelpDialogVisibility = remember { mutableStateOf(false) }

    // Keyed on Unit, so OnResume is sent once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.handleAction(SamsungSelectDeviceViewModel.Action.OnResume)
    }
    DisposableEffect(Unit) {
        // The helper is created when the effect starts; only its dispose runs, and it runs when
        // the sheet leaves composition.
        onDispose(SamsungSelectDeviceDisposableEffect(viewModel)::dispose)
    }

    // The dialog is drawn apart from the sheet content; its callback clears the flag to hide it.
    if (wearableHelpDialogVisibility.value) {
        WatchHelpDialog { wearableHelpDialogVisibility.value = false }
    }

    // Swipe-down and outside taps end here; the close icon below calls the same onDismissRequest.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = TransactEAccountsAndroidTheme.colorScheme.cardBackground,
        dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        Column(verticalArrangement = Arrangement.Top) {
            Row(
                modifier = Modifier
                    .background(TransactEAccountsAndroidTheme.colorScheme.cardBackground)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = "SELECT DEVICE",
                    color = TransactEAccountsAndroidTheme.colorScheme.modalTitleTextColor,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    style = TransactEAccountsAndroidTheme.typography.titleNormal.copy(
                        fontSize = 13.sp, fontStyle = FontStyle.Normal
                    )
                )
                IconButton(onClick = onDismissRequest) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        tint = TransactEAccountsAndroidTheme.colorScheme.modalTitleTextColor.copy(alpha = 0.4f),
                        contentDescription = stringResource(R.string.content_description_close_wallet_modal),
                        modifier = Modifier.size(16.dp)
                    )
                }
            }

            // A 2 dp divider in the surface colour separates the header from the device rows.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(TransactEAccountsAndroidTheme.colorScheme.surface)
            )

            // Taps only report the choice to the view model; onAddToWalletClicked is reached
            // solely through the navigation branch below.
            val onSelection: (OemDeviceType) -> Unit = { oemDeviceType ->
                viewModel.handleAction(SamsungSelectDeviceViewModel.Action.OnWalletIconClick(oemDeviceType))
            }
            // Action for the watch row's help icon, built around the same flag that shows
            // WatchHelpDialog above.
            val onWatchHelpIconClick = ShowWearableHelpDialog(wearableHelpDialogVisibility)

            // Bound to s so the navigation branch can read oemDeviceType through a smart cast.
            when (val s = state) {
                SamsungSelectDeviceViewModel.State.Default -> {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        GenericIndeterminantLoadingSpinner()
                    }
                }

                // In the four Show states both rows are drawn, phone first and watch second; the
                // first argument of each row is its enabled flag.
                SamsungSelectDeviceViewModel.State.ShowBothPhoneAndWatch -> {
                    SamsungPhoneRow(true, bitmap, onSelection)
                    SamsungWatchRow(true, bitmap, onSelection, onWatchHelpIconClick)
                }

                SamsungSelectDeviceViewModel.State.ShowEnabledPhoneDisabledWatch -> {
                    SamsungPhoneRow(true, bitmap, onSelection)
                    SamsungWatchRow(false, bitmap, onSelection, onWatchHelpIconClick)
                }

                SamsungSelectDeviceViewModel.State.ShowDisabledPhoneEnabledWatch -> {
                    SamsungPhoneRow(false, bitmap, onSelection)
                    SamsungWatchRow(true, bitmap, onSelection, onWatchHelpIconClick)
                }

                // Both rows remain visible even when neither is enabled.
                SamsungSelectDeviceViewModel.State.ShowDisabledPhoneDisabledWatch -> {
                    SamsungPhoneRow(false, bitmap, onSelection)
                    SamsungWatchRow(false, bitmap, onSelection, onWatchHelpIconClick)
                }

                is SamsungSelectDeviceViewModel.State.NavigateToEnhancedMessagingScreen -> {
                    // The choice is handed on once; Reset clears it so it is not handed on again.
                    LaunchedEffect(s) {
                        // No rows are drawn in this state. The effect is keyed on s, so a new
                        // state with another device type hands that device type on as well.
                        onAddToWalletClicked(s.oemDeviceType)
                        viewModel.handleAction(SamsungSelectDeviceViewModel.Action.Reset)
                    }
                }
            }
        }
    }
}
