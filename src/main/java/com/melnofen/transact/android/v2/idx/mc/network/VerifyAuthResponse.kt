package com.melnofen.transact.android.v2.idx.mc.network

/**
 * IDx mobile-credential verify-auth response payload.
 *
 * @property publicPartnerId The partner identifier for the auth request.
 * @property authorized A boolean indicating whether the auth request is authorized or not.
 * @property platform The client's platform identifier.
 * @property customerSummary The [CustomerSummary] info for the client.
 * @property errors A list of [Error]s for the client request.
 *
 */
class VerifyAuthResponse(
    var publicPartnerId: String? = null,
    var authorized: Boolean = false,
    var platform: String? = null,
    var customerSummary: CustomerSummary? = null,
    override var errors: List<Error>? = null,
) : IdxMCResponse
