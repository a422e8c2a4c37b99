/*
 * Reads a transaction reply with Simple XML into the ReCo code, the response text and the nested
 * Transaction success attribute, and strict = false skips other elements.
 */
package com.melnofen.transact.android.v2.model.network

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "Txn", strict = false)
class WindcaveTransactionResponseBody {

    /**
     * This element is required, so parsing fails when ReCo is absent.
     */
    @field:Element(name = "ReCo")
    lateinit var responseCode: String

    @field:Element(name = "ResponseText")
    lateinit var responseText: String

    /**
     * Read from the "success" attribute of the nested Transaction element.
     */
    @field:Path("Transaction")
    @field:Attribute(name = "success")
    lateinit var success: String
}
