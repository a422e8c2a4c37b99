/*
 * Holds RxJava helpers shared across the app: click throttling, thread switching, stream
 * splitting, type filtering, error recovery and bridging Play services Tasks into a Single. Each
 * helper is a thin wrapper over standard operators. Error recovery turns any Throwable into a
 * BBException before logging it.
 */
@file:JvmName("RxExtensionsKt")

package com.melnofen.transact.android.v2.util

import com.melnofen.transact.android.v2.dataControl.network.BBException
import com.melnofen.transact.android.v2.dataControl.network.asBBException
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * throttleFirst with this window lets clicks at 0, 100 and 300 ms emit only the ones at 0 and 300
 * ms.
 */
private const val CLICK_THROTTLE_DURATION = 250L

/**
 * Filters an [Observable] by fixed time intervals.
 *
 * @param duration time interval duration in milliseconds. By default, the duration is 250ms.
 */
fun <T : Any> Observable<T>.filterEmissions(duration: Long = CLICK_THROTTLE_DURATION): Observable<T> =
    throttleFirst(duration, TimeUnit.MILLISECONDS)

/**
 * subscribeOn affects the upstream wherever it is placed, so the work runs on io and results
 * arrive on the main thread.
 */
fun <T : Any> Observable<T>.ioToMain(schedulers: RxSchedulers): Observable<T> =
    observeOn(schedulers.mainThread()).subscribeOn(schedulers.io())

fun <T : Any> Single<T>.ioToMain(schedulers: RxSchedulers): Single<T> =
    observeOn(schedulers.mainThread()).subscribeOn(schedulers.io())

/**
 * Splits the [Observable] into multiple streams, applies each mapping to it, and then merges them.
 */
fun <T : Any> Observable<T>.splitStream(vararg mapping: (Observable<T>) -> Observable<T>): Observable<T> {
    // all mapped streams share a single upstream subscription
    return this.share().compose { source ->
        Observable.merge(
            mapping.map { it(source) }
        )
    }
}

/**
 * The cast after the type filter cannot fail, because only items that are R reach the map.
 */
inline fun <reified R : Any> Observable<*>.filterIsInstance(): Observable<R> =
    this.filter { it is R }.map { it as R }

/**
 * The error is swallowed and the Single succeeds with whatever resumeFunction builds from it.
 */
fun <T : Any> Single<T>.onErrorLogAndReturn(resumeFunction: (BBException) -> T): Single<T> =
    this.onErrorReturn {
        val e = it.asBBException()
        Timber.e(e)
        resumeFunction(e)
    }

fun <T : Any> createSingleFromTask(
    taskCreator: (CancellationToken) -> Task<T>
): Single<T> = Single.create<T> { emitter ->
    val source = CancellationTokenSource()
    // The token goes to the task creator so that disposal can reach the running task.
    val task = taskCreator(source.token)
    task
        .addOnSuccessListener { t ->
            emitter.onSuccess(t)
        }
        .addOnFailureListener { err ->
            emitter.tryOnError(err)
        }
    // Disposing the Single cancels the token; tryOnError keeps a failure that arrives after
    // disposal from reaching the global error handler.
    emitter.setCancellable {
        source.cancel()
    }
}
