package com.melnofen.transact.android.v2.navigation

import io.reactivex.rxjava3.core.SingleTransformer

/**
 * Used to monitor auth exchanges and sign the user out if a refresh token can't be used
 */
interface ExpiredTokenMonitor {

    /**
     * Signs the user out if an expired refresh token caused the error, otherwise passes the error on
     */
    fun <T : Any> signOutIfExpired(): SingleTransformer<T, T>
}
