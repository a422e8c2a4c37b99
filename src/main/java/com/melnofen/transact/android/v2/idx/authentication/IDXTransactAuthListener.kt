/*
 * Adapts the auth library's AuthListener callbacks to two lambdas and logs each event with Timber.
 * Both cancellation and errors end in onAuthCancel, while success forwards the possibly null ID
 * token and customer UUID to onSuccess.
 */
package com.melnofen.transact.android.v2.idx.authentication

import com.zalritor.transactauth.AuthListener
import com.zalritor.transactauth.TransactAuthMSALException
import timber.log.Timber

class IDXTransactAuthListener(
    private val onAuthCancel: () -> Unit,
    private val onSuccess: (String?, String?) -> Unit,
) : AuthListener {

    override fun onAuthCancel() {
        Timber.d("onAuthCancel")
        onAuthCancel.invoke()
    }

    override fun onAuthError(authError: TransactAuthMSALException?) {
        // A null error skips the log line but still reports cancellation.
        authError?.apply {
            Timber.d("onAuthError ${this.errorCode}  ${this.errorMessage}")
        }
        onAuthCancel.invoke()
    }

    override fun onAuthSuccess(idToken: String?, customerUUID: String?) {
        Timber.d("onAuthSuccess")
        onSuccess.invoke(idToken, customerUUID)
    }
}
