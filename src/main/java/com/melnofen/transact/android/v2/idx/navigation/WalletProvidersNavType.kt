/*
 * Encodes WalletProviders as JSON so Navigation can store it in a Bundle or place it in a route.
 * The same injected Json handles both directions, and the isNullableAllowed flag is passed
 * straight to NavType.
 */
package com.melnofen.transact.android.v2.idx.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.melnofen.transact.android.v2.utils.WalletProviders
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

@OptIn(ExperimentalSerializationApi::class)
internal class WalletProvidersNavType(
    isNullableAllowed: Boolean,
    private val json: Json,
) : NavType<WalletProviders>(isNullableAllowed) {

    override fun get(bundle: Bundle, key: String): WalletProviders? {
        return bundle.getString(key)?.let { json.decodeFromString<WalletProviders>(json.serializersModule.serializer(), it) }
    }

    override fun parseValue(value: String): WalletProviders {
        return json.decodeFromString<WalletProviders>(json.serializersModule.serializer(), value)
    }

    override fun put(bundle: Bundle, key: String, value: WalletProviders) {
        bundle.putString(key, json.encodeToString(json.serializersModule.serializer<WalletProviders>(), value))
    }

    /**
     * Uri.encode escapes every character outside letters, digits and _-!.~'()*, so JSON quotes,
     * braces and commas cannot break route parsing, while the Bundle copy written by put stays
     * unescaped.
     */
    override fun serializeAsValue(value: WalletProviders): String {
        return Uri.encode(json.encodeToString(json.serializersModule.serializer<WalletProviders>(), value))
    }
}
