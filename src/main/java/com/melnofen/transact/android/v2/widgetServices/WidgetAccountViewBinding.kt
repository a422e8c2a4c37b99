/*
 * Holds the formatted name and balance of one widget account together with the account itself and
 * a balance color.
 */
package com.melnofen.transact.android.v2.widgetServices

import androidx.annotation.ColorRes
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.model.domain.WidgetAccount

data class WidgetAccountViewBinding(
    val displayName: String,
    val displayBalance: String,
    val balanceColor: BalanceColor,
    val account: WidgetAccount
) {
    /**
     * Each constant holds two color resource IDs, one for the light theme and one for the dark
     * theme.
     */
    enum class BalanceColor(@ColorRes val lightColorRes: Int, @ColorRes val darkColorRes: Int) {
        GREEN(R.color.green, R.color.lime_green),
        RED(R.color.scarlet, R.color.salmon),
        NEUTRAL(R.color.hsl_12_gray_50, R.color.white_75)
    }
}
