/*
 * Emits the children of a ConstraintLayout card: an ID number label, one text line per credential,
 * a wallet type label with a matching icon, and a remove button. Each pass resets the scope,
 * creates fresh references and a guideline, and ties every child to them through constraint
 * objects held in remember, so those objects are rebuilt only when their references change. It
 * writes contentTracker, which ConstraintLayoutMeasurePolicy reads while measuring. Last, it
 * registers a side effect built from the scope, the start and end states and the channel.
 */
package com.melnofen.transact.android.v2.idx.ui.moreInformation

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.utils.CredentialUI
import com.zalritor.android.tcdesignlib.ui.buttons.TCButton
import kotlinx.coroutines.channels.Channel

@Composable
fun ConstraintLayoutContent(
    contentTracker: MutableState<Unit>,
    compositionSource: Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<Unit>,
    start: MutableState<Any>,
    end: MutableState<Any>,
    credentialUi: List<CredentialUI>,
    encodedImageBitmap: MutableState<Bitmap?>,
    showRetireCredentialDialog: MutableState<Boolean>
) {
    // Content block of the credential card's ConstraintLayout
    contentTracker.value = Unit
    // Only an Unknown source is replaced, so a source that is already set is kept as it is.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    // The whole block runs again on each recomposition, so the scope is cleared before this pass
    // creates its references and guideline.
    scope.reset()
    val (
        topTextSmall,
        topTextLarge,
        bottomTextSmall,
        image,
        buttonRemoveIdx
    ) = scope.createRefs()
    // The guideline sits at 0.3 of the width measured from the end edge. On a 400 dp wide layout
    // it is 120 dp from the end, and the wallet type label and icon are built against it.
    val startGuideline = scope.createGuidelineFromEnd(0.3f)
    Text(
        text = stringResource(R.string.id_number),
        modifier = with(scope) { Modifier.constrainAs(topTextSmall, IdNumberLabelConstraints) },
        color = TransactEAccountsAndroidTheme.colorScheme.accountLabelColor,
        style = TransactEAccountsAndroidTheme.typography.labelSmall.copy(
            fontWeight = FontWeight.Bold
        )
    )
    Column(
        modifier = with(scope) {
            // Keyed on topTextSmall, so the constraint object is reused across recompositions
            // while that reference is unchanged.
            Modifier.constrainAs(topTextLarge, remember(topTextSmall) { CardNumberConstraints(topTextSmall) })
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        credentialUi.forEach { credential ->
            Text(
                text = "${credential.deviceType}  ${credential.obfuscatedCardNumber}",
                color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                style = TransactEAccountsAndroidTheme.typography.labelSmall.copy(
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
    }

    Text(
        text = stringResource(R.string.wallet_type),
        modifier = with(scope) {
            Modifier.constrainAs(
                bottomTextSmall,
                remember(startGuideline) { WalletTypeConstraints(startGuideline) }
            )
        },
        color = TransactEAccountsAndroidTheme.colorScheme.accountLabelColor,
        style = TransactEAccountsAndroidTheme.typography.labelSmall.copy(
            fontWeight = FontWeight.SemiBold
        )
    )

    // The icon follows only the first credential's oemType. first throws NoSuchElementException on
    // an empty list, and any value other than samsung or google shows no icon.
    when (credentialUi.first().oemType) {
        "samsung" -> {
            // The Samsung icon is drawn only once encodedImageBitmap holds a bitmap; while it is
            // null, nothing is constrained to the image reference.
            encodedImageBitmap.value?.let { encodedImageBitmap ->
                Image(
                    bitmap = encodedImageBitmap.asImageBitmap(),
                    contentDescription = stringResource(id = R.string.content_description_wallet_type_icon),
                    modifier = with(scope) {
                        Modifier.constrainAs(
                            image,
                            remember(bottomTextSmall, startGuideline, topTextLarge) {
                                WalletIconSamsungConstraints(
                                    bottomTextSmall,
                                    startGuideline,
                                    topTextLarge
                                )
                            }
                        )
                    },
                    contentScale = ContentScale.Fit
                )
            }
        }
        "google" -> {
            // The Google icon comes from a bundled drawable, so it does not wait on a loaded
            // bitmap.
            Image(
                painter = painterResource(id = R.drawable.google_wallet_icon),
                contentDescription = stringResource(id = R.string.content_description_wallet_type_icon),
                modifier = with(scope) {
                    Modifier.constrainAs(
                        image,
                        remember(bottomTextSmall, startGuideline, topTextLarge) {
                            WalletIconGoogleConstraints(
                                bottomTextSmall,
                                startGuideline,
                                topTextLarge
                            )
                        }
                    )
                },
                contentScale = ContentScale.Fit
            )
        }
    }

    // onClick is remembered with no keys, so the RemoveCredentialClick built from the first
    // showRetireCredentialDialog state object stays in use across recompositions.
    TCButton(
        text = stringResource(id = R.string.remove_idx_campus_id_from_wallet),
        onClick = remember { RemoveCredentialClick(showRetireCredentialDialog) },
        modifier = with(scope) {
            // Constraints are built from topTextLarge, the credential column, and rebuilt only
            // when that reference changes.
            Modifier.constrainAs(buttonRemoveIdx, remember(topTextLarge) { RemoveButtonConstraints(topTextLarge) })
        }
            .wrapContentHeight()
            .fillMaxWidth()
            .defaultMinSize(minHeight = 49.dp),
        backgroundColor = TransactEAccountsAndroidTheme.colorScheme.buttonColor,
        textStyle = TransactEAccountsAndroidTheme.typography.labelSmall.copy(
            fontWeight = FontWeight.Bold
        )
    )

    // SideEffect runs this block after each successful composition. The block is rebuilt only when
    // scope or channel changes, so new start or end state objects alone don't replace it.
    SideEffect(remember(scope, channel) { ConstraintLayoutSideEffect(scope, start, end, channel) })
}
