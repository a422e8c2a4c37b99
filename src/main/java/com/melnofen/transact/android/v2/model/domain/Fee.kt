/*
 * Models a fee as a percentage, a fixed amount or no fee, each amount held as a BigDecimal.
 */
package com.melnofen.transact.android.v2.model.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

sealed class Fee : Parcelable {
    @Parcelize
    data class Percentage(val amount: BigDecimal) : Fee()

    @Parcelize
    data class FixedPrice(val amount: BigDecimal) : Fee()

    /**
     * None is a single shared object that carries no amount.
     */
    @Parcelize
    object None : Fee()
}
