/*
 * Groups two Rubik font resources into one FontFamily, mapping FontWeight.Medium and
 * FontWeight.Normal to their files.
 */
package com.melnofen.transact.android.v2.idx.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.melnofen.transact.android.v2.idx.R

val rubikFamily = FontFamily(
    Font(R.font.rubik_medium, FontWeight.Medium),
    Font(R.font.rubik_regular, FontWeight.Normal)
)
