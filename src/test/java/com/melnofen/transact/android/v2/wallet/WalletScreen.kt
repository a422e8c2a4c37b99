package com.melnofen.transact.android.v2.wallet

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melnofen.transact.android.v2.testing.AppDriver

/** Every text on screen, dialogs included. */
fun AppDriver.screenTexts(): List<String> = windows().flatMap { texts(it) }

/** The shown view with [id] in the topmost window that has one. */
fun AppDriver.shown(id: Int): View? = windows().firstNotNullOfOrNull { w ->
    fun walk(v: View): View? {
        if (v.visibility != View.VISIBLE) return null
        if (v.id == id) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
        return null
    }
    walk(w)
}

/** Taps the shown view with [id] once it is on screen. */
fun AppDriver.tapId(id: Int) {
    waitFor("view ${current.resources.getResourceEntryName(id)} on screen") { shown(id) != null }
    shown(id)!!.performClick()
    settle()
}

/** Taps the shown view reading [text] (or its nearest clickable parent) once it is on screen. */
fun AppDriver.tapText(text: String) {
    fun find(): View? = windows().firstNotNullOfOrNull { w ->
        fun walk(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        walk(w)
    }
    waitFor("\"$text\" on screen") { find() != null }
    var v = find()!!
    while (!v.isClickable && v.parent is View) v = v.parent as View
    v.performClick()
    settle()
}

fun AppDriver.waitForText(text: String, timeoutMs: Long = 10_000) =
    waitFor("\"$text\" on screen", timeoutMs) { screenTexts().any { it.contains(text) } }
