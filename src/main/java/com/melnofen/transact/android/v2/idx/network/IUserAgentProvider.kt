/*
 * Contract for anything that supplies a user-agent string through a read-only property.
 */
package com.melnofen.transact.android.v2.idx.network

interface IUserAgentProvider {
    val userAgent: String
}
