/*
 * Turns settings actions into emitted states, starting from Default. On resume it fetches site
 * features on the IO dispatcher and emits a UI state whose photo flag needs both the site feature
 * and the application flag. A missing token instead emits ClearTheCredentials. On logout tap it
 * asks the auth manager to log out, then always marks all users logged out in the database and
 * emits ClearTheCredentials.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import androidx.lifecycle.viewModelScope

import com.melnofen.transact.android.v2.idx.application.ApplicationProvider
import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.manager.AuthManager
import com.melnofen.transact.android.v2.idx.manager.SiteFeaturesManager
import com.melnofen.transact.android.v2.idx.utils.TokenHelper

import com.zalritor.transactauth.LogoutListener
import com.zalritor.transactauth.TransactAuthMSALException

import kotlinx.coroutines.launch

import timber.log.Timber

class SettingsViewModel(
    private val authManager: AuthManager,
    private val idxDatabase: IdxDatabase,
    private val siteFeaturesManager: SiteFeaturesManager,
    private val applicationProvider: ApplicationProvider,
) : IDXBaseViewModel<SettingsState, SettingsAction>(SettingsState.Default) {

    override fun handleAction(action: SettingsAction) {
        // Base handling runs first, before this class dispatches on the action type.
        super.handleAction(action)
        when (action) {
            is SettingsAction.OnResume -> {
                viewModelScope.launch(dispatcherProvider.io()) {
                    try {
                        // Success gives possibly null features: a null feature or a false
                        // application flag yields false, so true requires both flags true.
                        siteFeaturesManager.getSiteFeatures(
                            { features ->
                                emitState(
                                    SettingsState.SettingsUIState(
                                        onlinePhotoSubmissionEnabled = features?.features?.onlinePhotoSubmissionEnabled == true && applicationProvider.IDXSubmitPhotFlagState,
                                    ),
                                )
                            },
                            {
                                // A failure still emits a state, with the photo flag off.
                                emitState(SettingsState.SettingsUIState(onlinePhotoSubmissionEnabled = false))
                            },
                        )
                    } catch (e: TokenHelper.TokenNotFoundException) {
                        // Only a missing token is caught here; other exceptions are not handled.
                        Timber.e(e, "Error fetching site features")
                        emitState(SettingsState.ClearTheCredentials)
                    }
                }
            }

            SettingsAction.LogoutTap -> {
                viewModelScope.launch(dispatcherProvider.io()) {
                    try {
                        authManager.logout(
                            object : LogoutListener {
                                override fun onError(error: TransactAuthMSALException?) {
                                    // The listener callbacks only log, so state does not wait for
                                    // them.
                                    Timber.d("Error logging user out $error")
                                }

                                override fun onRemoved() {
                                    Timber.d("Account removed from MSAL")
                                }
                            },
                        )
                    } finally {
                        // Inside finally, so users are logged out locally and credentials cleared
                        // even if the logout call throws.
                        idxDatabase.userDao().logoutAllUsers()
                        emitState(SettingsState.ClearTheCredentials)
                    }
                }
            }
        }
    }
}
