/*
 * Keeps the user's theme choice in shared preferences and applies it through AppCompatDelegate.
 * Each enum entry pairs a display string with an AppCompat night-mode constant. The stored int is
 * mapped back to an entry when the manager is created. Setting userNightModeSetting stores the new
 * choice and applies it on the main thread.
 */
package com.melnofen.transact.android.v2.dataControl.manager

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

class AppThemeManager @Inject constructor(
    private val schedulers: RxSchedulers,
    prefs: SharedPreferencesManager
) {
    enum class AppThemePreference(@StringRes val displayStringId: Int, val compatInt: Int) {
        LIGHT(
            displayStringId = R.string.theme_light,
            compatInt = AppCompatDelegate.MODE_NIGHT_NO,
        ),
        DARK(
            displayStringId = R.string.theme_dark,
            compatInt = AppCompatDelegate.MODE_NIGHT_YES,
        ),
        FOLLOW_OS(
            displayStringId = R.string.theme_follow_os,
            compatInt = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        );

        companion object {
            /**
             * A stored int that matches no entry falls back to DEFAULT_APP_THEME.
             */
            fun fromCompatInt(compatInt: Int): AppThemePreference {
                return values().firstOrNull { it.compatInt == compatInt }
                    ?: DEFAULT_APP_THEME
            }
        }
    }

    /**
     * When no value is stored, this reads as the default theme's night-mode constant.
     */
    private var nightModeCompatInt by prefs.getIntDelegate(
        key = SharedPreferencesManager.SharedPrefsKeys.USER_APP_THEME_SETTING,
        defaultValue = DEFAULT_APP_THEME.compatInt
    )

    /**
     * The initial value is read from preferences once, when the manager is created.
     */
    var userNightModeSetting = AppThemePreference.fromCompatInt(nightModeCompatInt)
        set(value) {
            field = value
            // The field and the preference change at once, while the night-mode change is only
            // scheduled. The returned subscription is not kept.
            nightModeCompatInt = value.compatInt
            Completable.fromAction {
                AppCompatDelegate.setDefaultNightMode(value.compatInt)
            }
                .subscribeOn(schedulers.mainThread())
                .subscribe()
        }
}
