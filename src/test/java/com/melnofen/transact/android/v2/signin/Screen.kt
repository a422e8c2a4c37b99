package com.melnofen.transact.android.v2.signin

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.ui.view.TransactTextField
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.melnofen.transact.android.v2.ui.activity.LauncherActivity
import java.time.Duration

/** Finds and taps views as a user would: by the text shown, in the activity or the dialogs over it. */
fun AppDriver.dialogTexts(): List<String> =
    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView) } ?: emptyList()

fun AppDriver.findText(text: String): TextView? = findTexts(text).firstOrNull()

/** The shown TextViews with exactly [text], the dialog's first. */
fun AppDriver.findTexts(text: String): List<TextView> {
    val out = mutableListOf<TextView>()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.toString() == text) out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    windows().forEach { walk(it) }
    return out
}

/** [AppDriver.waitFor] that also lets the screen draw frames (layout passes after list changes). */
fun AppDriver.until(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) =
    waitFor(what, timeoutMs) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() }

/** Taps the view showing [text] (or its nearest clickable parent), waiting until such a view is on screen. */
fun AppDriver.tap(text: String) {
    fun clickable(v: View): View? {
        var p: View? = v
        while (p != null && !p.isClickable) p = p.parent as? View
        return p
    }
    until("\"$text\" on screen to tap") { findTexts(text).any { clickable(it) != null } }
    clickable(findTexts(text).first { clickable(it) != null })!!.performClick()
    settle()
}

fun AppDriver.type(id: Int, text: String) {
    current.findViewById<TransactTextField>(id).setText(text)
}

/** The intent a browser sends for [uri], resolved through the manifest, with the server's base. */
fun AppDriver.link(uri: String, baseUrl: String): Intent {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
    val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
    return intent.setClassName(info.packageName, info.name).putExtra(LauncherActivity.IDX_BASE, baseUrl)
}
