package com.melnofen.transact.android.v2.idx.ui

import com.melnofen.transact.android.v2.utils.BarcodeTimeUtil

// Supplies the time text shown in the landscape barcode screen.
internal object BarcodeScreenLandscapeTime : () -> String {
    /**
     * Builds a fresh BarcodeTimeUtil per call instead of keeping one instance.
     */
    override fun invoke() = BarcodeTimeUtil().getTimeText()
}
