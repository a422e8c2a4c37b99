/*
 * Room type converters that turn the entity's list and resource fields into JSON text columns and
 * back with the default kotlinx Json instance. Each pair must stay symmetric, because the decode
 * side expects exactly the text its encode side writes, so changing a serialized class changes
 * which stored rows can still be read.
 */
package com.melnofen.transact.android.v2.dataControl.db

import androidx.room.TypeConverter
import com.melnofen.transact.android.v2.dataControl.network.api.AddToWalletButtonResources
import com.melnofen.transact.android.v2.dataControl.network.api.DeviceInfo
import com.melnofen.transact.android.v2.dataControl.network.api.ViewInWalletResource
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class WalletProvidersConverters {

    @TypeConverter
    fun deviceInfoFromList(value: List<DeviceInfo>): String {
        // An empty list is stored as the text [] rather than null, since the column is non-null.
        return Json.encodeToString(value)
    }

    @TypeConverter
    fun deviceInfoToList(value: String): List<DeviceInfo> {
        // Throws a serialization exception if the stored text is not a JSON array of DeviceInfo;
        // nothing here catches it, so it reaches Room's caller.
        return Json.decodeFromString(value)
    }

    @TypeConverter
    fun addToWalletButtonResourcesFromList(value: List<AddToWalletButtonResources>): String {
        return Json.encodeToString(value)
    }

    @TypeConverter
    fun addToWalletButtonResourcesToList(value: String): List<AddToWalletButtonResources> {
        return Json.decodeFromString(value)
    }

    /**
     * The entity field is nullable, so a null resource is stored as a null column and read back as
     * null.
     */
    @TypeConverter
    fun viewInWalletTextResourceFromString(value: ViewInWalletResource?): String? {
        return value?.let { Json.encodeToString(it) }
    }

    @TypeConverter
    fun viewInWalletTextResourceToString(value: String?): ViewInWalletResource? {
        return value?.let { Json.decodeFromString<ViewInWalletResource>(it) }
    }
}
