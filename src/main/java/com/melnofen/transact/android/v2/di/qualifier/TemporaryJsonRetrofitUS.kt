/*
 * A runtime-retained qualifier, separate from TemporaryJsonRetrofit, so that two bindings can
 * share one type.
 */
package com.melnofen.transact.android.v2.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class TemporaryJsonRetrofitUS
