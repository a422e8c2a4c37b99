package com.melnofen.transact.android.v2.home

import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.signin.signIn
import com.melnofen.transact.android.v2.signin.until
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.melnofen.transact.android.v2.ui.fragment.AccountsFragment
import org.robolectric.Shadows.shadowOf

/** A tall phone screen, so that a whole list of the seed is laid out at once. */
const val TALL_PHONE = "w411dp-h1600dp"

/**
 * jdoe signed in from the launcher, on the accounts home once its balances show. With [campusId] the
 * device has NFC and the seed's device id, so the home also reads the campus ID.
 */
fun signedInHome(srv: ServerRule, campusId: Boolean = false): AppDriver {
    val d = AppDriver()
    if (campusId) {
        shadowOf(d.app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        Settings.Secure.putString(d.app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }
    d.signIn(srv.baseUrl)
    d.until("the accounts home") { d.fragments().lastOrNull() is AccountsFragment && "USD $ 42.00" in d.texts() }
    return d
}

/** Chooses [id] in the toolbar's menu, as a tap on that menu item does. */
fun AppDriver.menu(id: Int) {
    current.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
    settle()
}

/** The RecyclerViews of the innermost fragment, in layout order (pager pages in tab order). */
fun AppDriver.lists(): List<RecyclerView> {
    val out = mutableListOf<RecyclerView>()
    fun walk(v: View) {
        if (v is RecyclerView) out += v else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(fragments().last().requireView())
    return out
}

/** The texts of view [id] in each row of [list], top to bottom. */
fun RecyclerView.column(id: Int): List<String> =
    (0 until childCount).map { getChildAt(it) }.sortedBy { it.top }
        .mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }
