/*
 * Maps an XML VerifyAuthorizationResponse through Simple XML to an authorized flag, a customer id
 * and an optional partner id.
 */
package com.melnofen.transact.android.v2.model.network

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * The param annotations let Simple XML build this immutable class through its constructor, and a
 * missing PublicPartnerId yields null.
 */
@Root(name = "VerifyAuthorizationResponse")
class VerifyAuthorizationResponse(
    @field:Element(name = "Authorized") @param:Element(name = "Authorized") val isAuthorized: Boolean,
    @field:Element(name = "CustomerId") @param:Element(name = "CustomerId") val customerId: String,
    @field:Element(name = "PublicPartnerId", required = false) @param:Element(name = "PublicPartnerId", required = false) val publicPartnerId: String?,
)
