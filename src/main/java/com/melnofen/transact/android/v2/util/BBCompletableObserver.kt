package com.melnofen.transact.android.v2.util

import androidx.annotation.CallSuper
import com.melnofen.transact.android.v2.dataControl.network.BBException
import com.melnofen.transact.android.v2.dataControl.network.asBBException
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

/**
 * CompletableObserver implementation to simplify on-error handling with subscription clean-up.
 * Subscription is added to the given composite disposable.
 *
 * @property subscriptionContainer Container to keep track of subscription to be disposed of.
 */
abstract class BBCompletableObserver(private val subscriptionContainer: CompositeDisposable): CompletableObserver {

  /**
   * Receives every error of the observed source, converted to a [BBException].
   *
   * @param error Error bound object.
   */
  abstract fun onError(error: BBException): Unit

  /**
   * Overrides must call super, or the disposable never reaches the container and clearing it will
   * not cancel this subscription.
   */
  @CallSuper
  override fun onSubscribe(d: Disposable) {
    subscriptionContainer.add(d)
  }

  /**
   * Does nothing by default; subclasses override it to react on completion.
   */
  override fun onComplete() {
    // Empty on purpose
  }

  /**
   * Infrastructure error is shared across all observers hence put into this common class.
   *
   * @param e Bound error.
   */
  override fun onError(e: Throwable) {
    // The raw throwable is logged here because subclass handlers only receive the converted
    // BBException.
    Timber.e(e)
    onError(e.asBBException())
  }
}
