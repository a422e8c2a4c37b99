package com.melnofen.transact.android.v2.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Used to distinguish the US OkHttpClient binding
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface OkHttpClientUS {}
