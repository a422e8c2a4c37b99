package com.melnofen.transact.android.v2.idx.utils

/**
 * The API resources the IDX screens talk to. Each value is also the Koin qualifier name of the
 * AuthenticatedAPIProvider for that resource.
 */
object APIResources {
    enum class APIResource(val value: String) {
        MC("mc"),
        CONSUMER_WEB("consumer_web")
    }
}
