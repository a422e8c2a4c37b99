/*
 * Draws the campus ID card on the home screen and the wallet sheets that open from it.
 * CampusIDView collects VerifyAuthViewModel's state stream and picks one rendering for each state:
 * an add-to-wallet card, a provisioned card built from a CredentialResponse, a spinner, an error
 * row whose retry button calls the state's handler, or nothing. The add-to-wallet path also
 * collects AuthorizedWalletProvidersViewModel and keeps local flags that decide which
 * ModalBottomSheet is composed. Each selection first hides the open sheet and only then changes
 * the flags, so one sheet animates out before the next sheet or the enhanced messaging modal
 * appears. Choices leave this code through callbacks, shared MutableState holders and ACTION_VIEW
 * intents.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.net.toUri
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melnofen.transact.android.v2.BitmapHelper
import com.melnofen.transact.android.v2.DeviceDetails
import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.db.walletproviders.WalletProviderIDX
import com.melnofen.transact.android.v2.idx.mc.network.CredentialResponse
import com.melnofen.transact.android.v2.idx.mc.viewmodels.AuthorizedWalletProvidersState
import com.melnofen.transact.android.v2.idx.mc.viewmodels.AuthorizedWalletProvidersViewModel
import com.melnofen.transact.android.v2.idx.mc.viewmodels.VerifyAuthState
import com.melnofen.transact.android.v2.idx.mc.viewmodels.VerifyAuthViewModel
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.utils.CredentialUI
import com.melnofen.transact.android.v2.idx.utils.CredentialUIMapper
import com.melnofen.transact.android.v2.idx.utils.GenericIndeterminantLoadingSpinner
import com.melnofen.transact.android.v2.idx.utils.base64ToBitmap
import com.melnofen.transact.android.v2.idx.utils.getOrbColour
import com.melnofen.transact.android.v2.utils.OemDeviceType
import com.melnofen.transact.android.v2.utils.WalletProviders
import com.zalritor.android.tcdesignlib.ui.buttons.TCButton
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Shows an error row with a retry button. The button only forwards taps to onClickHandler and
 * holds no retry logic of its own.
 */
@Composable
fun CampusIDErrorWithRetryView(
    onClickHandler : () -> Unit
) {
    // The modifier chain paints the theme background, then adds 8dp padding inside it.
    // animateContentSize eases any size change over 500ms.
    Card(
            modifier = Modifier
                    .fillMaxWidth()
                    .background(
                            TransactEAccountsAndroidTheme.colorScheme.cardBackground,
                            RoundedCornerShape(12.dp)
                    )
                    .padding(8.dp)
                    .animateContentSize(
                            // Animation specifications for expanding/collapsing
                            animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing)
                    )
                    .shadow(0.dp),
            shape = RoundedCornerShape(12.dp), // Rounded corners for the card
    ) {
        // Icon, message and button sit in one row, and the end padding keeps the button off the
        // card edge.
        Row(
                modifier = Modifier
                        .background(TransactEAccountsAndroidTheme.colorScheme.cardBackground)
                        .fillMaxWidth()
                        .padding(end = 8.dp),
                verticalAlignment = Alignment.CenterVertically
        ) {
            // The info icon is tinted with the theme warning colour. Its 39dp size matches the
            // button height below, so the row lines up.
            Image(
                    painter = painterResource(id = R.drawable.info_circle_icon),
                    contentDescription = stringResource(R.string.content_description_icon_error),
                    modifier = Modifier
                            .padding(8.dp)
                            .size(39.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(
                            color = TransactEAccountsAndroidTheme.colorScheme.iconWarningColor
                    )
            )

            // weight(1f) gives the message all the width left after the icon and the button. A
            // long translated message therefore wraps instead of pushing the button out of the
            // row.
            Text(
                    text = stringResource(R.string.unknown_error),
                    style = TransactEAccountsAndroidTheme.typography.titleMedium.copy(
                            color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary
                    ),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                            .weight(1f)
                            .padding(8.dp)
            )

            TCButton(
                    text = stringResource(R.string.retry),
                    onClick = onClickHandler,
                    containerColor = TransactEAccountsAndroidTheme.colorScheme.buttonColor,
                    modifier = Modifier.height(39.dp)
            )


        }
    }
}



/**
 * Top-level switch over VerifyAuthViewModel's state. The modal flags and the enhanced messaging
 * sheet state come from the caller and pass unchanged to the add-to-wallet view. The caller
 * therefore owns the enhanced messaging modal, while this code only raises its flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CampusIDView(
        verifyAuthViewModel: VerifyAuthViewModel,
        onAcceptEnhancedMessaging: (WalletProviders, OemDeviceType) -> Unit,
        enhancedMessagingModalStateVisibility : MutableState<Boolean>,
        samsungDeviceSelectionModalVisibility: MutableState<Boolean>,
        enhancedMessagingModalSheetState: SheetState,
        onMoreInformationClick: (List<CredentialUI>, BarcodeInfo) -> Unit,
        authorizedWalletProvidersViewModel: AuthorizedWalletProvidersViewModel,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. It
    // exposes the latest value as Compose State, so each new emission recomposes this function.
    val state = verifyAuthViewModel
            .stateStream
            .collectAsStateWithLifecycle()

    // Binding currentState lets each branch smart-cast it, so the state's fields are read without
    // casts.
    when (val currentState = state.value) {
        is VerifyAuthState.ShowCampusIDView -> {
            // The provider view model is passed first because the add-to-wallet view collects its
            // own state stream from it.
            ShowAddToWalletCampusView(
                authorizedWalletProvidersViewModel,
                onAcceptEnhancedMessaging,
                enhancedMessagingModalStateVisibility,
                samsungDeviceSelectionModalVisibility,
                enhancedMessagingModalSheetState,
            )
        }

        is VerifyAuthState.ShowMobileCredentialAndImage -> {
            // A null publicPartnerId makes the provisioned view build its link from the first
            // mobile credential instead of the partner id.
            ShowProvisionedCampusIDView(
                currentState.mobileCredential,
                currentState.imageHexString,
                currentState.publicPartnerId,
                onMoreInformationClick
            )
        }

        is VerifyAuthState.ShowSamsungMobileCredentialAndImage -> {
            // The system dark-mode flag decides which of the two encoded images is decoded.
            val theme: Boolean = isSystemInDarkTheme()
            // Example: with dark mode on and bitmapImageStringDark null, bitmap is null even if a
            // light image exists. The code never falls back from one theme's image to the other.
            val bitmap: Bitmap? = if (theme) {
                currentState.bitmapImageStringDark?.let { base64ToBitmap(it) }
            } else {
                currentState.bitmapImageStringLight?.let { base64ToBitmap(it) }
            }

            // The bitmap is passed as nullable, so the Samsung provisioned view receives null when
            // the image for the current theme is absent.
            ProvisionedSamsungCampusIDView(
                currentState.credentialResponse,
                currentState.imageHexString,
                onMoreInformationClick ,
                bitmap,
                onAcceptEnhancedMessaging
            )        }

        // Loading carries no data, so it is matched by equality rather than with is.
        VerifyAuthState.Loading -> {
            // The column wraps its height, so while loading the card area shrinks to the 29dp
            // spinner.
            Column(
                    modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
            ) {

                // Loading spinner for the campus ID view
                GenericIndeterminantLoadingSpinner(modifier = Modifier.size(29.dp))
            }
        }

        is VerifyAuthState.ShowCampusIDErrorWithRetry -> {
            // The tap reads state.value again and casts it. The handler that runs belongs to the
            // state current at the moment of the tap, not one captured when this branch was
            // composed.
            CampusIDErrorWithRetryView(
                    onClickHandler = {
                        (state.value as VerifyAuthState.ShowCampusIDErrorWithRetry).handler()
                    }
            )
        }

        is VerifyAuthState.HideCampusIDView -> {
            // Do nothing
        }

        is VerifyAuthState.Default -> {}
    }
}

/**
 * Draws a 58dp circular photo with a small coloured dot at its lower right that keeps growing and
 * shrinking. The dot's scale runs from 1.0 to 1.5 over 800ms and back again with
 * RepeatMode.Reverse, so one full pulse takes 1600ms. StartOffset(1000) holds the dot still for
 * the first second. At peak the 12dp dot is drawn 18dp wide about its centre. Scale is a drawing
 * transform, so layout does not change.
 */
@Composable
fun CircularImageWithPulsatingBadge(
        customerImageBitmap: Bitmap, orbColour: Color
) {
    // Infinite transition for the pulsating badge
    val infiniteTransition = rememberInfiniteTransition(label = "infiniteTransition")

    // Define animation properties
    val sizeAnimation = infiniteTransition.animateFloat(
            initialValue = 1.0f,
            targetValue = 1.5f,
            animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 800),
                    repeatMode = RepeatMode.Reverse,
                    initialStartOffset = StartOffset(1000)
            ), label = ""
    )
    // Both children share the 58dp box. zIndex keeps the dot drawn above the photo. The negative
    // offset pulls the dot 2dp left and 4dp up from the corner, so it overlaps the round photo's
    // edge.
    Box(
            modifier = Modifier.size(58.dp)
    ) {

        // Display the customer image
        Image(
                bitmap = customerImageBitmap.asImageBitmap(),
                contentDescription = "Credential owner photo",
                modifier = Modifier
                        .size(58.dp)
                        .clip(
                                RoundedCornerShape(50)
                        )
                        .zIndex(0f),
                contentScale = ContentScale.Crop
        )

        // Display the pulsating circular badge
        Box(
                modifier = Modifier
                        .size(12.dp)
                        .align(Alignment.BottomEnd)
                        .offset(x = (-2).dp, y = (-4).dp)
                        .scale(sizeAnimation.value)
                        .clip(
                                RoundedCornerShape(50)
                        )
                        .background(orbColour)
                        .zIndex(1f)
        )
    }
}


/**
 * Preview of the error row in night mode with a retry handler that does nothing.
 */
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun PreviewDarkCampusIDErrorWIthRetryView() {
    CampusIDErrorWithRetryView({})

}

/**
 * Preview of the same error row in day mode.
 */
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_NO)
@Composable
fun PreviewLightCampusIDErrorWIthRetryView() {
    CampusIDErrorWithRetryView({})
}

/**
 * Builds the add-to-wallet card and the wallet sheets it can open. Nothing in this function sets
 * showBottomSheet to true, so the wallet sheet is opened from the card content, which receives
 * that holder. providerForUserSelection and deviceSelectionType are also passed there as
 * MutableState, so the card content sees what was picked in a sheet. The Samsung device flag is
 * read and written only in this function.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ShowAddToWalletCampusView(
    model: AuthorizedWalletProvidersViewModel,
    onAcceptEnhancedMessaging: (WalletProviders, OemDeviceType) -> Unit,
    enhancedMessagingModalStateVisibility: MutableState<Boolean>,
    samsungDeviceSelectionModalVisibility: MutableState<Boolean>,
    enhancedMessagingModalSheetState: SheetState,

    ) {
        
    // Starts false and turns true right after the first composition. AnimatedVisibility therefore
    // sees a change and plays the slide-in. Starting at true would show the card with no enter
    // animation.
    val scopedBoolean = remember { mutableStateOf(value = false) }
    // With Unit as its key, the effect runs once each time this composable enters composition.
    LaunchedEffect(key1 = Unit) {
        scopedBoolean.value = true
    }
    
    // This stream is collected with collectAsState, which follows emissions for as long as this
    // composable stays in composition.
    val actualState = model.stateStream.collectAsState()
    // One scope tied to this composition launches every sheet hide below. Leaving composition
    // cancels any hide still running.
    val rememberCoroutineScope = rememberCoroutineScope()

    /* Show the select wallet bottom sheet dialog if clicked: START */

    val showBottomSheetState = remember { mutableStateOf(false) }
    // The delegate and the holder are one state object. A write through showBottomSheet is seen by
    // the card content that holds showBottomSheetState, and a write by the card content is seen
    // here.
    var showBottomSheet by showBottomSheetState
    // Set to true only by the Samsung branch of the wallet selection, after the wallet sheet has
    // hidden.
    var showSamsungSelectDeviceBottomSheet by remember { mutableStateOf(false) }
    // Sheet state of the wallet selection sheet. The same object goes to the card content and is
    // hidden here before any selection takes effect.
    val sheetState = rememberModalBottomSheetState()

    // The device sheet has its own sheet state, so hiding one sheet never touches the other
    // sheet's animation.
    val samsungDeviceSelectionModalBottomSheetState = rememberModalBottomSheetState()
    // Defaults to MOBILE until a device is picked in the Samsung device sheet.
    val deviceSelectionTypeState = remember {
        mutableStateOf(OemDeviceType.MOBILE)
    }
    var deviceSelectionType by deviceSelectionTypeState

    // Defaults to Google. Before a later sheet or modal appears, the Google selection and the
    // installed-app Samsung selection overwrite it.
    val providerForUserSelectionState = remember {
        mutableStateOf<WalletProviders>(WalletProviders.Google)
    }
    var providerForUserSelection : WalletProviders by providerForUserSelectionState

    /* Show the select wallet bottom sheet dialog if clicked: END */

    AnimatedVisibility(
        visible = scopedBoolean.value,
            enter = slideInVertically(animationSpec = tween(500)) { it },
            exit = slideOutVertically(animationSpec = tween(500)) { it },
    ) {
        // The card takes the full width and sits above its siblings through zIndex. Content size
        // changes animate over 1000ms after a 200ms delay.
        Card(
                modifier = Modifier
                        .background(
                                TransactEAccountsAndroidTheme.colorScheme.cardBackground,
                                RoundedCornerShape(8.dp)
                        )
                        .fillMaxWidth() // Take the full width available
                        .zIndex(1f)
                        .shadow(4.dp, RectangleShape)
                        .animateContentSize(
                                // Animation specifications for expanding/collapsing
                                animationSpec = tween(durationMillis = 1000, delayMillis = 200)
                        )
        )
        {
            // AddToWalletCampusCardContent returns a content function, which is invoked at once
            // with the Card's ColumnScope as receiver.
            AddToWalletCampusCardContent(
                enhancedMessagingModalVisibility = enhancedMessagingModalStateVisibility,
                enhancedMessagingModalSheetState = enhancedMessagingModalSheetState,
                coroutineScope = rememberCoroutineScope,
                selectWalletBottomSheetState = sheetState,
                authorizedWalletProvidersViewModel = model,
                showSelectWalletBottomSheetState = showBottomSheetState,
                onAcceptEnhancedMessaging = onAcceptEnhancedMessaging,
                walletProviderState = providerForUserSelectionState,
                oemDeviceTypeState = deviceSelectionTypeState
            )(this)
        }
    }

    // Sheets are composed only while the provider state is ShowAddToWalletCampusView. In any other
    // state the flags can stay set, but no sheet is drawn until that state returns.
    when (val state = actualState.value) {
        AuthorizedWalletProvidersState.Default -> {
            // do nothing
        }

        is AuthorizedWalletProvidersState.ShowAddToWalletCampusView -> {
            // The device sheet appears only after a Samsung selection has hidden the wallet sheet
            // and set this flag.
            if(showSamsungSelectDeviceBottomSheet) {
                // The theme name is compared with each button resource's theme without regard to
                // case, so "Dark" or "DARK" in the data also matches.
                val appPreferredTheme: String = when (getCurrentAppTheme()) {
                    AppTheme.LIGHT -> "light"
                    AppTheme.DARK -> "dark"
                }
                // Get the secondary condensed image bitmap of the Samsung wallet provider
                val imageBitmap: Bitmap? = state.walletProviders
                    .filter { walletProviderIDX -> walletProviderIDX.oemId == "SAMSUNG001" }
                    .firstNotNullOfOrNull { walletProviderIDX ->
                        walletProviderIDX.addToWalletButtonResources
                    }
                    ?.filter { buttonResourceIDX ->
                        !buttonResourceIDX.isPrimary
                                && buttonResourceIDX.isCondensed
                                && buttonResourceIDX.theme.equals(appPreferredTheme, ignoreCase = true)
                    }
                    ?.firstNotNullOfOrNull { buttonResourceIDX -> buttonResourceIDX.content }
                    ?.let { buttonImageContent ->
                        BitmapHelper.getBitmapOfEncodedString(
                            buttonImageContent
                        )
                    } ?: run {
                    // Reached when any step of the chain gives null. That happens with no
                    // SAMSUNG001 provider, no provider with a button resource list, no non-primary
                    // condensed resource for the theme, no content, or a decode that returns null.
                    // In dark mode, for example, the chain keeps the first SAMSUNG001 provider
                    // that has a resource list, then the first non-primary condensed "dark"
                    // resource with content.
                    Timber.e("No primary condensed image found for wallet provider Samsung")
                    null
                }

                // The device sheet is built even when imageBitmap is null, so the sheet itself
                // must cope with a missing button image.
                SamsungSelectDeviceModalBottomSheet(
                    bitmap = imageBitmap,
                    sheetState = samsungDeviceSelectionModalBottomSheetState,
                    onDismissRequest = {
                        rememberCoroutineScope.launch {
                            // Hiding first lets the sheet animate away before it is removed from
                            // composition. invokeOnCompletion also runs when the hide is
                            // cancelled, so the flag is cleared either way.
                            samsungDeviceSelectionModalBottomSheetState.hide()
                        }.invokeOnCompletion {
                            showSamsungSelectDeviceBottomSheet = false
                        }
                    },
                    onAddToWalletClicked = { oemDeviceType ->
                        deviceSelectionType = oemDeviceType
                        // Same hide-then-update order as the Google selection: the enhanced
                        // messaging modal is raised only after the Samsung device sheet has
                        // finished hiding.
                        rememberCoroutineScope.launch {
                            samsungDeviceSelectionModalBottomSheetState.hide()
                        }.invokeOnCompletion {
                            // Then dismiss the samsung select device modal bottom sheet
                            showSamsungSelectDeviceBottomSheet = false
                            // The device chosen in the sheet is already stored in
                            // deviceSelectionType, which was set before the hide began.
                            enhancedMessagingModalStateVisibility.value = true
                        }
                    })

            }

            // Wallet selection sheet, shown while the flag that the card content can set is true.
            if(showBottomSheet) {
                val availableWalletOptions = state.walletProviders
                // An empty provider list never opens the sheet; the user gets a toast instead.
                if (availableWalletOptions.isEmpty()) {
                    // The context and the string are read here, during composition, because
                    // composition locals and string resources cannot be read inside the effect's
                    // coroutine.
                    val toastContext = LocalContext.current
                    val noProvidersMessage = stringResource(R.string.no_wallet_providers)
                    LaunchedEffect(Unit) {
                        Toast.makeText(
                            toastContext,
                            noProvidersMessage,
                            Toast.LENGTH_SHORT
                        ).show()
                        // Clearing the flag recomposes without this branch, which ends the effect.
                        // If the flag is set again later, the branch re-enters composition and the
                        // toast shows again.
                        showBottomSheet = false
                    }
                    // This returns from ShowAddToWalletCampusView as a whole, not just this
                    // branch. The effect shows the toast once and clears showBottomSheet.
                    return
                }
                // Captured during composition because the selection callback below is not
                // composable and cannot read LocalContext.
                val currentContext = LocalContext.current

                // Providers other than Google and Samsung fall into the empty else branch of the
                // selection, which leaves the sheet open and changes nothing.
                ShowSelectWalletOptionsModalBottomSheet(
                    availableWallets = availableWalletOptions,
                    sheetState = sheetState,
                    onDismissRequest = {
                        rememberCoroutineScope.launch {
                            sheetState.hide()
                        }.invokeOnCompletion {
                            showBottomSheet = false
                        }
                    },
                    onWalletSelection = { walletProviders, selectedAddToWalletDeepLink ->
                        when(walletProviders) {
                            is WalletProviders.Google -> {
                                // Once hiding has finished, the Google selection records the
                                // provider, closes the sheet and raises the enhanced messaging
                                // modal, in that order.
                                rememberCoroutineScope.launch {
                                    sheetState.hide()
                                }.invokeOnCompletion {
                                    providerForUserSelection = walletProviders
                                    showBottomSheet = false
                                    enhancedMessagingModalStateVisibility.value = true
                                }
                            }
                            is WalletProviders.Samsung -> {
                                // check if samsung app is installed
                                val isSamsungPayInstalled = try {
                                    // getPackageInfo throws NameNotFoundException when the package
                                    // is absent, which turns this probe into a boolean. The
                                    // returned package info is not used.
                                    currentContext.packageManager.getPackageInfo("com.samsung.android.spay", PackageManager.GET_ACTIVITIES)
                                    true
                                } catch (e: PackageManager.NameNotFoundException) {
                                    false
                                }
                                // If the app is installed, the wallet sheet is swapped for the
                                // device sheet once hiding ends. If not, the wallet sheet stays
                                // open and the deep link, when present, is opened. With no link
                                // the tap has no effect.
                                if(isSamsungPayInstalled) {
                                    rememberCoroutineScope.launch {
                                        sheetState.hide()
                                    }.invokeOnCompletion {
                                        providerForUserSelection = walletProviders
                                        showBottomSheet = false
                                        showSamsungSelectDeviceBottomSheet = true
                                    }
                                } else {
                                    // open the add to wallet link of the selected provider
                                    if(!isSamsungPayInstalled && selectedAddToWalletDeepLink != null) {
                                        // ACTION_VIEW with the parsed link lets the system choose
                                        // which app handles it. The intent is started from the
                                        // context captured during composition.
                                        currentContext.startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                selectedAddToWalletDeepLink.toUri()
                                            )
                                        )
                                    }
                                }
                            }
                            else -> {}
                        }
                        })
                    
                }
            }

        is AuthorizedWalletProvidersState.ShowLaunchViewInWallet -> {
            // In this state the launchUrl and the current context go to LaunchSamsungWallet, and
            // no sheet is drawn.
            LaunchSamsungWallet(
                context = LocalContext.current,
                launchUri = state.launchUrl,
            )
        }

        else -> {}
    }
}


// Shows the provisioned campus ID view for Google Wallet
@Composable
fun ShowProvisionedCampusIDView(
        credentialResponse: CredentialResponse,
        imageHexString: String? = null,
        publicPartnerId: String?,
        onMoreInformationClick: (List<CredentialUI>, BarcodeInfo) -> Unit
) {
    // Read once here so the button handler further down can cast it to an Activity.
    val context = LocalContext.current
    // The Public Partner ID is used to create the URI when it is available.
    val sharedUrl = if (publicPartnerId == null) {
        // The link is chosen in three ways. A publicPartnerId "p1" fills the gpay format string
        // with "p1". A null id with credentials [a, b] fills the Google Wallet format with a's
        // mobileCredentialId. A null id with an empty list gives the fallback string, which takes
        // no argument.
        credentialResponse.mobileCredentials.firstOrNull()?.let { mobileCredential ->
            // Fill in the mobileCredentialId of the first mobile credential
            stringResource(
                    R.string.idx_view_in_google_wallet_uri, mobileCredential.mobileCredentialId
            )
        } ?:
        // If the mobileCredentials list is empty, use idx_view_in_gpay_fallback_uri
        stringResource(R.string.idx_view_in_gpay_fallback_uri)
    } else {
        // Use idx_view_in_gpay_uri if publicPartnerId is not null
        stringResource(R.string.idx_view_in_gpay_uri_format, publicPartnerId)
    }
    // Logged on every recomposition of this view, not only when the link changes.
    Timber.d("launchUri: $sharedUrl")
    // Starts expanded, and the header chevron flips it. The value is kept by remember, so it
    // resets to expanded whenever this view re-enters composition.
    var isExpanded by remember { mutableStateOf(true) }

    // Size changes, including expand and collapse, animate over 500ms with FastOutSlowInEasing.
    Card(
            modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize(
                            // Animation specifications for expanding/collapsing
                            animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing)
                    )
                    .shadow(0.dp),
            shape = RoundedCornerShape(12.dp), // Rounded corners for the card
    ) {
        Column(
                modifier = Modifier
                        .background(TransactEAccountsAndroidTheme.colorScheme.cardBackground)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            // Row for the Title and the Dropdown Icon
            Row(
                    modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
            ) {
                // The dot colour comes from getOrbColour applied to the same credential response
                // that fills this card.
                val orbColour = getOrbColour(credentialResponse = credentialResponse)

                // A null or empty image string falls back to the bundled avatar drawable,
                // converted by drawableToBitmap.
                if (imageHexString.isNullOrEmpty()) {
                    CircularImageWithPulsatingBadge(
                            LocalContext.current.drawableToBitmap(R.drawable.ic_avatar), orbColour
                    )
                } else {
                    // A non-empty string must decode. The !! turns a null result from
                    // base64ToBitmap into a NullPointerException.
                    CircularImageWithPulsatingBadge(
                            base64ToBitmap(imageHexString)!!, orbColour
                    )
                }

                // Check if credentialOwner is not null, otherwise use an empty string
                val ownerName =
                        credentialResponse.credentialOwner?.let { "${it.firstName} ${it.lastName}" }
                                ?: ""

                // The name reads "firstName lastName" with one space between, and with no
                // credentialOwner the text is empty. weight(1f) leaves the chevron its 24dp at the
                // right.
                Text(
                        text = ownerName,
                        style = TransactEAccountsAndroidTheme.typography.titleMedium.copy(
                                color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary
                        ),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier
                                .weight(1f)
                                .padding(start = 8.dp)
                )


                // The chevron is rotated 180 degrees while expanded, and tapping it toggles
                // isExpanded, which collapses or expands the card.
                Icon(
                        painter = painterResource(id = R.drawable.chevron_down),
                        contentDescription = stringResource(R.string.content_description_expand_collapse),
                        modifier = Modifier
                                .size(24.dp)
                                .rotate(
                                        if (isExpanded) 180f else 0f,
                                )
                                .clickable { isExpanded = !isExpanded },
                        tint = TransactEAccountsAndroidTheme.colorScheme.chevronColor
                )
            }


            // The details are composed only while expanded, so collapsing removes them and the
            // card's animateContentSize animates the height change.
            if (isExpanded) {
                ConstraintLayout(
                        modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .background(TransactEAccountsAndroidTheme.colorScheme.cardBackground)
                ) {
                    // The refs form a vertical chain: the Google Pay row at the top, a divider 8dp
                    // below it, the button group below the divider, then the more-information row
                    // 8dp below the group.
                    val (view5, divider, optionsGroup, view2) = createRefs()
                    Row(
                            modifier = Modifier.constrainAs(view5) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                                width = Dimension.fillToConstraints
                                height = Dimension.wrapContent
                            }, verticalAlignment = Alignment.Top
                    ) {
                        // The label is held to one line, so a long translation is cut rather than
                        // pushing the logo down.
                        TransactEAccountsAndroidLabel(
                                text = "Provisioned In Google Pay: ",
                                minLines = 1,
                                maxLines = 1,
                        )

                        Spacer(modifier = Modifier.size(8.dp))

                        Image(
                                painter = painterResource(R.drawable.gpay_hightlight),
                                contentDescription = stringResource(R.string.content_description_gpay_logo),
                                modifier = Modifier.size(40.dp),
                                contentScale = ContentScale.Fit
                        )
                    }

                    // Divider below
                    HorizontalDivider(
                            modifier = Modifier.constrainAs(divider) {
                                top.linkTo(view5.bottom, margin = 8.dp)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                width = Dimension.matchParent
                            }, thickness = 1.dp, color = Color.Gray.copy(alpha = 0.5f)
                    )

                    // as? yields null for any Context that is not itself an Activity, for example
                    // a ContextWrapper around one.
                    val activity = (context as? Activity)
                    ConstraintLayout(
                            modifier = Modifier.constrainAs(optionsGroup) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                top.linkTo(divider.bottom)
                            }

                    ) {
                        // Inside the group, the divider view4 is pinned to the top and the button
                        // is placed under it, even though view4 is declared after the button.
                        val (button, view4) = createRefs()
                        // The click passes the link chosen at the top of this view together with
                        // the activity from the cast above.
                        TCButton(
                                text = "View In Google Pay",
                                onClick = {
                                    onClickHandlerGoogleViewInGPay(
                                            sharedUrl, activity
                                    )
                                },
                                modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 16.dp, end = 16.dp, top = 8.dp)
                                        .constrainAs(
                                                button
                                        ) {
                                            top.linkTo(view4.bottom)
                                            start.linkTo(parent.start)
                                            end.linkTo(parent.end)
                                        },
                                containerColor = GerGSeamless.MagmaRed,
                                imageVectorRight = ImageVector.vectorResource(R.drawable.green_tick_white_small),
                        )

                        HorizontalDivider(
                                modifier = Modifier.constrainAs(view4) {
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                    top.linkTo(parent.top)
                                }

                        )
                    }


                    Row(
                            modifier = Modifier
                                    .constrainAs(view2) {
                                        top.linkTo(optionsGroup.bottom, margin = 8.dp)
                                        start.linkTo(parent.start)
                                        end.linkTo(parent.end)

                                        width = Dimension.matchParent
                                    }
                                    .padding(horizontal = 24.dp, vertical = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                    ) {

                        // The first lambda receives the expanded flag and a click handler and
                        // draws the header text and chevron from them. onClick sends the
                        // credential to the more-information screen, and condition supplies the
                        // extra explanatory text.
                        IdxIrregularChevronContainer(
                                { expanded: Boolean, onClick: () -> Unit ->
                                    BoxWithConstraints {
                                        ConstraintLayout(
                                                modifier = Modifier

                                        ) {
                                            // The text ends at the chevron's start, and both are
                                            // centred against the parent, so the label sits on one
                                            // line just left of the icon.
                                            val moreInfoString = stringResource(id = R.string.view_in_gpay_see_more_information)
                                            val (seeMoreInformationText,
                                                    iconChevronDown) = createRefs()

                                            Text(
                                                    text = moreInfoString,
                                                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                                                    fontSize = 16.sp,
                                                    lineHeight = 16.sp,
                                                    fontFamily = FontFamily(Font(R.font.intergral_cf_medium)),

                                                    modifier = Modifier
                                                            .padding(top = 2.dp)
                                                            .semantics {
                                                                // Gives UI tests a fixed tag for finding the
                                                                // more-information text.
                                                                testTag = "more information button"
                                                            }
                                                            .constrainAs(seeMoreInformationText) {
                                                                end.linkTo(iconChevronDown.start)

                                                                top.linkTo(parent.top)

                                                                bottom.linkTo(parent.bottom)
                                                            },
                                                    maxLines = 1,
                                            )

                                            // The rotation follows the expanded flag passed in,
                                            // and the icon's click calls the onClick handed to
                                            // this lambda.
                                            Icon(
                                                    painter = painterResource(id = R.drawable.chevron_down),
                                                    contentDescription = "Dropdown icon",
                                                    modifier = Modifier
                                                            .size(20.dp)
                                                            .rotate(if (expanded) 180f else 0f)
                                                            .clickable { onClick() }
                                                            .clearAndSetSemantics { }
                                                            .constrainAs(iconChevronDown) {
                                                                end.linkTo(parent.end)
                                                                top.linkTo(parent.top)
                                                                bottom.linkTo(parent.bottom)
                                                            },
                                                    tint = TransactEAccountsAndroidTheme.colorScheme.iconImageColor
                                            )
                                        }
                                    }
                                },
                                onClick = {
                                    onClickHandlerNativeInformation(
                                            credentialResponse, onMoreInformationClick, imageHexString
                                    )
                                },
                                condition = {
                                    // more additional information container for your content
                                    val additionalInfoString = stringResource(id = R.string.view_in_gpay_additional_info_mcredential_list)
                                    Text(
                                            text = additionalInfoString,
                                            fontSize = 12.sp,
                                            lineHeight = 12.sp,
                                            fontFamily = FontFamily(Font(R.font.intergral_cf_medium)),
                                            color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                                            modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(
                                                            vertical = 16.dp, horizontal = 8.dp
                                                    )
                                    )
                                },
                                modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(4.dp)
                        )

                    }
                }
            }
        }
    }
}



/**
 * Simple bottom sheet modal to select the wallet provider.
 */

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ShowSelectWalletOptionsModalBottomSheet(
        availableWallets: List<WalletProviderIDX>,
        sheetState: SheetState,
        onDismissRequest: () -> Unit,
        onWalletSelection: (WalletProviders, String?) -> Unit,
) {
    // The sheet content height is capped at a share of the screen height in dp: 0.95 in portrait
    // or landscape, and 0.4 for any other orientation value. Example: screenHeightDp 731 in
    // portrait gives 694.45, which toInt truncates to 694dp.
    val configuration = LocalConfiguration.current
    val height = LocalConfiguration.current.screenHeightDp
    val orientation = configuration.orientation
    val heightSelector = when (orientation) {
        Configuration.ORIENTATION_PORTRAIT -> 0.95 // Adjust for portrait
        Configuration.ORIENTATION_LANDSCAPE -> 0.95 // Adjust for landscape
        else -> 0.4
    }


    val dynamicMaxHeight = (height * heightSelector).toInt()



    // Uses the library's default maximum sheet width, so the sheet does not stretch across wide
    // screens.
    val maxWidth = BottomSheetDefaults.SheetMaxWidth
    // Swipe, scrim tap, back press and the close button all call the same onDismissRequest, so the
    // caller's hide-then-clear handling covers every way out.
    ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = sheetState,
            sheetMaxWidth = maxWidth,
            containerColor = TransactEAccountsAndroidTheme.colorScheme.cardBackground,
            dragHandle = { BottomSheetDefaults.DragHandle() }
    ) {
        // Only the maximum height is set, so a short provider list keeps the sheet short.
        Column(modifier = Modifier.heightIn(max = dynamicMaxHeight.dp), verticalArrangement = Arrangement.Top) {
            Row(
                    modifier = Modifier
                            .background(TransactEAccountsAndroidTheme.colorScheme.cardBackground)
                            .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                // The title text is fixed in code rather than read from string resources.
                Text(
                    text = "SELECT WALLET",
                    color = TransactEAccountsAndroidTheme.colorScheme.modalTitleTextColor,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    style = TransactEAccountsAndroidTheme.typography.titleNormal.copy(
                            fontSize = 13.sp, fontStyle = FontStyle.Normal
                    )
                )
                // The close button calls the same dismiss handler as a swipe or scrim tap.
                IconButton(onClick = onDismissRequest) {
                    Icon(
                            imageVector = Icons.Default.Close,
                            tint = TransactEAccountsAndroidTheme.colorScheme.modalTitleTextColor.copy(alpha = 0.4f),
                            contentDescription = stringResource(R.string.content_description_close_the_wallet_selection_dialog),
                            modifier = Modifier
                                    .size(16.dp)
                                    .clip(RoundedCornerShape(32.dp))
                    )
                }
            }

            // A 2dp bar in the surface colour separates the title row from the list.
            Spacer(Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(TransactEAccountsAndroidTheme.colorScheme.surface)
            )

            /* Render a list of supported wallet options with the given primary add to wallet call to action image */
            val isPrimaryImageDesired = true
            // Produces the same theme string as the device sheet does, here from a comparison with
            // AppTheme.DARK.
            val isDarkTheme = getCurrentAppTheme() == AppTheme.DARK
            val appPrefferedTheme: String = if(isDarkTheme) "dark" else "light"

            // for non-samsung devices only the google wallet provider is offered
            val sortedProvidersList = if(!DeviceDetails.isSamsungDevice) {
                // Off Samsung hardware, only providers whose oemId equals this fixed id remain. If
                // none match, the sheet shows just its title row.
                availableWallets.filter { walletProviderIDX -> walletProviderIDX.oemId == "WP10000001" }
            } else {
                // On Samsung hardware every provider is kept, ordered by oemId. With the two ids
                // named in this file, "SAMSUNG001" sorts before "WP10000001" because "S" precedes
                // "W".
                availableWallets.sortedBy { it.oemId }
            }
            // Each provider gets its own column, followed by an "or" divider when another provider
            // follows.
            sortedProvidersList.forEach { walletProviderIDX ->
                // get images for all the given wallet providers.
                val imageBitmap = availableWallets.filter { it.oemId == walletProviderIDX.oemId}
                    .firstNotNullOfOrNull { walletProviderIDX ->
                        walletProviderIDX.addToWalletButtonResources
                    }
                    ?.filter {
                        // Keeps primary, non-condensed resources of the current theme, the
                        // opposite of the non-primary condensed image used for the device sheet.
                        // The lookup filters availableWallets again by this oemId. If two
                        // providers share an oemId, both rows use the first one that has a button
                        // resource list.
                        val result = it.isPrimary == isPrimaryImageDesired
                                && !it.isCondensed
                                && it.theme.equals(appPrefferedTheme, ignoreCase = true)
                        result

                    }
                    ?.firstNotNullOfOrNull { buttonResourceIDX -> buttonResourceIDX.content }
                    ?.let { buttonImageContent -> BitmapHelper.getBitmapOfEncodedString(buttonImageContent) }
                    ?: run {
                        // Any missing step, or a null decode, ends here. The logged text is the
                        // same for every provider.
                        Timber.e("No primary condensed image found for wallet provider Samsung")
                        null
                    }

                Column(modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top) {
                    // With no image nothing is drawn, so that provider cannot be chosen. Its
                    // padding, and any "or" divider after it, still appear.
                    if (imageBitmap != null) {
                        // indication = null turns off the ripple, and each item remembers its own
                        // interaction source for clickable. In the description, an oemId that
                        // fromOemId does not map makes the ?. chain yield null, which the template
                        // prints as the word null.
                        Image(
                                bitmap = imageBitmap.asImageBitmap(),
                                contentDescription = "Add to ${WalletProviders.fromOemId(walletProviderIDX.oemId)?.javaClass?.simpleName} wallet",
                                modifier = Modifier
                                        .fillMaxWidth()
                                        .height(48.dp)
                                        .clickable(
                                                interactionSource = remember { MutableInteractionSource() },
                                                indication = null // Disable the default click effect
                                        ) {
                                            // An oemId that fromOemId does not map does
                                            // nothing when the image is tapped.
                                            WalletProviderSelection(walletProviderIDX, onWalletSelection)()
                                        },
                                contentScale = ContentScale.Fit
                        )
                    }
                }

                // Puts the "or" divider between providers but not after the last one. With three
                // providers, indexes 0 and 1 are below size - 1 = 2, and index 2 is not. indexOf
                // returns the first equal entry, so an equal duplicate gets its first copy's
                // position.
                if(sortedProvidersList.indexOf(walletProviderIDX) < sortedProvidersList.size - 1 && sortedProvidersList.size > 1) {
                    Row(
                            modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 24.dp, vertical = 6.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                    ) {
                        // The two weighted dividers split the spare width equally, which centres
                        // the "or" text between them.
                        HorizontalDivider(
                                modifier = Modifier
                                        .weight(1f), // This divides the line into two parts
                                thickness = 1.dp,
                                color = TransactEAccountsAndroidTheme.colorScheme.subtextColor.copy(alpha = 0.5f)
                        )

                        // Kotlin's lowercase() is locale-independent, so the translated word is
                        // lowercased the same way on every device locale.
                        val lowercaseText =  stringResource(R.string.or).lowercase()
                        Text(
                            text = lowercaseText,
                            style = TransactEAccountsAndroidTheme.typography.labelSmall,
                            color = TransactEAccountsAndroidTheme.colorScheme.subtextColor,
                            modifier = Modifier.padding(horizontal = 16.dp)
                        )

                        HorizontalDivider(
                                modifier = Modifier
                                        .weight(1f), // This divides the line into two parts
                                thickness = 1.dp,
                                color = TransactEAccountsAndroidTheme.colorScheme.subtextColor.copy(alpha = 0.5f)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Opens the Google Wallet link for the provisioned credential. Without an activity nothing opens.
 */
private fun onClickHandlerGoogleViewInGPay(launchUri: String, activity: Activity?) {
    activity?.startActivity(Intent(Intent.ACTION_VIEW, launchUri.toUri()))
}

/**
 * Hands the credential rows and the owner's barcode details to the more-information screen.
 */
private fun onClickHandlerNativeInformation(
    credentialResponse: CredentialResponse,
    onMoreInformationClick: (List<CredentialUI>, BarcodeInfo) -> Unit,
    imageHexString: String?
) {
    // A new CredentialUIMapper turns the response into the row list shown on the more-information
    // screen.
    val credentialUIList = CredentialUIMapper().mapToCredentialUI(credentialResponse)
    // The name is built exactly as in the card header, so both screens show the same text. A
    // missing owner gives an empty name.
    val fullName = credentialResponse.credentialOwner?.let { "${it.firstName} ${it.lastName}" } ?: ""
    onMoreInformationClick(credentialUIList, BarcodeInfo(customerName = fullName, imageHexString = imageHexString))
}

/**
 * Converts a drawable resource to a Bitmap. For a BitmapDrawable its existing bitmap is returned
 * directly. Any other drawable, such as a vector, is drawn onto a new ARGB_8888 bitmap of its
 * intrinsic pixel size.
 */
fun Context.drawableToBitmap(@DrawableRes drawableId: Int): Bitmap {
    val drawable = ContextCompat.getDrawable(this, drawableId)
    return if (drawable is BitmapDrawable) {
        drawable.bitmap
    } else {
        // A null drawable falls back to 1 by 1 through the elvis operators, and the method then
        // returns that blank bitmap.
        val bitmap = createBitmap(
                drawable?.intrinsicWidth ?: 1, drawable?.intrinsicHeight ?: 1
        )
        val canvas = Canvas(bitmap)
        // A drawable's bounds start empty, so without this call draw would paint nothing. Example:
        // a drawable 96 pixels square gets bounds from 0,0 to 96,96 and fills the whole canvas.
        drawable?.setBounds(0, 0, canvas.width, canvas.height)
        drawable?.draw(canvas)
        bitmap
    }
}

/**
 * Follows only the system dark-mode setting through isSystemInDarkTheme. ReadOnlyComposable fits
 * because the function only reads composition state and never writes it.
 */
@ReadOnlyComposable
@Composable
fun getCurrentAppTheme(): AppTheme = if (isSystemInDarkTheme()) AppTheme.DARK else AppTheme.LIGHT
