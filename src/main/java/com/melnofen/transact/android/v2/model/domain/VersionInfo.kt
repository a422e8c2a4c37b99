/*
 * Models the result of a version check as one of three states.
 */
package com.melnofen.transact.android.v2.model.domain

sealed class VersionInfo {
    object ValidVersion : VersionInfo()
    /**
     * The url is nullable, so callers must handle its absence.
     */
    data class Retire(val title: String, val message: String, val url: String?) : VersionInfo()
    data class RetirePending(val title: String, val message: String, val url: String?) : VersionInfo()

}
