/*
 * A qualifier annotation, kept at runtime, that tells apart injected bindings of the same type.
 */
package com.melnofen.transact.android.v2.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityContext
