package com.melnofen.transact.android.v2.model.network

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Exchanges a stored refresh token for a new access token.
 */
@Root(name = "UserCredentials")
class RefreshUserBody(
    @field:Element(name = "RefreshToken")
    @param:Element(name = "RefreshToken")
    val refreshToken: String
)
