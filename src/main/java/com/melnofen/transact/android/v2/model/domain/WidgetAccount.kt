/*
 * A parcelable sealed hierarchy of two account kinds that share six abstract properties, so
 * callers can read either kind the same way and pass it through Android parcels.
 */
package com.melnofen.transact.android.v2.model.domain

import android.os.Parcelable

import com.melnofen.transact.android.v2.widgetServices.WidgetAccountViewBinding

import kotlinx.android.parcel.Parcelize

sealed class WidgetAccount: Parcelable {
    @Parcelize
    data class Account(
        override val id: String,
        override val displayName: String,
        override val balanceString: String,
        override val balanceDisplayColor: WidgetAccountViewBinding.BalanceColor,
        override val identityServiceId: String,
        override val portalId: String,
    ) : WidgetAccount()

    /**
     * Has the same fields as Account, so only the subtype tells the two apart in a when.
     */
    @Parcelize
    data class BoardPlan(
        override val id: String,
        override val displayName: String,
        override val balanceString: String,
        override val balanceDisplayColor: WidgetAccountViewBinding.BalanceColor,
        override val identityServiceId: String,
        override val portalId: String,
    ): WidgetAccount()

    /**
     * Each subclass overrides these through its constructor parameters.
     */
    abstract val id: String
    abstract val displayName: String
    abstract val balanceString: String
    abstract val balanceDisplayColor: WidgetAccountViewBinding.BalanceColor
    abstract val identityServiceId: String
    abstract val portalId: String
}
