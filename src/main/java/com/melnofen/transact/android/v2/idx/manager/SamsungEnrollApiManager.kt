/*
 * Declares device enrollment as a suspend call that reports a nullable response or a list of
 * code/message pairs.
 */
package com.melnofen.transact.android.v2.idx.manager

import kotlin.Pair

interface SamsungEnrollApiManager {
    suspend fun enrollDevice(
        enrollDeviceRequest: EnrollDeviceRequest,
        onSuccess: (EnrollDeviceResponse?) -> Unit,
        onError: (List<Pair<String?, String?>>) -> Unit,
    )
}
