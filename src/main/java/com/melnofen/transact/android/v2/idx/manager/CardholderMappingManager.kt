/*
 * Contract for creating a cardholder mapping by institution slug, reported through callbacks.
 */
package com.melnofen.transact.android.v2.idx.manager

interface CardholderMappingManager {
    suspend fun createCardholderMapping(institutionSlug: String, onSuccess: () -> Unit, onError: () -> Unit)
}
