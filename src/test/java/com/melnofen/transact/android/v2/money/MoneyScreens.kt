package com.melnofen.transact.android.v2.money

import android.animation.ValueAnimator
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.testing.AppDriver
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowValueAnimator
import java.time.Duration

/** The texts of the topmost window. */
fun AppDriver.top(): List<String> = texts(windows().first())

/**
 * Runs the main looper with the clock moving (frames, animations, posted delays) until [done] holds.
 * As a window manager does, it tells each window on screen that it is visible: Robolectric leaves
 * new windows "app invisible", so animations inside them (the add-money progress) never start.
 */
fun AppDriver.until(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) =
    waitFor(what, timeoutMs) {
        windows().forEach { w ->
            val root = w.parent ?: return@forEach
            root.javaClass.getDeclaredMethod("handleAppVisibility", Boolean::class.javaPrimitiveType)
                .apply { isAccessible = true }.invoke(root, true)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
        done()
    }

/** Lets the screen react, and the app's click throttle (250 ms) pass before the next tap. */
fun AppDriver.pause(ms: Long = 300) {
    val end = System.currentTimeMillis() + ms
    until("a pause") { System.currentTimeMillis() > end }
}

private fun View.find(test: (View) -> Boolean): View? {
    if (visibility != View.VISIBLE) return null
    if (test(this)) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(test)?.let { return it }
    return null
}

/** The first view on screen that passes [test], in the topmost window that has one. */
fun AppDriver.onScreen(test: (View) -> Boolean): View? = windows().firstNotNullOfOrNull { it.find(test) }

/** The view on screen with [id], in the topmost window that has one. */
@Suppress("UNCHECKED_CAST")
fun <T : View> AppDriver.view(id: Int): T {
    until("view ${app.resources.getResourceEntryName(id)}; screen: ${top()}") { windows().any { w -> w.find { it.id == id } != null } }
    return windows().firstNotNullOf { w -> w.find { it.id == id } } as T
}

/** Taps what shows [text] in the topmost window that shows it (or its nearest clickable parent). */
fun AppDriver.tap(text: String) {
    fun shown() = windows().firstNotNullOfOrNull { w -> w.find { it is TextView && it.text.toString() == text } }
    until("\"$text\" on screen; screen: ${top()}") { shown() != null }
    var v: View = shown()!!
    while (!v.isClickable && v.parent is View) v = v.parent as View
    v.performClick()
    pause()
}

fun AppDriver.tap(id: Int) {
    view<View>(id).performClick()
    pause()
}

/** Types into the field [id] (an EditText, or a TransactTextField holding one). */
fun AppDriver.type(id: Int, text: String) {
    val v = view<View>(id)
    (v as? EditText ?: v.find { it is EditText } as EditText).setText(text)
    pause(50)
}

/** The inline error shown under the TransactTextField [id], or null. */
fun AppDriver.errorOf(id: Int): String? =
    view<View>(id).findViewById<TextView>(R.id.inputError)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString()

/** Taps the number pad on screen: digits, '.' and '<' (backspace). */
fun AppDriver.keys(keys: String) = keys.forEach { k ->
    tap(
        when (k) {
            '.' -> R.id.decimal
            '<' -> R.id.backspace
            else -> listOf(R.id.num_pad_0, R.id.num_pad_1, R.id.num_pad_2, R.id.num_pad_3, R.id.num_pad_4,
                R.id.num_pad_5, R.id.num_pad_6, R.id.num_pad_7, R.id.num_pad_8, R.id.num_pad_9)[k - '0']
        }
    )
}

/**
 * Animations as a device runs them, for the add-money sheet's progress animation, which loops while
 * the app waits for the server and goes on to its result frames when the answer comes. Robolectric's
 * ValueAnimator shadow plays an endless animation only twice (its Choreographer would otherwise advance
 * the clock for ever while the looper idles); with [deviceFrames] frames run only as the clock moves.
 * Use with `@Config(shadows = [EndlessValueAnimator::class], instrumentedPackages = [OWN_SANDBOX])`.
 */
@Implements(ValueAnimator::class)
class EndlessValueAnimator : ShadowValueAnimator() {
    @RealObject private lateinit var animator: ValueAnimator

    @Implementation
    override fun setRepeatCount(value: Int) {
        ValueAnimator::class.java.getDeclaredField("mRepeatCount").apply { isAccessible = true }.setInt(animator, value)
    }
}

/**
 * A package name that only changes the sandbox key, so that the tests using [EndlessValueAnimator] get a sandbox of
 * their own: Robolectric keeps the shadow it first gave ValueAnimator's subclasses (ObjectAnimator, ...) for the
 * sandbox's life, and a sandbox that other tests used fails with a ClassCastException to this shadow.
 */
const val OWN_SANDBOX = "com.melnofen.transact.android.v2.money.endless"

/** Frames are drawn only as the clock moves ([until], [AppDriver.waitFor]), not while the looper idles. */
fun deviceFrames() = ShadowChoreographer.setPaused(true)
