package com.melnofen.transact.android.v2.idx.ui.homescreen

import androidx.compose.ui.graphics.Color

/**
 * Brand colours of the Google Pay provisioned card.
 */
object GerGSeamless {
    val MagmaRed = Color(0xFFD0021B)
}
