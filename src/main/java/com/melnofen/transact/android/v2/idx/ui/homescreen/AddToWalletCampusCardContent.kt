package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.mc.viewmodels.AuthorizedWalletProvidersViewModel
import com.melnofen.transact.android.v2.idx.ui.enhancemessaging.EnhancedMessagingModal
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.utils.OemDeviceType
import com.melnofen.transact.android.v2.utils.WalletProviders
import com.zalritor.android.tcdesignlib.ui.buttons.TCButton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Composable content for the "Add to Wallet" campus card view.
 *
 * This class encapsulates the UI layout and behavior for displaying the campus ID
 * with an "Add to Wallet" button, including handling of enhanced messaging modal.
 *
 * @param enhancedMessagingModalVisibility State controlling visibility of enhanced messaging modal
 * @param enhancedMessagingModalSheetState State of the enhanced messaging bottom sheet
 * @param coroutineScope Coroutine scope for launching suspend functions
 * @param selectWalletBottomSheetState State of the wallet selection bottom sheet
 * @param authorizedWalletProvidersViewModel ViewModel for wallet provider authorization
 * @param showSelectWalletBottomSheetState State controlling visibility of wallet selection sheet
 * @param onAcceptEnhancedMessaging Callback when user accepts enhanced messaging
 * @param walletProviderState Current wallet provider
 * @param oemDeviceTypeState Current OEM device type
 */
@OptIn(ExperimentalMaterial3Api::class)
class AddToWalletCampusCardContent(
    private val enhancedMessagingModalVisibility: MutableState<Boolean>,
    private val enhancedMessagingModalSheetState: SheetState,
    private val coroutineScope: CoroutineScope,
    private val selectWalletBottomSheetState: SheetState,
    private val authorizedWalletProvidersViewModel: AuthorizedWalletProvidersViewModel,
    private val showSelectWalletBottomSheetState: MutableState<Boolean>,
    private val onAcceptEnhancedMessaging: (provider: WalletProviders, oemDevice: OemDeviceType) -> Unit,
    private val walletProviderState: MutableState<WalletProviders>,
    private val oemDeviceTypeState: MutableState<OemDeviceType>
) {
    /**
     * Defines the Compose UI content for the "Add to Wallet" campus card view.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {

        // Container with card background and padding
        ConstraintLayout(
            modifier = Modifier
                .background(TransactEAccountsAndroidTheme.colorScheme.cardBackground)
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 16.dp)
        ) {
            // One reference per child below; each is bound once through constrainAs, and the title
            // also positions itself from avatarImage's end.
            val (avatarImage, titleText, addToWalletButton) = createRefs()

            // Avatar placeholder image: start of the card, centered vertically, 55dp size
            Image(
                painterResource(id = R.drawable.ic_avatar),
                contentDescription = stringResource(id = R.string.user_placeholder_profile_image),
                modifier = Modifier
                    .size(55.dp)
                    .clip(CircleShape)
                    .constrainAs(avatarImage) {
                        // The avatar and the button are both centered on the parent, so they stay
                        // level with each other whatever the row height.
                        start.linkTo(parent.start)
                        centerVerticallyTo(parent)
                    },
                contentScale = ContentScale.Crop,
            )
            
            // "Campus ID" label text: next to the avatar
            Text(
                text = stringResource(R.string.campus_id),
                modifier = Modifier.constrainAs(titleText) {
                    // Centered on the avatar rather than the parent, so the label stays level with
                    // the avatar; the 8dp margin is the gap after the avatar's end.
                    start.linkTo(avatarImage.end, 8.dp)
                    centerVerticallyTo(avatarImage)
                },
                color = colorResource(id = R.color.campus_id_avatar),
                fontWeight = FontWeight.Bold,
                style = TransactEAccountsAndroidTheme.typography.labelNormal.copy(
                    fontStyle = FontStyle.Normal
                )
            )

            // "Add to Wallet" button: end of the card, centered vertically
            TCButton(
                text = stringResource(R.string.add_to_wallet),
                onClick = addToWalletClick(
                    coroutineScope = coroutineScope,
                    selectWalletBottomSheetState = selectWalletBottomSheetState,
                    authorizedWalletProvidersViewModel = authorizedWalletProvidersViewModel,
                    showSelectWalletBottomSheetState = showSelectWalletBottomSheetState
                ),
                modifier = Modifier
                    .height(49.dp)
                    .constrainAs(addToWalletButton) {
                        // Only parent edges anchor the button; no constraint links it to the
                        // title, so the two are placed independently of each other.
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                    },
                containerColor = TransactEAccountsAndroidTheme.colorScheme.buttonColor,
                cornerRadius = 26.dp
            )

            // Show enhanced messaging modal when needed
            if (enhancedMessagingModalVisibility.value) {
                // Keyed on the state holder itself, not its value, so the callback survives
                // recompositions and is rebuilt only when a different MutableState is passed in.
                // Because this sits inside the if, it is dropped whenever the modal leaves
                // composition and created afresh when the modal reappears.
                val onDismiss = remember(enhancedMessagingModalVisibility) {
                    enhancedMessagingOnDismiss(
                        enhancedMessagingModalVisibility = enhancedMessagingModalVisibility
                    )
                }

                // Same keying and lifetime as onDismiss above.
                val onHide = remember(enhancedMessagingModalVisibility) {
                    enhancedMessagingOnHide(
                        enhancedMessagingModalVisibility = enhancedMessagingModalVisibility
                    )
                }

                // Composed only while the visibility flag is true; setting the flag to false
                // removes the sheet from composition. onAccept is not remembered, so it is built
                // anew on each recomposition. It receives the provider and device state holders
                // rather than their current values.
                EnhancedMessagingModal(
                    enhancedMessagingModalSheetState = enhancedMessagingModalSheetState,
                    onDismissRequest = onDismiss,
                    onCloseButtonClick = onHide,
                    onAcceptEnhancedMessaging = enhancedMessagingOnAccept(
                        coroutineScope = coroutineScope,
                        enhancedMessagingModalSheetState = enhancedMessagingModalSheetState,
                        enhancedMessagingModalVisibility = enhancedMessagingModalVisibility,
                        onAcceptEnhancedMessaging = onAcceptEnhancedMessaging,
                        walletProviderState = walletProviderState,
                        oemDeviceTypeState = oemDeviceTypeState
                    )
                )
            }
        }
    }
}

/**
 * Add to Wallet click: opens the wallet selection sheet, then asks for the authorized providers.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun addToWalletClick(
    coroutineScope: CoroutineScope,
    selectWalletBottomSheetState: SheetState,
    authorizedWalletProvidersViewModel: AuthorizedWalletProvidersViewModel,
    showSelectWalletBottomSheetState: MutableState<Boolean>
): () -> Unit = ShowAddToWalletCampusViewShowSelectWalletSheet(
    coroutineScope,
    selectWalletBottomSheetState,
    authorizedWalletProvidersViewModel,
    showSelectWalletBottomSheetState
)

/**
 * Dismissing the enhanced messaging modal only hides it.
 */
private fun enhancedMessagingOnDismiss(enhancedMessagingModalVisibility: MutableState<Boolean>): () -> Unit =
    ShowAddToWalletCampusViewDismiss5(enhancedMessagingModalVisibility)

/**
 * The close button of the enhanced messaging modal only hides it.
 */
private fun enhancedMessagingOnHide(enhancedMessagingModalVisibility: MutableState<Boolean>): () -> Unit =
    ShowAddToWalletCampusViewDismiss6(enhancedMessagingModalVisibility)

/**
 * Accepting hides the sheet first; once hidden, the modal is closed and the chosen provider and
 * device are handed to onAcceptEnhancedMessaging.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun enhancedMessagingOnAccept(
    coroutineScope: CoroutineScope,
    enhancedMessagingModalSheetState: SheetState,
    enhancedMessagingModalVisibility: MutableState<Boolean>,
    onAcceptEnhancedMessaging: (WalletProviders, OemDeviceType) -> Unit,
    walletProviderState: MutableState<WalletProviders>,
    oemDeviceTypeState: MutableState<OemDeviceType>
): () -> Unit = {
    val hideSheet = ShowAddToWalletCampusViewHideSheet(enhancedMessagingModalSheetState)
    coroutineScope.launch { hideSheet(this) }.invokeOnCompletion(
        ShowAddToWalletCampusViewAcceptEnhancedMessaging(
            enhancedMessagingModalSheetState,
            enhancedMessagingModalVisibility,
            onAcceptEnhancedMessaging,
            walletProviderState,
            oemDeviceTypeState
        )
    )
}
