/*
 * Builds the content of a campus ID card inside a constraint layout. It shows a phone icon and a
 * column with the device type, the status and the expiry taken from the first mobile credential.
 * Below these are a view-in-wallet text button and a full-width more-information button. On each
 * composition it writes contentTracker, which CampusIdMeasurePolicy reads while measuring, so
 * sharing one instance ties measuring to recomposition. It then resets the scope, creates four
 * references and attaches a remembered constraint object to each child. Last, a side effect hands
 * scope, start, end and channel to CampusIdSideEffect once the composition is applied.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.mc.network.CredentialResponse
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.utils.DateUtils
import com.melnofen.transact.android.v2.idx.utils.getCredentialStatusStyledText
import com.melnofen.transact.android.v2.idx.utils.getDeviceType
import com.melnofen.transact.android.v2.idx.utils.getDisplayCredentialStatus
import com.zalritor.android.tcdesignlib.ui.buttons.TCButton
import com.zalritor.android.tcdesignlib.ui.icon.TCIcon
import kotlinx.coroutines.channels.Channel

/**
 * Holds everything one composition of the card needs; invoke() is an operator, so an instance is
 * called like a composable function.
 */
class CampusIdConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any?>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val context: Context,
    private val credentialResponse: CredentialResponse,
    private val launchUri: String,
    private val onMoreInformationClick: (Context, CredentialResponse) -> Unit,
    private val imageHexString: String,
) {

    @Composable
    operator fun invoke() {
        // Writing the tracker lets the measure policy know the content was recomposed
        contentTracker.value = Unit

        // Only an Unknown source is overwritten, so a source recorded earlier is kept and the
        // first composition marks the layout as driven by its content.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Clears what the previous composition recorded, so createRefs hands out references from
        // the start again instead of adding four new ones on every recomposition.
        scope.reset()
        val (iconImg, cardDetail, viewWalletBtn, moreInfoBtn) = scope.createRefs()

        TCIcon(
            icon = Icons.Default.PhoneAndroid,
            iconColor = TransactEAccountsAndroidTheme.colorScheme.iconImageColor,
            modifier = with(scope) {
                // Each constraint object is remembered with the reference it links to as key, so
                // it is reused across recompositions while that reference stays the same and is
                // rebuilt if it changes.
                Modifier
                    .size(24.dp)
                    .constrainAs(iconImg, remember(cardDetail) { IconConstraints(cardDetail) })
            },
            )

        Column(
            modifier = with(scope) {
                Modifier.wrapContentSize()
                    .constrainAs(cardDetail, remember(iconImg) { TextConstraints(iconImg) })
            }.padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                getDeviceType(credentialResponse),
                style = TransactEAccountsAndroidTheme.typography.labelMedium
                    .copy(
                        color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                        fontSize = 18.sp
                    )
            )
            // Text and style both come from the same mobileCredentialState; indexing at 0 throws
            // if mobileCredentials is empty, and the expiry line below relies on the same element.
            Text(
                getDisplayCredentialStatus(
                    credentialResponse.mobileCredentials[0].mobileCredentialState
                ),
                style = getCredentialStatusStyledText(
                    credentialResponse.mobileCredentials[0].mobileCredentialState
                ).copy(fontSize = 18.sp)
            )
            // The expiry comes from the card of that first credential, and DateUtils.formatDate
            // turns it into the text shown after the prefix.
            Text(
                text = "Exp: " + DateUtils.formatDate(
                    credentialResponse.mobileCredentials[0].card.cardNumberExpiryDateTime
                ),
                style = TransactEAccountsAndroidTheme.typography.labelNormal
                    .copy(
                        color = TransactEAccountsAndroidTheme.colorScheme.subtextColor
                    )
            )
        }

        TextButton(
            onClick = ViewInWalletAction(context, launchUri),
            modifier = with(scope) {
                Modifier.wrapContentSize()
                    .constrainAs(viewWalletBtn, remember(cardDetail) { ButtonConstraints(cardDetail) })
            },
            colors = ButtonDefaults.textButtonColors(
                contentColor = TransactEAccountsAndroidTheme.colorScheme.viewInWalletColor
            ),
        ) {
            ViewInWalletLabel(context)
        }

        TCButton(
            text = context.getString(R.string.more_information),
            onClick = MoreInfoClick(
                onMoreInformationClick,
                credentialResponse,
                imageHexString,
            ),
            modifier = with(scope) {
                // The constraint is applied first; the 49dp minimum height, full width and 4dp top
                // padding are chained after it.
                Modifier
                    .constrainAs(moreInfoBtn, remember(cardDetail) { MoreInfoConstraints(cardDetail) })
            }.heightIn(min = 49.dp).fillMaxWidth().padding(top = 4.dp),
            textColor = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
            textStyle = TransactEAccountsAndroidTheme.typography.labelNormal
                .copy(fontWeight = FontWeight.Bold),
            buttonColor = TransactEAccountsAndroidTheme.colorScheme.moreInfoButtonColor,
            semanticsLabel = context.getString(R.string.more_information)
        )

        // SideEffect runs after every applied composition, and the effect is rebuilt only when
        // scope or channel changes. The start and end holders are not keys, so the remembered
        // effect keeps the holders it was first given.
        SideEffect(
            effect = remember(scope, channel) { CampusIdSideEffect(scope, start, end, channel) }
        )

    }
}
