/*
 * Reports whether a package is installed by asking PackageManager for its info and treating the
 * not-found exception as false.
 */
package com.melnofen.transact.android.v2.utils

import android.content.Context
import android.content.pm.PackageManager

fun Context.isApplicationInstalled(packageName: String): Boolean {
    return try {
        packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        true
    } catch (exception: PackageManager.NameNotFoundException) {
        false
    }
}
