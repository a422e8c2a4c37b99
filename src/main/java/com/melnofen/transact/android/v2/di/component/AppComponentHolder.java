package com.melnofen.transact.android.v2.di.component;

/**
 * Allows access to the root Dagger dependency injector
 */
public interface AppComponentHolder {
    /**
     * Callers reach the root injector through this interface instead of a concrete class.
     */
    AppComponent getAppComponent();
}
