/*
 * Builds a modal bottom sheet that shows a credential disclaimer and offers a close button and an
 * accept button. EnhancedMessagingModal hosts the sheet and puts EnhancedMessagingContent in a
 * scrollable column. That content stacks the header row, an animation slot, a centred title, an
 * info panel and the accept button, top to bottom. No state is kept here: the caller owns the
 * sheet state, and each callback is passed straight down to the control that fires it, so hiding
 * the sheet after a click is up to the caller.
 */
package com.melnofen.transact.android.v2.idx.ui.enhancemessaging

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.zalritor.android.tcdesignlib.ui.buttons.TCButton

@Composable
private fun CredentialDisclaimerInfoPanel() {
    Box(
        modifier = Modifier.background(
            color = TransactEAccountsAndroidTheme.colorScheme.enhancedMessagingInfoMessageBox,
            shape = RoundedCornerShape(8.dp)
        ),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Padding comes before size, so the icon takes 56dp in each direction (16 + 24 + 16)
            // while drawing at 24dp.
            Image(
                painter = painterResource(
                    R.drawable.ic_exclamation
                ),
                contentDescription = "warning image",
                modifier = Modifier
                    .padding(16.dp)
                    .size(24.dp)
            )
            // With the icon's 16dp end padding, this spacer leaves a 24dp gap before the text,
            // which is why the text below has zero start padding.
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.enhanced_messaging_info_message),
                modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                fontSize = 14.sp
            )
        }
    }
}

@Composable
private fun CredentialDisclaimerOkButton(
    onAcceptEnhancedMessaging: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The click is handed straight to the caller's callback, and nothing here hides the sheet.
        TCButton(
            text = stringResource(R.string.enhanced_messaging_i_understand),
            onClick = onAcceptEnhancedMessaging,
            modifier = Modifier.fillMaxWidth(),
            containerColor = TransactEAccountsAndroidTheme.colorScheme.buttonColor
        )
    }
}

@Composable
private fun CredentialDisclaimerTitle() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 16.dp,
                bottom = 16.dp
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Centring is applied through the style copy so the shared titleNormal typography keeps
        // its other settings.
        Text(
            text = stringResource(R.string.enhanced_messaging_info_title),
            color = TransactEAccountsAndroidTheme.colorScheme.disclaimerTitleTextColor,
            style = TransactEAccountsAndroidTheme.typography.titleNormal.copy(
                textAlign = TextAlign.Center
            )
        )
    }
}

@Composable
private fun EnhancedMessagingContent(
    onCloseButtonClick: () -> Unit,
    onAcceptEnhancedMessaging: () -> Unit
) {
    // The background is set before the padding, so the 16dp padded border is filled with the same
    // card colour the sheet container uses.
    Column(
        modifier = Modifier
            .background(TransactEAccountsAndroidTheme.colorScheme.cardBackground)
            .padding(16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Children appear in call order: header, animation, disclaimer title, info panel, accept
        // button.
        Title(
            onCloseButtonClick = onCloseButtonClick
        )
        WarningPulseIcon()
        CredentialDisclaimerTitle()
        CredentialDisclaimerInfoPanel()
        CredentialDisclaimerOkButton(onAcceptEnhancedMessaging)
    }

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EnhancedMessagingModal(
    enhancedMessagingModalSheetState: SheetState,
    onDismissRequest: () -> Unit,
    onCloseButtonClick: () -> Unit,
    onAcceptEnhancedMessaging: () -> Unit
) {
    // ModalBottomSheet calls onDismissRequest itself when it is dismissed, for example by a scrim
    // tap or back press, which is separate from onCloseButtonClick on the header's close icon.
    ModalBottomSheet(
        onDismissRequest =
            onDismissRequest,
        sheetState = enhancedMessagingModalSheetState,
        sheetMaxWidth = BottomSheetDefaults.SheetMaxWidth,
        containerColor = TransactEAccountsAndroidTheme.colorScheme.cardBackground,
        // No drag handle is shown above the sheet content
        dragHandle = { },
    ) {
        // Vertical scrolling lets the content remain reachable when it is taller than the space
        // the sheet gets, such as on short screens or with large font scaling.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            EnhancedMessagingContent(onCloseButtonClick, onAcceptEnhancedMessaging)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true)
@Composable
fun EnhancedMessagingModalPreview() {
    // skipPartiallyExpanded = true makes the preview's sheet state have no half-open stage, so it
    // goes straight to fully expanded.
    EnhancedMessagingModal(
        onDismissRequest = { },
        enhancedMessagingModalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        onAcceptEnhancedMessaging = { },
        onCloseButtonClick = { }
    )
}

@Composable
private fun Title(
    onCloseButtonClick: () -> Unit
) {
    Row(
        Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The shared title style is reduced to 13sp with normal font style for this header label.
        Text(
            text = stringResource(R.string.enhanced_messaging_title),
            color = TransactEAccountsAndroidTheme.colorScheme.modalTitleTextColor,
            style = TransactEAccountsAndroidTheme.typography.titleNormal.copy(
                fontSize = 13.sp,
                fontStyle = FontStyle.Normal
            )
        )
        // This tap only runs onCloseButtonClick, and any closing of the sheet is left to that
        // callback.
        IconButton(
            onClick = onCloseButtonClick
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = stringResource(R.string.content_description_close_wallet_modal),
                tint = TransactEAccountsAndroidTheme.colorScheme.iconCloseColor
            )
        }
    }
    // Draws a 2dp full-width line in the surface colour under the header row, as a divider.
    Spacer(modifier = Modifier
        .fillMaxWidth()
        .height(2.dp)
        .background(TransactEAccountsAndroidTheme.colorScheme.surface)
    )
}

@Composable
private fun WarningPulseIcon() {
    // height(90) comes first so fillMaxSize has a finite height inside the scrolling parent, whose
    // height is unbounded. The 8dp top padding is taken from those 90dp, which leaves 82dp of
    // height and the full width for the content.
    Column(
        modifier = Modifier
            .height(90.dp)
            .padding(top = 8.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ComposeAnimation is centred both ways inside that 82dp-high slot.
        ComposeAnimation()
    }
}
