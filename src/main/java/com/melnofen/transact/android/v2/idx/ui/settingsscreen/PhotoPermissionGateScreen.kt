/*
 * Asks for the camera runtime permission before letting a flow continue. Each composition reads
 * the current grant. When it is already granted, onPermissionsGranted fires once through
 * LaunchedEffect. Otherwise a dialog is shown: its OK button starts the system request through the
 * remembered launcher, and its Cancel button or a dismissal calls onCancel. The launcher reports
 * back only on full success, so a denial calls neither callback and the dialog remains.
 */
package com.melnofen.transact.android.v2.idx.ui.settingsscreen

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme

@Composable
fun PhotoPermissionGateScreen(
    onPermissionsGranted: () -> Unit,
    onCancel: () -> Unit
) {
    val context = LocalContext.current

    // Kept as an array because RequestMultiplePermissions takes one. Only the first entry is
    // checked before prompting, while the result handler needs every entry granted.
    val permissions = arrayOf(Manifest.permission.CAMERA)

    val permission = ContextCompat.checkSelfPermission(context, permissions[0])
    val permissionsGranted = permission == PackageManager.PERMISSION_GRANTED

    // Registered outside the if so it exists in either branch. Its result map holds one true or
    // false per requested permission.
    val permissionsResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
        onResult = { permResult ->
            if (permResult.values.all { it }) { onPermissionsGranted() }
        }
    )

    // The grant is re-read on every recomposition rather than remembered.
    if (permissionsGranted) {
        // Runs once when this branch enters composition, not on each recomposition.
        LaunchedEffect(Unit) { onPermissionsGranted() }
    } else {
        val background = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary
        // Dismissing by back or by tapping outside is treated the same as Cancel. Both buttons
        // pass ButtonColors positionally as container, content, disabled container and disabled
        // content, so they share the dialog's backgroundSecondary fill and its text colour.
        AlertDialog(
            onDismissRequest = onCancel,
            title = {
                Text(stringResource(id = R.string.identity_verification_photo_permissions_alert_title))
            },
            text = {
                Text(stringResource(id = R.string.identity_verification_photo_permissions_alert_message))
            },
            confirmButton = {
                Button(
                    onClick = {
                        permissionsResultLauncher.launch(permissions)
                    },
                    shape = RectangleShape,
                    colors = ButtonColors(
                        TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
                        AlertDialogDefaults.textContentColor,
                        TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
                        TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary
                    ),
                ) {
                    Text(stringResource(id = R.string.ok))
                }
            },
            dismissButton = {
                Button(
                    onClick = onCancel,
                    shape = RectangleShape,
                    colors = ButtonColors(
                        TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
                        AlertDialogDefaults.textContentColor,
                        TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
                        TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary
                    )
                ) {
                    Text(stringResource(id = R.string.cancel))
                }
            },
            containerColor = background
        )
    }
}
