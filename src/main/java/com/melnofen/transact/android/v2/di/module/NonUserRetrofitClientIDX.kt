/*
 * Dagger qualifier, kept at runtime, that tells apart bindings of the same type.
 */
package com.melnofen.transact.android.v2.di.module

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NonUserRetrofitClientIDX
