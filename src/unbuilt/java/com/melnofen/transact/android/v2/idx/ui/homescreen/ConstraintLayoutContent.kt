/*
 * Draws a home-screen header inside a ConstraintLayout scope: a circular avatar, a campus ID label
 * and an add-to-wallet button, each bound to a reference made by the scope, plus an
 * enhanced-messaging modal sheet while its visibility state is true. Each run of Content writes
 * contentTracker, which ConstraintLayoutMeasurePolicy reads during measure, so recomposing the
 * content also triggers a new measure pass. The scope is reset and its references recreated on
 * every composition, so constraints are rebuilt from scratch each time. After composition, a
 * SideEffect wraps the scope's container object in a RawConstraintSet: the first time it fills the
 * start and end states, and after that it sends each new set through the channel.
 */
package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.mc.viewmodels.AuthorizedWalletProvidersViewModel
import com.melnofen.transact.android.v2.idx.ui.enhancemessaging.EnhancedMessagingModal
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.utils.OemDeviceType
import com.melnofen.transact.android.v2.utils.WalletProviders
import com.zalritor.android.tcdesignlib.ui.buttons.TCButton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

private class ConstraintLayoutContent(
        private val contentTracker: MutableState<Unit>,
        private val compositionSource: Ref<CompositionSource>,
        private val scope: ConstraintLayoutScope,
        private val channel: Channel<RawConstraintSet>,
        private val start: MutableState<RawConstraintSet?>,
        private val end: MutableState<RawConstraintSet?>,
        private val enhancedMessagingModalVisibility: MutableState<Boolean>,
        private val enhancedMessagingModalSheetState: SheetState,
        private val coroutineScope: CoroutineScope,
        private val selectWalletBottomSheetState: SheetState,
        private val authorizedWalletProvidersViewModel: AuthorizedWalletProvidersViewModel,
        private val showSelectWalletBottomSheet: MutableState<Boolean>,
        private val onAcceptEnhancedMessaging: (WalletProviders?, OemDeviceType) -> Unit,
        private val walletProvider: MutableState<WalletProviders?>,
        private val oemDeviceType: MutableState<OemDeviceType>
    ) {
        @Composable
        fun Content() {
            // Writing this state on every composition invalidates any measure pass that read it,
            // so the layout is measured again whenever this content recomposes.
            contentTracker.value = Unit
            // The source is set to Content only while it is still Unknown, so a value that is
            // already set is left alone.
            if (compositionSource.value == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }
            val scope = this.scope

            // The reset must come before createRefs so that references and constraints from the
            // previous composition do not pile up; the three references are then taken from
            // createRefs by destructuring.
            scope.reset()
            val (avatar, campusIdText, buttonRef) = scope.createRefs()

            // constrainAs is available only inside the scope, hence with(scope); the modifier
            // sizes the image to a 55 dp square, clips it to a circle and then attaches the avatar
            // constraints.
            val avatarModifier = with(scope) {
                Modifier
                    .size(55.dp)
                    .clip(CircleShape)
                    .constrainAs(avatar, avatarConstraints)
            }

            Image(
                painter = painterResource(id = R.drawable.ic_avatar),
                contentDescription = stringResource(id = R.string.user_placeholder_profile_image),
                contentScale = ContentScale.Crop,
                modifier = avatarModifier
            )

            // The constraint block is remembered with avatar as its key, so it is rebuilt only
            // when the avatar reference changes.
            val campusIdTextConstraints = remember(avatar) { campusIdConstraints(avatar) }
            val campusIdTextModifier =
                with(scope) { Modifier.constrainAs(campusIdText, campusIdTextConstraints) }
            Text(
                text = stringResource(id = R.string.campus_id),
                modifier = campusIdTextModifier,
                color = colorResource(id = R.color.campus_id_avatar),
                fontWeight = FontWeight.Bold,
                style = TransactEAccountsAndroidTheme.typography.labelNormal.copy(fontStyle = FontStyle.Normal)
            )

            val buttonModifier = with(scope) { Modifier.height(49.dp).constrainAs(buttonRef, buttonConstraints) }
            // The click handler is created on each composition from the sheet state, the view
            // model and the bottom-sheet flag.
            TCButton(
                text = stringResource(R.string.add_to_wallet),
                onClick = addToWalletClick(coroutineScope, selectWalletBottomSheetState, authorizedWalletProvidersViewModel, showSelectWalletBottomSheet),
                modifier = buttonModifier,
                buttonColor = TransactEAccountsAndroidTheme.colorScheme.buttonColor,
                cornerRadius = 26.dp
            )

            // The modal is composed only while this flag is true; once the flag turns false, the
            // sheet leaves the composition.
            if (enhancedMessagingModalVisibility.value){
                EnhancedMessagingModal(
                    sheetState = enhancedMessagingModalSheetState,
                    onVisibilityChange = remember(enhancedMessagingModalVisibility) {
                        enhancedMessagingOnVisibilityChange(enhancedMessagingModalVisibility)
                    },
                    onDismiss = remember(enhancedMessagingModalVisibility) {
                        enhancedMessagingOnDismiss(enhancedMessagingModalVisibility)
                    },
                    onAccept = {
                        coroutineScope.launch {
                            hideEnhancedMessagingSheet(enhancedMessagingModalSheetState)
                        }.invokeOnCompletion {
                            enhancedMessagingCompletion(
                                enhancedMessagingModalSheetState,
                                enhancedMessagingModalVisibility,
                                onAcceptEnhancedMessaging,
                                walletProvider,
                                oemDeviceType
                            )
                        }
                    }
                )
            }

            // The first composition seeds both states; later ones send the new constraint set
            SideEffect {
                // The clone is taken after every constrainAs call in this composition has run, so
                // it holds the constraints that were just built.
                val targetState = RawConstraintSet(scope.containerObject.clone())
                // On the first composition both states receive the same set, so start equals end.
                // On each later composition the new set goes through trySend, which does not
                // suspend and so can be called from a SideEffect.
                if (start.value == null || end.value == null) {
                    start.value = targetState
                    end.value = start.value
                } else {
                    channel.trySend(targetState)
                }

            }
        }
    }
