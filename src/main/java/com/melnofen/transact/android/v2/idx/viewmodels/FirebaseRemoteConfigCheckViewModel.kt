/*
 * Checks whether the running app version meets a minimum version published in Firebase Remote
 * Config, then emits ShowHomeScreen or ShowUpdateApp. An OnResume action passes the activity and
 * the current version name to handleFirebaseRemoteConfigMinVersion. That method forces a fresh
 * fetch and reads a JSON string under a key taken from string resources.
 * isVersionGreaterThanOrEqualTo then parses that JSON with the injected Gson and compares its
 * android.idx field with the app version, part by part. A JSON that cannot be parsed counts as a
 * supported version, and a failed fetch emits no state.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import android.app.Activity
import com.melnofen.transact.android.v2.idx.R
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import timber.log.Timber

/**
 * remoteConfig and gson default to the Firebase singleton and a new Gson, so other instances can
 * be passed in; the state starts as Default.
 */
class FirebaseRemoteConfigCheckViewModel(
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig,
    private val gson: Gson = Gson(),
) :
    IDXBaseViewModel<FirebaseRemoteConfigCheckState, FirebaseRemoteConfigCheckAction>(
        FirebaseRemoteConfigCheckState.Default
    ) {

    /**
     * The outcome is reported only through the two callbacks, and neither one runs when the fetch
     * fails.
     */
    private fun handleFirebaseRemoteConfigMinVersion(
        activity: Activity,
        remoteConfig: FirebaseRemoteConfig,
        onValidVersion: () -> Unit,
        onInValidVersion: () -> Unit,
        currentVersionName: String
    ) {

        // No minimum fetch interval, so every check fetches the latest values
        val firebaseRemoteConfigSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 0
        }

        // The returned settings task is not awaited before fetchAndActivate is started.
        remoteConfig.setConfigSettingsAsync(firebaseRemoteConfigSettings)

        // Passing the activity scopes the listener to that activity's lifecycle, so the result is
        // not delivered after the activity stops.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(activity) { task ->
                if (task.isSuccessful) {
                    // task.result says whether newly fetched values were activated; it is only
                    // logged and does not affect the decision.
                    val updated = task.result
                    Timber.d("Firebase remote config updated: $updated")
                    // isDebugApp is passed as false, so this path always reads the key from the
                    // prod string resource.
                    val updatedFireValue =
                        remoteConfig.getString(
                            getFirebaseConfigMinVersionKey(activity, false)
                        )
                    Timber.d("Minimum supported version from Firebase remote config: $updatedFireValue")

                    // Compare versions
                    val versionIsValid = isVersionGreaterThanOrEqualTo(
                        updatedFireValue,
                        currentVersionName
                    )
                    if (versionIsValid) {
                        onValidVersion.invoke()
                    } else if (!versionIsValid) {
                        onInValidVersion.invoke()
                    }
                } else {
                    Timber.d("Firebase remote config fetch failed")
                }
            }
    }

    /**
     * The two string resources hold Remote Config key names, not version numbers.
     */
    fun getFirebaseConfigMinVersionKey(activity: Activity, isDebugApp: Boolean): String {
        return when (isDebugApp) {
            true -> activity.getString(R.string.eaccounts_minimum_supported_version_android_dev)
            false -> activity.getString(R.string.eaccounts_minimum_supported_version_android_prod)
        }
    }

    /**
     * Returns true when the app version is at or above android.idx in the JSON. A
     * JsonSyntaxException, IllegalStateException or NullPointerException while parsing or reading
     * the nested fields is logged and treated as valid, so a malformed config never leads to the
     * update screen.
     */
    fun isVersionGreaterThanOrEqualTo(
        minSupportedVersionJSONString: String,
        currentVersionNameOfApp: String
    ): Boolean {
        return try {
            val minimumVersion: MinSupportedVersionRemoteConfig =
                gson.fromJson(
                    minSupportedVersionJSONString,
                    MinSupportedVersionRemoteConfig::class.java
                )

            // The callee returns true when the app version equals or exceeds this minimum.
            serverVersionIsGreaterThanAppVersion(
                minimumVersion.android.idx,
                currentVersionNameOfApp
            )
        } catch (e: JsonSyntaxException) {
            Timber.e(e)
            true
        } catch (e: IllegalStateException) {
            Timber.e(e)
            true
        } catch (e: NullPointerException) {
            Timber.e(e)
            true
        }
    }

    private fun serverVersionIsGreaterThanAppVersion(serverVersion: String, appVersion: String): Boolean {
        val serverSplit = serverVersion.split(".").map { it.toIntOrNull() ?: 0 }
        val appSplit = appVersion.split(".").map { it.toIntOrNull() ?: 0 }

        // First non-equal part decides; missing parts count as 0
        val comparison = (0 until maxOf(serverSplit.size, appSplit.size)).asSequence().map { i ->
            val serverPart = serverSplit.getOrElse(i) { 0 }
            val versionPart = appSplit.getOrElse(i) { 0 }
            versionPart.compareTo(serverPart)
        }.firstOrNull { it != 0 }

        // Identical versions leave no unequal part, so comparison is null, which counts as 0 and
        // returns true.
        return (comparison ?: 0) >= 0
    }

    /**
     * Each OnResume action starts a new fetch and check, and each check can emit its result again.
     */
    override fun handleAction(action: FirebaseRemoteConfigCheckAction) {
        super.handleAction(action)
        when (action) {
            is FirebaseRemoteConfigCheckAction.OnResume -> {
                handleFirebaseRemoteConfigMinVersion(
                    activity = action.activity,
                    remoteConfig = remoteConfig,
                    onValidVersion = { emitState(FirebaseRemoteConfigCheckState.ShowHomeScreen) },
                    onInValidVersion = { emitState(FirebaseRemoteConfigCheckState.ShowUpdateApp) },
                    currentVersionName = action.currentVersionName
                )
            }
        }
    }
}
