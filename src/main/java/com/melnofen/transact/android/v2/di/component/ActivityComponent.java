/*
 * Declares the activity-level Dagger subcomponent built from ActivityModule. It fills @Inject
 * fields on four activity types and creates the FragmentComponent and SignedInComponent child
 * graphs. Callers first get it from AppComponent.activityComponent, then call inject or one of the
 * two child factory methods.
 */
package com.melnofen.transact.android.v2.di.component;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.di.module.ActivityModule;
import com.melnofen.transact.android.v2.di.module.FragmentModule;
import com.melnofen.transact.android.v2.di.module.SignedInModule;
import com.melnofen.transact.android.v2.ui.activity.BaseActivity;
import com.melnofen.transact.android.v2.ui.activity.LauncherActivity;
import com.melnofen.transact.android.v2.ui.activity.LoginActivity;
import com.melnofen.transact.android.v2.ui.activity.WidgetConfigurationActivity;

import dagger.Subcomponent;

/**
 * Holds modules and dependencies respective to Activities.
 */
@Subcomponent(modules = {ActivityModule.class})
public interface ActivityComponent {

    void inject(@NonNull LauncherActivity activity);

    void inject(@NonNull WidgetConfigurationActivity activity);

    // Injection goes by the declared type, so a subclass passed here gets only the fields declared
    // on BaseActivity and not its own.
    void inject(@NonNull BaseActivity activity);

    void inject(@NonNull LoginActivity activity);

    FragmentComponent fragmentComponent(@NonNull FragmentModule fragmentModule);

    SignedInComponent signedInComponent(@NonNull SignedInModule signedInModule);
}
