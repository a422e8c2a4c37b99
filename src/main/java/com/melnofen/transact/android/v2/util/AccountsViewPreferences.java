/*
 * Persists four boolean account-screen flags in a private SharedPreferences file. Each getter
 * falls back to a default when its key has never been written: the campus-ID expanded flag
 * defaults to true and the others to false. Setters use apply(), which updates the in-memory
 * values at once and writes to disk in the background, so a getter called right after a setter
 * sees the new value.
 */
package com.melnofen.transact.android.v2.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import javax.inject.Inject;

public class AccountsViewPreferences {

    private static final String PREFS_NAME = "accountsPreferences";
    private static final String KEY_SHOW_AS_EXPANDED = "showAsExpanded";
    private static final String KEY_HAS_CLICKED_GOT_IT = "hasClickedGotIt";
    /**
     * The stored key text differs from the constant's name, and existing saved values live under
     * that text, so renaming it would make the flag read as its default again.
     */
    private static final String KEY_HAS_DEPRECATION_WARNING_BEEN_SEEN = "hasDeprecationWarningShown";
    private static final String KEY_HAVE_SHOWN_GPAY_MODAL = "haveShownGPayModal";

    private SharedPreferences sharedPreferences;

    @Inject
    public AccountsViewPreferences(@NonNull Context context) {
        // Every instance created with the same context opens the same named file, so separate
        // instances share values.
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean shouldShowCampusIdExpanded() {
        // Defaults to true, so the campus ID shows expanded until the user collapses it.
        return sharedPreferences.getBoolean(KEY_SHOW_AS_EXPANDED, true);
    }

    public boolean hasClickedGotIt() {
        return sharedPreferences.getBoolean(KEY_HAS_CLICKED_GOT_IT, false);
    }

    public boolean hasDeprecationWarningBeenSeen() {
        return sharedPreferences.getBoolean(KEY_HAS_DEPRECATION_WARNING_BEEN_SEEN, false);
    }

    public boolean haveShownGPayModal() {
        return sharedPreferences.getBoolean(KEY_HAVE_SHOWN_GPAY_MODAL, false);
    }

    public void setHasDeprecationWarningBeenSeen(boolean hasDeprecationWarningBeenSeen) {
        sharedPreferences.edit().putBoolean(KEY_HAS_DEPRECATION_WARNING_BEEN_SEEN, hasDeprecationWarningBeenSeen).apply();
    }

    public void setHaveShownGPayModal(boolean haveShownGPayModal) {
        sharedPreferences.edit().putBoolean(KEY_HAVE_SHOWN_GPAY_MODAL, haveShownGPayModal).apply();
    }

    public void setHasClickedGotIt(boolean hasClickedGotIt) {
        sharedPreferences.edit().putBoolean(KEY_HAS_CLICKED_GOT_IT, hasClickedGotIt).apply();
    }

    public void setShouldShowCampusIdExpanded(boolean shouldShowCampusIdExpanded) {
        sharedPreferences.edit().putBoolean(KEY_SHOW_AS_EXPANDED, shouldShowCampusIdExpanded).apply();
    }
}
