package com.melnofen.transact.android.v2.model.network

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Retires every mobile credential of one customer.
 */
@Root(name = "MobileCredentialRetireRequest")
class DeleteAllMobileCredentialRequestBody(
    @field:Element(name = "CustomerId")
    @param:Element(name = "CustomerId")
    val customerId: String
)
