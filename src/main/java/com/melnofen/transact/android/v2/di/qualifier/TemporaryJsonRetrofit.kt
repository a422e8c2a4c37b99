/*
 * A runtime-retained qualifier that sets one injected binding apart from others of its type.
 */
package com.melnofen.transact.android.v2.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class TemporaryJsonRetrofit
