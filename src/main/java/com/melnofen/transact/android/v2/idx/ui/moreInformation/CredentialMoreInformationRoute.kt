/*
 * Builds the Compose screen that shows a campus credential's details: an optional barcode card, an
 * add-to-wallet image, a remove link with its dialogs, and the back-of-card text.
 * CredentialMoreInformationRoute collects MoreInformationViewModel state, asks it for barcodes on
 * every resume, and shows either a spinner or MoreInfoScreen, with or without the barcode.
 * MoreInfoScreen lays out the toolbar, heading, instruction banner, CredentialCard and BackOfCard
 * inside one scrolling column. CredentialCard injects MobileCredentialDetailViewModel through Koin
 * and loads authorized wallet providers once, turning matching Samsung button art into a bitmap.
 * It also drives retirement of one or several credentials through local dialog flags and pops the
 * back stack once a removal reports success.
 */
package com.melnofen.transact.android.v2.idx.ui.moreInformation

import android.content.res.Configuration
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.melnofen.transact.android.v2.BitmapHelper
import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.db.walletproviders.WalletProviderIDX
import com.melnofen.transact.android.v2.idx.repository.barcode.FormatType
import com.melnofen.transact.android.v2.idx.ui.homescreen.AppTheme
import com.melnofen.transact.android.v2.idx.ui.homescreen.getCurrentAppTheme
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.ui.views.TCAlertDialog
import com.melnofen.transact.android.v2.idx.ui.views.TCMultipleOptionsDialogWithSelections
import com.melnofen.transact.android.v2.idx.utils.CredentialUI
import com.melnofen.transact.android.v2.idx.utils.GenericIndeterminantLoadingSpinner
import com.melnofen.transact.android.v2.idx.viewmodels.MobileCredentialDetailAction
import com.melnofen.transact.android.v2.idx.viewmodels.MobileCredentialDetailState
import com.melnofen.transact.android.v2.idx.viewmodels.MobileCredentialDetailViewModel
import com.melnofen.transact.android.v2.idx.viewmodels.MoreInformationViewModel
import java.util.Locale
import org.koin.compose.koinInject
import timber.log.Timber

/**
 * Dark-mode preview of CredentialCard with one sample credential and a CODABAR barcode, so the
 * barcode card and the single-credential remove path are both exercised.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun CredentialCardPreviewDark() {
    // Only the masked number and oemType carry values here; the other fields stay empty because
    // the card does not display them directly.
    val credentialUI = CredentialUI(
        credentialId = "",
        deviceType = "",
        customerID = "",
        obfuscatedCardNumber = "*111",
        expiryDate = "",
        deviceId = "",
        backOfCardText = "",
        oemType = "google"
    )
    // The NavController is built from the preview context only so the signature is satisfied;
    // nothing navigates in a preview.
    CredentialCard(
        modifier = Modifier
            .background(TransactEAccountsAndroidTheme.colorScheme.cardBackground),
        credentials = listOf(credentialUI),
        navController = NavController(LocalContext.current),
        showBarcode = true,
        format = FormatType.CODABAR,
        value = "12345678",
        onShowBarcodeClick = { _, _ -> }
    )
}

/**
 * Light-mode twin of the dark preview, with the same sample data, so both themes can be compared
 * side by side.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun CredentialCardPreviewLight() {
    val credentialUI = CredentialUI(
        credentialId = "",
        deviceType = "",
        customerID = "",
        obfuscatedCardNumber = "*111",
        expiryDate = "",
        deviceId = "",
        backOfCardText = "",
        oemType = "google"
    )
    CredentialCard(
        modifier = Modifier
            .background(TransactEAccountsAndroidTheme.colorScheme.cardBackground),
        credentials = listOf(credentialUI),
        navController = NavController(LocalContext.current),
        showBarcode = true,
        format = FormatType.CODABAR,
        value = "12345678",
        onShowBarcodeClick = { _, _ -> }
    )
}

/**
 * Entry point for the more-information destination. It maps the barcode state to a loading spinner
 * or a MoreInfoScreen, and passes the caller's click handler through only when a barcode is
 * available.
 */
@Composable
fun CredentialMoreInformationRoute(
    credentialUi: List<CredentialUI>,
    navController: NavController,
    moreInformationViewModel: MoreInformationViewModel,
    onShowBarcodeClick: (barCodeValue: String, formatType: String) -> Unit
) {
    // Collection follows the lifecycle, so state updates are not collected while the screen is
    // below the started state.
    val state by moreInformationViewModel.stateStream.collectAsStateWithLifecycle()

    // Fires on every resume, not just the first composition, so barcode data is requested again
    // whenever the user comes back to this screen.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        moreInformationViewModel.handleAction(MoreInformationViewModel.Action.GetBarcodes)
    }

    // Binding state to a local val lets the smart cast to UiWithShowBarcode expose format and
    // value inside its branch.
    when (val uiState = state) {
        // Default is treated as "barcodes not yet known" and shows a centered spinner on the
        // secondary background.
        MoreInformationViewModel.State.Default -> {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                content = { GenericIndeterminantLoadingSpinner() }
            )
        }

        is MoreInformationViewModel.State.UiWithShowBarcode -> {
            // showBarcode is true here, so CredentialCard renders BarcodeCard with the state's
            // format and value; for example, CODABAR with "12345678".
            MoreInfoScreen(
                credentialUi,
                navController,
                true,
                uiState.format,
                uiState.value,
                onShowBarcodeClick
            )
        }

        // Without a barcode, format and value are null and the click handler is a no-op, because
        // BarcodeCard is never composed in this case.
        MoreInformationViewModel.State.UiWithoutBarcode -> {
            MoreInfoScreen(credentialUi,
                navController,
                false,
                null,
                null
            ) { _, _ -> }
        }

        else -> {}
    }
}

/**
 * Lays out the full page. credentialUi must hold at least one entry, because BackOfCard reads the
 * first credential's text and first() throws on an empty list.
 */
@Composable
fun MoreInfoScreen(
    credentialUi: List<CredentialUI>,
    navController: NavController,
    showBarcode: Boolean,
    format: FormatType?,
    value: String?,
    onShowBarcodeClick: (barCodeValue: String, formatType: String) -> Unit
) {
    // The toolbar's back action pops the navigation back stack, and innerPadding keeps the content
    // below the top bar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Red),
        topBar = {
            TCToolbar(
                onBackPressed = { navController.popBackStack() }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Large bold heading at the top of the scrolling column, aligned to the start edge.
            Text(
                text = stringResource(R.string.more_information),
                modifier = Modifier
                    .align(Alignment.Start)
                    .fillMaxWidth()
                    .background(Color.Transparent)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                // Instruction banner: a rounded 8dp background with a 2dp border of the same
                // shape, padded so the icon and text sit inside the border.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            TransactEAccountsAndroidTheme.colorScheme.moreInfoInstruction,
                            RoundedCornerShape(8.dp)
                        )
                        .border(
                            2.dp,
                            TransactEAccountsAndroidTheme.colorScheme.moreInfoInstructionBoarder,
                            RoundedCornerShape(8.dp)
                        )
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Info icon, tinted black regardless of theme, drawn at 24dp.
                    Icon(
                        painter = painterResource(id = R.drawable.info_circle_icon),
                        contentDescription = stringResource(R.string.content_description_wallet_type_icon),
                        modifier = Modifier
                            .padding(2.dp)
                            .size(24.dp),
                        tint = Color.Black
                    )

                    // weight(1f) gives the instruction text all the width left after the icon, so
                    // long text wraps instead of pushing the icon out.
                    Text(
                        text = stringResource(R.string.more_info_instruction),
                        modifier = Modifier.weight(1f),
                        style = TransactEAccountsAndroidTheme.typography.labelSmall,
                    )
                }
            }

            // Receives the full credential list; CredentialCard sorts its own copy and decides
            // between the single-credential and multi-credential removal flows.
            CredentialCard(
                modifier = Modifier
                    .background(TransactEAccountsAndroidTheme.colorScheme.cardBackground),
                credentials = credentialUi,
                navController = navController,
                showBarcode = showBarcode,
                format = format,
                value = value,
                onShowBarcodeClick = onShowBarcodeClick
            )
            // Only the first credential's back-of-card text is shown, even when several
            // credentials are passed in.
            BackOfCard(credentialUi.first().backOfCardText)
        }
    }
}

/**
 * Card that shows the masked barcode number and a button that hands the raw value and format name
 * back to the caller.
 */
@Composable
fun BarcodeCard(format: FormatType?, value: String?, onShowBarcodeClick: (barCodeValue: String, formatType: String) -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .padding(16.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 6.dp
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(TransactEAccountsAndroidTheme.colorScheme.cardBackground)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.idx_barcode_id_number),
                modifier = Modifier
                    .padding(bottom = 8.dp),
                color = TransactEAccountsAndroidTheme.colorScheme.accountLabelColor,
                style = TransactEAccountsAndroidTheme.typography.labelSmall.copy(fontWeight = FontWeight.Bold)
            )
            // Shows an asterisk followed by the last four characters of the value; for example,
            // "12345678" is shown as "*5678".
            Text(
                text = "*${value?.takeLast(4)}",
                color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                style = TransactEAccountsAndroidTheme.typography.labelSmall.copy(fontWeight = FontWeight.SemiBold)
            )

            // The string is resolved here, in composable scope, because the semantics block below
            // is not composable and cannot call stringResource.
            val showBarCodeContentDescription = stringResource(R.string.idx_show_barcode_content_description)
            // On click, null inputs become empty strings, and the format is passed by its enum
            // name; for example, FormatType.CODABAR is sent as "CODABAR".
            Button(
                onClick = {
                    onShowBarcodeClick(value.orEmpty(), format?.name.orEmpty())
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minWidth = 49.dp)
                    .semantics { contentDescription = showBarCodeContentDescription },
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = TransactEAccountsAndroidTheme.colorScheme.buttonColor),
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.barcode_icon),
                        contentDescription = "Barcode Icon",
                        tint = Color.Black
                    )
                    Spacer(modifier = Modifier.width(8.dp))

                    Text(
                        text = stringResource(R.string.idx_show_barcode),
                        maxLines = 1,
                        fontWeight = FontWeight.SemiBold,
                        style = TransactEAccountsAndroidTheme.typography.labelSmall,
                        modifier = Modifier.padding(8.dp),
                        color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary
                    )
                }
            )
        }
    }
}

/**
 * Renders the wallet card: the optional barcode card, the Samsung add-to-wallet image when one is
 * found, the remove link, and the retirement dialogs. It reacts to MobileCredentialDetailViewModel
 * states for provider loading, removal success and removal errors.
 */
@Composable
fun CredentialCard(
    modifier: Modifier = Modifier,
    credentials: List<CredentialUI>,
    navController: NavController,
    showBarcode: Boolean,
    format: FormatType?,
    value: String?,
    onShowBarcodeClick: (barCodeValue: String, formatType: String) -> Unit
) {
    // The view model is obtained from Koin rather than passed in, so every CredentialCard on
    // screen talks to whatever instance Koin supplies.
    val mobileCredentialDetailViewModel: MobileCredentialDetailViewModel =
        koinInject()
    val state by mobileCredentialDetailViewModel.stateStream.collectAsStateWithLifecycle()
    // Drives the spinner appended at the end of the card while a view-model operation is in
    // progress.
    val isLoading by mobileCredentialDetailViewModel.isLoading.collectAsState()
    // Set when the view model reports a retire error; the error dialog clears it again from either
    // of its buttons.
    var errorDialogVisibility by remember { mutableStateOf(false) }
    // Opened by the remove link. The single- and multi-credential dialog flows below clear it when
    // they finish or are dismissed.
    var showRetireCredentialDialog by remember { mutableStateOf(false) }
    // Holds the decoded add-to-wallet button art. It stays null until providers arrive, or if no
    // matching art is found, and the image is hidden while it is null.
    var encodedImageBitmap by remember { mutableStateOf<Bitmap?>(null) }

    // The copy is rebuilt on every recomposition, so sorting never changes the caller's list.
    val updatedCredentialList = credentials.toMutableList()

    // Sorting by credentialId fixes the order of the per-device options. The selection index from
    // the options dialog is later used against this same sorted list.
    if (updatedCredentialList.size > 1) {
        updatedCredentialList.sortBy { it.credentialId }
    }

    val theme = getCurrentAppTheme()
    // Turns the app theme into the lowercase name that is matched, ignoring case, against each
    // button resource's theme field.
    val selectedTheme = when (theme) {
        AppTheme.LIGHT -> "light"
        AppTheme.DARK -> "dark"
    }

    // Keyed on Unit, so authorized wallet providers are requested once per entry into composition.
    // An exception thrown by handleAction is logged instead of ending the effect.
    LaunchedEffect(Unit) {
        try {
            mobileCredentialDetailViewModel.handleAction(MobileCredentialDetailAction.GetAuthorizedWalletProviders)
        } catch (exception: Exception) {
            Timber.e(exception, "Exception while retrieving wallet providers")
        }
    }

    // Restarts whenever a new state object arrives and reacts to it, setting local flags or the
    // bitmap, or navigating away.
    LaunchedEffect(state) {
        when (val uiState = state) {
            MobileCredentialDetailState.Default -> {}
            is MobileCredentialDetailState.OnMobileCredentialRetireSuccess -> {
                // Leaves the screen only when the view model confirms removal, then resets the
                // view model's state after popping.
                if (uiState.isRemoved) {
                    navController.popBackStack()
                    mobileCredentialDetailViewModel.resetState()
                }
            }

            is MobileCredentialDetailState.ShowRetireErrorDialog -> {
                errorDialogVisibility = true
            }

            is MobileCredentialDetailState.AllowedWalletProviders -> {
                val allowedWallets: List<WalletProviderIDX> = uiState.providers
                // Only providers whose oemId equals the literal "SAMSUNG001" are searched for
                // button art.
                val samsungProviders = allowedWallets.filter { it.oemId == "SAMSUNG001" }
                // Takes the button resources of the first Samsung provider that has any; later
                // Samsung providers are ignored.
                val buttonResourceIDX = samsungProviders.firstNotNullOfOrNull {
                    it.addToWalletButtonResources
                }
                encodedImageBitmap = buttonResourceIDX?.let { samsungBtn ->
                    // Non-primary, condensed button art matching the current theme
                    val selectedThemeResourcesCondensed = samsungBtn.filter { entry ->
                        with(entry) {
                            // For example, in AppTheme.DARK an entry with isPrimary false,
                            // isCondensed true and theme "Dark" matches, while a primary or
                            // non-condensed entry does not.
                            isPrimary.not() && isCondensed && entry.theme.equals(selectedTheme, ignoreCase = true)
                        }
                    }
                    // The first matching entry with non-null content is decoded from its encoded
                    // string into a Bitmap; entries without content are skipped.
                    selectedThemeResourcesCondensed.firstNotNullOfOrNull { entry -> entry.content }
                        ?.let { content ->
                            BitmapHelper.getBitmapOfEncodedString(content)
                        }
                } ?: run {
                    // Runs whenever the chain above ends in null: no Samsung resources, no entry
                    // matching the filter, or no decodable content. The bitmap is then cleared and
                    // the image stays hidden.
                    Timber.e("No primary condensed image found for wallet provider Samsung")
                    null
                }
            }

            else -> {}
        }
    }

    // The error dialog has no cancel-by-outside behavior, and both of its buttons only hide it.
    if (errorDialogVisibility) {
        TCAlertDialog(
            title = stringResource(R.string.error),
            message = "There was a problem removing your card. Please contact your card office.",
            negativeText = stringResource(R.string.okay),
            isCancelable = false,
            isError = true,
            onPositiveClicked = { errorDialogVisibility = false },
            onNegativeClicked = { errorDialogVisibility = false }
        )
    }

    // Removal has two flows: a single credential gets one confirmation dialog, and several
    // credentials get an options dialog followed by a confirmation. An empty list shows nothing.
    if (showRetireCredentialDialog) {
        if (updatedCredentialList.size == 1) {
            val credential = updatedCredentialList.first()
            // The oemType's first letter is title-cased with Locale.US before being inserted into
            // the message; for example, "google" becomes "Google".
            val removeFrom = stringResource(
                R.string.idx_retire_credential_message,
                credential.oemType.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString() }
            )

            // Confirming closes the dialog first and then asks the view model to retire this
            // credential by its id and customer id.
            TCAlertDialog(
                title = stringResource(R.string.idx_campus_id),
                message = removeFrom,
                positiveText = stringResource(R.string.idx_remove),
                onPositiveClicked = {
                    showRetireCredentialDialog = false
                    mobileCredentialDetailViewModel.handleAction(
                        MobileCredentialDetailAction.RetireCredential(
                            credential.credentialId, credential.customerID
                        )
                    )
                },
                onNegativeClicked = { showRetireCredentialDialog = false })

        }
        else if(updatedCredentialList.size > 1) {
            // These remembered values live only while this branch is composed, so closing the
            // removal flow discards them and the next opening starts unselected.
            var selectedOption by remember { mutableIntStateOf(-1) } // -1 means no selection
            var showRetireConfirmationCredential by remember { mutableStateOf(false) }
            var selectedCredentialForRemoval by remember { mutableStateOf<CredentialUI?>(null) }
            // One option is built per sorted credential plus a trailing "both" entry. For example,
            // deviceTypes "Phone" and "Watch" give indices 0 and 1 for the devices and 2 for both.
            val removeFromOptions = updatedCredentialList.map {
                "Remove from ${it.deviceType}"
            }.toMutableList().apply {
                add(stringResource(R.string.remove_from_both))
            }

            // The options dialog and the confirmation dialog never show together; the
            // showRetireConfirmationCredential flag switches between them.
            if (!showRetireConfirmationCredential) {
                TCMultipleOptionsDialogWithSelections(
                    title = stringResource(id = R.string.remove_campus_id),
                    options = removeFromOptions,
                    confirmActionText = stringResource(R.string.idx_remove),
                    onOptionSelected = { selectedIndex ->
                        selectedOption = selectedIndex
                    },
                    onDismiss = { showRetireCredentialDialog = false },
                    onConfirm = {
                        selectedCredentialForRemoval = when (selectedOption) {
                            // Each per-device index maps to its credential, in credentialId order.
                            // The trailing "remove from both" option yields null. The confirmation
                            // step treats null as retiring every credential in the list. Without
                            // a selection, confirming does nothing.
                            in updatedCredentialList.indices -> updatedCredentialList[selectedOption]
                            else -> null
                        }
                        showRetireConfirmationCredential = selectedOption in 0..updatedCredentialList.size
                    }
                )
            } else {
                // A chosen credential contributes its title-cased oemType, while the "both" choice
                // (null) falls back to a dedicated string resource as the message argument.
                val updatedDeviceType = selectedCredentialForRemoval?.oemType?.replaceFirstChar { c ->
                    if (c.isLowerCase()) c.titlecase(Locale.US) else c.toString()
                } ?: stringResource(R.string.idx_retire_credential_no_wallet_message)
                val message = stringResource(R.string.idx_retire_credential_message, updatedDeviceType)
                // Confirming retires either the chosen credential or, for "both", every credential
                // in the sorted list with one action each, then closes the whole flow. Cancel
                // returns to the options dialog and keeps the previous selection.
                TCAlertDialog(
                    title = stringResource(R.string.idx_campus_id),
                    message = message,
                    positiveText = stringResource(R.string.idx_remove),
                    onPositiveClicked = {
                        selectedCredentialForRemoval?.let { selectedCredential ->
                            mobileCredentialDetailViewModel.handleAction(
                                MobileCredentialDetailAction.RetireCredential(
                                    selectedCredential.credentialId,
                                    selectedCredential.customerID
                                )
                            )
                        } ?: run {
                            // If no specific credential is selected, remove both
                            updatedCredentialList.forEach { credential ->
                                mobileCredentialDetailViewModel.handleAction(
                                    MobileCredentialDetailAction.RetireCredential(
                                        credential.credentialId,
                                        credential.customerID
                                    )
                                )
                            }
                        }
                        showRetireConfirmationCredential = false
                        showRetireCredentialDialog = false
                    },
                    onNegativeClicked = { showRetireConfirmationCredential = false },
                )
            }
        }
    }

    // The barcode card is drawn above the wallet card only when the route supplied barcode data.
    if (showBarcode) {
        BarcodeCard(format, value, onShowBarcodeClick)
    }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .padding(16.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 6.dp
        )
    ) {
        // The caller's modifier is applied to this inner layout rather than to the outer Card, so
        // its background fills the area inside the card.
        ConstraintLayout(
            modifier = modifier
                .padding(16.dp)
        ) {
            // Two references place the add-to-wallet image at the top, centered horizontally, with
            // the remove link below it.
            val (addToWallet, removeFromWallet) = createRefs()

            // The image is composed only after a bitmap has been decoded, at the size given by the
            // wallet image dimension resources.
            encodedImageBitmap?.let { bitMap ->
                Image(
                    modifier = Modifier
                        .constrainAs(addToWallet) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                        }
                        .width(
                            dimensionResource(R.dimen.wallet_image_width)
                        )
                        .height(
                            dimensionResource(R.dimen.wallet_image_height)
                        ),
                    bitmap = bitMap.asImageBitmap(),
                    contentDescription = stringResource(R.string.idx_add_to_wallet_content_description)
                )
            }

            // The underlined, warning-colored "remove" text is centered and placed 16dp under the
            // image's bottom edge.
            Text(
                text = stringResource(R.string.remove),
                textDecoration = TextDecoration.Underline,
                color = TransactEAccountsAndroidTheme.colorScheme.warning,
                style = TransactEAccountsAndroidTheme.typography.labelSmall,
                modifier = Modifier
                    .constrainAs(removeFromWallet) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(addToWallet.bottom, margin = 16.dp)
                    }
                    .clickable {
                        // A click only opens the removal flow; which dialog appears depends on how
                        // many credentials are in the sorted list.
                        updatedCredentialList.let {
                            showRetireCredentialDialog = true
                        }
                    }
            )
        }
    }
    // While the view model reports loading, a centered spinner is added after the card.
    if (isLoading) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            GenericIndeterminantLoadingSpinner()
        }
    }
}

/**
 * Shows the credential's back-of-card text as plain body text inside 16dp of padding.
 */
@Composable
fun BackOfCard(backOfCardText: String) {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = backOfCardText,
            color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
            style = TransactEAccountsAndroidTheme.typography.labelNormal
        )
    }
}

/**
 * Top bar with the default title and a back arrow that calls onBackPressed; opt-in is needed
 * because TopAppBar is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TCToolbar(onBackPressed: () -> Unit) {
    // All five TopAppBarColors slots are set explicitly from the app theme, except that action
    // icons keep Color.Unspecified.
    val colors = TopAppBarColors(
        containerColor = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
        scrolledContainerColor = TransactEAccountsAndroidTheme.colorScheme.toolBarColor,
        navigationIconContentColor = TransactEAccountsAndroidTheme.colorScheme.navIconColor,
        titleContentColor = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
        actionIconContentColor = Color.Unspecified
    )
    // The title is limited to one line, so long titles are cut off instead of growing the bar.
    TopAppBar(
        title = {
            Text(
                text = stringResource(id = R.string.default_title),
                style = TransactEAccountsAndroidTheme.typography.titleMedium,
                maxLines = 1
            )
        },
        modifier = Modifier
            .fillMaxWidth(),
        navigationIcon = {
            IconButton(onClick = { onBackPressed() }) {
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = "Back"
                )
            }
        },
        colors = colors
    )
}
