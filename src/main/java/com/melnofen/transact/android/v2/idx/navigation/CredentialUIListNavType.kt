/*
 * Passes a List<CredentialUI> between navigation destinations as one JSON array, using the json
 * instance's serializer for that list type. put and get store the raw JSON string in the Bundle,
 * parseValue decodes a string taken from the route, and serializeAsValue percent-encodes the JSON
 * for use in a route.
 */
package com.melnofen.transact.android.v2.idx.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.melnofen.transact.android.v2.idx.utils.CredentialUI
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Carries a list of CredentialUI as one JSON array string, a single argument for the whole list.
 */
class CredentialUIListNavType(
    isNullableAllowed: Boolean = false,
    private val json: Json = Json,
) : NavType<List<CredentialUI>>(isNullableAllowed) {

    override fun get(bundle: Bundle, key: String): List<CredentialUI>? {
        // A missing key gives null, not an empty list.
        return bundle.getString(key)?.let {
            json.decodeFromString(json.serializersModule.serializer<List<CredentialUI>>(), it)
        }
    }

    override fun parseValue(value: String): List<CredentialUI> {
        return json.decodeFromString(json.serializersModule.serializer<List<CredentialUI>>(), value)
    }

    override fun put(bundle: Bundle, key: String, value: List<CredentialUI>) {
        bundle.putString(
            key,
            json.encodeToString(json.serializersModule.serializer<List<CredentialUI>>(), value),
        )
    }

    override fun serializeAsValue(value: List<CredentialUI>): String {
        // Uri.encode escapes characters such as / and ? in the JSON so they cannot break the
        // route's structure.
        return Uri.encode(
            json.encodeToString(json.serializersModule.serializer<List<CredentialUI>>(), value)
        )
    }
}
