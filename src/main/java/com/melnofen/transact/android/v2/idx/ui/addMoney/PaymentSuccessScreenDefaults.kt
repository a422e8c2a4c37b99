package com.melnofen.transact.android.v2.idx.ui.addMoney

import androidx.compose.ui.graphics.Color

/**
 * Constants for PaymentSuccessScreen
 */
object PaymentSuccessScreenDefaults {
    // Success screen specific defaults
    val AmountTextColor = Color(0xFF008348)
}
