/*
 * Carries a whole ArrayList of AccountUI through Navigation as one JSON array, stored as plain
 * JSON in a Bundle and URI-encoded in routes. Serializers come from the injected Json's
 * serializersModule, so each element follows that module's rules.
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
internal class AccountUiListNavType(
    isNullableAllowed: Boolean,
    private val json: Json,
) : NavType<ArrayList<AccountUI>>(isNullableAllowed) {

    /**
     * An absent key returns null rather than an empty list, while a stored "[]" decodes to an
     * empty ArrayList.
     */
    override fun get(bundle: Bundle, key: String): ArrayList<AccountUI>? {
        return bundle.getString(key)?.let {
            json.decodeFromString(
                json.serializersModule.serializer<ArrayList<AccountUI>>(),
                it,
            )
        }
    }

    override fun parseValue(value: String): ArrayList<AccountUI> {
        return json.decodeFromString(json.serializersModule.serializer<ArrayList<AccountUI>>(), value)
    }

    override fun put(bundle: Bundle, key: String, value: ArrayList<AccountUI>) {
        bundle.putString(
            key,
            json.encodeToString(json.serializersModule.serializer<ArrayList<AccountUI>>(), value),
        )
    }

    override fun serializeAsValue(value: ArrayList<AccountUI>): String {
        // URI encoding escapes the array brackets, so an empty list becomes %5B%5D in the route,
        // and put skips this step.
        return Uri.encode(
            json.encodeToString(json.serializersModule.serializer<ArrayList<AccountUI>>(), value)
        )
    }
}
