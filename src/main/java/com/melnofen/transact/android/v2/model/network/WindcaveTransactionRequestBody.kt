/*
 * Builds the XML request body for a card transaction. Simple XML writes each property as a child
 * element of Txn: the amount, the address-check fields, the card data, the post credentials, the
 * transaction id and the currency.
 */
package com.melnofen.transact.android.v2.model.network

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Txn")
data class WindcaveTransactionRequestBody(
    @field:Element(name = "Amount")
    val amount: String,
    @field:Element(name = "AvsPostCode")
    val postCode: String,
    @field:Element(name = "AvsStreetAddress")
    val address: String,
    @field:Element(name = "CardHolderName")
    val cardHolderName: String,
    @field:Element(name = "CardNumber")
    val cardNumber: String,
    @field:Element(name = "Cvc2")
    val securityCode: String,
    @field:Element(name = "DateExpiry")
    val expiration: String,
    @field:Element(name = "PostPassword")
    val postPassword: String,
    @field:Element(name = "PostUsername")
    val postUsername: String,
    @field:Element(name = "TxnId")
    val txnId: String,
    @field:Element(name = "InputCurrency")
    val inputCurrency: String,
) {
    /**
     * This is not a constructor parameter, so copy and equals ignore it, and every body is sent
     * with TxnType Auth.
     */
    @field:Element(name = "TxnType")
    val txnType = "Auth"
}
