package com.melnofen.transact.android.v2.manage

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.testing.AppDriver
import org.robolectric.shadows.ShadowDialog

/** Small screen helpers over AppDriver. [root] is the current activity's window unless a dialog's is given. */
fun AppDriver.view(id: Int, root: View = current.window.decorView): View =
    root.findViewById(id) ?: throw AssertionError("no view ${app.resources.getResourceEntryName(id)}; screen: ${texts(root)}")

/** Taps a view as a finger would: only an enabled, clickable view takes the tap. */
fun AppDriver.click(id: Int, root: View = current.window.decorView) {
    val v = view(id, root)
    if (!v.isEnabled || !v.isClickable) throw AssertionError("${app.resources.getResourceEntryName(id)} is not enabled; screen: ${texts(root)}")
    v.performClick()
    settle(300) // taps closer than the app's click throttle (250 ms) are dropped
}

/** Types into a TransactTextField. */
fun AppDriver.type(id: Int, text: String, root: View = current.window.decorView) {
    view(id, root).findViewById<EditText>(R.id.transactEditText).setText(text)
    settle(50)
}

/** The inline error a TransactTextField shows, or null. */
fun AppDriver.errorOf(id: Int, root: View = current.window.decorView): String? =
    view(id, root).findViewById<TextView>(R.id.inputError).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

/** The window of the dialog shown last. */
fun dialogRoot(): View = ShadowDialog.getLatestDialog()!!.window!!.decorView
