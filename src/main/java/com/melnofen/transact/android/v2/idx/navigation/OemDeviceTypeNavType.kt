/*
 * Moves an OemDeviceType through Navigation arguments as JSON text produced by the injected Json.
 * put and get round-trip it through a Bundle string, and serializeAsValue gives a URI-escaped copy
 * for building routes.
 */
package com.melnofen.transact.android.v2.idx.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.melnofen.transact.android.v2.utils.OemDeviceType
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

@OptIn(ExperimentalSerializationApi::class)
internal class OemDeviceTypeNavType(
    isNullableAllowed: Boolean,
    private val json: Json,
) : NavType<OemDeviceType>(isNullableAllowed) {

    /**
     * The serializer is looked up in json.serializersModule, so a contextual serializer registered
     * there takes part, and an absent key returns null without decoding.
     */
    override fun get(bundle: Bundle, key: String): OemDeviceType? {
        return bundle.getString(key)?.let { json.decodeFromString<OemDeviceType>(json.serializersModule.serializer(), it) }
    }

    override fun parseValue(value: String): OemDeviceType {
        return json.decodeFromString<OemDeviceType>(json.serializersModule.serializer(), value)
    }

    override fun put(bundle: Bundle, key: String, value: OemDeviceType) {
        bundle.putString(key, json.encodeToString(json.serializersModule.serializer<OemDeviceType>(), value))
    }

    override fun serializeAsValue(value: OemDeviceType): String {
        return Uri.encode(json.encodeToString(json.serializersModule.serializer<OemDeviceType>(), value))
    }
}
