/*
 * Two image states the barcode processor emits, one for each display mode.
 */
package com.melnofen.transact.android.v2.processor

sealed class BarcodeState {
    data object ShowUserImageForLightMode : BarcodeState()
    data object ShowUserImageForNightMode : BarcodeState()
}
