/*
 * Lets callers obtain the SignedInComponent without depending on the concrete class that builds
 * it.
 */
package com.melnofen.transact.android.v2.di.component;

public interface SignedInComponentHolder {
    SignedInComponent getSignedInComponent();
}
