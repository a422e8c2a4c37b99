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
        ShadowNfcAdapter.setNfcHardwareExists(true)
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val d0 = AppDriver()
        Settings.Secure.putString(d0.app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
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
        println("NFC " + com.melnofen.transact.android.v2.util.HardwareInfoProvider(d.app).doesDeviceHaveNfcHardware)
        val dao = (d.app as com.melnofen.transact.android.v2.ui.BaseApplication).appComponent.let { c -> com.melnofen.transact.android.v2.di.module.AppModule_ProvidesDbFactory.providesDb(c.javaClass.getDeclaredField("appModule").apply { isAccessible = true }.get(c) as com.melnofen.transact.android.v2.di.module.AppModule) }
        println("VA " + dao.isVerifyAuth(dao.readCurrentUser().portalId) + " user=" + dao.readCurrentUser())
        d.start(SignedInActivity.newInstanceIntent(d.app, r.portalInfo, null, inst.environmentKey))
        d.settle(4000)
        println("FR " + d.fragments())
        println("TX " + d.texts())
        println("RQ " + srv.server.requests())
    }
}
