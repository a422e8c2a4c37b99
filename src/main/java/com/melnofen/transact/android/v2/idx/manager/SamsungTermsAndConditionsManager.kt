/*
 * Declares a suspend fetch of terms and conditions for a device. It takes the caller's scope and
 * context and reports two strings through onSuccess or one error string through onError.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.melnofen.transact.android.v2.utils.OemDeviceType
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

interface SamsungTermsAndConditionsManager {
    suspend fun getTermsAndConditions(
        scope: CoroutineScope,
        context: CoroutineContext,
        deviceID: String,
        deviceModelName: String,
        getDeviceOsVersion: String,
        oemDeviceType: OemDeviceType,
        onSuccess: (String, String) -> Unit,
        onError: (String) -> Unit
    )

    fun onCleared()
}
