/*
 * Builds the APiService from whichever unqualified Retrofit the Koin scope resolves, through
 * provideService.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.api.APiService
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * * Api Service Factory
 */
fun Scope.apiServiceFactory(): APiService {
    return provideService(get<Retrofit>())
}
