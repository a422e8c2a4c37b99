package com.melnofen.transact.android.v2.money

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.melnofen.transact.android.v2.testing.AppDriver
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The windows on screen, the topmost first: dialogs and sheets shown over the activity, then the activity. */
fun AppDriver.windows(): List<View> =
    ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().map { it.window!!.decorView } + current.window.decorView

/** Texts of the topmost window. */
fun AppDriver.top(): List<String> = texts(windows().first())

fun AppDriver.screen(): List<String> = windows().flatMap { texts(it) }

/**
 * Runs the main looper with the clock moving (frames, animations, posted delays) until [done] holds.
 * As a window manager does, it tells each window on screen that it is visible (Robolectric leaves
 * new windows "app invisible", so views inside them, e.g. the add-money animation, never start).
 */
fun AppDriver.until(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) =
    waitFor(what, timeoutMs) {
        windows().forEach { w ->
            val root = w.parent ?: return@forEach
            root.javaClass.getDeclaredMethod("handleAppVisibility", Boolean::class.javaPrimitiveType).apply { isAccessible = true }.invoke(root, true)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
        done()
    }

private fun View.find(test: (View) -> Boolean): View? {
    if (visibility != View.VISIBLE) return null
    if (test(this)) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(test)?.let { return it }
    return null
}

fun AppDriver.findText(text: String): TextView? =
    windows().firstNotNullOfOrNull { w -> w.find { it is TextView && it.text.toString() == text } as TextView? }

fun <T : View> AppDriver.view(id: Int): T =
    windows().firstNotNullOf { w -> w.find { it.id == id } } as T

/** Taps what shows [text] (or its nearest clickable parent), once it is on screen. */
fun AppDriver.tap(text: String) {
    until("\"$text\" on screen") { findText(text) != null }
    var v: View = findText(text)!!
    while (!v.isClickable && v.parent is View) v = v.parent as View
    v.performClick()
    pause()
}

/** Lets the screen react, and lets the app's click throttle (250 ms) pass before the next tap. */
fun AppDriver.pause(ms: Long = 300) {
    val end = System.currentTimeMillis() + ms
    until("pause") { System.currentTimeMillis() > end }
}

fun AppDriver.tap(id: Int) {
    until("view $id") { windows().any { w -> w.find { it.id == id } != null } }
    view<View>(id).performClick()
    pause()
}

fun AppDriver.type(id: Int, text: String) {
    val v = view<View>(id)
    (v as? EditText ?: (v.find { it is EditText } as EditText)).setText(text)
}
