/*
 * Maps one saved payment method from XML, where all five elements are required; the default flag
 * and number part stay private behind accessor methods.
 */
package com.melnofen.transact.android.v2.model.network

import org.simpleframework.xml.Element

data class SavedPaymentMethodXmlItem(
    @field: Element(name = "ReferenceId")
    @param: Element(name = "ReferenceId")
    val id: String,

    @field: Element(name = "InstrumentTypeIdentificationMethod")
    @param: Element(name = "InstrumentTypeIdentificationMethod")
    val type: String,

    @field: Element(name = "PaymentMethodNumberPart")
    @param: Element(name = "PaymentMethodNumberPart")
    private val lastDigits: String,

    @field: Element(name = "PaymentMethodFriendlyName")
    @param: Element(name = "PaymentMethodFriendlyName")
    val name: String,

    @field: Element(name = "DefaultPaymentMethod")
    @param: Element(name = "DefaultPaymentMethod")
    private val isDefaultPayment: String
) {
    /**
     * Only the exact upper-case string "TRUE" counts as default, so "true", "1" or any other text
     * yields false.
     */
    fun isDefaultPayment(): Boolean = isDefaultPayment == "TRUE"

    /**
     * Returns the stored number part unchanged, with no masking or formatting applied.
     */
    fun displayDigits(): String = lastDigits
}
