/*
 * Persists IDX settings in one Preferences DataStore that every instance of this class shares
 * through the Context.dataStore delegate. Each save method writes its keys inside a single edit
 * transaction and returns the snapshot that edit produced. Each read property maps the store's
 * data flow to one value, or to a Features object, and builds a fresh Flow on every access.
 * Nothing has to be called first; before any save, boolean reads give false and image reads give
 * null.
 */
package com.melnofen.transact.android.v2.idx.manager

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.melnofen.transact.android.v2.idx.repository.Features
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The IDX preferences file, one DataStore per process.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "idx_preferences")

/**
 * Holds only the Context; all state lives in the shared DataStore, so several instances read and
 * write the same values.
 */
class DataStoreManager(val context: Context) {
    // The key names are the strings stored on disk, so renaming one string orphans values saved
    // under the old name.
    companion object {
        val INSTITUTION_COLOR_KEY = stringPreferencesKey("INSTITUTION_COLOR_KEY")

        val IMAGE_ID_KEY = stringPreferencesKey("IMAGE_ID_KEY")
        /**
         * The stored name is "IMAGE_KEY", not the constant's name; readers and writers meet only
         * through this constant.
         */
        val IMAGE_STRING_KEY = stringPreferencesKey("IMAGE_KEY")
        val IMAGE_HASH_KEY = stringPreferencesKey("IMAGE_HASH_KEY")

        // User Preference Keys
        val BIOMETRIC_USER_PREFERENCE_KEY =
            booleanPreferencesKey("BIOMETRIC_USER_PREFERENCE_KEY")

        // Define keys for each property of Features
        val DEPOSIT_ALLOWED_KEY = booleanPreferencesKey("DEPOSIT_ALLOWED_KEY")
        val MOBILE_CREDENTIAL_IOS_ENABLED_KEY =
            booleanPreferencesKey("MOBILE_CREDENTIAL_IOS_ENABLED_KEY")
        val MOBILE_CREDENTIAL_ANDROID_ENABLED_KEY =
            booleanPreferencesKey("MOBILE_CREDENTIAL_ANDROID_ENABLED_KEY")
        val ONLINE_PHOTO_SUBMISSION_ENABLED_KEY =
            booleanPreferencesKey("ONLINE_PHOTO_SUBMISSION_ENABLED_KEY")
        val STORED_VALUE_MEAL_PLANS_ENABLED_KEY =
            booleanPreferencesKey("STORED_VALUE_MEAL_PLANS_ENABLED_KEY")
    }

    // Overwrites any earlier id; the returned Preferences is the full snapshot after the write.
    suspend fun saveMobileCredentialImageId(imageId: String): Preferences =
        context.dataStore.edit { preferences ->
            preferences[IMAGE_ID_KEY] = imageId
        }

    suspend fun saveMobileCredentialImage(imageString: String): Preferences =
        context.dataStore.edit { preferences ->
            preferences[IMAGE_STRING_KEY] = imageString
        }

    suspend fun saveMobileCredentialImageHash(imageHash: String): Preferences =
        context.dataStore.edit { preferences ->
            preferences[IMAGE_HASH_KEY] = imageHash
        }

    // All five flags are written in one edit, so collectors of allFeatures or the single-flag
    // flows never see a mix of old and new flags.
    suspend fun saveFeatures(features: Features): Preferences =
        context.dataStore.edit { preferences ->
            // Save each property of the Features data class
            preferences[DEPOSIT_ALLOWED_KEY] = features.depositAllowed
            // Stores the iOS flag too, so both platform flags come back from allFeatures whichever
            // platform reads them.
            preferences[MOBILE_CREDENTIAL_IOS_ENABLED_KEY] = features.mobileCredentialIosEnabled
            preferences[MOBILE_CREDENTIAL_ANDROID_ENABLED_KEY] =
                features.mobileCredentialAndroidEnabled
            preferences[ONLINE_PHOTO_SUBMISSION_ENABLED_KEY] =
                features.onlinePhotoSubmissionEnabled
            preferences[STORED_VALUE_MEAL_PLANS_ENABLED_KEY] =
                features.storedValueMealPlansEnabled
        }

    suspend fun saveInstitutionPrimaryColor(color: String): Preferences =
        context.dataStore.edit { preferences ->
            preferences[INSTITUTION_COLOR_KEY] = color
        }

    // A missing key counts as false, so before the first saveFeatures this emits Features with all
    // five flags false. It re-emits whenever any key in the file changes, even an unrelated one
    // such as the color.
    val allFeatures: Flow<Features>
        get() = context.dataStore.data.map { preferences ->
            Features(
                depositAllowed = preferences[DEPOSIT_ALLOWED_KEY] ?: false,
                mobileCredentialIosEnabled = preferences[MOBILE_CREDENTIAL_IOS_ENABLED_KEY]
                    ?: false,
                mobileCredentialAndroidEnabled = preferences[MOBILE_CREDENTIAL_ANDROID_ENABLED_KEY]
                    ?: false,
                onlinePhotoSubmissionEnabled = preferences[ONLINE_PHOTO_SUBMISSION_ENABLED_KEY]
                    ?: false,
                storedValueMealPlansEnabled = preferences[STORED_VALUE_MEAL_PLANS_ENABLED_KEY]
                    ?: false
            )
        }

    // Emits null until saveMobileCredentialImageId has run. Because the map does not filter
    // repeats, a write to another key can emit the same id again.
    val imageId: Flow<String?>
        get() = context.dataStore.data.map { preferences ->
            preferences[IMAGE_ID_KEY]
        }

    // Reads the value saved by saveMobileCredentialImage; it is null if that method has never been
    // called.
    val imageString: Flow<String?>
        get() = context.dataStore.data.map { preferences ->
            preferences[IMAGE_STRING_KEY]
        }

    // Gives null until a hash is saved. It is separate from imageString, so the two can briefly
    // disagree, since they are written in different edits.
    val imageHash: Flow<String?>
        get() = context.dataStore.data.map { preferences ->
            preferences[IMAGE_HASH_KEY]
        }

    // Property to get the value of DEPOSIT_ALLOWED
    val depositAllowed: Flow<Boolean>
        get() = context.dataStore.data.map { preferences ->
            preferences[DEPOSIT_ALLOWED_KEY] ?: false
        }

    // False until setUserBiometricPreference writes the key, so the user counts as not opted in by
    // default.
    val isUserBiometricOptedIn: Flow<Boolean>
        get() = context.dataStore.data.map { preferences ->
            preferences[BIOMETRIC_USER_PREFERENCE_KEY] ?: false
        }

    // The return type is inferred as Preferences, the same as the explicit save methods above.
    suspend fun setUserBiometricPreference(enabled: Boolean) =
        context.dataStore.edit { preferences ->
            preferences[BIOMETRIC_USER_PREFERENCE_KEY] = enabled
        }

    // Property to get the value of MOBILE_CREDENTIAL_IOS_ENABLED
    val mobileCredentialIosEnabled: Flow<Boolean>
        get() = context.dataStore.data.map { preferences ->
            preferences[MOBILE_CREDENTIAL_IOS_ENABLED_KEY] ?: false
        }

    // Property to get the value of MOBILE_CREDENTIAL_ANDROID_ENABLED
    val mobileCredentialAndroidEnabled: Flow<Boolean>
        get() = context.dataStore.data.map { preferences ->
            preferences[MOBILE_CREDENTIAL_ANDROID_ENABLED_KEY] ?: false
        }

    // Property to get the value of ONLINE_PHOTO_SUBMISSION_ENABLED
    val onlinePhotoSubmissionEnabled: Flow<Boolean>
        get() = context.dataStore.data.map { preferences ->
            preferences[ONLINE_PHOTO_SUBMISSION_ENABLED_KEY] ?: false
        }

    // Property to get the value of STORED_VALUE_MEAL_PLANS_ENABLED
    val storedValueMealPlansEnabled: Flow<Boolean>
        get() = context.dataStore.data.map { preferences ->
            preferences[STORED_VALUE_MEAL_PLANS_ENABLED_KEY] ?: false
        }
}
