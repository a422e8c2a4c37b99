/*
 * Carries a BarcodeInfo through navigation as JSON text made by the supplied Json instance. put
 * stores that text in a Bundle and get decodes it back, while serializeAsValue and parseValue
 * convert to and from a route string.
 */
package com.melnofen.transact.android.v2.idx.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.melnofen.transact.android.v2.idx.ui.homescreen.BarcodeInfo
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class BarcodeInfoNavType(
    isNullableAllowed: Boolean,
    private val json: Json
) : NavType<BarcodeInfo>(isNullableAllowed) {
    /**
     * A missing key gives null, but a stored string that is not valid JSON for BarcodeInfo throws
     * from decodeFromString.
     */
    override fun get(bundle: Bundle, key: String): BarcodeInfo? {
        return bundle.getString(key)?.let {
            json.decodeFromString<BarcodeInfo>(it)
        }
    }

    override fun parseValue(value: String): BarcodeInfo {
        return json.decodeFromString<BarcodeInfo>(value)
    }

    override fun put(bundle: Bundle, key: String, value: BarcodeInfo) {
        bundle.putString(key, json.encodeToString(value))
    }

    // URL-encoded so the value is safe inside a navigation route
    override fun serializeAsValue(value: BarcodeInfo): String {
        return Uri.encode(json.encodeToString(value))
    }
}
