package com.melnofen.transact.android.v2.testing;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.melnofen.transact.android.v2.ui.BaseApplication;

import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;

/**
 * The app's own Application for tests (robolectric.properties). Before BaseApplication starts, it does what the OS
 * does and Robolectric doesn't: it creates the manifest's content providers. And since Robolectric makes a new
 * Application for each test in one JVM while Koin is process-global, it stops the previous test's Koin.
 */
public class TestApplication extends BaseApplication {
    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        DefaultContextExtKt.stopKoin();
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            if (providers != null) {
                for (ProviderInfo p : providers) {
                    Robolectric.setupContentProvider(
                            (Class<ContentProvider>) Class.forName(p.name), p.authority);
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
