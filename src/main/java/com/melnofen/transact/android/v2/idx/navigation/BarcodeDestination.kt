/*
 * Shows a barcode for the current navigation entry, taking its info, format and value from the
 * typed BarcodeRoute stored in the back stack entry. While this destination is in composition, it
 * forces the Activity window to full brightness and keeps the screen on. When it leaves
 * composition, it puts back the earlier brightness and clears the keep-on flag. Back navigation
 * pops this entry off the NavHostController, which ends the effect.
 */
package com.melnofen.transact.android.v2.idx.navigation

import android.app.Activity
import android.view.WindowManager
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.melnofen.transact.android.v2.idx.ui.BarcodeScreen

internal class BarcodeDestination internal constructor(private val navController: NavHostController) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry
    ) {
        val route = backStackEntry.toRoute<BarcodeRoute>()
        // The cast below needs this composition to be hosted directly by an Activity context and
        // throws if it is not.
        val context = LocalContext.current
        (context as Activity).also { activity ->
            // Full brightness and screen kept on while the barcode is shown; restored on dispose
            DisposableEffect(Unit) {
                val window = activity.window
                val lp = window.attributes
                // The brightness is captured once when the effect starts, so onDispose can put
                // back the value from before this screen raised it.
                val brightness = lp.screenBrightness

                lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
                // Assigning the attributes back is what applies the new brightness to the window.
                activity.window.attributes = lp
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                onDispose {
                    // The attributes are read again here so that only the brightness is reset and
                    // other window changes made meanwhile are kept.
                    activity.window.attributes.also { lp ->
                        lp.screenBrightness = brightness

                        activity.window.attributes = lp
                    }
                    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            }
        }

        BarcodeScreen(
            barcodeInfo = route.barcodeInfo,
            barCodeType = route.format,
            barCodeValue = route.value,
            onBackPressed = { navController.popBackStack() })
    }
}
