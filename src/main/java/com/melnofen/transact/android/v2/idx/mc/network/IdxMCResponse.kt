/*
 * Contract for any response that carries a nullable, reassignable list of Error values.
 */
package com.melnofen.transact.android.v2.idx.mc.network

interface IdxMCResponse {
    var errors: List<Error>?
}
