/*
 * Actions a launcher can send; AppLaunched allows both its URI and its account to be null.
 */
package com.melnofen.transact.android.v2.processor

import android.net.Uri
import com.melnofen.transact.android.v2.model.domain.WidgetAccount

sealed class LauncherAction {
    data class AppLaunched(val uri: Uri?, val toAccount: WidgetAccount?) : LauncherAction()
    object ShowBarcode : LauncherAction()
}
