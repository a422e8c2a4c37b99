package com.melnofen.transact.android.v2.model.network

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Retires the mobile credential of one device.
 */
@Root(name = "MobileCredentialRetireRequest")
class MobileCredentialRequestBody(
    @field:Element(name = "DeviceId")
    @param:Element(name = "DeviceId")
    val deviceId: String
)
