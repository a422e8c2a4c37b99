/*
 * Lays out card detail content inside a ConstraintLayout scope and then hands that scope onward.
 * Each run writes the tracker state and records Content as the composition source if the source is
 * still unknown. It then resets the scope and declares six children, each anchored to one declared
 * earlier. After composition, a SideEffect stores the scope in the start and end states on the
 * first pass and sends it through the channel on later passes.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.utils.CredentialIcon
import kotlinx.coroutines.channels.Channel

internal class ShowCardDetailConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val start: MutableState<Any?>,
    private val end: MutableState<Any?>,
    private val credentialTitle: String,
    private val dirty: Int,
    private val displayStatus: String,
    private val credentialIcon: CredentialIcon,
    private val displayStatusInfo: String,
    private val displayMessage: String,
    private val showMarkAsLost: Boolean,
    private val showMarkAsFound: Boolean,
    private val onMarkAsLost: () -> Unit,
    private val onMarkAsFound: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        // Only an Unknown source is overwritten, so a source already set elsewhere is left as it
        // is.
        if (compositionSource.value == CompositionSource.Unknown)
            compositionSource.value = CompositionSource.Content

        // Reset must come before createRefs so this pass starts from a cleared scope rather than
        // adding to the refs and constraints of the previous composition.
        scope.reset()
        with(scope) {
            // Refs are taken out of order: component3 holds the info text, component4 (statusVal)
            // the button row, component5 (layoutAction) the message and component6 the icon.
            val refs = scope.createRefs()
            val titleTxt = refs.component1()
            val statusTxt = refs.component2()
            val layoutAction = refs.component5()
            val statusVal = refs.component4()
            val icon = refs.component6()
            val layoutInfo = refs.component3()

            Text(
                modifier = Modifier.constrainAs(titleTxt, titleConstraint),
                text = credentialTitle,
                style = TransactEAccountsAndroidTheme.typography.titleLargeBold.copy(
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary
                )
            )

            // Each constrain block is remembered with its anchor ref as the key, so it is rebuilt
            // only when that ref changes. The chain runs from title to status, from status to icon
            // and info, from icon to message, and from message to buttons.
            CredentialStatus(
                modifier = Modifier.constrainAs(statusTxt, constrainBlock = remember(titleTxt) {
                    statusConstraint(
                        titleTxt
                    )
                }),
                displayStatus
            )

            // Clip and background both use 8dp corners, so the fill matches the clipped outline;
            // the icon is a fixed 49dp square.
            CredentialIconComposable(modifier = Modifier.constrainAs(
                ref = icon,
                constrainBlock = remember(statusTxt) {
                    iconConstraint(statusTxt)
                }
            )
                .clip(RoundedCornerShape(8.dp))
                .zIndex(0f)
                .size(49.dp)
                .background(
                    color = TransactEAccountsAndroidTheme.colorScheme.iconColorSecondary,
                    shape = RoundedCornerShape(8.dp)
                ), icon = credentialIcon, accessibilityLabel = credentialTitle)
            DisplayStatusInfo(modifier = Modifier.constrainAs(layoutInfo, constrainBlock = remember(statusTxt) {
                infoConstraint(
                    statusTxt
                )
            } ), displayStatusInfo = displayStatusInfo)
            // The message is anchored to the icon, so moving the icon moves the message and,
            // through it, the button row.
            Text(
                modifier = Modifier.constrainAs(
                    layoutAction,
                    constrainBlock = remember(icon) {
                        messageConstraint(
                            icon
                        )
                    }
                ).padding(horizontal = 8.dp),
                text = displayMessage,

                style = TransactEAccountsAndroidTheme.typography.labelNormal.copy(
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary
                )
            )

            // The four flags and callbacks are passed by position, so their order must match the
            // parameter order of CredentialDetailButtonActions.
            CredentialDetailButtonActions(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp).constrainAs(
                    statusVal, constrainBlock = remember(layoutAction) {
                        buttonsConstraint(
                            layoutAction
                        )
                    }
                ),

                showMarkAsLost,
                showMarkAsFound,
                onMarkAsLost,
                onMarkAsFound

            )
        }

        // SideEffect runs after each successful composition, so the scope is published only once
        // all six children are declared. If only one end is null, both ends are still overwritten.
        // trySend does not suspend and its result is ignored, so a pass whose send fails is
        // dropped.
        SideEffect {
            // The first pass fills both ends, later passes hand the layout to the channel
            if (start.value == null || end.value == null) {
                start.value = scope
                end.value = scope
            } else {
                channel.trySend(scope)
            }
        }
    }
}
