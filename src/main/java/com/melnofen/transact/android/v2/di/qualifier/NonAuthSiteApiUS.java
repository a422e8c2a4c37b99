/*
 * Runtime-retained qualifier that marks the NonAuthSiteApiUS binding for injection.
 */
package com.melnofen.transact.android.v2.di.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface NonAuthSiteApiUS {
}
