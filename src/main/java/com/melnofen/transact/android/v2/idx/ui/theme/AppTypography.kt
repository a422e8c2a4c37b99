/*
 * Holds the app's text styles as one fixed set. AppTypography names ten TextStyle roles, and the
 * top-level typography value fills each role with rubikFamily at a set weight and sp size, so
 * screens pick a role by property instead of building styles themselves.
 */
package com.melnofen.transact.android.v2.idx.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Every role is a required parameter with no default, so adding one forces typography to supply
 * it. Titles are Medium weight: Small 14, Normal 18, Medium 20 and Large 28 sp. Labels are Normal
 * weight: Small 12, Medium 14, Normal 16 and Large 18 sp. body matches labelNormal exactly.
 */
data class AppTypography(
    val body: TextStyle,
    val titleLarge: TextStyle,
    val titleSmall: TextStyle,
    val titleNormal: TextStyle,
    val titleMedium: TextStyle,
    val labelNormal: TextStyle,
    val labelSmall: TextStyle,
    val labelLarge: TextStyle,
    val titleLargeBold: TextStyle,
    val labelMedium: TextStyle,
)

/**
 * The styles TransactEAccountsAndroidTheme provides, all in the Rubik family.
 */
val typography = AppTypography(
    body = TextStyle(fontFamily = rubikFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp),
    titleLarge = TextStyle(fontFamily = rubikFamily, fontWeight = FontWeight.Medium, fontSize = 28.sp),
    titleSmall = TextStyle(fontFamily = rubikFamily, fontWeight = FontWeight.Medium, fontSize = 14.sp),
    titleNormal = TextStyle(fontFamily = rubikFamily, fontWeight = FontWeight.Medium, fontSize = 18.sp),
    titleMedium = TextStyle(fontFamily = rubikFamily, fontWeight = FontWeight.Medium, fontSize = 20.sp),
    labelNormal = TextStyle(fontFamily = rubikFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp),
    labelSmall = TextStyle(fontFamily = rubikFamily, fontWeight = FontWeight.Normal, fontSize = 12.sp),
    labelLarge = TextStyle(fontFamily = rubikFamily, fontWeight = FontWeight.Normal, fontSize = 18.sp),
    titleLargeBold = TextStyle(fontFamily = rubikFamily, fontWeight = FontWeight.Bold, fontSize = 28.sp),
    labelMedium = TextStyle(fontFamily = rubikFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp),
)
