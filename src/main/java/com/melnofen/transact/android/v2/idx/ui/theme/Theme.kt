package com.melnofen.transact.android.v2.idx.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.LocalUseFallbackRippleImplementation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Fallback read by any composable outside TransactEAccountsAndroidTheme: every style is
 * TextStyle.Default, so text still renders, just unstyled. Being a static local, swapping the
 * provided value recomposes the whole subtree, not only readers.
 */
val LocalAppTypography = staticCompositionLocalOf {
    AppTypography(
        bodySubtitle = TextStyle.Default,
        bodyMedium = TextStyle.Default,
        label = TextStyle.Default,
        titleMedium = TextStyle.Default,
        headlineSmall = TextStyle.Default,
        h4 = TextStyle.Default,
        h5 = TextStyle.Default,
        h6 = TextStyle.Default,
        appBarTitle = TextStyle.Default,
        button = TextStyle.Default,
    )
}

// Colors not listed here keep the AppColorScheme defaults
val LocalAppColorScheme = staticCompositionLocalOf {
    // Color.Unspecified lets a reader outside the theme detect a missing provider, since Compose
    // treats it as "no color" rather than drawing black or transparent.
    AppColorScheme(
        transactDefault = Color.Unspecified,
        transactPrimary = Color.Unspecified,
        secondaryBackground = Color.Unspecified,
        secondaryVariant = Color.Unspecified,
        primary = Color.Unspecified,
        lightRed = Color.Unspecified,
        blackishBlue = Color.Unspecified,
        blueishBlack = Color.Unspecified,
        darkGrey = Color.Unspecified,
        lightGrey = Color.Unspecified,
        blue = Color.Unspecified,
        textPrimary = Color.Unspecified,
        iconImageColor = Color.Unspecified,
        iconBackgroundColor = Color.Unspecified,
        badgeBackgroundColor = Color.Unspecified,
        badgeBoarderColor = Color.Unspecified,
        badgeTextColor = Color.Unspecified,
        cardBackground = Color.Unspecified,
        accountLabelColor = Color.Unspecified,
        navColor = Color.Unspecified,
        toolbarColor = Color.Unspecified,
        iconColor = Color.Unspecified,
        backgroundSecondary = Color.Unspecified,
        blockedCredentialBadgeBoarderColor = Color.Unspecified,
        blockedCredentialBadgeBackgroundColor = Color.Unspecified,
        warning = Color.Unspecified,
        moreInfoInstructionContainer = Color.Unspecified,
        disabledButtonColor = Color.Unspecified
    )
}

/**
 * Several roles share one constant, for example primary and lightRed both take Scarlet_light, and
 * blackishBlue, blueishBlack and blue all take uiBackground_light. Editing such a constant changes
 * every role that uses it, so give a role its own constant before restyling it alone.
 */
private val LightColorScheme = AppColorScheme(
    transactDefault = com.melnofen.transact.android.v2.idx.ui.theme.TransactDefault_light,
    transactPrimary = com.melnofen.transact.android.v2.idx.ui.theme.TransactDefault_light,
    secondaryBackground = secondaryBackground_light,
    secondaryVariant = Pink40_light,
    primary = Scarlet_light,
    lightRed = Scarlet_light,
    blackishBlue = uiBackground_light,
    blueishBlack = uiBackground_light,
    darkGrey = palette_light,
    lightGrey = palette_light,
    blue = uiBackground_light,
    textPrimary = text_primary_light,
    iconImageColor = iconImageColor_light,
    iconBackgroundColor = iconBackgroundColor_light,
    badgeBackgroundColor = badgeBackgroundColor_light,
    badgeBoarderColor = badgeBoarderColor_light,
    badgeTextColor = badgeTextColor_light,
    cardBackground = cardBackground_light,
    accountLabelColor = accountLabelColor_light,
    navColor = navColor_light,
    toolbarColor = toolbarColor_light,
    iconColor = iconColor_light,
    backgroundSecondary = backgroundSecondary_light,
    amountColorIncoming = inComingAmountColor_light,
    outGoingAmountColor = outGoingAmountColor_light,
    subtextColor = subtextColor_light,
    spinnerColor = spinnerColor_light,
    blockedCredentialBadgeBoarderColor = blockedCredentialBadgeBoarderColor_light,
    blockedCredentialBadgeBackgroundColor = blockedCredentialBadgeBackgroundColor_light,
    warning = warning_light,
    buttonColor = buttonColor_light,
    enhancedMessagingWarningIconColor = enhanced_messaging_warning_icon_light,
    enhancedMessagingInfoMessageBoxColor = enhanced_messaging_info_message_box_light,
    modalTitleTextColor = modal_title_text_color_light,
    disclaimerTitleTextColor = disclaimer_Title_text_color_light,
    viewInWalletTextColor = view_in_wallet_color_light,
    chevronColor = chevron_color_light,
    moreInfoBtnTextColor = more_info_button_color_light,
    buttonColor2 = icon_close_color_light,
    iconWarningColor = iconWarningColor_light,
    accountsIconColor = accounts_icon_light,
    deviceSelectionNotSupportedOrAvailable = deviceSelectionNotSupportedOrAvailable_light,
    moreInfoInstructionContainer = more_info_instruction_light,
    moreInfoInstructionBoarderColor = more_info_instruction_light_border,
    disabledButtonColor = button_color_disabled_light,
    disabledMaterialButtonColor = next_button_color_disabled_light
)

/**
 * Keep the role list matching LightColorScheme. A role left out here keeps its AppColorScheme
 * default, so it shows that value in dark mode whatever light mode uses. secondaryVariant takes
 * Pink40_light in both schemes.
 */
private val DarkColorScheme = AppColorScheme(
    transactDefault = com.melnofen.transact.android.v2.idx.ui.theme.TransactDefault_dark,
    transactPrimary = com.melnofen.transact.android.v2.idx.ui.theme.TransactDefault_dark,
    secondaryBackground = secondaryBackground_dark,
    secondaryVariant = Pink40_light,
    primary = Scarlet_dark,
    lightRed = Scarlet_dark,
    blackishBlue = uiBackground_dark,
    blueishBlack = uiBackground_dark,
    darkGrey = palette_dark,
    lightGrey = palette_dark,
    blue = uiBackground_dark,
    textPrimary = text_primary_dark,
    iconImageColor = iconImageColor_dark,
    iconBackgroundColor = iconBackgroundColor_dark,
    badgeBackgroundColor = badgeBackgroundColor_dark,
    badgeBoarderColor = badgeBoarderColor_dark,
    badgeTextColor = badgeTextColor_dark,
    cardBackground = cardBackground_dark,
    accountLabelColor = accountLabelColor_dark,
    navColor = navColor_dark,
    toolbarColor = toolbarColor_dark,
    iconColor = iconColor_dark,
    backgroundSecondary = backgroundSecondary_dark,
    amountColorIncoming = inComingAmountColor_dark,
    outGoingAmountColor = outGoingAmountColor_dark,
    subtextColor = subtextColor_dark,
    spinnerColor = spinnerColor_dark,
    blockedCredentialBadgeBoarderColor = blockedCredentialBadgeBoarderColor_dark,
    blockedCredentialBadgeBackgroundColor = blockedCredentialBadgeBackgroundColor_dark,
    warning = warning_dark,
    buttonColor = buttonColor_dark,
    enhancedMessagingWarningIconColor = enhanced_messaging_warning_icon_dark,
    enhancedMessagingInfoMessageBoxColor = enhanced_messaging_info_message_box_dark,
    modalTitleTextColor = modal_title_text_color_dark,
    disclaimerTitleTextColor = view_in_wallet_color_dark,
    viewInWalletTextColor = view_in_wallet_color_dark,
    chevronColor = chevron_color_dark,
    moreInfoBtnTextColor = more_info_button_color_dark,
    buttonColor2 = icon_close_color_dark,
    iconWarningColor = iconWarningColor_dark,
    accountsIconColor = accounts_icon_dark,
    deviceSelectionNotSupportedOrAvailable = deviceSelectionNotSupportedOrAvailable_dark,
    moreInfoInstructionContainer = more_info_instruction_dark,
    moreInfoInstructionBoarderColor = more_info_instruction_dark_border,
    disabledButtonColor = button_color_disabled_dark,
    disabledMaterialButtonColor = next_button_color_disabled_dark
)

/**
 * Root theme; screens must be inside it for TransactEAccountsAndroidTheme.colorScheme and
 * typography to return real values.
 */
@Composable
fun TransactEAccountsAndroidTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // darkTheme defaults to the system setting read at composition, so toggling system dark mode
    // recomposes with the other scheme. Passing the value explicitly pins the scheme.
    val colorScheme = if (darkTheme) {
        DarkColorScheme
    } else {
        LightColorScheme
    }


    // All three values are provided in one call so content sees a consistent colour scheme,
    // typography and ripple setting. Setting LocalUseFallbackRippleImplementation to true makes
    // Material 3 components inside use the fallback ripple implementation.
    CompositionLocalProvider(
        LocalUseFallbackRippleImplementation provides true,
        LocalAppColorScheme provides colorScheme,
        LocalAppTypography provides typography,
        content = content
    )
}
