/*
 * Declares a suspend fetch of site features whose onError receives no error details.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.melnofen.transact.android.v2.idx.repository.SiteFeaturesResponse

interface SiteFeaturesManager {
    suspend fun getSiteFeatures(onSuccess: (SiteFeaturesResponse) -> Unit, onError: () -> Unit)
}
