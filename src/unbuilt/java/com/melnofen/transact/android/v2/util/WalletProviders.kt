/*
 * Holds fixed identifier constants for each wallet provider; the sealed class allows only these
 * two objects, so a when over it can be exhaustive.
 */
package com.melnofen.transact.android.v2.util

sealed class WalletProviders {
    object Google : WalletProviders() {
        const val oemType = "Google"
        const val packageName = "com.google.android.gms"
        const val oemId = "WP10000001"
    }
    object Samsung : WalletProviders() {
        const val oemType = "Samsung"
        const val oemId = "SAMSUNG001"
        /**
         * Only this provider defines spCode, actionName and permission.
         */
        const val spCode = "NAME_SP_TRANSACT"
        const val actionName = "com.nxp.mifare2go.aidl.intentaction"
        const val permission = "com.nxp.mifare2go.aidl.permission"
        const val packageName = "com.samsung.android.spay"
    }
}
