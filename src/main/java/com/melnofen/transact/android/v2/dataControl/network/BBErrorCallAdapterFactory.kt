/*
 * Wraps Retrofit's RxJava 3 call adapter so that errors from an adapted Single reach subscribers
 * as BBException. get hands the request to the RxJava factory and wraps only the adapters it
 * returns. The inner adapter passes responseType and adapt through to the wrapped adapter, then
 * maps any error with asBBException.
 */
package com.melnofen.transact.android.v2.dataControl.network

import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

class BBErrorCallAdapterFactory private constructor() : CallAdapter.Factory() {

    companion object {
        fun create(): BBErrorCallAdapterFactory = BBErrorCallAdapterFactory()
    }

    private val rxAdapterFactory: RxJava3CallAdapterFactory = RxJava3CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A null from the RxJava factory means it cannot handle this return type, so returning
        // null lets Retrofit try its next registered factory.
        val rxAdapter = rxAdapterFactory.get(returnType, annotations, retrofit) ?: return null
        @Suppress("UNCHECKED_CAST")
        return BBErrorCAllAdapter(rxAdapter as CallAdapter<Any, Single<*>>)
    }

    inner class BBErrorCAllAdapter<R>(
        private val wrappedAdapter: CallAdapter<R, Single<*>>
    ) : CallAdapter<R, Any> {

        override fun responseType(): Type = wrappedAdapter.responseType()

        override fun adapt(call: Call<R>): Any {
            return wrappedAdapter
                .adapt(call)
                .onErrorResumeNext { throwable ->
                    Single.error(asBBException(throwable))
                }
        }
    }
}
