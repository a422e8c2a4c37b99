package com.melnofen.transact.android.v2.wallet

import android.provider.Settings
import com.melnofen.transact.android.v2.data.appGraph
import com.melnofen.transact.android.v2.data.built
import com.melnofen.transact.android.v2.dataControl.manager.IDXBaseManager
import com.melnofen.transact.android.v2.dataControl.manager.LoginResponse
import com.melnofen.transact.android.v2.dataControl.manager.SiteManager
import com.melnofen.transact.android.v2.model.network.UserCredentials
import com.melnofen.transact.android.v2.model.roomCompatible.Portal
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.melnofen.transact.android.v2.ui.activity.SignedInActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowNfcAdapter

@RunWith(RobolectricTestRunner::class)
class WalletExploreTest {
    @get:Rule val srv = ServerRule()

    @Test
    fun explore() {
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val d0 = AppDriver()
        phone(d0.app, "fedcba9876543210")
        installSamsungWallet(d0.app)
        com.samsung.android.spay.Mifare2GoWalletService.wallets = mapOf("phone" to "sw-phone-1", "wearable" to "sw-watch-1")
        org.robolectric.Shadows.shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        d0.launch { putExtra(com.melnofen.transact.android.v2.ui.activity.LauncherActivity.IDX_BASE, srv.baseUrl) }
        d0.follow()
        val g = (d0.current as com.melnofen.transact.android.v2.ui.activity.BaseActivity).getActivityComponent()
        val sm = g.built<SiteManager>("siteManager")
        val inst = sm.fetchSites().blockingGet().institutionList.first { it.institution.institutionId == "northfield" }
        val portal = sm.fetchPortals(inst).blockingGet().portalList.first() as Portal
        val ids = portal.identityServices.first { it.id == "northfield-login" }
        sm.fetchPortalResources(portal, ids, inst).blockingAwait()
        val r = sm.loginWithCredentials(inst.environmentKey, portal.id, ids.id, UserCredentials(ids.id, "jdoe", "Passw0rd!"), true).blockingGet() as LoginResponse.Success
        val d = d0
        println("NFCM " + androidx.core.content.ContextCompat.getSystemService(d.app, android.nfc.NfcManager::class.java) + " " + android.nfc.NfcAdapter.getDefaultAdapter(d.app))
        println("NFC " + com.melnofen.transact.android.v2.util.HardwareInfoProvider(d.app).doesDeviceHaveNfcHardware)
        val dao = (d.app as com.melnofen.transact.android.v2.ui.BaseApplication).appComponent.let { c -> com.melnofen.transact.android.v2.di.module.AppModule_ProvidesDbFactory.providesDb(c.javaClass.getDeclaredField("appModule").apply { isAccessible = true }.get(c) as com.melnofen.transact.android.v2.di.module.AppModule) }
        println("VA " + dao.isVerifyAuth(dao.readCurrentUser().portalId) + " user=" + dao.readCurrentUser())
        d.start(SignedInActivity.newInstanceIntent(d.app, r.portalInfo, null, inst.environmentKey))
        d.settle(4000)
        println("FR " + d.fragments())
        println("TX " + d.screenTexts())
        val R = com.melnofen.transact.android.v2.R.id::class
        d.tapText("Add to wallet")
        d.settle(500)
        println("CHOOSE " + d.fragments() + d.screenTexts())
        d.tapId(com.melnofen.transact.android.v2.R.id.id_add_to_samsung_wallet_button)
        d.settle(1000)
        println("DEVICE " + d.fragments() + d.screenTexts())
        d.tapId(com.melnofen.transact.android.v2.R.id.select_phone_btn)
        d.settle(1000)
        println("MODAL " + d.fragments() + d.screenTexts())
        d.tapId(com.melnofen.transact.android.v2.R.id.credentialDisclaimerOkButton)
        d.settle(2000)
        println("TERMS " + d.fragments() + d.screenTexts())
        d.tapId(com.melnofen.transact.android.v2.R.id.termsBottomButton)
        d.settle(1000)
        println("AFTER " + d.fragments() + d.screenTexts())
        val started = org.robolectric.Shadows.shadowOf(d.app).nextStartedActivity
        println("INTENT " + started + " " + started?.data + " " + started?.`package`)
        com.samsung.android.spay.Mifare2GoWalletService.wearables = listOf("Galaxy Watch6")
        d.leaveAndReturn()
        d.settle(3000)
        println("BACK " + d.screenTexts())
        println("WROW " + d.shown(com.melnofen.transact.android.v2.R.id.samsung_wallet_add_watch_row))
        d.tapId(com.melnofen.transact.android.v2.R.id.samsung_wallet_add_watch_row)
        d.settle(2000)
        println("WMODAL " + d.fragments() + d.screenTexts())
        d.tapId(com.melnofen.transact.android.v2.R.id.credentialDisclaimerOkButton)
        d.settle(3000)
        println("WRQ " + srv.server.requests().takeLast(4) + d.screenTexts())
        val f2 = d.fragments().first()
        println("WCB " + f2.javaClass.getDeclaredField("mostRecentCampusIdViewBinding").apply { isAccessible = true }.get(f2))
        d.tapId(com.melnofen.transact.android.v2.R.id.termsBottomButton)
        d.settle(1000)
        println("WINTENT " + org.robolectric.Shadows.shadowOf(d.app).nextStartedActivity)
        d.leaveAndReturn()
        d.settle(3000)
        println("WBACK " + d.screenTexts())
        println("RQ " + srv.server.requests())
    }
}
