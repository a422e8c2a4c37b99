package com.melnofen.transact.android.v2.idx.utils

import kotlinx.serialization.Serializable

/**
 * The icon of a credential in the credentials list; the API sends it as a string.
 */
@Serializable
enum class CredentialIcon {
    CARD,
    PHONE;

    companion object {
        /**
         * Case-insensitive; any other value shows the card icon.
         */
        fun from(value: String): CredentialIcon =
            entries.find { it.name.equals(value, ignoreCase = true) } ?: CARD
    }
}
