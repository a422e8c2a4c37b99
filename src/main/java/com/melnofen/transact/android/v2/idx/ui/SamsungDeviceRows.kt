/*
 * Builds the device-choice rows for a phone and a watch, plus a help dialog for the watch. Each
 * public row function switches on isEnabled. An enabled row is one clickable node with the Button
 * role that passes OemDeviceType.MOBILE or WEARABLE to onSelection. A disabled row shows a dimmed
 * icon, a label and a status line in the not-available colour, and has no selection path. An
 * optional bitmap sits at the row's end, full-strength when enabled and half-alpha when disabled.
 * The disabled watch row also has a help button whose callback the caller can use to show
 * WatchHelpDialog.
 */
package com.melnofen.transact.android.v2.idx.ui

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Help
import androidx.compose.material.icons.filled.MobileOff
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.filled.Watch
import androidx.compose.material.icons.filled.WatchOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.ui.views.TCAlertDialog
import com.melnofen.transact.android.v2.utils.OemDeviceType

/**
 * Only the enabled branch receives onSelection, so a disabled phone row can never report a
 * selection. A null bitmap just leaves the end image out.
 */
@Composable
fun SamsungPhoneRow(
    isEnabled: Boolean,
    encodedImageBitmap: Bitmap?,
    onSelection: (OemDeviceType) -> Unit,
) {
    when (isEnabled) {
        true -> EnabledPhoneRow(encodedImageBitmap, onSelection)
        false -> DisabledPhoneRow(encodedImageBitmap)
    }
}

/**
 * The semantics block merges descendants but sets no description, role or click action. Its texts
 * clear their own semantics, so the row is not exposed as a button.
 */
@Composable
private fun DisabledPhoneRow(encodedImageBitmap: Bitmap?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MobileOffIcon()

        // weight(1f) gives the text column all width left after the icon and the image, which
        // pushes the image to the end edge; SpaceBetween then has no slack to spread.
        Column(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The string is read through the current Context during composition. The same label
            // string appears in PhoneText, which is used only by the enabled row.
            val label = LocalContext.current.getString(R.string.samsung_select_device_phone)
            Text(
                label,
                modifier = Modifier.clearAndSetSemantics {},
                color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                fontSize = 18.sp,
                style = TransactEAccountsAndroidTheme.typography.labelNormal,
            )
            val notSupported = LocalContext.current.getString(R.string.samsung_select_device_not_supported)
            Text(
                notSupported,
                modifier = Modifier.clearAndSetSemantics {},
                color = TransactEAccountsAndroidTheme.colorScheme.deviceSelectionNotSupportedOrAvailable,
                fontSize = 18.sp,
                style = TransactEAccountsAndroidTheme.typography.labelNormal,
            )
        }

        // Without a bitmap the weighted column simply extends to the end of the row.
        if (encodedImageBitmap != null) {
            DisabledWalletImage(encodedImageBitmap)
        }
    }
}

/**
 * The click handler is wired twice: once through clickable for touch, and once as a custom onClick
 * semantics action, together with the row's description and Button role.
 */
@Composable
fun EnabledPhoneRow(encodedImageBitmap: Bitmap?, onSelection: (OemDeviceType) -> Unit) {
    val context = LocalContext.current
    // The lambda is keyed on onSelection, so clickable gets the same instance across
    // recompositions until the caller passes a different callback.
    val onClick = remember(onSelection) { { onSelection(OemDeviceType.MOBILE) } }
    // clickable comes before padding in the chain, so the touch target includes the 8dp start
    // padding. The disabled rows add no clickable at all.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
                contentDescription = context.getString(R.string.phone_row_add_to_wallet)
                role = Role.Button
                // Returning true reports the accessibility action as handled after forwarding
                // MOBILE to the caller.
                onClick {
                    onSelection(OemDeviceType.MOBILE)
                    true
                }
            }
            .clickable(onClick = onClick)
            .padding(start = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is decorative: no description and cleared semantics, so only the row-level
        // description is announced.
        Icon(
            imageVector = Icons.Default.PhoneAndroid,
            contentDescription = null,
            modifier = Modifier.clearAndSetSemantics {},
            tint = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
        )

        Column(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PhoneText()
        }

        if (encodedImageBitmap != null) {
            EnabledWalletImage(encodedImageBitmap)
        }
    }
}

/**
 * onWatchHelpIconClick is passed only to the disabled variant. The enabled watch row ignores it,
 * and the disabled one never receives onSelection.
 */
@Composable
fun SamsungWatchRow(
    isEnabled: Boolean,
    encodedImageBitmap: Bitmap?,
    onSelection: (OemDeviceType) -> Unit,
    onWatchHelpIconClick: () -> Unit,
) {
    when (isEnabled) {
        true -> EnabledWatchRow(encodedImageBitmap, onSelection)
        false -> DisabledWatchRow(encodedImageBitmap, onWatchHelpIconClick)
    }
}

/**
 * This mirrors EnabledPhoneRow step for step, but uses the watch icon, the watch description
 * string and OemDeviceType.WEARABLE.
 */
@Composable
fun EnabledWatchRow(encodedImageBitmap: Bitmap?, onSelection: (OemDeviceType) -> Unit) {
    val context = LocalContext.current
    val onClick = remember(onSelection) { { onSelection(OemDeviceType.WEARABLE) } }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
                contentDescription = context.getString(R.string.watch_row_add_to_wallet)
                role = Role.Button
                // Like the phone row, this forwards WEARABLE and returns true to mark the action
                // as handled.
                onClick {
                    onSelection(OemDeviceType.WEARABLE)
                    true
                }
            }
            .clickable(onClick = onClick)
            .padding(start = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.Default.Watch,
            contentDescription = null,
            modifier = Modifier.clearAndSetSemantics {},
            tint = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
        )
        Column(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            WatchText()
        }
        if (encodedImageBitmap != null) {
            EnabledWalletImage(encodedImageBitmap)
        }
    }
}

/**
 * Shared by the enabled phone row only. Its semantics are cleared, so the row's contentDescription
 * replaces this text for accessibility.
 */
@Composable
private fun PhoneText() {
    val label = LocalContext.current.getString(R.string.samsung_select_device_phone)
    Text(
        label,
        modifier = Modifier.clearAndSetSemantics {},
        color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
        fontSize = 18.sp,
        style = TransactEAccountsAndroidTheme.typography.labelNormal,
    )
}

@Composable
private fun WatchText() {
    val label = LocalContext.current.getString(R.string.samsung_select_device_watch)
    Text(
        label,
        modifier = Modifier.clearAndSetSemantics {},
        color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
        fontSize = 18.sp,
        style = TransactEAccountsAndroidTheme.typography.labelNormal,
    )
}

/**
 * The row is laid out as two inner rows pushed to opposite ends by SpaceBetween, all top-aligned.
 * The left holds the icon and text; the right holds the help button and the optional image.
 * Neither inner row has a weight.
 */
@Composable
fun DisabledWatchRow(encodedImageBitmap: Bitmap?, onWatchHelpIconClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp)
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            WatchOffIcon()
            // Unlike the phone rows, this column has no weight, so its width follows its text
            // instead of filling the row.
            Column(
                modifier = Modifier.padding(start = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val label = LocalContext.current.getString(R.string.samsung_select_device_watch)
                Text(
                    label,
                    modifier = Modifier.clearAndSetSemantics {},
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    fontSize = 18.sp,
                    style = TransactEAccountsAndroidTheme.typography.labelNormal,
                )
                // This second line uses the same not-available colour as the phone row's
                // not-supported line.
                Text(
                    "Not available",
                    modifier = Modifier.clearAndSetSemantics {},
                    color = TransactEAccountsAndroidTheme.colorScheme.deviceSelectionNotSupportedOrAvailable,
                    fontSize = 18.sp,
                    style = TransactEAccountsAndroidTheme.typography.labelNormal,
                )
            }
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The help button is the only interactive element in a disabled watch row. It keeps
            // its icon's contentDescription, so it carries its own announced label.
            WatchHelpIconButton(onWatchHelpIconClick)
            if (encodedImageBitmap != null) {
                DisabledWalletImage(encodedImageBitmap)
            }
        }
    }
}

/**
 * The button calls the caller's callback directly and holds no state, so any dialog must be shown
 * by the caller.
 */
@Composable
private fun WatchHelpIconButton(onWatchHelpIconClick: () -> Unit) {
    IconButton(onClick = onWatchHelpIconClick) {
        Icon(
            imageVector = Icons.Default.Help,
            contentDescription = "Wearable Not Available Help",
            tint = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
        )
    }
}

@Composable
private fun WatchOffIcon() {
    // alpha(0.5f) dims the icon to mark the watch as unavailable, and its semantics are cleared
    // because the text beside it gives the state.
    Icon(
        imageVector = Icons.Default.WatchOff,
        contentDescription = null,
        modifier = Modifier
            .alpha(0.5f)
            .clearAndSetSemantics {},
        tint = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
    )
}

@Composable
private fun MobileOffIcon() {
    // Like WatchOffIcon, this icon is half-transparent and removed from accessibility.
    Icon(
        imageVector = Icons.Default.MobileOff,
        contentDescription = null,
        modifier = Modifier
            .alpha(0.5f)
            .clearAndSetSemantics {},
        tint = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
    )
}

// Dimmed, non-interactive wallet logo shown for unavailable devices.
@Composable
private fun DisabledWalletImage(encodedImageBitmap: Bitmap) {
    // A disabled clickable and focusable(false) keep the image from taking taps or focus.
    // alpha(0.5f) matches the dimmed icons, and clearAndSetSemantics hides it from accessibility.
    Image(
        bitmap = encodedImageBitmap.asImageBitmap(),
        contentDescription = null,
        modifier = Modifier
            .height(48.dp)
            .clickable(enabled = false, onClick = {})
            .focusable(enabled = false)
            .alpha(0.5f)
            .clearAndSetSemantics {},
        contentScale = ContentScale.Fit,
    )
}

@Composable
private fun EnabledWalletImage(encodedImageBitmap: Bitmap) {
    // The image has no clickable of its own, so taps on it land on the enclosing row's clickable
    // and select the device. alpha(1f) leaves it at full strength.
    Image(
        bitmap = encodedImageBitmap.asImageBitmap(),
        contentDescription = null,
        modifier = Modifier
            .height(48.dp)
            .focusable(enabled = false)
            .alpha(1f),
        contentScale = ContentScale.Fit,
    )
}

/**
 * The dialog keeps no visibility flag. With outsideDismiss false and onDismiss doing nothing, the
 * caller must stop composing it, for example from onConfirm. Strings come from stringResource, so
 * they follow the current configuration.
 */
@Composable
fun WatchHelpDialog(onConfirm: () -> Unit) {
    val title = stringResource(R.string.samsung_select_device_watch_help_title)
    val confirm =
        stringResource(R.string.samsung_select_device_watch_help_message_ok)
    TCAlertDialog(
        title = title,
        text = stringResource(R.string.samsung_select_device_watch_help_message),
        confirmText = confirm,
        outsideDismiss = false,
        showCloseIcon = true,
        onDismiss = {},
        onConfirm = onConfirm,
    )
}
