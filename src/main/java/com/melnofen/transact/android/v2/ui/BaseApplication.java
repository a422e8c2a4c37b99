/*
 * Sets up process-wide services at startup and then answers calls from the IDX feature through the
 * ApplicationProvider methods. onCreate builds the main Room database and hands it to the Dagger
 * component, which fills the four @Inject fields before anything reads them. Only after that does
 * it start Koin with the IDX modules, apply the saved night mode, install the RxJava error handler
 * and open the IDX database. getLinkingToken turns the asynchronous Play services lookup into a
 * blocking call by waiting on a latch that the observer releases. The flag getters read the
 * injected flag manager, and the version getters return fixed values.
 */
package com.melnofen.transact.android.v2.ui;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.room.Room;

import com.melnofen.transact.android.v2.dataControl.db.BBDatabase;
import com.melnofen.transact.android.v2.dataControl.db.Migrations;
import com.melnofen.transact.android.v2.dataControl.googlePlay.LinkingTokenResult;
import com.melnofen.transact.android.v2.dataControl.googlePlay.PlayServicesManager;
import com.melnofen.transact.android.v2.dataControl.manager.AppThemeManager;
import com.melnofen.transact.android.v2.dataControl.network.BBException;
import com.melnofen.transact.android.v2.dataControl.network.NetworkIdlingResource;
import com.melnofen.transact.android.v2.di.EAccountsFeatureFlags;
import com.melnofen.transact.android.v2.di.component.AppComponent;
import com.melnofen.transact.android.v2.di.component.AppComponentHolder;
import com.melnofen.transact.android.v2.di.component.DaggerAppComponent;
import com.melnofen.transact.android.v2.di.module.AppModule;
import com.melnofen.transact.android.v2.idx.application.ApplicationProvider;
import com.melnofen.transact.android.v2.idx.application.WalletLinkingException;
import com.melnofen.transact.android.v2.idx.db.DatabaseMigrationsKt;
import com.melnofen.transact.android.v2.idx.db.IdxDatabase;
import com.melnofen.transact.android.v2.idx.di.IDXModuleKt;
import com.melnofen.transact.android.v2.ui.activity.LoginActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.livefront.debugger.featureflags.FeatureFlagManager;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.annotations.Nullable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.koin.android.java.KoinAndroidApplication;
import org.koin.android.logger.AndroidLogger;
import org.koin.core.KoinApplication;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;

import timber.log.Timber;

public class BaseApplication extends Application implements AppComponentHolder, ApplicationProvider {

    @Inject
    NetworkIdlingResource networkIdlingResource;

    @Inject
    FeatureFlagManager featureFlags;

    @Inject
    AppThemeManager appThemeManager;

    @Inject
    PlayServicesManager playServicesManager;

    /**
     * Set once in onCreate and returned by getAppComponent; it is null until onCreate has run.
     */
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();

        // Crash collection is switched on before any other startup work.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        // Room chains the listed migrations to reach the current schema. For example, a file at
        // version 22 can follow 22 to 24 and then single steps as far as 35. If no chain exists
        // from the stored version, fallbackToDestructiveMigration drops and rebuilds the tables
        // and their data is lost. allowMainThreadQueries lets this database be queried on the UI
        // thread, unlike the IDX database below.
        final BBDatabase bbDatabase = Room.databaseBuilder(this, BBDatabase.class, "BlackboardDatabase")
                .addMigrations(Migrations.MIGRATION_22_24,
                        Migrations.MIGRATION_23_24,
                        Migrations.MIGRATION_24_25,
                        Migrations.MIGRATION_25_26,
                        Migrations.MIGRATION_26_27,
                        Migrations.MIGRATION_27_28,
                        Migrations.MIGRATION_28_29,
                        Migrations.MIGRATION_29_30,
                        Migrations.MIGRATION_30_31,
                        Migrations.MIGRATION_31_32,
                        Migrations.MIGRATION_32_33,
                        Migrations.MIGRATION_33_34,
                        Migrations.MIGRATION_34_35)
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build();

        // AppModule receives the database built above, so its bindings can use that instance
        // instead of opening their own.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this, bbDatabase))
                .build();
        // Fills the @Inject fields. appThemeManager and the others are null until this call, so
        // every use of them in onCreate has to come after it.
        appComponent.inject(this);

        initKoin();

        // Converts the user's stored night-mode choice to an AppCompatDelegate constant, which
        // then applies to activities created afterwards.
        AppCompatDelegate.setDefaultNightMode(appThemeManager.getUserNightModeSetting().getCompatInt());

        updateGlobalErrorHandler();

        // This database keeps Room's default ban on main-thread queries and has no destructive
        // fallback. If the stored version has no migration path, Room throws when it opens instead
        // of wiping the data.
        final IdxDatabase idxDatabase = Room.databaseBuilder(this, IdxDatabase.class, "idx-database")
                .addMigrations(DatabaseMigrationsKt.MIGRATION_2_3, DatabaseMigrationsKt.MIGRATION_3_4,
                        DatabaseMigrationsKt.MIGRATION_4_5)
                .build();

        // Room forbids queries on the main thread for this database
        Executors.newSingleThreadExecutor().execute(() -> {
            // The check only logs whether any IDX user rows exist, and the result is not kept. The
            // executor is created for this one task.
            if (!idxDatabase.userDao().getAll().isEmpty()) {
                Timber.d("There are IDX users in the database.");
            } else {
                Timber.d("There are no IDX users in the database.");
            }
        });
    }

    /**
     * Opens the private preferences file by its fixed name on every call. Android hands back the
     * same cached instance for a given name, so values written through one call are seen by the
     * next.
     */
    public SharedPreferences getDefaultSharedPreferences() {
        return getApplicationContext().getSharedPreferences(
                "com.melnofen.transact.android.v2",
                MODE_PRIVATE
        );
    }

    @Override
    public AppComponent getAppComponent() { return appComponent; }

    /**
     * RxJava sends errors here that have no subscriber left to receive them, such as one raised
     * after a stream was disposed.
     */
    private void updateGlobalErrorHandler() {
        RxJavaPlugins.setErrorHandler(e -> {
            // Such errors arrive wrapped in UndeliverableException. Unwrapping first lets the
            // BBException check below see the real cause.
            if (e instanceof UndeliverableException) {
                e = e.getCause();
            }
            // An undeliverable BBException is dropped without being reported.
            if (e instanceof BBException) {
                return;
            }

            // Any other error goes to the current thread's uncaught-exception handler, which on
            // Android normally ends the process.
            Thread.currentThread().getUncaughtExceptionHandler()
                    .uncaughtException(Thread.currentThread(), e);
        });
    }

    /**
     * Returns the injected idling resource, which is null before onCreate has injected it.
     */
    public NetworkIdlingResource getTestNetworkIdlingResource() {
        return networkIdlingResource;
    }

    /**
     * Collects the seven IDX modules, creates a Koin application for this context with logging
     * turned off, and registers it as the global Koin context.
     */
    private void initKoin() {
        final List<Module> modules = new ArrayList<>();

        modules.add(IDXModuleKt.getNetworkDataSourceModule());
        modules.add(IDXModuleKt.getNetworkModule());
        modules.add(IDXModuleKt.getRepositoryModule());
        modules.add(IDXModuleKt.getViewModelModule());
        modules.add(IDXModuleKt.getManagerModule());
        modules.add(IDXModuleKt.getDatabaseModule());
        modules.add(IDXModuleKt.getApplicationModule());

        final KoinApplication app = KoinAndroidApplication.create(this);
        app.logger(new AndroidLogger(Level.NONE)).modules(modules);
        DefaultContextExtKt.startKoin(app);
    }

    //
    // ApplicationProvider
    //
    @Override
    public void showInstitutionsList() {
        // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed; Android
        // rejects startActivity from a non-activity context without it.
        Intent intent = LoginActivity.Companion.newInstanceForInstitutionsList(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Nullable
    @Override
    public String getLinkingToken() throws WalletLinkingException, InterruptedException {
        // This blocks the calling thread until the Single signals, with no timeout. If it is
        // called on the thread that must deliver the result, it never returns. It returns the
        // token on success and throws the mapped WalletLinkingException for an unsuccessful
        // result. On any other error it returns null.
        CountDownLatch done = new CountDownLatch(1);
        // Holds the subscription so it can be disposed once the latch has opened.
        final CompositeDisposable disposables = new CompositeDisposable();
        // Atomic holders pass results from the observer callbacks, which may run on another
        // thread, to the thread waiting on the latch.
        final AtomicReference<String> walletLinkingToken = new AtomicReference<>(null);
        final AtomicReference<WalletLinkingException> linkingError = new AtomicReference<>(null);

        final Single<LinkingTokenResult> tokenResult = playServicesManager.getLinkingToken();
        tokenResult.subscribe(new SingleObserver<LinkingTokenResult>() {
            @Override
            public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull LinkingTokenResult linkingTokenResult) {
                // A token result stores the token and then releases the waiting thread.
                if (linkingTokenResult instanceof LinkingTokenResult.WalletLinkingToken) {
                    LinkingTokenResult.WalletLinkingToken token = (LinkingTokenResult.WalletLinkingToken) linkingTokenResult;
                    walletLinkingToken.set(token.getToken());
                    done.countDown();
                } else {
                    // The mapped exception is passed to onError, which records it and releases
                    // the latch. The caller then receives it as a thrown exception.
                    WalletLinkingException exception = linkingTokenResult instanceof LinkingTokenResult.NoActiveWallet ?
                            WalletLinkingException.Companion.getNO_ACTIVE_WALLET() :
                            linkingTokenResult instanceof LinkingTokenResult.PlayServicesUnavailable ?
                                    WalletLinkingException.Companion.getPLAY_SERVICES_UNAVAILABLE() :
                                    WalletLinkingException.Companion.getUNKNOWN_ERROR();

                    onError(exception);
                }
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                // The latch is counted down for every error, so the caller is released even when
                // the error is not a WalletLinkingException.
                if (e instanceof WalletLinkingException) {
                    linkingError.set((WalletLinkingException) e);
                }
                done.countDown();
            }
        });

        // Waits here until onSuccess or onError counts the latch down.
        done.await();
        disposables.dispose();

        // A recorded error takes priority over the token holder, which stays null on every failure
        // path.
        if (linkingError.get() != null) {
            throw linkingError.get();
        }

        return walletLinkingToken.get();
    }

    @Override
    public String getAppVersionName() {
        // Returns a fixed name instead of reading it from the installed package.
        return "2026.3.1 (2026031801)";
    }

    @Override
    public boolean getIDXAddMoneyFeatureFlagState() {
        // Reads the flag's state from the manager on every call rather than caching it.
        return featureFlags.getFeatureState(EAccountsFeatureFlags.IDXAddMoney.INSTANCE.getFeatureFlag());
    }

    @Override
    public boolean getIDXSubmitPhotFlagState() {
        // Same lookup as above for the photo-submission flag.
        return featureFlags.getFeatureState(EAccountsFeatureFlags.ShowIDXSubmitPhoto.INSTANCE.getFeatureFlag());
    }

    @NotNull
    @Override
    public int getAppVersionCode() {
        // The same number appears inside the version name string above, so changing one without
        // the other leaves them out of step.
        return 2026031801;
    }
}
