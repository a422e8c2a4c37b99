package com.melnofen.transact.android.v2.home

import com.melnofen.transact.android.v2.data.built
import com.melnofen.transact.android.v2.dataControl.manager.LoginResponse
import com.melnofen.transact.android.v2.dataControl.manager.SiteManager
import com.melnofen.transact.android.v2.model.network.UserCredentials
import com.melnofen.transact.android.v2.model.roomCompatible.Portal
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.melnofen.transact.android.v2.ui.activity.BaseActivity
import com.melnofen.transact.android.v2.ui.activity.LauncherActivity
import com.melnofen.transact.android.v2.ui.activity.SignedInActivity

// TEMPORARY (exploration): replaced by the signin helper's fixture once it exists.
fun signInJdoe(d: AppDriver, srv: ServerRule) {
    d.launch { putExtra(LauncherActivity.IDX_BASE, srv.baseUrl) }
    val login = d.follow() as BaseActivity
    val sm = login.activityComponent.built<SiteManager>("siteManager")
    val inst = sm.fetchSites().blockingGet().institutionList.first { it.institution.institutionId == "northfield" }
    val portal = sm.fetchPortals(inst).blockingGet().portalList.first() as Portal
    val ids = portal.identityServices.first { it.id == "northfield-login" }
    sm.fetchPortalResources(portal, ids, inst).blockingAwait()
    val r = sm.loginWithCredentials(inst.environmentKey, portal.id, ids.id, UserCredentials(ids.id, "jdoe", "Passw0rd!"), true).blockingGet() as LoginResponse.Success
    d.start(SignedInActivity.newInstanceIntent(d.app, r.portalInfo, null, inst.environmentKey))
}
