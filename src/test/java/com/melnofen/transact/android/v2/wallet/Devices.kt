package com.melnofen.transact.android.v2.wallet

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.provider.Settings
import com.melnofen.transact.android.v2.dataControl.manager.CampusIdManager
import com.melnofen.transact.android.v2.di.component.SignedInComponentHolder
import com.melnofen.transact.android.v2.testing.AppDriver
import com.samsung.android.spay.Mifare2GoWalletService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter

/** The phone the app runs on: its Android id (the campus-ID device id) and NFC hardware. */
fun phone(app: Application, androidId: String) {
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, androidId)
    ShadowNfcAdapter.setNfcHardwareExists(true)
    shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
}

/**
 * Installs Samsung Wallet (the version the app asks for at least) and registers the stand-in of its
 * MIFARE2GO service for the app's bind.
 */
fun installSamsungWallet(app: Application, versionName: String = "5.4.60") {
    shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = Mifare2GoWalletService.PACKAGE
        this.versionName = versionName
    })
    val bind = Intent(Mifare2GoWalletService.ACTION).setPackage(Mifare2GoWalletService.PACKAGE)
    val service = Robolectric.setupService(Mifare2GoWalletService::class.java)
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
        bind, ComponentName(Mifare2GoWalletService.PACKAGE, Mifare2GoWalletService::class.java.name), service.onBind(bind)
    )
}

/** The user goes to another app's screen and comes back (with [result] for a screen started for one). */
fun AppDriver.leaveAndReturn(result: Int? = null) {
    controller.pause()
    if (result != null) {
        val started = shadowOf(current).nextStartedActivityForResult
        shadowOf(current).receiveResult(started.intent, result, null)
    }
    controller.resume()
    settle()
}

/** The signed-in part's CampusIdManager (the app's own, talking to the server), for setting up or checking rules. */
fun campusIdManager(home: Activity): CampusIdManager {
    val component = (home as SignedInComponentHolder).signedInComponent
    return component.javaClass.getDeclaredMethod("campusIdManager").apply { isAccessible = true }
        .invoke(component) as CampusIdManager
}
