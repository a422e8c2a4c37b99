@file:JvmName("ExpiredTokenMonitorKt")

package com.melnofen.transact.android.v2.navigation

import io.reactivex.rxjava3.core.Single

/**
 * Signs the user out if an expired refresh token caused the error, otherwise passes the error on
 */
fun <T : Any> Single<T>.signOutIfExpired(tokenMonitor: ExpiredTokenMonitor): Single<T> = this.compose(tokenMonitor.signOutIfExpired())
