/*
 * Keeps two one-way launch flags, whether the intro was shown and whether the user has signed in,
 * in a private SharedPreferences file. Both flags are read into fields once, at construction, and
 * the getters answer from those fields. Each setter flips its field to true and queues a disk
 * write, and nothing sets a flag back to false.
 */
package com.melnofen.transact.android.v2.navigation;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import javax.inject.Inject;

public class AppLaunchCounter {
    private SharedPreferences sharedPreferences;

    private static final String PREFS_NAME = "appLaunchFlags";
    private static final String KEY_HAVE_SHOWN_INTRO = "haveShownIntro";
    private static final String KEY_HAVE_SIGNED_IN = "haveSignedIn";

    /**
     * Backs haveShownIntro() and setHaveShownIntro(), whatever its name suggests.
     */
    private boolean haveLaunchedApp;
    private boolean haveSignedIn;

    @Inject
    public AppLaunchCounter(@NonNull Context context) {
        this.sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.haveLaunchedApp = sharedPreferences.getBoolean(KEY_HAVE_SHOWN_INTRO, false);
        this.haveSignedIn = sharedPreferences.getBoolean(KEY_HAVE_SIGNED_IN, false);
    }

    public boolean haveShownIntro() {
        return haveLaunchedApp;
    }

    public boolean haveSignedIn() {
        return haveSignedIn;
    }

    public void setHaveShownIntro() {
        haveLaunchedApp = true;
        // apply() writes to disk asynchronously, but the field is already true, so the getter is
        // correct at once.
        sharedPreferences.edit().putBoolean(KEY_HAVE_SHOWN_INTRO, true).apply();
    }

    public void setHaveSignedIn() {
        haveSignedIn = true;
        sharedPreferences.edit().putBoolean(KEY_HAVE_SIGNED_IN, true).apply();

    }
}
