/*
 * Holds one complete set of Compose colors for the app's UI, from Material-style roles such as
 * primary and onError to screen-specific colors for badges, amounts, modals and buttons. As a data
 * class, two schemes with the same colors are equal, and a variant can be derived from an existing
 * scheme with copy.
 */
package com.melnofen.transact.android.v2.idx.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Unspecified

/**
 * The first 22 properties and the two blocked-credential badge colors have no default, so every
 * caller must pass them. Because those two come after defaulted properties, callers that want to
 * skip the defaults must use named arguments. All other properties fall back to Color.Unspecified,
 * the Compose value for "no color set". iconColorSecondary is the only var, so it can be
 * reassigned after construction, and it still counts in equals, hashCode and copy.
 */
data class AppColorScheme(
    val primary: Color,
    val onPrimary: Color,
    val secondary: Color,
    val tertiary: Color,
    val error: Color,
    val onError: Color,
    val background: Color,
    val onBackground: Color,
    val surface: Color,
    val onSurface: Color,
    val uiBackground: Color,
    val textColorPrimary: Color,
    val iconImageColor: Color,
    val iconColor: Color,
    val badgeBackgroundColor: Color,
    val badgeBoarderColor: Color,
    val badgeTextColor: Color,
    val cardBackground: Color,
    val accountLabelColor: Color,
    val navIconColor: Color,
    val toolBarColor: Color,
    var iconColorSecondary: Color,
    val backgroundSecondary: Color = Unspecified,
    val inComingAmountColor: Color = Unspecified,
    val outGoingAmountColor: Color = Unspecified,
    val subtextColor: Color = Unspecified,
    val spinnerColor: Color = Unspecified,
    val blockedCredentialBadgeBoarderColor: Color,
    val blockedCredentialBadgeBackgroundColor: Color,
    val warning: Color = Unspecified,
    val buttonColor: Color = Unspecified,
    val enhancedMessagingWarningIcon: Color = Unspecified,
    val enhancedMessagingInfoMessageBox: Color = Unspecified,
    val modalTitleTextColor: Color = Unspecified,
    val disclaimerTitleTextColor: Color = Unspecified,
    val viewInWalletColor: Color = Unspecified,
    val chevronColor: Color = Unspecified,
    val moreInfoButtonColor: Color = Unspecified,
    val iconCloseColor: Color = Unspecified,
    val iconWarningColor: Color = Unspecified,
    val accountsIconColor: Color = Unspecified,
    val deviceSelectionNotSupportedOrAvailable: Color = Color.Unspecified,
    val moreInfoInstruction: Color = Color.Unspecified,
    val moreInfoInstructionBoarder: Color = Color.Unspecified,
    val buttonColorDisabled: Color = Color.Unspecified,
    val nextButtonColorDisabled: Color = Color.Unspecified,


    )
