package com.melnofen.transact.android.v2.idx.ui.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider

import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme

/**
 * Alert with a title, a message and one or two buttons. The screens name the same parts in
 * several ways, so each part has all of its names here; the first one given is used.
 *
 * - Title: title, dialogTitle. Message: message, text, dialogMessage, messageText, content.
 * - Confirm button: label confirmText, okButtonText, confirmButtonText, positive, positiveText,
 *   rightButtonText (default "Okay"); action onConfirm, onOkClicked, onConfirmDialog, onConfirmTap,
 *   confirmAction, onRightButtonClicked, onPositiveClicked. With only onNegativeClicked given
 *   (the positive/negative pair without a positive label) there is no confirm button.
 * - Dismiss button: label dismissText, dismissMessage, negativeText, leftButtonText; shown when a
 *   label is given, or with the default "Cancel" for onDismissTap, onNegativeClicked and
 *   onRightButtonClicked with showLeftButton.
 * - Closing: onDismissTap, onNegativeClicked, onDismissDialog, onDismiss, onDismissRequest,
 *   onCancel. A tap outside or back closes unless outsideDismiss, canDismissInternally,
 *   dismissOnClickOutside or isCancelable is false. In a dialog with one button, that button runs
 *   its action and then onDismiss; without an action it closes the dialog.
 * - okButtonDestructive, rightButtonAsDanger, isError draw the single or confirm label in the
 *   warning colour. applyOverlay = false drops the dim behind the dialog. isLinkBased reads the
 *   message as HTML with links; isEnterAligned centres the message.
 */
@Composable
fun TCAlertDialog(
    title: String? = null,
    message: String? = null,
    dismissText: String? = null,
    confirmText: String? = null,
    onDismiss: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null,
    dialogTitle: String? = null,
    text: String? = null,
    dialogMessage: String? = null,
    messageText: String? = null,
    content: String? = null,
    okButtonText: String? = null,
    confirmButtonText: String? = null,
    positive: String? = null,
    positiveText: String? = null,
    rightButtonText: String? = null,
    dismissMessage: String? = null,
    negativeText: String? = null,
    leftButtonText: String? = null,
    onOkClicked: (() -> Unit)? = null,
    onConfirmDialog: (() -> Unit)? = null,
    onConfirmTap: (() -> Unit)? = null,
    confirmAction: (() -> Unit)? = null,
    onRightButtonClicked: (() -> Unit)? = null,
    onPositiveClicked: (() -> Unit)? = null,
    onDismissTap: (() -> Unit)? = null,
    onNegativeClicked: (() -> Unit)? = null,
    onDismissDialog: (() -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    outsideDismiss: Boolean? = null,
    canDismissInternally: Boolean? = null,
    dismissOnClickOutside: Boolean? = null,
    isCancelable: Boolean? = null,
    okButtonDestructive: Boolean = false,
    rightButtonAsDanger: Boolean = false,
    isError: Boolean = false,
    showLeftButton: Boolean = true,
    showCloseIcon: Boolean = false,
    applyOverlay: Boolean = true,
    isLinkBased: Boolean = false,
    isEnterAligned: Boolean = false,
) {
    val dialogTitleText = title ?: dialogTitle
    val body = message ?: text ?: dialogMessage ?: messageText ?: content
    val confirmLabel = confirmText ?: okButtonText ?: confirmButtonText ?: positive ?: positiveText
        ?: rightButtonText ?: if (onNegativeClicked == null) stringResource(R.string.okay) else null
    val dismissLabel = dismissText ?: dismissMessage ?: negativeText ?: leftButtonText
        ?: if (onDismissTap != null || onNegativeClicked != null ||
            (onRightButtonClicked != null && showLeftButton)
        ) stringResource(R.string.cancel) else null
    val confirmClick = onConfirm ?: onOkClicked ?: onConfirmDialog ?: onConfirmTap ?: confirmAction
        ?: onRightButtonClicked ?: onPositiveClicked
    val close: () -> Unit = onDismissTap ?: onNegativeClicked ?: onDismissDialog ?: onDismiss
        ?: onDismissRequest ?: onCancel ?: {}
    val closesOutside = outsideDismiss ?: canDismissInternally ?: dismissOnClickOutside ?: isCancelable ?: true
    val danger = okButtonDestructive || rightButtonAsDanger || isError
    val singleButton = confirmLabel == null || dismissLabel == null
    val dangerColor = TransactEAccountsAndroidTheme.colorScheme.warning
    val textColor = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary

    AlertDialog(
        onDismissRequest = { if (closesOutside) close() },
        properties = DialogProperties(
            dismissOnBackPress = closesOutside,
            dismissOnClickOutside = closesOutside
        ),
        confirmButton = {
            if (confirmLabel != null) {
                TextButton(onClick = {
                    if (confirmClick != null) {
                        confirmClick()
                        // The only button also closes the dialog.
                        if (singleButton) onDismiss?.invoke()
                    } else {
                        close()
                    }
                }) {
                    Text(
                        text = confirmLabel,
                        color = if (danger) dangerColor else textColor,
                        style = TransactEAccountsAndroidTheme.typography.labelNormal
                    )
                }
            }
        },
        dismissButton = if (dismissLabel != null && showLeftButton) {
            {
                TextButton(onClick = close) {
                    Text(
                        text = dismissLabel,
                        color = if (danger && confirmLabel == null) dangerColor else textColor,
                        style = TransactEAccountsAndroidTheme.typography.labelNormal
                    )
                }
            }
        } else null,
        title = {
            if (!applyOverlay) {
                (LocalView.current.parent as? DialogWindowProvider)?.window?.setDimAmount(0f)
            }
            Box(modifier = Modifier.fillMaxWidth()) {
                if (dialogTitleText != null) {
                    Text(
                        modifier = Modifier.align(Alignment.CenterStart),
                        text = dialogTitleText,
                        color = textColor,
                        style = TransactEAccountsAndroidTheme.typography.titleNormal
                    )
                }
                if (showCloseIcon) {
                    IconButton(modifier = Modifier.align(Alignment.CenterEnd), onClick = close) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = stringResource(R.string.close),
                            tint = textColor
                        )
                    }
                }
            }
        },
        text = if (body != null) {
            {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = if (isLinkBased) AnnotatedString.fromHtml(body) else AnnotatedString(body),
                    color = textColor,
                    textAlign = if (isEnterAligned) TextAlign.Center else TextAlign.Start,
                    style = TransactEAccountsAndroidTheme.typography.labelNormal
                )
            }
        } else null,
        containerColor = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary
    )
}
