/*
 * Defines the app's fixed palette as top-level Compose Color constants: one set suffixed _light
 * and a parallel set suffixed _dark, each written as a 32-bit ARGB literal whose high byte is
 * alpha. The values hold no state and need no setup. The only ordering dependency is the two
 * disabled next-button colors, which are derived from button colors declared above them.
 */
package com.melnofen.transact.android.v2.idx.ui.theme

import androidx.compose.ui.graphics.Color

val PurpleGrey40_light = Color(0xFF625B71)
val Pink40_light = Color(0xFF7D5260)
val palette_light = Color(0xFFF2F2F2)
val text_primary_light = Color(0xFF000000)
val uiBackground_light = Color(0xFFFFFFFF)
val iconImageColor_light = Color(0xFF000000)
val transactDefault_light = Color(0xFFFFFFFF)
val scarlet_light = Color(0xFFD0021B)
val iconBackgroundColor_light = Color(0xFF0D2D4E)
/**
 * Alpha byte 0x80 is 128/255, about 50% opacity, over the same green as the border below, so the
 * fill is a see-through version of its outline; the other badge fill/border pairs in both sets
 * follow this pattern.
 */
val badgeBackgroundColor_light = Color(0x80008921)
val badgeBoarderColor_light = Color(0xFF008921)
val badgeTextColor_light = Color(0xFF000000)
val cardBackground_light = Color(0xFFFFFFFF)
val accountLabelColor_light = Color(0xFF9F9FA3)
val navColor_light = Color(0xFF000000)
val toolbarColor_light = Color(0xFFFFFFFF)
/**
 * Color.Unspecified is a marker meaning no color rather than a drawable value, so readers must
 * treat it as absent; the dark set uses a concrete blue here instead.
 */
val iconColor_light = Color.Unspecified
val backgroundSecondary_light = Color(0xFFF2F2F2)
val inComingAmountColor_light = Color(0xFF008921)
val outGoingAmountColor_light = Color(0xFFD50032)
val subtextColor_light = Color(0xFF616161)
val secondaryBackground_light = Color(0xFF354051)
val spinnerColor_light = Color(0xFF354051)
val blockedCredentialBadgeBackgroundColor_light = Color(0x80D0021B)
val blockedCredentialBadgeBoarderColor_light = Color(0xFFD0021B)
val warning_light = Color(0xFFD50032)
val buttonColor_light = Color(0xFF0D2D4E)
val enhanced_messaging_warning_icon_light = Color(0xFFD50032)
val enhanced_messaging_info_message_box_light = Color(0xFFFFF3F5)
val modal_title_text_color_light = Color(0xFF616161)
val disclaimer_Title_text_color_light = Color(0xFF000000)
val view_in_wallet_color_light = Color(0xFF0D2D4E)
val chevron_color_light = Color(0xFF616161)
val more_info_button_color_light = Color(0xFFF5F5F5)
val icon_close_color_light = Color(0xFF616161)
val iconWarningColor_light = Color(0xFF000000)
val accounts_icon_light = Color(0xFFFFFFFF)
val deviceSelectionNotSupportedOrAvailable_light = Color(0xFF212121)
val more_info_instruction_light = Color(0xFFE6F2F7)
val more_info_instruction_light_border = Color(0xFF007DB3)
val button_color_disabled_light = Color(0xFF616161)
/**
 * Computed when the file loads by copying buttonColor_light with alpha 0.5, so changing the button
 * color also changes this one; keep it declared after buttonColor_light, because top-level
 * properties in a file initialize in order.
 */
val next_button_color_disabled_light = buttonColor_light.copy(alpha = 0.5f)

/**
 * Dark entries reuse the light names with a _dark suffix, but the sets don't match one-to-one:
 * PurpleGrey40 and Pink40 have no dark twin, and the instruction border puts the suffix before
 * _border.
 */
val transactDefault_dark = Color(0xFF026CAE)
val palette_dark = Color(0xFF354051)
val scarlet_dark = Color(0xFFD0021B)
val uiBackground_dark = Color(0xFF026CAE)
val secondaryBackground_dark = Color(0xFF354051)
val text_primary_dark = Color(0xFFFFFFFF)
val iconImageColor_dark = Color(0xFFFFFFFF)
val iconBackgroundColor_dark = Color(0xFF0D2D4E)
val badgeBackgroundColor_dark = Color(0x80BDF694)
val badgeBoarderColor_dark = Color(0xFFBDF694)
val badgeTextColor_dark = Color(0xFFFFFFFF)
val cardBackground_dark = Color(0xFF283140)
val accountLabelColor_dark = Color(0xFF6C7381)
val navColor_dark = Color(0xFFFFFFFF)
val toolbarColor_dark = Color(0xFF026CAE)
val iconColor_dark = Color(0xFF026CAE)
val backgroundSecondary_dark = Color(0xFF1D2531)
val inComingAmountColor_dark = Color(0xFF008921)
val outGoingAmountColor_dark = Color(0xFFD50032)
val subtextColor_dark = Color(0xFFA0A5AC)
val spinnerColor_dark = Color(0xFFFFFFFF)
val blockedCredentialBadgeBackgroundColor_dark = Color(0x80F49AA1)
val blockedCredentialBadgeBoarderColor_dark = Color(0xFFF49AA1)
val warning_dark = Color(0xFFD50032)
val buttonColor_dark = Color(0xFF026CAE)
val enhanced_messaging_warning_icon_dark = Color(0xFFFFA000)
val enhanced_messaging_info_message_box_dark = Color(0xFFFFE7EC)
val modal_title_text_color_dark = Color(0xFFA4FFFFFF)
val disclaimer_Title_text_color_dark = Color(0xFFFFFFFF)
val view_in_wallet_color_dark = Color(0xFFFFFFFF)
val chevron_color_dark = Color(0xFFFFFFFF)
val more_info_button_color_dark = Color(0xFF444F61)
val icon_close_color_dark = Color(0xFFFFFFFF)
val accounts_icon_dark = Color(0xFFFFFFFF)
val iconWarningColor_dark =  Color(0xFFFFFFFF)
val deviceSelectionNotSupportedOrAvailable_dark = Color(0xFFF49AA1)
val more_info_instruction_dark = Color(0xFFE6F2F7)
val more_info_instruction_dark_border = Color(0xFF007DB3)
val button_color_disabled_dark = Color(0xFF616161)
/**
 * Same derivation as the light disabled color, buttonColor_dark at alpha 0.5, so it follows any
 * change to the dark button color.
 */
val next_button_color_disabled_dark = buttonColor_dark.copy(alpha = 0.5f)
