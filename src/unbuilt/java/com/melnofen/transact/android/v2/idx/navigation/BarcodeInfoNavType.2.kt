package com.melnofen.transact.android.v2.idx.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.melnofen.transact.android.v2.idx.ui.homescreen.BarcodeInfo
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Sends BarcodeInfo through navigation as JSON text. The serializer comes from json's
 * serializersModule, so BarcodeInfo must be serializable there.
 */
@OptIn(ExperimentalSerializationApi::class)
internal class BarcodeInfoNavType(
    isNullableAllowed: Boolean,
    private val json: Json,
) : NavType<BarcodeInfo>(isNullableAllowed) {

    override fun get(bundle: Bundle, key: String): BarcodeInfo? {
        return bundle.getString(key)?.let { json.decodeFromString<BarcodeInfo>(json.serializersModule.serializer(), it) }
    }

    override fun parseValue(value: String): BarcodeInfo {
        // Throws on malformed text instead of returning null, unlike get with a missing key.
        return json.decodeFromString<BarcodeInfo>(json.serializersModule.serializer(), value)
    }

    override fun put(bundle: Bundle, key: String, value: BarcodeInfo) {
        bundle.putString(key, json.encodeToString(json.serializersModule.serializer<BarcodeInfo>(), value))
    }

    override fun serializeAsValue(value: BarcodeInfo): String {
        return Uri.encode(json.encodeToString(json.serializersModule.serializer<BarcodeInfo>(), value))
    }
}
