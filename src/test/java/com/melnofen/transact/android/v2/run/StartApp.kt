package com.melnofen.transact.android.v2.run

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.melnofen.transact.android.v2.testing.AppDriver
import com.melnofen.transact.android.v2.testing.ServerRule
import com.melnofen.transact.android.v2.ui.activity.LauncherActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not a test; it asserts nothing): starts the stand-in server, then the app from the
 * launcher entry of its manifest as a device's launcher does, with the server as the app's backend; lets it settle,
 * prints which activity and fragments show and the texts on screen, and writes a screenshot to
 * target/start-screen.png. Run with `./start.sh`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @get:Rule
    val server = ServerRule()

    @Test
    fun start() {
        println("stand-in server: ${server.baseUrl}")
        val driver = AppDriver()
        driver.launch { putExtra(LauncherActivity.IDX_BASE, server.baseUrl) }
        driver.follow()
        driver.settle(2_000)
        val activity = driver.current
        println("activity: ${activity.javaClass.name}")
        println("fragments: ${driver.fragments().joinToString { it.javaClass.simpleName }}")
        println("texts on screen:")
        driver.texts().forEach { println("  $it") }
        val root: View = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/start-screen.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath}")
    }
}
