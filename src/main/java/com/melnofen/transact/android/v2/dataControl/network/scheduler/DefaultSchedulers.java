/*
 * Supplies RxJava 3 schedulers: io() is the shared I/O pool and mainThread() is the Android main
 * looper. The three transformers, for use with compose(), move upstream subscription to io() and
 * delivery to the main thread for an Observable, a Single or a Completable.
 */
package com.melnofen.transact.android.v2.dataControl.network.scheduler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.CompletableTransformer;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Work is subscribed on the io scheduler and observed on the Android main thread.
 */
public class DefaultSchedulers implements RxSchedulers {
    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public <T> ObservableTransformer<T, T> ioToMainObservable() {
        // The transformers call io() and mainThread() on this object, so a subclass that overrides
        // those two changes all three transformers.
        return upstream -> upstream.subscribeOn(io()).observeOn(mainThread());
    }

    @Override
    public <T> SingleTransformer<T, T> ioToMain() {
        return upstream -> upstream.subscribeOn(io()).observeOn(mainThread());
    }

    @Override
    public CompletableTransformer ioToMainCompletable() {
        return upstream -> upstream.subscribeOn(io()).observeOn(mainThread());
    }
}
