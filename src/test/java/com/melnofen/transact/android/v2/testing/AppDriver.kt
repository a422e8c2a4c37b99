package com.melnofen.transact.android.v2.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Drives the app as a device would: starts the launcher entry of the manifest, follows the activities
 * the app starts, and runs the main looper while the app's background work (network, Rx io) goes on.
 */
class AppDriver {
    val app: android.app.Application = ApplicationProvider.getApplicationContext()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** The activity shown last. */
    val current: Activity get() = controllers.last().get()

    /** The lifecycle of the activity shown last (e.g. to send the app to the background and back). */
    val controller: ActivityController<out Activity> get() = controllers.last()

    /** The MAIN/LAUNCHER intent a launcher sends, resolved through the manifest. */
    fun launcherIntent(): Intent {
        val query = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(query, 0).single().activityInfo
        return Intent(query).setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /** Starts the app from its launcher entry (extras such as the server's base URL may be added). */
    fun launch(extras: Intent.() -> Unit = {}): Activity = start(launcherIntent().apply(extras))

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // the activity shown so far goes to the background, or away when it finished itself
        controllers.lastOrNull()?.let { below ->
            below.pause().stop()
            if (below.get().isFinishing) controllers.remove(below).also { below.destroy() }
        }
        controllers += Robolectric.buildActivity(cls, intent).setup()
        settle()
        return current
    }

    /**
     * Back to the activity below: presses Back first unless the current activity already finished itself;
     * when the current one is then finishing it is destroyed and the one below comes to the front again.
     */
    fun back(press: Boolean = !current.isFinishing): Activity {
        if (press) {
            (current as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
                ?: current.onBackPressed()
            settle()
        }
        if (current.isFinishing && controllers.size > 1) {
            controllers.removeAt(controllers.lastIndex).pause().stop().destroy()
            controllers.last().restart().resume()
            settle()
        }
        return current
    }

    /** Starts the activities the app asked for since the last call; returns the last one. */
    fun follow(): Activity {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            if (next.component == null) continue
            start(next)
        }
        return current
    }

    /** One frame of the main looper: posted work, then the clock moves on 16 ms so that layout passes run. */
    fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

    /** Runs the main looper until [done] holds (background threads keep working), or fails after [timeoutMs]. */
    fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            frame()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; screen: ${texts()}")
            Thread.sleep(20)
        }
    }

    /** Lets posted work and short background calls finish. */
    fun settle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        do {
            frame()
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
        frame()
    }

    /** The fragments shown in the current activity, innermost last. */
    fun fragments(): List<Fragment> {
        fun walk(list: List<Fragment>): List<Fragment> =
            list.filter { it.isVisible }.flatMap { listOf(it) + walk(it.childFragmentManager.fragments) }
        return (current as? FragmentActivity)?.let { walk(it.supportFragmentManager.fragments) } ?: emptyList()
    }

    /** The windows on screen, topmost first: the dialogs and sheets still showing, then the activity. */
    fun windows(): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.reversed() +
            current.window.decorView

    /** The texts on screen (visible TextViews of every window of the current activity). */
    fun texts(root: View = current.window.decorView): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}
