/*
 * Lays out one provisioned credential row inside an existing ConstraintLayoutScope whenever the
 * instance is invoked as a composable. Each pass writes contentTracker, reads the scope's helper
 * hash, resets the scope, then constrains an icon, a details column and two buttons against the
 * parent and the column. All texts come from the first entry of
 * credentialResponse.mobileCredentials. A changed helper hash schedules onHelpersChanged after
 * composition.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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

/**
 * Content of the provisioned campus ID ConstraintLayout: device icon, credential
 * details column, wallet button and more-information button.
 */
internal class CampusIdViewInlinedConstraintLayout(
  private val contentTracker: MutableState<Unit>,
  private val scope: ConstraintLayoutScope,
  private val onHelpersChanged: () -> Unit,
  private val context: Context,
  private val credentialResponse: CredentialResponse,
  private val launchUri: String?,
  private val onMoreInformationClick: (CredentialResponse, String?) -> Unit,
  private val imageHexString: String?
) {
  @Composable
  operator fun invoke() {
    // Writing the state on every composition invalidates anything that reads contentTracker, so
    // readers observe each recomposition of this content.
    contentTracker.value = Unit
    // Read before reset() so it holds the previous pass's helper hash for the comparison at the
    // end.
    val helpers = with(scope) { helpersHashCode }
    with(scope) {
      // Clears the scope's earlier state so the references created next start fresh on every pass.
      reset()
      val (iconButton, column, viewButton, moreInfo) = createRefs()
      // Device icon
      TCIcon(modifier = Modifier.size(24.dp).constrainAs(iconButton) {
        // Bias 0f pins the icon 18dp in from the parent start within the span up to the column,
        // and the top and bottom links centre it vertically.
        linkTo(start = parent.start, end = column.start, startMargin = (18).dp, bias = 0f)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
      }, imageVector = Icons.Default.PhoneAndroid, tint = TransactEAccountsAndroidTheme.colorScheme.iconImageColor)
      // Text column
      Column(modifier = Modifier.wrapContentSize().constrainAs(column) {
        // The column fills the space between the icon and the parent end and is centred vertically
        // by linking both its top and bottom to the parent.
        start.linkTo(iconButton.end)
        top.linkTo(parent.top)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
      }.padding(8.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(text = getDeviceType(credentialResponse), style = TransactEAccountsAndroidTheme.typography.labelMedium.copy(color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary, fontSize = 18.sp))
        // Index 0 throws IndexOutOfBoundsException if mobileCredentials is empty, and the status
        // text and its style both derive from the same state.
        Text(text = getDisplayCredentialStatus(credentialResponse.mobileCredentials[0].mobileCredentialState),
          style = getCredentialStatusStyledText(credentialResponse.mobileCredentials[0].mobileCredentialState).copy(fontSize = 18.sp))
        // Shows "Exp: " followed by whatever DateUtils.formatDate returns for the card's expiry.
        Text(text = buildString { append("Exp: "); append(DateUtils.formatDate(credentialResponse.mobileCredentials[0].card.cardNumberExpiryDateTime)) }, style = TransactEAccountsAndroidTheme.typography.labelNormal.copy(color = TransactEAccountsAndroidTheme.colorScheme.subtextColor))
      }
      // View in wallet button
      TextButton(onClick = { openLaunchUri(context, launchUri) }, modifier = Modifier.wrapContentSize().constrainAs(viewButton) {
        // Position below the column
        top.linkTo(column.bottom, margin = (4).dp)
        // The start and end links centre the wallet button under the column, and it sits
        // vertically between the column bottom plus 4dp and the parent bottom.
        start.linkTo(column.start)
        end.linkTo(column.end)
        bottom.linkTo(parent.bottom)
      }, colors = ButtonDefaults.textButtonColors(
        contentColor = TransactEAccountsAndroidTheme.colorScheme.viewInWalletColor,
      ), content = { viewInWalletLabel(context) })
      // More Information button
      TCButton(text = context.getString(R.string.more_information),
        onClick = { moreInformationClick(onMoreInformationClick, credentialResponse, imageHexString) }, modifier = Modifier.constrainAs(moreInfo) {
          // Anchored to the column bottom like the wallet button, this button spans the parent
          // width, with 4dp top padding rather than a margin.
          start.linkTo(parent.start)
          end.linkTo(parent.end)
          top.linkTo(column.bottom)
        }.heightIn(min = (49).dp).fillMaxWidth().padding(top = 4.dp), tint = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary, textStyle = TransactEAccountsAndroidTheme.typography.labelNormal.copy(fontWeight = FontWeight.Bold),
        containerColor = TransactEAccountsAndroidTheme.colorScheme.moreInfoButtonColor,
        contentDescription = context.getString(R.string.more_information))
      // SideEffect runs after the composition is applied, so onHelpersChanged fires only on passes
      // where the hash differs from the one read before reset().
      if (helpers != helpersHashCode) SideEffect(onHelpersChanged)
    }
  }
}
