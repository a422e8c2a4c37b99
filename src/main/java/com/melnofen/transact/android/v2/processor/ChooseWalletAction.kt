/*
 * Defines the four requests a wallet chooser sends: a button image and API-supported device types,
 * each for two providers.
 */
package com.melnofen.transact.android.v2.processor

sealed class ChooseWalletAction {
    object GetSamsungWalletButtonResources: ChooseWalletAction()
    object GetSamsungSupportedDeviceTypesByAPI: ChooseWalletAction()
    object GetGoogleWalletButtonResources: ChooseWalletAction()
    object GetGoogleSupportedDeviceTypesByAPI: ChooseWalletAction()
}
