/*
 * Maps between a Simple XML node and VerifyAuthorizationResponse. read walks the children once
 * into three locals that default to false, an empty customer id and no partner id, so an element
 * that never appears keeps its default. write emits the same element names and commits the node.
 */
package com.melnofen.transact.android.v2.dataControl.network.converter

import com.melnofen.transact.android.v2.model.network.VerifyAuthorizationResponse
import org.simpleframework.xml.convert.Converter
import org.simpleframework.xml.stream.InputNode
import org.simpleframework.xml.stream.OutputNode

/**
 * Reads a VerifyAuthorizationResponse from its child elements by name, skipping any it does not
 * know; PublicPartnerId may be absent.
 */
class VerifyAuthorizationConverter : Converter<VerifyAuthorizationResponse> {

    override fun read(node: InputNode): VerifyAuthorizationResponse {
        var isAuthorized = false
        var customerId = ""
        var publicPartnerId: String? = null

        var child = node.next
        while (child != null) {
            when (child.name) {
                // The trimmed text goes through toBoolean, which is true only for "true" in any
                // letter case; "yes", "1" or a missing value give false.
                AUTHORIZED -> isAuthorized = child.value.orEmpty().trim().toBoolean()
                CUSTOMER_ID -> customerId = child.value?.trim().orEmpty()
                // Left nullable: with no element, or an element whose value is null, the id stays
                // null.
                PUBLIC_PARTNER_ID -> publicPartnerId = child.value?.trim()
                else -> child.skip()
            }
            child = node.next
        }

        return VerifyAuthorizationResponse(isAuthorized, customerId, publicPartnerId)
    }

    override fun write(node: OutputNode, value: VerifyAuthorizationResponse) {
        node.getChild(AUTHORIZED).value = value.isAuthorized.toString()
        node.getChild(CUSTOMER_ID).value = value.customerId
        value.publicPartnerId?.let { node.getChild(PUBLIC_PARTNER_ID).value = it }
        node.commit()
    }

    companion object {
        private const val AUTHORIZED = "Authorized"
        private const val CUSTOMER_ID = "CustomerId"
        private const val PUBLIC_PARTNER_ID = "PublicPartnerId"
    }
}
