/*
 * Makes a Single sign the user out when it fails because of an expired refresh token.
 * signOutIfExpired returns a transformer that sends each upstream error to ExpiredTokenHandler,
 * which converts the throwable with asBBException and checks it. On a match it calls signOut with
 * EXPIRED_TOKEN; any other error is re-emitted unchanged, and success values pass through
 * untouched.
 */
package com.melnofen.transact.android.v2.navigation

import com.melnofen.transact.android.v2.dataControl.network.asBBException

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.functions.Function

import javax.inject.Inject

class DefaultExpiredTokenMonitor @Inject constructor(private val signOutProvider: SignOutProvider):
    ExpiredTokenMonitor {

    override fun <T : Any> signOutIfExpired(): SingleTransformer<T, T> {
        return SingleTransformer { upstream ->
            upstream.onErrorResumeNext(ExpiredTokenHandler())
        }
    }

    /**
     * Signs out and never emits on an expired refresh token; any other error is passed on
     */
    private inner class ExpiredTokenHandler<T : Any> : Function<Throwable, SingleSource<out T>> {
        override fun apply(t: Throwable): SingleSource<out T> {
            return if (t.asBBException().isExpiredRefreshTokenError()) {
                signOutProvider.signOut(SignOutProvider.SignOutType.EXPIRED_TOKEN)
                // Single.never means the downstream subscriber gets neither a value nor an error
                // after sign-out, so its error handling does not run for this case.
                Single.never()
            } else {
                Single.error(t)
            }
        }

    }
}
