/*
 * Renders an expandable card for a provisioned Samsung campus credential, with a header row
 * holding the owner's photo or a bundled avatar, a colour from getOrbColour, the owner's name and
 * a chevron that toggles the body. When expanded, the body shows ProvisionedSamsungCard and a More
 * information button. Remembered flags drive two overlays: a watch help dialog and an enhanced
 * messaging bottom sheet, which records the device type from a wallet image click. Results leave
 * only through the two callbacks, one with mapped credential details and barcode info, the other
 * with Samsung and the chosen device type.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import android.graphics.Bitmap
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.mc.network.CredentialResponse
import com.melnofen.transact.android.v2.idx.ui.WatchHelpDialog
import com.melnofen.transact.android.v2.idx.ui.enhancemessaging.EnhancedMessagingModal
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.utils.CredentialUI
import com.melnofen.transact.android.v2.idx.utils.CredentialUIMapper
import com.melnofen.transact.android.v2.idx.utils.base64ToBitmap
import com.melnofen.transact.android.v2.idx.utils.getOrbColour
import com.melnofen.transact.android.v2.utils.OemDeviceType
import com.melnofen.transact.android.v2.utils.WalletProviders
import com.zalritor.android.tcdesignlib.ui.buttons.TCButton

/**
 * The opt-in covers rememberModalBottomSheetState, which Material3 marks experimental.
 * imageHexString is both decoded for the header and forwarded unchanged inside BarcodeInfo. bitmap
 * is only handed on to ProvisionedSamsungCard.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProvisionedSamsungCampusIDView(
    credentialResponse: CredentialResponse,
    imageHexString: String?,
    onMoreInformationClick: (
        credentialDetails: List<CredentialUI>,
        barcodeInfo: BarcodeInfo,
    ) -> Unit,
    bitmap: Bitmap?,
    onAcceptEnhancedMessaging: (WalletProviders, OemDeviceType) -> Unit
) {
    // The card starts expanded. Because this uses remember rather than rememberSaveable, the state
    // lasts across recompositions but returns to expanded whenever the composable leaves
    // composition and comes back.
    var isExpanded by remember { mutableStateOf(true) }

    // This flag is declared above the isExpanded branch, so collapsing the card does not discard
    // it while the dialog is open.
    var wearableHelpDialogVisibility by remember { mutableStateOf(false) }
    if (wearableHelpDialogVisibility) {
        // The lambda clears the flag, and the dialog drops out on the next recomposition.
        WatchHelpDialog { wearableHelpDialogVisibility = false }
    }

    // The 500 ms tween animates the height change when the body is added or removed. The
    // zero-elevation shadow draws nothing visible.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(animationSpec = tween(500))
            .then(Modifier.shadow(elevation = 0.dp)),
        shape = RoundedCornerShape(12.dp)
    ) {
        // Background comes before padding in the chain, so the card colour also fills the 16 dp
        // and 8 dp padded margins.
        Column(
            modifier = Modifier
                .background(TransactEAccountsAndroidTheme.colorScheme.cardBackground)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The colour is derived again from credentialResponse on every recomposition of
                // this row.
                val orbColour = getOrbColour(credentialResponse)
                if (!imageHexString.isNullOrEmpty()) {
                    // A null or empty image string falls back to the bundled avatar. A non-empty
                    // one is decoded, and the bundled avatar is used if decoding yields no bitmap.
                    CircularImageWithPulsatingBadge(
                        base64ToBitmap(imageHexString)
                            ?: LocalContext.current.drawableToBitmap(R.drawable.ic_avatar),
                        orbColour
                    )
                } else {
                    CircularImageWithPulsatingBadge(
                        LocalContext.current.drawableToBitmap(R.drawable.ic_avatar),
                        orbColour
                    )
                }

                // The name is firstName and lastName joined by one space, or an empty string when
                // credentialOwner is null. weight(1f) gives it all leftover width, which pushes
                // the chevron to the end of the row.
                Text(
                    text = if (credentialResponse.credentialOwner != null) {
                        "${credentialResponse.credentialOwner.firstName} ${credentialResponse.credentialOwner.lastName}"
                    } else "",
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    style = TransactEAccountsAndroidTheme.typography.titleMedium.copy(
                        color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary
                    )
                )

                // The chevron points up while the card is expanded
                Icon(
                    painter = painterResource(R.drawable.chevron_down),
                    contentDescription = stringResource(R.string.content_description_expand_collapse),
                    modifier = Modifier
                        .size(24.dp)
                        .rotate(if (isExpanded) 180f else 0f)
                        .clickable { isExpanded = !isExpanded },
                    tint = TransactEAccountsAndroidTheme.colorScheme.chevronColor
                )
            }

            // A collapsed body leaves composition entirely. State remembered inside it resets on
            // the next expand: the device type returns to MOBILE and the sheet is hidden.
            if (isExpanded) {
                Spacer(modifier = Modifier.height(16.dp))

                // Holds MOBILE until a wallet image click supplies the type that the accept
                // callback will report.
                var selectedOemDeviceType by remember { mutableStateOf(OemDeviceType.MOBILE) }
                var enhancedMessagingModalVisibility by remember { mutableStateOf(false) }
                if (enhancedMessagingModalVisibility) {
                    // The sheet state is created only while the modal is visible.
                    // skipPartiallyExpanded makes the sheet open straight to full height, with no
                    // half-height stop.
                    val sheetState = rememberModalBottomSheetState(
                        skipPartiallyExpanded = true
                    )

                    // Dismissing and closing only hide the sheet. Accepting hides it first, then
                    // reports Samsung with the device type stored at click time.
                    EnhancedMessagingModal(
                        enhancedMessagingModalSheetState = sheetState,
                        onDismissRequest = { enhancedMessagingModalVisibility = false },
                        onCloseButtonClick = { enhancedMessagingModalVisibility = false },
                        onAcceptEnhancedMessaging = {
                            enhancedMessagingModalVisibility = false
                            onAcceptEnhancedMessaging(WalletProviders.Samsung, selectedOemDeviceType)
                        }
                    )
                }

                // A wallet image click sets both the visibility flag and the device type in the
                // same event. The accept lambda reads selectedOemDeviceType only when it runs, so
                // it sees the latest click.
                ProvisionedSamsungCard(
                    credentialResponse = credentialResponse,
                    bitmap = bitmap,
                    onWatchHelpIconClick = {
                        wearableHelpDialogVisibility = true
                    },
                    onWalletImageClick = { oemDeviceType ->
                        enhancedMessagingModalVisibility = true
                        selectedOemDeviceType = oemDeviceType
                    }
                )

                Spacer(modifier = Modifier.height(16.dp))
                // Each press builds a new CredentialUIMapper and maps credentialResponse at that
                // moment. It also rebuilds the full name with the same rule as the header, so an
                // absent owner gives an empty customerName. imageHexString is passed on as is,
                // null included.
                TCButton(
                    modifier = Modifier
                        .heightIn(min = 49.dp)
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    text = LocalContext.current.getString(R.string.more_information),
                    containerColor = TransactEAccountsAndroidTheme.colorScheme.moreInfoButtonColor,
                    contentDescription = LocalContext.current.getString(R.string.more_information),
                    textColor = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    textStyle = TransactEAccountsAndroidTheme.typography.labelNormal.copy(
                        fontWeight = FontWeight.Bold
                    ),
                    onClick = {
                        val credentialUIList = CredentialUIMapper().mapToCredentialUI(credentialResponse)
                        val fullName = if (credentialResponse.credentialOwner != null) {
                            "${credentialResponse.credentialOwner.firstName} ${credentialResponse.credentialOwner.lastName}"
                        } else ""
                        onMoreInformationClick(
                            credentialUIList,
                            BarcodeInfo(customerName = fullName, imageHexString = imageHexString)
                        )
                    }
                )
            }
        }
    }
}
