/*
 * Defines the actions the amount keypad screen sends to its processor: a screen-view event that
 * maps to an analytics screen view, and keypad presses. Each press carries the current integer
 * amount, the decimal-entry state and the account whose limits and currency apply, so the
 * processor works out the next value from the action alone.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.analytics.TrackableEvent
import com.melnofen.transact.android.v2.model.domain.LowBalanceAccount
import com.melnofen.transact.android.v2.ui.fragment.AmountInputFragment
import java.math.BigInteger

sealed class AmountInputAction {
    /**
     * The analytics event is fixed when the action is built; the when must cover every screen
     * type, so a new type needs a branch here.
     */
    data class ViewOnScreen(val screenView: AmountInputFragment.ScreenViewType) : AmountInputAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent.ScreenView = when (screenView) {
            AmountInputFragment.ScreenViewType.LowBalanceInputTopOff -> FirebaseEvent.ScreenView.LowBalanceInputTopOff
            AmountInputFragment.ScreenViewType.LowBalanceInputThreshold -> FirebaseEvent.ScreenView.LowBalanceInputThreshold
        }
    }

    data class DigitClick(val digit: Int, val currentAmount: BigInteger, val decimalState: DecimalState, val originalAccount: LowBalanceAccount) : AmountInputAction()
    data class BackspaceClick(val currentAmount: BigInteger, val decimalState: DecimalState, val originalAccount: LowBalanceAccount) : AmountInputAction()
    data class DecimalClick(val currentAmount: BigInteger, val decimalState: DecimalState, val originalAccount: LowBalanceAccount) : AmountInputAction()
    /**
     * With enforceMinMax false, the minimum check is skipped and the fixed upper bound replaces
     * the account's deposit maximum.
     */
    data class UpdateClick(val currentAmount: BigInteger, val originalAccount: LowBalanceAccount, val enforceMinMax: Boolean) : AmountInputAction()
}
