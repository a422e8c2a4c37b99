package com.melnofen.transact.android.v2.util

import androidx.annotation.CallSuper
import com.melnofen.transact.android.v2.dataControl.network.BBException
import com.melnofen.transact.android.v2.dataControl.network.asBBException
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

/**
 * Implementation of SingleObserver to simplify on-error handling with subscription clean-up.
 * Subscription is added to the given composite disposable.
 *
 * @property subscriptionContainer Container to keep track of subscription to be disposed of.
 */
abstract class BBObserver<T : Any>(private val subscriptionContainer: CompositeDisposable): SingleObserver<T> {

  /**
   * Receives every error of the observed source, converted to a [BBException].
   *
   * @param error Error bound object.
   */
  abstract fun onError(error: BBException)

  /**
   * Overrides must call super; without it, disposing the container leaves this subscription
   * running.
   */
  @CallSuper
  override fun onSubscribe(d: Disposable) {
    subscriptionContainer.add(d)
  }

  /**
   * Shared base implementation to process infrastructure errors.
   *
   * @param e Infrastructure error.
   */
  override fun onError(e: Throwable) {
    // Logged before conversion, since subclasses only see the BBException.
    Timber.e(e)
    onError(e.asBBException())
  }
}
