/*
 * Converts OffsetDateTime values to and from JSON strings for Gson, using the ISO offset date-time
 * format. One shared formatter drives both directions, so values written by serialize use the same
 * layout that deserialize expects.
 */
package com.melnofen.transact.android.v2.idx.mc.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * Custom JSON type adapter to enable Gson serialization/deserialization
 * of an [OffsetDateTime] attribute using the ISO-8601 offset date-time format.
 */
internal class OffsetDateTimeTypeAdapter: JsonSerializer<OffsetDateTime?>, JsonDeserializer<OffsetDateTime?> {

     /* ************** *
     " PRIVATE FIELDS  *
     " ************** */

    private val formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

    /* ************* *
     " PUBLIC METHODS *
     " ************* */

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): OffsetDateTime? {
        // The element's string form must include a date, a time and an offset such as +01:00, and
        // that offset is kept in the parsed value.
        return OffsetDateTime.parse(json?.asString, formatter)
    }

    override fun serialize(
        src: OffsetDateTime?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?,
    ): JsonElement {
        // Writes the value as one JSON string primitive in the same ISO layout, so deserialize can
        // read it back.
        return JsonPrimitive(formatter.format(src))
    }
}
