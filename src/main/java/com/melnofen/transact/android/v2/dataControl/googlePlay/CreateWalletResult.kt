/*
 * Outcome of the create-wallet flow, as recorded by PlayServicesManager.onActivityResult.
 */
package com.melnofen.transact.android.v2.dataControl.googlePlay

sealed class CreateWalletResult {
    object Success : CreateWalletResult()
    object Failure : CreateWalletResult()
}
