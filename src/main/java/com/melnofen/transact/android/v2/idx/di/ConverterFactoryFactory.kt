/*
 * Gives the Koin scope the GsonConverterFactory from provideConverterFactory, which needs no
 * dependencies.
 */
package com.melnofen.transact.android.v2.idx.di

import org.koin.core.scope.Scope
import retrofit2.converter.gson.GsonConverterFactory

/**
 * * Provides ConverterFactory
 */
fun Scope.converterFactoryFactory(): GsonConverterFactory {
    return provideConverterFactory()
}
