/*
 * Reads device facts: whether NFC hardware exists, the upper-cased ANDROID_ID, model name and OS
 * release; the NFC check runs once at construction, the others on each access.
 */
package com.melnofen.transact.android.v2.idx.mc.utils

import android.annotation.SuppressLint
import android.content.Context
import android.nfc.NfcManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import java.util.Locale

class HardwareInfoProvider(private val context: Context) {

    val doesDeviceHaveNfcHardware: Boolean

    init {
        val nfcManager = ContextCompat.getSystemService(context, NfcManager::class.java)
        // False when either the NfcManager service or its default adapter is missing, rather than
        // throwing.
        doesDeviceHaveNfcHardware = nfcManager?.defaultAdapter != null
    }

    val deviceId: String
        @SuppressLint("HardwareIds")
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).uppercase(Locale.US)

    val deviceModelName: String
        get() = Build.MODEL

    val deviceOSVersion: String
        get() = Build.VERSION.RELEASE
}
