/*
 * Renders the detail page for a single credential and lets the holder report it lost or found.
 * CredentialDetailRoute gets the view model, reloads the credential on every resume, and sends
 * lost or found requests as CredentialDetailAction values that carry the loaded credential's id.
 * CredentialDetailScreen wraps the content in a scaffold with a back button.
 * ShowCardDetailForStatus picks the layout from the state: a spinner for Default, an error dialog
 * for ShowErrorDialog, or ShowCardDetail set up from the credential's overallStatus and its two
 * permission flags. Each lost or found request first passes a confirmation dialog in
 * CredentialDetailButtonActions before it reaches the view model.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.filled.Watch
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.ui.views.TCAlertDialog
import com.melnofen.transact.android.v2.idx.utils.CredentialIcon
import com.melnofen.transact.android.v2.idx.utils.GenericIndeterminantLoadingSpinner
import com.melnofen.transact.android.v2.idx.viewmodels.CredentialDetailAction
import com.melnofen.transact.android.v2.idx.viewmodels.CredentialDetailState
import com.melnofen.transact.android.v2.idx.viewmodels.CredentialDetailViewModel
import com.zalritor.android.tcdesignlib.ui.badge.TCBadge
import com.zalritor.android.tcdesignlib.ui.buttons.TCButton
import com.zalritor.android.tcdesignlib.ui.icon.TCIcon
import org.koin.androidx.compose.koinViewModel

/**
 * Shows up to two action buttons, each opening its own confirmation dialog. The supplied callback
 * runs only after the user confirms. Both buttons receive the same modifier, so they share the
 * width, padding and layout constraints set by the caller.
 */
@Composable
private fun CredentialDetailButtonActions(
    modifier: Modifier,
    showMarkAsLost: Boolean,
    showMarkAsFound: Boolean,
    onMarkAsLost: () -> Unit = {},
    onMarkAsFound: () -> Unit = {},
) {
    // Dialog visibility is local remembered state. It survives recomposition but is lost if this
    // composable leaves composition, for example when the parent switches to a different status
    // branch.
    var showMarkAsLostDialog by remember { mutableStateOf(false) }
    var showMarkAsFoundDialog by remember { mutableStateOf(false) }

    // Tapping a button only opens its confirmation dialog; nothing is reported at this point.
    if (showMarkAsFound) {
        TCButton(
            text = "Mark as Found",
            onClick = { showMarkAsFoundDialog = true },
            modifier = modifier.height(49.dp),
            containerColor = TransactEAccountsAndroidTheme.colorScheme.buttonColor,
        )
    }

    if (showMarkAsLost) {
        TCButton(
            text = "Mark as Lost",
            onClick = { showMarkAsLostDialog = true },
            modifier = modifier.height(49.dp),
            containerColor = TransactEAccountsAndroidTheme.colorScheme.buttonColor,
        )
    }
    // Confirming hides the dialog before invoking the callback, so the dialog is already closed
    // when the resulting state change recomposes this tree. A dismiss request only hides it and
    // reports nothing.
    if (showMarkAsLostDialog) {
        TCAlertDialog(
            title = "Mark Credential as Lost?",
            messageText = "Are you sure you want to mark your credential as 'Lost'? Your credential will be labeled as 'Blocked'.",
            rightButtonText = "Yes, I'm sure",
            onDismissRequest = {
                showMarkAsLostDialog = false
            },
            onRightButtonClicked = {
                showMarkAsLostDialog = false
                onMarkAsLost()
            },
        )
    }
    if (showMarkAsFoundDialog) {
        TCAlertDialog(
            title = "Mark Credential as Found?",
            messageText = "Are you sure you want to mark your credential as 'Found'? Your credential will be labeled as 'Active'.",
            rightButtonText = "Yes, I'm sure",
            onDismissRequest = {
                showMarkAsFoundDialog = false
            },
            onRightButtonClicked = {
                showMarkAsFoundDialog = false
                onMarkAsFound()
            },
        )
    }
}

/**
 * Binds the screen to CredentialDetailViewModel. credentialId is used only to request the
 * credential; the lost and found actions use the id of the loaded data instead.
 */
@Composable
fun CredentialDetailRoute(
    credentialId: String,
    onBackPressed: () -> Unit,
) {
    // The view model is resolved through Koin's Compose integration and scoped to the current
    // ViewModelStoreOwner.
    val model = koinViewModel<CredentialDetailViewModel>()
    // Both flows are collected with lifecycle awareness. Collection pauses while the screen is
    // below STARTED and resumes with the latest value.
    val state = model.stateStream.collectAsStateWithLifecycle()
    val isLoading = model.isLoading.collectAsStateWithLifecycle()

    // Runs on every ON_RESUME, not only the first. Returning to this screen from elsewhere
    // therefore refetches the credential and shows any changes made in the meantime.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        model.handleAction(CredentialDetailAction.GetCredentialInfo(credentialId))
    }

    // The lost and found lambdas cast the current state to ShowCredentialDetail. They are only
    // wired to buttons inside the ShowCredentialDetail branch of ShowCardDetailForStatus, which is
    // the only place a tap can reach them. The state is read at tap time, so the id sent belongs
    // to the most recently loaded credential.
    CredentialDetailScreen(
        state = state.value,
        isLoading = isLoading.value,
        onBackPressed = onBackPressed,
        onMarkAsLost = {
            val data = (state.value as CredentialDetailState.ShowCredentialDetail).data
            model.handleAction(CredentialDetailAction.MarkAsLost(data.id))
        },
        onMarkAsFound = {
            val data = (state.value as CredentialDetailState.ShowCredentialDetail).data
            model.handleAction(CredentialDetailAction.MarkAsFound(data.id))
        },
    )
}

/**
 * Scaffold shell: a top app bar whose navigation icon calls onBackPressed, with the
 * state-dependent content below it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CredentialDetailScreen(
    state: CredentialDetailState,
    isLoading: Boolean = false,
    onBackPressed: () -> Unit,
    onMarkAsLost: () -> Unit,
    onMarkAsFound: () -> Unit,
) {
    // The bar uses backgroundSecondary for both its normal and scrolled container colors, the same
    // color as the content column, so scrolling does not change the bar's color.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(text = "Credential Details")
                },
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
                colors = TopAppBarColors(
                    containerColor = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
                    scrolledContainerColor = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
                    navigationIconContentColor = TransactEAccountsAndroidTheme.colorScheme.navIconColor,
                    titleContentColor = TransactEAccountsAndroidTheme.colorScheme.navIconColor,
                    actionIconContentColor = TransactEAccountsAndroidTheme.colorScheme.navIconColor,
                ),
            )
        },
        content = { innerPadding ->
            Column(
                modifier =
                Modifier
                    .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
                    .padding(innerPadding)
                    .fillMaxWidth()
                    .heightIn(min = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Scaffold's innerPadding is applied to the column above, so this content starts
                // below the top bar. The wrapping lambdas behave the same as passing the callbacks
                // directly.
                ShowCardDetailForStatus(
                    state = state,
                    isLoading = isLoading,
                    onMarkAsLost = { onMarkAsLost() },
                    onMarkAsFound = { onMarkAsFound() },
                    onBackPressed = onBackPressed,
                )
            }
        },
    )
}

/**
 * Previews the content alone, without the scaffold, in light mode. With the Default state it shows
 * only the centered spinner.
 */
@Composable
@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO, showSystemUi = true, showBackground = true)
fun CredentialDetailScreenLightPreview() {
    ShowCardDetailForStatus(
        state = CredentialDetailState.Default,
        isLoading = false,
        onBackPressed = {},
    )
}

/**
 * Same as the light preview, but in night mode.
 */
@Composable
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES, showSystemUi = true, showBackground = true)
fun CredentialDetailScreenPreview() {
    ShowCardDetailForStatus(
        state = CredentialDetailState.Default,
        isLoading = false,
        onBackPressed = {},
    )
}

/**
 * Picks the credential's glyph. A title that mentions the watch identifier string always gets the
 * watch icon; otherwise the glyph comes from the CredentialIcon value. The title check takes
 * precedence over the icon value.
 */
@Composable
private fun CredentialIconComposable(
    modifier: Modifier = Modifier,
    icon: CredentialIcon,
    credentialTitle: String,
) {
    // The identifier comes from resources, so the match follows the device locale's translation of
    // that string.
    val text1 = stringResource(com.melnofen.transact.android.v2.idx.R.string.credentials_list_text_identifier_for_watch)
    // Substring match that ignores case. For example, a title containing the identifier in any
    // capitalization shows the watch icon even when icon is CARD.
    val isWatch = credentialTitle.contains(text1, ignoreCase = true)
    val vector = if (isWatch) {
        Icons.Default.Watch
    } else {
        // Because this when is used as an expression, it must cover every CredentialIcon value. A
        // new value will not compile until it is mapped here.
        when (icon) {
            CredentialIcon.CARD -> Icons.Default.CreditCard
            CredentialIcon.PHONE -> Icons.Default.PhoneAndroid
        }
    }

    TCIcon(
        imageVector = vector,
        modifier =
        modifier.background(TransactEAccountsAndroidTheme.colorScheme.iconColorSecondary),
        tint = TransactEAccountsAndroidTheme.colorScheme.accountsIconColor,
    )
}

/**
 * Draws the status label as a colored badge. Only the exact, case-sensitive string Active gets the
 * active colors; any other text, such as Blocked, gets the blocked-credential colors.
 */
@Composable
private fun CredentialStatus(
    modifier: Modifier,
    status: String,
) {
    val badgeBoarderColor: Color
    val badgeBackgroundColor: Color
    if (status == "Active") {
        badgeBoarderColor = TransactEAccountsAndroidTheme.colorScheme.badgeBoarderColor
        badgeBackgroundColor = TransactEAccountsAndroidTheme.colorScheme.badgeBackgroundColor
    } else {
        badgeBoarderColor =
            TransactEAccountsAndroidTheme.colorScheme.blockedCredentialBadgeBoarderColor
        badgeBackgroundColor =
            TransactEAccountsAndroidTheme.colorScheme.blockedCredentialBadgeBackgroundColor
    }

    // The label is uppercased for display, so Blocked becomes BLOCKED. The color choice above used
    // the original casing.
    TCBadge(
        modifier = modifier,
        text = status.uppercase(),
        badgeBackgroundFillColor = badgeBackgroundColor,
        badgeBoarderColor = badgeBoarderColor,
        textStyle = TransactEAccountsAndroidTheme.typography.titleNormal.copy(
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium,
        ),
        textColor = TransactEAccountsAndroidTheme.colorScheme.badgeTextColor,
    )
}

/**
 * Secondary status text shown beside the badge.
 */
@Composable
private fun DisplayStatusInfo(
    modifier: Modifier,
    displayStatusInfo: String,
) {
    // An empty value still produces a Text, with empty content, so the element keeps its place in
    // the layout. A value such as Lost becomes Status Info: Lost.
    val text = if (displayStatusInfo.isNotEmpty()) {
        "Status Info: $displayStatusInfo"
    } else {
        ""
    }

    Text(
        text = text,
        modifier = modifier,
        style = TransactEAccountsAndroidTheme.typography.titleNormal,
        color = TransactEAccountsAndroidTheme.colorScheme.accountLabelColor,
    )
}

/**
 * Lays out one credential using ConstraintLayout: title, status badge with optional status info to
 * its right, icon, explanatory message and action buttons, with an optional loading spinner on
 * top. All content comes from the parameters. The only internal state is the confirmation dialog
 * flags inside the button row.
 */
@Composable
fun ShowCardDetail(
    isLoading: Boolean = false,
    credentialTitle: String,
    credentialIcon: CredentialIcon,
    displayStatus: String,
    showMarkAsLost: Boolean = false,
    showMarkAsFound: Boolean = false,
    displayStatusInfo: String? = "",
    displayMessage: String,
    onMarkAsLost: () -> Unit = {},
    onMarkAsFound: () -> Unit = {},
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary),
        ) {
            // One reference per element; each constrainAs call below positions its element
            // relative to these references.
            val (
                title,
                status,
                statusInfo,
                buttons,
                message,
                icon,
            ) = createRefs()

            Text(
                text = credentialTitle,
                style = TransactEAccountsAndroidTheme.typography.titleLargeBold.copy(
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                ),
                modifier = Modifier.constrainAs(title) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            )

            // The badge sits directly under the title, aligned to the title's start edge.
            CredentialStatus(
                Modifier.constrainAs(status) {
                    top.linkTo(title.bottom)
                    start.linkTo(title.start)
                },
                status = displayStatus,
            )

            // The icon sits under the badge at the parent's start edge, clipped to a 49dp square
            // with 8dp rounded corners. A background color is applied here with the rounded shape
            // and again inside CredentialIconComposable.
            CredentialIconComposable(
                modifier = Modifier
                    .constrainAs(icon) {
                        top.linkTo(status.bottom)
                        start.linkTo(parent.start)
                    }
                    .clip(RoundedCornerShape(8.dp))
                    .zIndex(0f)
                    .size(49.dp)
                    .background(
                        TransactEAccountsAndroidTheme.colorScheme.iconColorSecondary,
                        RoundedCornerShape(8.dp),
                    ),
                icon = credentialIcon,
                credentialTitle = credentialTitle,
            )

            // Linking top and bottom to the badge centers the status info vertically on it, placed
            // to the badge's right. A null value becomes an empty string, which DisplayStatusInfo
            // renders as empty text.
            DisplayStatusInfo(
                Modifier.constrainAs(statusInfo) {
                    top.linkTo(status.top)
                    bottom.linkTo(status.bottom)
                    start.linkTo(status.end)
                },
                displayStatusInfo ?: "",
            )

            // The message goes below the icon at the parent's start edge, with 8dp horizontal
            // padding applied after the constraint.
            Text(
                modifier =
                Modifier
                    .constrainAs(message) {
                        top.linkTo(icon.bottom)
                        start.linkTo(parent.start)
                    }
                    .padding(horizontal = 8.dp),
                text = displayMessage,
                style = TransactEAccountsAndroidTheme.typography.labelNormal.copy(
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                ),
            )

            // The button row is constrained only at its top, below the message. Horizontally it
            // takes the full width through fillMaxWidth, with 16dp padding on every side.
            CredentialDetailButtonActions(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 16.dp,
                    )
                    .constrainAs(buttons) {
                        top.linkTo(message.bottom)
                    },
                showMarkAsLost = showMarkAsLost,
                showMarkAsFound = showMarkAsFound,
                onMarkAsLost = onMarkAsLost,
                onMarkAsFound = onMarkAsFound,
            )
        }
        // Loading spinner drawn over the details
        if (isLoading) {
            // matchParentSize gives this column the Box's size without changing how the Box is
            // measured, and the spinner is centered inside it.
            Column(
                modifier = Modifier.matchParentSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                GenericIndeterminantLoadingSpinner()
            }
        }
    }
}

/**
 * Chooses what to show from CredentialDetailState. The callbacks are passed on only in the
 * branches that enable the matching button; every other branch gives ShowCardDetail no-op lambdas.
 * onBackPressed is used only by the OK button of the ShowErrorDialog state.
 */
@Composable
fun ShowCardDetailForStatus(
    state: CredentialDetailState,
    isLoading: Boolean = false,
    onMarkAsLost: () -> Unit = {},
    onMarkAsFound: () -> Unit = {},
    onBackPressed: () -> Unit,
) {
    when (state) {
        // Until a credential is loaded, the whole area shows a centered spinner instead of
        // details.
        CredentialDetailState.Default -> {
            Column(
                modifier = Modifier
                    .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
                    .fillMaxSize()
                    .fillMaxHeight()
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                GenericIndeterminantLoadingSpinner()
            }
        }

        is CredentialDetailState.ShowCredentialDetail -> {
            // Local copy of the state's showErrorDialog flag. Once the flag is seen as true, the
            // dialog stays visible across recompositions until OK is pressed, even if later states
            // no longer carry the flag.
            var errorDialogVisibility by remember {
                mutableStateOf(false)
            }
            if (state.showErrorDialog) {
                errorDialogVisibility = true
            }

            if (errorDialogVisibility) {
                // Dismiss requests do nothing here. Pressing OK clears both the local copy and the
                // flag on the state object itself, so the same state object does not reopen the
                // dialog on its next recomposition.
                TCAlertDialog(
                    title = stringResource(com.melnofen.transact.android.v2.idx.R.string.error),
                    messageText = "There was a problem updating your credential. Please contact your card office.",
                    rightButtonText = stringResource(com.melnofen.transact.android.v2.idx.R.string.okay),
                    showLeftButton = false,
                    rightButtonAsDanger = true,
                    onDismissRequest = {},
                    onRightButtonClicked = {
                        errorDialogVisibility = false
                        state.showErrorDialog = false
                    },
                )
            }
            // Branches are tested in order and the first match wins. The three ACTIVE branches
            // together cover every combination of the two flags: lost and found both permitted
            // lands here, lost not permitted goes to the next branch whatever the found flag is,
            // and lost permitted without found goes to the third. This branch offers only Mark as
            // Lost.
            if (state.data.overallStatus == "ACTIVE" && state.data.setCardHolderStateLost && state.data.setCardHolderStateFound) {
                ShowCardDetail(
                    isLoading = isLoading,
                    credentialTitle = state.data.name,
                    credentialIcon = state.data.icon,
                    displayStatus = "Active",
                    showMarkAsLost = true,
                    displayMessage = stringResource(
                        com.melnofen.transact.android.v2.idx.R.string.credential_misplaced_2,
                    ),
                    onMarkAsLost = onMarkAsLost,
                    onMarkAsFound = {},
                )
            } else if (state.data.overallStatus == "ACTIVE" && !state.data.setCardHolderStateLost) {
                // ACTIVE but reporting lost is not permitted: no buttons are shown, and a warning
                // message replaces the report prompt.
                ShowCardDetail(
                    isLoading = isLoading,
                    credentialTitle = state.data.name,
                    credentialIcon = state.data.icon,
                    displayStatus = "Active",
                    displayMessage = stringResource(
                        com.melnofen.transact.android.v2.idx.R.string.credential_misplaced_warning,
                    ),
                    onMarkAsLost = {},
                    onMarkAsFound = {},
                )
            } else if (state.data.overallStatus == "ACTIVE" && state.data.setCardHolderStateLost && !state.data.setCardHolderStateFound) {
                // Offers only Mark as Lost, like the first ACTIVE branch; the two branches differ
                // only in which message resource is shown.
                ShowCardDetail(
                    isLoading = isLoading,
                    credentialTitle = state.data.name,
                    credentialIcon = state.data.icon,
                    displayStatus = "Active",
                    showMarkAsLost = true,
                    displayMessage = stringResource(
                        com.melnofen.transact.android.v2.idx.R.string.credential_misplaced,
                    ),
                    onMarkAsLost = onMarkAsLost,
                    onMarkAsFound = {},
                )
            } else if (state.data.overallStatus == "LOST" && state.data.setCardHolderStateFound) {
                // A LOST credential is shown as Blocked with Lost as its status info. Mark as
                // Found is offered only when reporting found is permitted. The badge uses the
                // blocked colors because its text is not Active.
                ShowCardDetail(
                    isLoading = isLoading,
                    credentialTitle = state.data.name,
                    credentialIcon = state.data.icon,
                    displayStatus = "Blocked",
                    showMarkAsFound = true,
                    displayStatusInfo = "Lost",
                    displayMessage = stringResource(
                        com.melnofen.transact.android.v2.idx.R.string.credential_missing,
                    ),
                    onMarkAsLost = {},
                    onMarkAsFound = onMarkAsFound,
                )
            } else if (state.data.overallStatus == "LOST" && !state.data.setCardHolderStateFound) {
                // LOST without permission to report found: the same presentation, with no button
                // and the lost message.
                ShowCardDetail(
                    isLoading = isLoading,
                    credentialTitle = state.data.name,
                    credentialIcon = state.data.icon,
                    displayStatus = "Blocked",
                    displayStatusInfo = "Lost",
                    displayMessage = stringResource(
                        com.melnofen.transact.android.v2.idx.R.string.credential_lost,
                    ),
                    onMarkAsLost = {},
                    onMarkAsFound = {},
                )
            } else if (state.data.overallStatus == "DISABLED") {
                // DISABLED, EXPIRED and INACTIVE all display as Blocked with no actions. They
                // differ only in status info and message.
                ShowCardDetail(
                    isLoading = isLoading,
                    credentialTitle = state.data.name,
                    credentialIcon = state.data.icon,
                    displayStatus = "Blocked",
                    displayStatusInfo = "Disabled",
                    displayMessage = stringResource(
                        com.melnofen.transact.android.v2.idx.R.string.credential_disabled,
                    ),
                    onMarkAsLost = {},
                    onMarkAsFound = {},
                )
            } else if (state.data.overallStatus == "EXPIRED") {
                ShowCardDetail(
                    isLoading = isLoading,
                    credentialTitle = state.data.name,
                    credentialIcon = state.data.icon,
                    displayStatus = "Blocked",
                    displayStatusInfo = "Expired",
                    displayMessage = stringResource(
                        com.melnofen.transact.android.v2.idx.R.string.credential_expired,
                    ),
                    onMarkAsLost = {},
                    onMarkAsFound = {},
                )
            } else if (state.data.overallStatus == "INACTIVE") {
                // Status comparisons are exact and case-sensitive. An overallStatus outside
                // ACTIVE, LOST, DISABLED, EXPIRED and INACTIVE matches no branch and shows no
                // details, only the error dialog if it was raised.
                ShowCardDetail(
                    isLoading = isLoading,
                    credentialTitle = state.data.name,
                    credentialIcon = state.data.icon,
                    displayStatus = "Blocked",
                    displayStatusInfo = "Inactive",
                    displayMessage = stringResource(
                        com.melnofen.transact.android.v2.idx.R.string.credential_inactive,
                    ),
                    onMarkAsLost = {},
                    onMarkAsFound = {},
                )
            }
        }

        // A state-level error replaces the details entirely. Pressing OK leaves the screen through
        // onBackPressed, and dismiss requests do nothing.
        CredentialDetailState.ShowErrorDialog -> {
            TCAlertDialog(
                title = stringResource(com.melnofen.transact.android.v2.idx.R.string.error),
                messageText = "There was a problem updating your credential. Please contact your card office.",
                rightButtonText = stringResource(com.melnofen.transact.android.v2.idx.R.string.okay),
                showLeftButton = false,
                rightButtonAsDanger = true,
                onDismissRequest = {},
                onRightButtonClicked = { onBackPressed() },
            )
        }
    }
}
