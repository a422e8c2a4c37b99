package com.melnofen.transact.android.v2.testing;

import com.melnofen.transact.android.v2.ui.BaseApplication;

import org.koin.core.context.DefaultContextExtKt;

/**
 * The app's own Application for tests (robolectric.properties): Robolectric makes a new Application for each test in
 * one JVM while Koin is process-global, so the previous test's Koin is stopped before BaseApplication starts its own.
 */
public class TestApplication extends BaseApplication {
    @Override
    public void onCreate() {
        DefaultContextExtKt.stopKoin();
        super.onCreate();
    }
}
