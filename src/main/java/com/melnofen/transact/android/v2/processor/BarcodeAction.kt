/*
 * Lists barcode requests; the only one is a view request carrying the night-mode flag.
 */
package com.melnofen.transact.android.v2.processor

sealed class BarcodeAction {
    data class ViewOnScreen(val isNightMode: Boolean) : BarcodeAction()
}
