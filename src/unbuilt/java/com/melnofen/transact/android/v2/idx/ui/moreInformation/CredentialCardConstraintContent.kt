/*
 * Lays out a credential card in a ConstraintLayout scope: an ID-number label, one line per
 * credential, a wallet-type label with an icon chosen by the first credential's OEM type, and a
 * retire button. Each run resets the scope, recreates refs and a guideline, constrains every child
 * through helper functions, and notifies the caller if the helper hash changed.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.utils.CredentialUI
import com.zalritor.android.tcdesignlib.ui.buttons.TCButton

/**
 * The bitmap state feeds only the Samsung icon, and the Boolean state is passed to the button's
 * click builder.
 */
@Composable
private fun CredentialCardConstraintContent(contentTracker: MutableState<Unit>, constraintScope: ConstraintLayoutScope, onHelpersChanged: () -> Unit, credentialUi: List<CredentialUI>, encodedImageBitmap: MutableState<Bitmap?>, showRetireCredentialDialog: MutableState<Boolean>) {
        // Written on every run, so the caller's tracker state is set each time this content
        // recomposes.
        contentTracker.value = Unit

        // Taken before reset so the check at the end can tell whether this pass changed the
        // scope's helpers.
        val updatedToken = constraintScope.helpersHashCode

        // Clears the refs and helpers from the previous composition, so those created below
        // replace them rather than add to them.
        constraintScope.reset()

        with(constraintScope) {
            // One ref per child; walletImageId stays unused when neither icon branch runs.
            val (startTitleId, deviceId, walletTypeId, walletImageId, retireCredentialButtonId) = createRefs()
            // Vertical guideline at 30% of the width from the end edge: in a 300dp-wide card it
            // sits 90dp from the end, 210dp from the start; the wallet label and icon anchor to
            // it.
            val verticalGuidelineWalletTypeStart = createGuidelineFromEnd(0.30f)

            Text(
                text = stringResource(id = R.string.id_number),
                modifier = Modifier.constrainAs(startTitleId, credentialCardConstraint1()),
                color = TransactEAccountsAndroidTheme.colorScheme.accountLabelColor,
                style = TransactEAccountsAndroidTheme.typography.labelSmall.copy(fontWeight = FontWeight.Bold))
            // Anchored through the title ref; its height grows by one line per credential.
            Column(
                modifier = Modifier.constrainAs(deviceId, credentialCardConstraint2(startTitleId)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                credentialUi.forEach {
                    // Two spaces separate the fields: device type "Phone" and card text "1234"
                    // give "Phone  1234".
                    val line = "${it.deviceType}  ${it.obfuscatedCardNumber}"
                    Text(
                        text = line,
                        color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                        style = TransactEAccountsAndroidTheme.typography.labelSmall.copy(fontWeight = FontWeight.SemiBold)
                    )
                }
            }

            Text(
                text = stringResource(id = R.string.wallet_type),
                modifier = Modifier.constrainAs(walletTypeId, credentialCardConstraint3(verticalGuidelineWalletTypeStart)),
                color = TransactEAccountsAndroidTheme.colorScheme.accountLabelColor,
                style = TransactEAccountsAndroidTheme.typography.labelSmall.copy(fontWeight = FontWeight.SemiBold)
            )
            // first() throws on an empty list, so at least one credential is required. Matching is
            // exact and case-sensitive, so any other value, such as "Samsung", shows no icon.
            when (credentialUi.first().oemType) {
                "samsung" -> {
                    // Nothing is drawn while the bitmap is null; since the state is read here,
                    // assigning a bitmap later recomposes and shows the icon.
                    encodedImageBitmap.value?.let { bitMap ->
                        Image(
                            bitmap = bitMap.asImageBitmap(),
                            contentDescription = stringResource(id = R.string.content_description_wallet_type_icon),
                            modifier = Modifier.constrainAs(
                                ref = walletImageId,
                                constrainBlock = credentialCardWalletIconConstraint(
                                    verticalGuideWallet = verticalGuidelineWalletTypeStart,
                                    horizontalTopGuideDeviceCardNumber = deviceId,
                                    horizontalTopGuideWalletType = walletTypeId
                                )
                            ),
                            contentScale = ContentScale.Fit
                        )
                    }
                }
                "google" -> {
                    // Uses a bundled drawable, so unlike the Samsung branch it needs no loaded
                    // bitmap; its helper takes the same three anchors.
                    Image(
                        painter = painterResource(id = R.drawable.google_wallet_icon),
                        contentDescription = stringResource(id = R.string.content_description_wallet_type_icon),
                        modifier = Modifier.constrainAs(
                            ref = walletImageId,
                            constrainBlock = credentialCardGoogleIconConstraint(
                                verticalGuideWallet = verticalGuidelineWalletTypeStart,
                                horizontalTopGuideDeviceCardNumber = deviceId,
                                horizontalTopGuideWalletType = walletTypeId
                            )
                        ),
                        contentScale = ContentScale.Fit
                    )
                }
            }

            // Placed via the device list ref and fills the width with a 49dp minimum; its click
            // handler is built from the dialog flag state.
            TCButton(
                text = stringResource(id = R.string.remove_idx_campus_id_from_wallet),
                modifier = Modifier
                    .constrainAs(
                        ref = retireCredentialButtonId,
                        constrainBlock = credentialCardButtonConstraint(deviceId)
                    )
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .defaultMinSize(minWidth = 49.dp),
                onClick = credentialCardRetireClick(showRetireCredentialDialog),
                backgroundColor = TransactEAccountsAndroidTheme.colorScheme.buttonColor,
                textStyle = TransactEAccountsAndroidTheme.typography.labelSmall.copy(fontWeight = FontWeight.Bold)
                )
        }

        // Notify the layout when the constraint helpers changed during this composition.
        if (updatedToken != constraintScope.helpersHashCode) {
            // SideEffect runs only after this composition is applied, so the callback fires once
            // the new helpers are in place, not mid-composition.
            SideEffect {
                onHelpersChanged()
            }
        }
}
