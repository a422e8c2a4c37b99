package com.melnofen.transact.android.v2.manage

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.dataControl.manager.LoginResponse
import com.melnofen.transact.android.v2.dataControl.manager.SiteManager
import com.melnofen.transact.android.v2.model.network.UserCredentials
import com.melnofen.transact.android.v2.processor.LauncherProcessor
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.melnofen.transact.android.v2.ui.activity.LauncherActivity
import com.melnofen.transact.android.v2.ui.activity.SignedInActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Exploration only: signs in through SiteManager (not the sign-in screens) and opens SignedInActivity. */
fun shortcutSignIn(d: AppDriver, base: String, user: String, pass: String): Activity {
    try { com.squareup.picasso.Picasso.setSingletonInstance(com.squareup.picasso.Picasso.Builder(d.app).build()) } catch (e: IllegalStateException) {}
    val launcher = d.launch { putExtra(LauncherActivity.IDX_BASE, base) } as LauncherActivity
    d.follow()
    val f = LauncherProcessor::class.java.getDeclaredField("siteManager").apply { isAccessible = true }
    val sm = f.get(launcher.processor) as SiteManager
    val inst = sm.fetchSites().blockingGet().institutionList.first { it.institution.name.contains("orthfield") }
    val portal = sm.fetchPortals(inst).blockingGet().portalList.first()
    val ids = portal.identityServices.first()
    sm.fetchPortalResources(portal, ids, inst).blockingAwait()
    val r = sm.loginWithCredentials(inst.environmentKey, portal.id, ids.id, UserCredentials(ids.id, user, pass), true).blockingGet()
    val info = (r as LoginResponse.Success).portalInfo
    return d.start(SignedInActivity.newInstanceIntent(d.app, info, null, inst.environmentKey))
}

fun dump(v: View, indent: String = ""): String {
    val sb = StringBuilder()
    val id = if (v.id != View.NO_ID) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "?" } else ""
    sb.append("$indent${v.javaClass.simpleName} $id vis=${v.visibility} ${(v as? android.widget.TextView)?.text ?: ""}\n")
    if (v is ViewGroup) for (i in 0 until v.childCount) sb.append(dump(v.getChildAt(i), "$indent  "))
    return sb.toString()
}

@RunWith(RobolectricTestRunner::class)
class ExploreTest {
    @get:Rule val srv = ServerRule()

    @Test
    fun explore() {
        val d = AppDriver()
        shortcutSignIn(d, srv.baseUrl, "jdoe", "Passw0rd!")
        d.waitFor("accounts") { d.texts().contains("Campus Cash") }
        d.current.findViewById<View>(com.melnofen.transact.android.v2.R.id.action_settings).performClick()
        d.settle(1000)
        d.click(R.id.settings_change_pin)
        println("PIN " + d.fragments() + d.texts())
        d.click(R.id.changePinSubmit)
        println("pinmissing " + listOf(R.id.changePinOld, R.id.changePinNew, R.id.changePinConfirm).map { d.errorOf(it) })
        d.type(R.id.changePinOld, "1234"); d.type(R.id.changePinNew, "12"); d.type(R.id.changePinConfirm, "12")
        d.click(R.id.changePinSubmit)
        println("len " + d.errorOf(R.id.changePinConfirm))
        d.type(R.id.changePinNew, "5678"); d.type(R.id.changePinConfirm, "5679")
        d.click(R.id.changePinSubmit)
        println("mism " + d.errorOf(R.id.changePinConfirm))
        d.type(R.id.changePinOld, "9999"); d.type(R.id.changePinConfirm, "5678")
        d.click(R.id.changePinSubmit)
        d.waitFor("wrong pin") { d.errorOf(R.id.changePinOld) != null }
        println("wrongpin " + d.errorOf(R.id.changePinOld))
        d.type(R.id.changePinOld, "1234")
        d.click(R.id.changePinSubmit)
        d.waitFor("back") { d.fragments().any { it is com.melnofen.transact.android.v2.ui.fragment.ManageAccountFragment } }
        println("afterpin " + d.texts())
        d.click(R.id.settings_card_manager)
        d.settle(2000); println("dlg " + org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { d.texts(it.window!!.decorView) } + srv.server.requests().takeLast(2) + dump(d.current.window.decorView))
        d.waitFor("cards") { d.current.findViewById<View>(R.id.cardNumber) != null }
        println("cards " + d.texts())
        val rv = d.view(R.id.recycler) as androidx.recyclerview.widget.RecyclerView
        println("rows " + (0 until rv.childCount).map { val r = rv.getChildAt(it); (r.findViewById<android.widget.TextView>(R.id.cardNumber).text.toString()) + "=" + r.findViewById<android.widget.Switch>(R.id.cardEnabledSwitch).isChecked })
        rv.getChildAt(0).performClick()
        d.settle(1500)
        println("rows " + (0 until rv.childCount).map { val r = rv.getChildAt(it); (r.findViewById<android.widget.TextView>(R.id.cardNumber).text.toString()) + "=" + r.findViewById<android.widget.Switch>(R.id.cardEnabledSwitch).isChecked })
        println(srv.server.requests().takeLast(3))
        d.current.onBackPressed(); d.settle(500)
        println("back " + d.fragments())
        d.click(R.id.settings_app_theme)
        val dlg = org.robolectric.shadows.ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog
        println("dlg " + dlg + " " + dlg?.listView?.adapter?.count)
        dlg!!.listView.performItemClick(dlg.listView, 1, 1)
        d.settle(500)
        println("night " + androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode())
        d.current.findViewById<View>(R.id.action_open_source).performClick(); d.settle(500)
        println("lic " + d.fragments() + d.texts())
        val wv = d.current.findViewById<android.webkit.WebView>(R.id.licenses_webview)
        println("wv " + org.robolectric.Shadows.shadowOf(wv).lastLoadedUrl)
        d.current.onBackPressed(); d.settle(500)
        d.click(R.id.settingsFaq)
        println("faq " + org.robolectric.Shadows.shadowOf(d.app).nextStartedActivity)
        d.click(R.id.settingsPrivacyPolicy)
        println("priv " + org.robolectric.Shadows.shadowOf(d.app).nextStartedActivity)
        d.click(R.id.settings_logout)
        println("dialog " + org.robolectric.shadows.ShadowDialog.getLatestDialog() + " " + d.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView))
    }
}
