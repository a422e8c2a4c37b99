/*
 * Models an error body that can be read from XML, with the root element named by ERROR_BODY_ROOT,
 * or through kotlinx serialization, and turns its Code string into a coarse Reason. Because strict
 * is false, unknown XML elements are ignored rather than failing the parse.
 */
package com.melnofen.transact.android.v2.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Implementation of xml serializable class holding error body fields.
 */
@Serializable
@Root(name = BBErrorBody.ERROR_BODY_ROOT, strict = false)
class BBErrorBody(
    @field:Element(name = "Code")
    @param:Element(name = "Code")
    @SerialName("Code")
    val code: String,

    @field:Element(name = "Message")
    @param:Element(name = "Message")
    @SerialName("Message")
    val message: String
) {
    fun getReason(): Reason {

        // This is an exact string match on the raw code, so any unlisted code, or one carrying
        // extra whitespace, falls through to UNKNOWN.
        return when (code) {
            CODE_CREDENTIAL_DOES_NOT_EXIST ->
                Reason.CREDENTIAL_DOES_NOT_EXIST

            KILLSWITCH ->
                Reason.UPGRADE_REQUIRED

            else ->
                Reason.UNKNOWN
        }
    }

    enum class Reason {
        UNKNOWN,
        UPGRADE_REQUIRED,
        CREDENTIAL_DOES_NOT_EXIST
    }

    companion object {
        private const val CODE_CREDENTIAL_DOES_NOT_EXIST = "3015"
        private const val KILLSWITCH = "4050"
        const val ERROR_BODY_ROOT = "TransactSPError"
    }
}
