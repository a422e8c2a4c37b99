package com.melnofen.transact.android.v2.dataControl.manager

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import java.util.Date
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

/**
 * Responsible for access to shared preferences in the eAccountsSharedPrefs file.
 */
class SharedPreferencesManager @Inject constructor(context: Context) {

    companion object {
        /**
         * Kept public so tests can open the same preferences file; it is private otherwise.
         */
        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        val PREFS_NAME = "eAccountsSharedPrefs"
    }

    /**
     * Construction fails with IllegalArgumentException if two keys share a string, since they
     * would read and overwrite the same entry.
     */
    init {

        // Make sure that all enums have a unique key string
        require(SharedPrefsKeys.values()
                .distinctBy { it.key }
                .size == SharedPrefsKeys.values().size) { "SharedPrefsKeys contains a non-unique key." }
    }

    // All shared preferences keys used within the app
    enum class SharedPrefsKeys(val key: String) {
        /**
         * These strings are the stored entry names; changing one leaves values saved under the old
         * name unread.
         */
        NUM_TIMES_USER_HAS_SEEN_CAMPUS_ID("numTimesUserHasSeenCampusId"),
        LAST_RATINGS_PROMPT_SHOWN_DATE("lastRatingsPromptShownDate"),
        HAS_USER_REACTED_TO_RATINGS_PROMPT("hasUserReactedToRatingsPrompt"),
        USER_APP_THEME_SETTING("userAppThemeSetting"),
        SHOW_BARCODE_AFTER_LOGIN("showBarcodeAfterLogin"),
        SESSION_START_TIME("sessionStartTime"),
        IDX_BASE("idxBase")
    }

    // Allows us access to shared preferences
    private val sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Clear all existing shared prefs entries
     *
     */
    @SuppressLint(value = ["ApplySharedPref"])
    fun clearAllEntries() {
        // commit() writes synchronously, so the entries are gone from disk when this returns; the
        // lint suppression covers that choice.
        sharedPreferences.edit().clear().commit()
    }

    /**
     * Set/retrieve a shared pref as int.
     *
     * @param key: The shared preference key
     * @param defaultValue: The default entry to save if the key is not found
     * @return ReadWriteProperty: The int entry retrieved from shared preferences
     */
    fun getIntDelegate(key: SharedPrefsKeys, defaultValue: Int): ReadWriteProperty<Any?, Int> = Delegates.observable(sharedPreferences.getInt(key.key, defaultValue)) { _, oldValue, newValue ->
        onChange(oldValue, newValue) { edit -> edit.putInt(key.key, newValue) }
    }

    /**
     * Set/retrieve a shared pref as boolean.
     *
     * @param key: The shared preference key
     * @param defaultValue: The default entry to save if the key is not found
     * @return ReadWriteProperty: The boolean entry retrieved from shared preferences
     */
    fun getBooleanDelegate(key: SharedPrefsKeys, defaultValue: Boolean): ReadWriteProperty<Any?, Boolean> = Delegates.observable(sharedPreferences.getBoolean(key.key, defaultValue)) { _, oldValue, newValue ->
        onChange(oldValue, newValue) { edit -> edit.putBoolean(key.key, newValue) }
    }

    /**
     * Set/retrieve a shared pref as derived date.
     *
     * @param key: The shared preference key
     * @param defaultValue: The default entry to save if the key is not found
     * @return ReadWriteProperty: The date entry retrieved from shared preferences
     */
    fun getDateDelegate(key: SharedPrefsKeys, defaultValue: Date?): ReadWriteProperty<Any?, Date?> = Delegates.observable(sharedPreferences.getLong(key.key, 0L).let { if (it == 0L) defaultValue else Date(it) }) { _, oldValue, newValue ->
        onChange(oldValue?.time ?: 0L, newValue?.time ?: 0L) { edit -> edit.putLong(key.key, newValue?.time ?: 0L) }
    }

    /**
     * Set/retrieve a shared pref as string.
     *
     * @param key: The shared preference key
     * @param defaultValue: The default entry to save if the key is not found
     * @return ReadWriteProperty: The string entry retrieved from shared preferences
     */
    fun getStringDelegate(key: SharedPrefsKeys, defaultValue: String) = Delegates.observable(sharedPreferences.getString(key.key, defaultValue)) { _, oldValue, newValue ->
        onChange(oldValue, newValue) { edit -> edit.putString(key.key, newValue) }
    }

    /**
     * Update or store shared preferences value.
     *
     * @param oldValue: The old shared preferences entry
     * @param newValue: The new shared preferences entry
     * @param sharedPrefLambda: Boilerplate code to save value in SharedPrefs and apply changes
     */
    private fun <T> onChange(oldValue: T?, newValue: T?, sharedPrefLambda: (SharedPreferences.Editor) -> Unit) {
        // Each delegate reads its value once, when created, and writes here only on a change.
        // Dates arrive as epoch millis with null as 0, so a 0-millis date is stored like null and
        // reads back as the default.
        if (oldValue != newValue) {
            val sharedEditor: SharedPreferences.Editor = sharedPreferences.edit()
            sharedPrefLambda(sharedEditor)
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            sharedEditor.apply()
        }
    }
}
