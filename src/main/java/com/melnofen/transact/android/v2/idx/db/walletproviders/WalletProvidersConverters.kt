/*
 * Turns the wallet provider entity's list and nested resource fields into JSON text, and back, so
 * Room can keep each one in a single string column. Room picks a converter by matching its
 * parameter and return types. Each read method uses the same serializer as its matching write
 * method, so the stored text and the decoded objects stay in one format.
 */
package com.melnofen.transact.android.v2.idx.db.walletproviders

import androidx.room.TypeConverter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

internal class WalletProvidersConverters {
    /**
     * Text that is malformed or is not a JSON array makes Json throw while the row is being read.
     */
    @TypeConverter
    fun deviceInfoToList(value: String): List<WalletDeviceIDX> {
        return Json.decodeFromString(
            ListSerializer(WalletDeviceIDX.serializer()),
            value
        )
    }

    @TypeConverter
    fun deviceInfoFromList(value: List<WalletDeviceIDX>): String {
        return Json.encodeToString(
            ListSerializer(WalletDeviceIDX.serializer()),
            value
        )
    }

    @TypeConverter
    fun addToWalletButtonResourcesToList(value: String): List<ButtonResourceIDX> {
        return Json.decodeFromString(
            ListSerializer(ButtonResourceIDX.serializer()),
            value
        )
    }

    @TypeConverter
    fun addToWalletButtonResourcesFromList(value: List<ButtonResourceIDX>): String {
        return Json.encodeToString(
            ListSerializer(ButtonResourceIDX.serializer()),
            value
        )
    }

    /**
     * Null maps to null in both directions, so a missing text resource is stored as SQL NULL
     * rather than the JSON literal null.
     */
    @TypeConverter
    fun contentResourceIDXToString(value: String?): ContentResourceIDX? {
        return value?.let { Json.decodeFromString(ContentResourceIDX.serializer(), it) }
    }

    @TypeConverter
    fun contentResourceIDXFromString(value: ContentResourceIDX?): String? {
        return value?.let { Json.encodeToString(ContentResourceIDX.serializer(), it) }
    }
}
