package com.melnofen.transact.android.v2.idx.ui.addMoney

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Constants for AddMoneyReviewTransactionScreen
 */
object AddMoneyReviewTransactionScreenDefaults {
    // Review screen specific defaults
    val AmountTextColor = Color(0xFF008348)
    /**
     * Amount text size; the green color matches PaymentSuccessScreenDefaults.AmountTextColor.
     */
    val AmountFontSize = 28.sp
}
