/*
 * Data holder nesting an android section whose idx field carries a version string.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

data class MinSupportedVersionRemoteConfig(
    val android: AndroidVersion
) {
    data class AndroidVersion(
        val idx: String
    )
}
