/*
 * Supplies the app's own colour roles and text styles to Compose content through two composition
 * locals. TransactEAccountsAndroidTheme picks one of two fixed private schemes from its darkTheme
 * flag. It then provides that scheme and the typography value together to its content lambda.
 * Composables below it read these back through the TransactEAccountsAndroidTheme object's getters,
 * which return LocalAppColorScheme.current and LocalAppTypography.current. Code that reads those
 * locals without this wrapper above it gets the fallback objects built in the locals' factory
 * lambdas, not real palette colours or styles.
 */
package com.melnofen.transact.android.v2.idx.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Fallback typography, built lazily and used only when a read finds no provider above it. Every
 * style is TextStyle.Default, so text drawn outside the theme wrapper still gets a usable style.
 * staticCompositionLocalOf does not track individual reads; providing a new value recomposes the
 * whole provided subtree. That suits a value that changes only when the theme flag flips.
 */
val LocalAppTypography = staticCompositionLocalOf {
    AppTypography(
        body = TextStyle.Default,
        titleLarge = TextStyle.Default,
        titleSmall = TextStyle.Default,
        titleNormal = TextStyle.Default,
        titleMedium = TextStyle.Default,
        labelNormal = TextStyle.Default,
        labelSmall = TextStyle.Default,
        labelLarge = TextStyle.Default,
        titleLargeBold = TextStyle.Default,
        labelMedium = TextStyle.Default,
    )
}

// Colors not listed here keep the AppColorScheme defaults
val LocalAppColorScheme = staticCompositionLocalOf {
    // Fallback scheme, read only when no provider is above. The listed roles are
    // Color.Unspecified, Compose's sentinel for no colour, for which Color.isSpecified returns
    // false. Components reading these roles outside the theme wrapper therefore get no real colour
    // instead of the light or dark palette.
    AppColorScheme(
        primary = Color.Unspecified,
        onPrimary = Color.Unspecified,
        secondary = Color.Unspecified,
        tertiary = Color.Unspecified,
        error = Color.Unspecified,
        onError = Color.Unspecified,
        background = Color.Unspecified,
        onBackground = Color.Unspecified,
        surface = Color.Unspecified,
        onSurface = Color.Unspecified,
        uiBackground = Color.Unspecified,
        textColorPrimary = Color.Unspecified,
        iconImageColor = Color.Unspecified,
        iconColor = Color.Unspecified,
        badgeBackgroundColor = Color.Unspecified,
        badgeBoarderColor = Color.Unspecified,
        badgeTextColor = Color.Unspecified,
        cardBackground = Color.Unspecified,
        accountLabelColor = Color.Unspecified,
        navIconColor = Color.Unspecified,
        toolBarColor = Color.Unspecified,
        iconColorSecondary = Color.Unspecified,
        backgroundSecondary = Color.Unspecified,
        blockedCredentialBadgeBoarderColor = Color.Unspecified,
        blockedCredentialBadgeBackgroundColor = Color.Unspecified,
        warning = Color.Unspecified,
        moreInfoInstruction = Color.Unspecified,
        buttonColorDisabled = Color.Unspecified
    )
}

/**
 * Several roles share one constant, for example error and onError both take scarlet_light, and
 * background, onBackground and uiBackground all take uiBackground_light. Editing such a constant changes
 * every role that uses it, so give a role its own constant before restyling it alone.
 */
private val LightColorScheme = AppColorScheme(
    primary = transactDefault_light,
    onPrimary = transactDefault_light,
    secondary = secondaryBackground_light,
    tertiary = Pink40_light,
    error = scarlet_light,
    onError = scarlet_light,
    background = uiBackground_light,
    onBackground = uiBackground_light,
    surface = palette_light,
    onSurface = palette_light,
    uiBackground = uiBackground_light,
    textColorPrimary = text_primary_light,
    iconImageColor = iconImageColor_light,
    iconColor = iconBackgroundColor_light,
    badgeBackgroundColor = badgeBackgroundColor_light,
    badgeBoarderColor = badgeBoarderColor_light,
    badgeTextColor = badgeTextColor_light,
    cardBackground = cardBackground_light,
    accountLabelColor = accountLabelColor_light,
    navIconColor = navColor_light,
    toolBarColor = toolbarColor_light,
    iconColorSecondary = iconColor_light,
    backgroundSecondary = backgroundSecondary_light,
    inComingAmountColor = inComingAmountColor_light,
    outGoingAmountColor = outGoingAmountColor_light,
    subtextColor = subtextColor_light,
    spinnerColor = spinnerColor_light,
    blockedCredentialBadgeBoarderColor = blockedCredentialBadgeBoarderColor_light,
    blockedCredentialBadgeBackgroundColor = blockedCredentialBadgeBackgroundColor_light,
    warning = warning_light,
    buttonColor = buttonColor_light,
    enhancedMessagingWarningIcon = enhanced_messaging_warning_icon_light,
    enhancedMessagingInfoMessageBox = enhanced_messaging_info_message_box_light,
    modalTitleTextColor = modal_title_text_color_light,
    disclaimerTitleTextColor = disclaimer_Title_text_color_light,
    viewInWalletColor = view_in_wallet_color_light,
    chevronColor = chevron_color_light,
    moreInfoButtonColor = more_info_button_color_light,
    iconCloseColor = icon_close_color_light,
    iconWarningColor = iconWarningColor_light,
    accountsIconColor = accounts_icon_light,
    deviceSelectionNotSupportedOrAvailable = deviceSelectionNotSupportedOrAvailable_light,
    moreInfoInstruction = more_info_instruction_light,
    moreInfoInstructionBoarder = more_info_instruction_light_border,
    buttonColorDisabled = button_color_disabled_light,
    nextButtonColorDisabled = next_button_color_disabled_light
)

/**
 * Keep the role list matching LightColorScheme. A role left out here keeps its AppColorScheme
 * default, so it shows that value in dark mode whatever light mode uses. tertiary takes
 * Pink40_light in both schemes.
 */
private val DarkColorScheme = AppColorScheme(
    primary = transactDefault_dark,
    onPrimary = transactDefault_dark,
    secondary = secondaryBackground_dark,
    tertiary = Pink40_light,
    error = scarlet_dark,
    onError = scarlet_dark,
    background = uiBackground_dark,
    onBackground = uiBackground_dark,
    surface = palette_dark,
    onSurface = palette_dark,
    uiBackground = uiBackground_dark,
    textColorPrimary = text_primary_dark,
    iconImageColor = iconImageColor_dark,
    iconColor = iconBackgroundColor_dark,
    badgeBackgroundColor = badgeBackgroundColor_dark,
    badgeBoarderColor = badgeBoarderColor_dark,
    badgeTextColor = badgeTextColor_dark,
    cardBackground = cardBackground_dark,
    accountLabelColor = accountLabelColor_dark,
    navIconColor = navColor_dark,
    toolBarColor = toolbarColor_dark,
    iconColorSecondary = iconColor_dark,
    backgroundSecondary = backgroundSecondary_dark,
    inComingAmountColor = inComingAmountColor_dark,
    outGoingAmountColor = outGoingAmountColor_dark,
    subtextColor = subtextColor_dark,
    spinnerColor = spinnerColor_dark,
    blockedCredentialBadgeBoarderColor = blockedCredentialBadgeBoarderColor_dark,
    blockedCredentialBadgeBackgroundColor = blockedCredentialBadgeBackgroundColor_dark,
    warning = warning_dark,
    buttonColor = buttonColor_dark,
    enhancedMessagingWarningIcon = enhanced_messaging_warning_icon_dark,
    enhancedMessagingInfoMessageBox = enhanced_messaging_info_message_box_dark,
    modalTitleTextColor = modal_title_text_color_dark,
    disclaimerTitleTextColor = disclaimer_Title_text_color_dark,
    viewInWalletColor = view_in_wallet_color_dark,
    chevronColor = chevron_color_dark,
    moreInfoButtonColor = more_info_button_color_dark,
    iconCloseColor = icon_close_color_dark,
    iconWarningColor = iconWarningColor_dark,
    accountsIconColor = accounts_icon_dark,
    deviceSelectionNotSupportedOrAvailable = deviceSelectionNotSupportedOrAvailable_dark,
    moreInfoInstruction = more_info_instruction_dark,
    moreInfoInstructionBoarder = more_info_instruction_dark_border,
    buttonColorDisabled = button_color_disabled_dark,
    nextButtonColorDisabled = next_button_color_disabled_dark
)

/**
 * Wraps content so every composable inside it reads the chosen scheme and typography. Screens must
 * be called inside this lambda, because reads made outside it see the fallbacks. darkTheme
 * defaults to isSystemInDarkTheme(), which follows the system setting, so a recomposition after a
 * system mode change selects the other scheme. Passing a value pins the choice whatever the system
 * uses.
 */
@Composable
fun TransactEAccountsAndroidTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Only a reference is chosen here. Both schemes are built once as top-level values, so
    // switching mode creates no new scheme. The provided value changes only when darkTheme flips.
    val colorScheme = if (darkTheme) {
        // Example: darkTheme = true gives error scarlet_dark but tertiary Pink40_light.
        DarkColorScheme
    } else {
        // darkTheme = false, which includes the default on a device in light mode, gives for
        // example primary transactDefault_light.
        LightColorScheme
    }


    // Both values are provided in one call so content sees a consistent colour scheme and
    // typography.
    CompositionLocalProvider(
        LocalAppColorScheme provides colorScheme,
        LocalAppTypography provides typography,
        content = content
    )
}
