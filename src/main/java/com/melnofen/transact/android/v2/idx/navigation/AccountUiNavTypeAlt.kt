/*
 * Serializes AccountUI as JSON for use as a Navigation argument, with one Json instance used for
 * every read and write so the encoded and decoded forms agree. Bundle storage keeps the JSON
 * untouched, and only serializeAsValue adds URI escaping.
 */
package com.melnofen.transact.android.v2.idx.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.melnofen.transact.android.v2.idx.ui.model.AccountUI
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

@OptIn(ExperimentalSerializationApi::class)
internal class AccountUiNavTypeAlt(
    isNullableAllowed: Boolean,
    private val json: Json,
) : NavType<AccountUI>(isNullableAllowed) {

    /**
     * Returns null when the Bundle has no string under key. Otherwise the stored text is decoded
     * with the serializer found in the module.
     */
    override fun get(bundle: Bundle, key: String): AccountUI? {
        return bundle.getString(key)?.let { json.decodeFromString<AccountUI>(json.serializersModule.serializer(), it) }
    }

    override fun parseValue(value: String): AccountUI {
        return json.decodeFromString<AccountUI>(json.serializersModule.serializer(), value)
    }

    override fun put(bundle: Bundle, key: String, value: AccountUI) {
        bundle.putString(key, json.encodeToString(json.serializersModule.serializer<AccountUI>(), value))
    }

    override fun serializeAsValue(value: AccountUI): String {
        return Uri.encode(json.encodeToString(json.serializersModule.serializer<AccountUI>(), value))
    }
}
