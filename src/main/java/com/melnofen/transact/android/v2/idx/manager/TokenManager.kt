package com.melnofen.transact.android.v2.idx.manager

import androidx.fragment.app.FragmentActivity
import com.melnofen.transact.android.v2.idx.utils.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kotlin extension that wraps get site features API call,
 * mInstance token acquisition and some UI callbacks
 */
fun TokenManager.processSiteFeatures(
    siteFeaturesManager: SiteFeaturesManager,
    viewModelScope: CoroutineScope,
    dispatcherProvider: DispatcherProvider,
    activity: FragmentActivity,
    onAuthCancel: () -> Unit,
    afterCwAndMcTokenSuccess: () -> Unit,
    dataStoreManager: DataStoreManager,
    accountId: String,
    onGetFeaturesFailure: () -> Unit){
    //Use a coroutine IO to call Site Features API
    viewModelScope.launch(dispatcherProvider.io()) {
        siteFeaturesManager.getSiteFeatures(
            { siteFeaturesResponse ->
                //save feature to datastore
                viewModelScope.launch(dispatcherProvider.io()) {
                    // Saving runs in its own coroutine and is not awaited, so the callbacks below
                    // may fire before the features are stored.
                    siteFeaturesResponse?.features?.let { features ->
                        dataStoreManager.saveFeatures(features)
                    }
                }

                // GetSiteFeatures
                siteFeaturesResponse?.features?.let { features ->
                    //if MC feature is enabled, acquire tokens
                    if (features.mobileCredentialAndroidEnabled) {
                        acquireMCTokenSilently(
                            activity,
                            onAuthCancel,
                            afterCwAndMcTokenSuccess,
                            viewModelScope,
                            dispatcherProvider,
                            accountId
                        )
                        // Returning here skips the direct call below; afterCwAndMcTokenSuccess is
                        // handed to acquireMCTokenSilently instead.
                        return@getSiteFeatures
                    }
                }

                // Reached when the response or its features are null, or when the MC feature is
                // disabled.
                afterCwAndMcTokenSuccess()
            },
            {
                onGetFeaturesFailure()
            }
        )
    }
}
