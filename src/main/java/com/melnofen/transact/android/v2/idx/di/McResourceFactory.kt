/*
 * Returns the fixed MC enum entry, so Koin can supply it as an APIResources.APIResource.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.utils.APIResources
import org.koin.core.scope.Scope

/**
 * * Provides the MC API resource
 */
fun Scope.mcResourceFactory(): APIResources.APIResource {
    return APIResources.APIResource.MC
}
