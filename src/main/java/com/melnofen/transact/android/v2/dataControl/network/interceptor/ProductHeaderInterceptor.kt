package com.melnofen.transact.android.v2.dataControl.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the product header, naming the part of the app ([ProductHeader]) a request comes from.
 */
class ProductHeaderInterceptor(private val productHeader: ProductHeader) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header(PRODUCT_HEADER, productHeader.value)
            .build()
        return chain.proceed(request)
    }

    companion object {
        private const val PRODUCT_HEADER = "X-Product"
    }
}
