/*
 * Carries a CredentialUI through navigation as JSON text from the supplied Json instance. put and
 * get store and decode that text in a Bundle, while serializeAsValue and parseValue convert to and
 * from a route string.
 */
package com.melnofen.transact.android.v2.idx.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.melnofen.transact.android.v2.idx.utils.CredentialUI
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class CredentialUiNavType(
    isNullableAllowed: Boolean,
    private val json: Json
) : NavType<CredentialUI>(isNullableAllowed) {

    /**
     * Yields null when no string is stored under the key, but invalid JSON throws from
     * decodeFromString.
     */
    override fun get(bundle: Bundle, key: String): CredentialUI? {
        return bundle.getString(key)?.let {
            json.decodeFromString<CredentialUI>(it)
        }
    }

    override fun parseValue(value: String): CredentialUI {
        return json.decodeFromString<CredentialUI>(value)
    }

    override fun put(bundle: Bundle, key: String, value: CredentialUI) {
        bundle.putString(key, json.encodeToString(value))
    }

    // URL-encoded so the value is safe inside a navigation route
    override fun serializeAsValue(value: CredentialUI): String {
        return Uri.encode(json.encodeToString(value))
    }
}
