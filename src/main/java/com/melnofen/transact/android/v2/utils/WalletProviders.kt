/*
 * Models two wallet providers as serializable singleton objects that hold their constants, with a
 * lookup from an OEM id back to its object.
 */
package com.melnofen.transact.android.v2.utils

import kotlinx.serialization.Serializable

@Serializable
sealed class WalletProviders {
    @Serializable
    object Samsung : WalletProviders() {
        const val spCode = "NAME_SP_TRANSACT"
        const val permission = "com.nxp.mifare2go.aidl.permission"
        const val actionName = "com.nxp.mifare2go.aidl.intentaction"
        const val oemType = "samsung"
        const val oemId = "SAMSUNG001"
        const val packageName = "com.samsung.android.spay"
    }

    @Serializable
    object Google : WalletProviders() {
        const val oemType = "google"
        const val oemId = "WP10000001"
        const val packageName = "com.google.android.gms"
    }

    companion object {
        /**
         * Only an exact, case-sensitive match on one of the two oemId constants resolves, and any
         * other string returns null.
         */
        fun fromOemId(oemId: String): WalletProviders? = when (oemId) {
            Samsung.oemId -> Samsung
            Google.oemId -> Google
            else -> null
        }
    }
}
