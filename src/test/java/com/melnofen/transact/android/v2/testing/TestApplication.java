package com.melnofen.transact.android.v2.testing;

import android.content.ContentProvider;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.google.android.gms.tapandpay.TapAndPay;
import com.melnofen.transact.android.v2.ui.BaseApplication;
import com.samsung.android.spay.Mifare2GoWalletService;

import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;

/**
 * The app's own Application for tests (robolectric.properties). Before BaseApplication starts, it does what the OS
 * does and Robolectric doesn't: it creates the manifest's content providers. And since Robolectric makes a new
 * Application for each test in one JVM while Koin and Picasso's singleton are process-global, it stops the previous
 * test's Koin and drops its Picasso (which would still hold the previous Application) and its SnackbarManager (whose
 * snackbar of a finished test would keep the next one from showing). The device stand-ins (Google
 * Pay, Samsung Wallet) start as a new device's: no wallet, the API there. The app runs as a debuggable build, as a
 * developer's run does, so LauncherActivity takes the IDX_BASE extra that points it at the stand-in server.
 */
public class TestApplication extends BaseApplication {
    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        DefaultContextExtKt.stopKoin();
        TapAndPay.setActiveWalletId(null);
        TapAndPay.setApiAvailable(true);
        Mifare2GoWalletService.reset();
        drop("com.squareup.picasso.Picasso", "singleton");
        drop("com.google.android.material.snackbar.SnackbarManager", "snackbarManager");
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

    /** Drops a library's process-wide instance, as a new process starts without it. */
    private static void drop(String className, String field) {
        try {
            java.lang.reflect.Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
