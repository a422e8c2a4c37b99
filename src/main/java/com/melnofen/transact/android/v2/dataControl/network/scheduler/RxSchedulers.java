/*
 * Declares a contract that supplies two Schedulers plus same-type transformers for Observable,
 * Single and Completable streams; implementations choose which threads these actually use.
 */
package com.melnofen.transact.android.v2.dataControl.network.scheduler;

import io.reactivex.rxjava3.core.CompletableTransformer;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.SingleTransformer;

public interface RxSchedulers {
    Scheduler io();
    Scheduler mainThread();
    <T> ObservableTransformer<T, T> ioToMainObservable();
    <T> SingleTransformer<T, T> ioToMain();
    CompletableTransformer ioToMainCompletable();
}
