/*
 * Sealed set of wallet-choice updates: for each of the Google and Samsung wallets, one case says
 * whether the API supports phone and watch, and another carries the button bitmap.
 */
package com.melnofen.transact.android.v2.processor

import android.graphics.Bitmap

sealed class ChooseWalletState {
    data class SetGoogleSupportedDeviceTypesByAPI(val isPhoneSupportedByAPI: Boolean, val isWatchSupportedByAPI: Boolean) : ChooseWalletState()
    data class SetGoogleWalletButtonImage(val googleImage: Bitmap) : ChooseWalletState()

    data class SetSamsungSupportedDeviceTypesByAPI(val isPhoneSupportedByAPI: Boolean, val isWatchSupportedByAPI: Boolean) : ChooseWalletState()
    data class SetSamsungWalletButtonImage(val samsungImage: Bitmap) : ChooseWalletState()
}
