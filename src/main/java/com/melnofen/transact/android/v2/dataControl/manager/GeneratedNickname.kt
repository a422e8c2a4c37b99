/*
 * Two-case result: Valid holds a nickname string, Invalid holds no data.
 */
package com.melnofen.transact.android.v2.dataControl.manager

sealed class GeneratedNickname {
    data class Valid(val nickname: String) : GeneratedNickname()
    object Invalid: GeneratedNickname()
}
