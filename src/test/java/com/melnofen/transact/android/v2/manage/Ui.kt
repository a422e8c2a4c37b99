package com.melnofen.transact.android.v2.manage

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.testing.AppDriver

/** Small screen helpers over AppDriver: find a view of the current activity, click it, type into a TransactTextField. */
fun AppDriver.view(id: Int): View = current.findViewById<View>(id) ?: throw AssertionError("no view ${app.resources.getResourceEntryName(id)}; screen: ${texts()}")

fun AppDriver.click(id: Int) {
    view(id).performClick()
    settle(100)
}

fun AppDriver.type(id: Int, text: String) {
    view(id).findViewById<EditText>(R.id.transactEditText).setText(text)
    settle(50)
}

/** The inline error a TransactTextField shows, or null. */
fun AppDriver.errorOf(id: Int): String? =
    view(id).findViewById<TextView>(R.id.inputError).takeIf { it.visibility == View.VISIBLE }?.text?.toString()
