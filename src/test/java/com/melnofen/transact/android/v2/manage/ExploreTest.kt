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
        shortcutSignIn(d, srv.baseUrl, "kmiller", "Password1!")
        d.waitFor("accounts") { d.texts().contains("Dining Dollars") }
        d.current.findViewById<View>(com.melnofen.transact.android.v2.R.id.action_settings).performClick()
        d.settle(1000)
        d.click(R.id.settings_submit_photo)
        println("SP " + d.fragments() + d.texts())
        d.click(R.id.getStarted)
        d.waitFor("add email") { d.fragments().any { it is com.melnofen.transact.android.v2.ui.fragment.AddEmailFragment } }
        val root = (d.fragments().first { it is com.melnofen.transact.android.v2.ui.fragment.AddEmailFragment } as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView
        println("AE " + d.texts(root))
        d.type(R.id.addEmailInput, "kmiller@", root)
        d.click(R.id.addEmailContinue, root)
        println("inv " + d.errorOf(R.id.addEmailInput, root))
        d.type(R.id.addEmailInput, "kmiller@northfield.edu", root)
        d.click(R.id.addEmailContinue, root)
        d.waitFor("browser") { org.robolectric.Shadows.shadowOf(d.app).peekNextStartedActivity() != null }
        val it = org.robolectric.Shadows.shadowOf(d.app).nextStartedActivity
        println("tab " + it + " " + it.data + " " + it.extras?.keySet())
        println(srv.server.requests().takeLast(4))
    }
}
