/*
 * Lets Navigation pass an AccountUI by turning it into JSON with the injected Json. The Bundle
 * holds the raw JSON string under the argument key, and the route form is that same JSON run
 * through Uri.encode.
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
internal class AccountUiNavType(
    isNullableAllowed: Boolean,
    private val json: Json,
) : NavType<AccountUI>(isNullableAllowed) {

    override fun get(bundle: Bundle, key: String): AccountUI? {
        return bundle.getString(key)?.let { json.decodeFromString<AccountUI>(json.serializersModule.serializer(), it) }
    }

    /**
     * Decodes the given string as it arrives, with no Uri.decode, and throws on input the Json
     * instance cannot decode into AccountUI.
     */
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
