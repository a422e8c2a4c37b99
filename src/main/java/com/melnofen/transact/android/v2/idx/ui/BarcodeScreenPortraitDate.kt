package com.melnofen.transact.android.v2.idx.ui

import com.melnofen.transact.android.v2.utils.BarcodeTimeUtil

// Supplies the formatted date shown in the portrait barcode screen.
internal object BarcodeScreenPortraitDate : () -> String {
    /**
     * Uses getFormattedDate like the landscape date, so both orientations share formatting.
     */
    override fun invoke() = BarcodeTimeUtil().getFormattedDate()
}
