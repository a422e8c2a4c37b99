/*
 * Receives simplified outcomes of a silent device selection from the wallet listener.
 */
package com.melnofen.transact.android.v2.im2go

interface SilentSelectDeviceCallback  {

    fun detectedNoAvailableWearable()
    fun showGenericErrorMessage()
    fun detectedEligibleWearable(wearables:  String)
    fun deviceSelected()

}
