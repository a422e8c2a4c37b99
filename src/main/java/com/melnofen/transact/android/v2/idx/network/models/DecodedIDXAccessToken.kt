package com.melnofen.transact.android.v2.idx.network.models

import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys still decode. Only customerNumber is non-null, so a
 * JSON null there fails decoding unless input coercion is enabled.
 */
@Serializable
data class DecodedIDXAccessToken(
    val iss: String? = "",
    val exp: Long? = null,
    val nbf: Int? = 0,
    val aud: String? = "",
    val email: String? = "",
    val idp: String? = "",
    val name: String? = "",
    @SerialName("family_name")
    val familyName: String? = "",
    @SerialName("customer_id")
    val customerId: String? = "",
    @SerialName("customer_number")
    val customerNumber: String = "",
    val issuerUserId: String? = "",
    val sub: String? = "",
    val jti: String? = "",
    val tid: String? = "",
    val tfp: String? = "",
    val scp: String? = "",
    val azp: String? = "",
    val ver: String? = "",
    val iat: Int? = 0
)

/**
 * True when claims are present and their exp (seconds) is not before now; a missing exp counts as
 * valid, as in TokenManager.checkAllTokensValidity.
 */
fun DecodedIDXAccessToken?.isValid(): Boolean {
    if (this == null) return false
    val expDatetime = exp ?: return true
    return !Date(expDatetime * 1000L).before(Date())
}
