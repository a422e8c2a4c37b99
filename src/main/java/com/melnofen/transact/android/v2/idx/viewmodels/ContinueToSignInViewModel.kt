package com.melnofen.transact.android.v2.idx.viewmodels

import androidx.lifecycle.viewModelScope
import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.db.entities.InstitutionInfo
import com.melnofen.transact.android.v2.idx.manager.CardholderMappingManager
import com.melnofen.transact.android.v2.idx.manager.DataStoreManager
import com.melnofen.transact.android.v2.idx.manager.ThemeManager
import com.melnofen.transact.android.v2.idx.manager.TokenManager
import com.melnofen.transact.android.v2.idx.utils.BiometricHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Drives the continue-to-sign-in screen for an institution saved in the database. isLoading goes
 * true when a sign-in or retry starts and back to false in each outcome callback, so every new
 * callback path has to clear it too.
 */
class ContinueToSignInViewModel(
    private val theme: ThemeManager,
    val dataStoreManager: DataStoreManager,
    val tokenManager: TokenManager,
    private val idxDatabase: IdxDatabase,
    private val cardholderMappingManager: CardholderMappingManager,
) :
    IDXBaseViewModel<ThemeState, LaunchIDXAction>(
        ThemeState.Default
    ) {
    // Create a MutableStateFlow to manage the loading state.
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    internal fun authWithBiometrics(
        action: LaunchIDXAction.ContinueToSignInButtonClicked,
        institutionInfo: InstitutionInfo,
    ) {
        // This is reached from the io coroutine in handleContinueToSignInButtonClicked, so it
        // switches to the main dispatcher to build and show the prompt.
        viewModelScope.launch(dispatcherProvider.main()) {
            val biometricHelper = BiometricHelper(
                action.activity,
                onAuthSuccess = {
                    tokenManager.acquireCwTokenSilentlyAndMcTokenSilently(
                        institutionInfo.institutionSlug,
                        institutionInfo,
                        action.activity,
                        onAuthCancel = {
                            isLoading.value = false
                            action.onAuthCancel()
                        },
                        afterCwAndMcTokenSuccess = {
                            // Launch next page on success.
                            isLoading.value = false
                            emitState(ThemeState.NavigateToHome)
                        },
                        viewModelScope = viewModelScope,
                        dispatcherProvider = dispatcherProvider,
                        onCardHolderValidationError = {
                            // Show the cardholder validation error.
                            isLoading.value = false
                            emitState(ThemeState.OnCardholderValidationError)
                        },
                        onGetFeaturesFailure = {
                            isLoading.value = false
                            Timber.d("Error getting features, Showing error message, with retry option")
                            emitState(ThemeState.OnSiteFeaturesFailure)
                        }
                    )
                },
                onBiometricCancel = {
                    // Let the caller handle the biometric cancel.
                    isLoading.value = false
                    action.onBiometricCancel()
                },
                onHardwareUnavailableOrNoneEnrolledOrBiometricError = {
                    isLoading.value = false
                    viewModelScope.launch(dispatcherProvider.io()) {
                        // Recording the opt-out means the next button click takes the IdP webpage
                        // path instead of the prompt.
                        dataStoreManager.setUserBiometricPreference(enabled = false)
                    }
                }
            )
            biometricHelper.launchBiometricPrompt()
        }
    }

    internal fun authWithIdpWebpage(action: LaunchIDXAction.ContinueToSignInButtonClicked, institutionInfo: InstitutionInfo) {
        // Here a cancel also clears isLoading before calling action.onAuthCancel, as the
        // silent-token paths do.
        tokenManager.acquireCwTokenManuallyAndMcTokenSilently(
            institutionInfo.institutionSlug,
            institutionInfo,
            action.activity,
            onAuthCancel = {
                isLoading.value = false
                action.onAuthCancel()
            },
            orgId = institutionInfo.userOrg,
            afterCwAndMcTokenSuccess = {
                // Launch next page on success.
                isLoading.value = false
                emitState(ThemeState.NavigateToHome)
            },
            viewModelScope = viewModelScope,
            dispatcherProvider = dispatcherProvider,
            onCardHolderValidationError = {
                // Show the cardholder validation error.
                isLoading.value = false
                emitState(ThemeState.OnCardholderValidationError)
            },
            onGetFeaturesFailure = {
                isLoading.value = false
                Timber.d("Error getting features,Showing error message, with retry option")
                emitState(ThemeState.OnSiteFeaturesFailure)
            }
        )
    }

    private fun handleCardHolderMappingValidation(action: LaunchIDXAction.RetryCardHolderMappingValidation) {
        viewModelScope.launch(dispatcherProvider.io()) {
            isLoading.value = true
            val item = idxDatabase.institutionInfoDao().getAll().firstOrNull()
            if (item != null) {
                // The cardholder mapping is created first. Tokens are then acquired silently for
                // the same saved row, and only if creation succeeds.
                cardholderMappingManager.createCardholderMapping(
                    item.institutionSlug,
                    onSuccess = {
                        tokenManager.acquireCwTokenSilentlyAndMcTokenSilently(
                            item.institutionSlug,
                            item,
                            action.activity,
                            onAuthCancel = {
                                isLoading.value = false
                                action.onAuthCancel()
                            },
                            afterCwAndMcTokenSuccess = {
                                // Launch next page on success.
                                isLoading.value = false
                                emitState(ThemeState.NavigateToHome)
                            },
                            viewModelScope = viewModelScope,
                            dispatcherProvider = dispatcherProvider,
                            onCardHolderValidationError = {
                                // Show the cardholder validation error.
                                isLoading.value = false
                                emitState(ThemeState.OnCardholderValidationError)
                            },
                            onGetFeaturesFailure = {
                                isLoading.value = false
                                Timber.d("Error getting features, Showing error message, with retry option")
                                emitState(ThemeState.OnSiteFeaturesFailure)
                            }
                        )
                    },
                    onError = {
                        isLoading.value = false
                    }
                )
            } else {
                // No saved institution, go back to the institution list.
                emitState(ThemeState.NavigateToInstitutionList())
                // Both exits clear isLoading. onFailure clears it without emitting any state, so
                // the screen stays as it is.
                isLoading.value = false
            }
        }
    }


    /**
     * Handles the click action for the "Continue to Sign In" button.
     * This function performs the following operations:
     * Sets the `isLoading` state to true to indicate background processing.
     * Retrieves the first item from the `institutionInfoDao`.
     * If no item is found, triggers navigation back to the institution list and sets `isLoading` to false.
     * If an item is found, checks whether all tokens are valid.
     * If the tokens are valid and biometric hardware is available, authenticates with biometrics when the user has opted in.
     * Otherwise sends an intent to clear authentication cookies and triggers the IDP flow.
     *
     * This function uses Kotlin's StateFlow for managing the loading state and the `viewModelScope` for launching coroutines.
     *
     * @param action The action that triggered the click event. This should be an instance of `LaunchIDXAction.ContinueToSignInButtonClicked`.
     */
    private fun handleContinueToSignInButtonClicked(action: LaunchIDXAction.ContinueToSignInButtonClicked) {
        viewModelScope.launch(dispatcherProvider.io()) {
            isLoading.value = true
            // The first stored row is taken as the saved institution. An empty table sends the
            // user back to the institution list.
            val item =
                idxDatabase.institutionInfoDao().getAll().firstOrNull()
            if (item == null) {
                emitState(ThemeState.NavigateToInstitutionList())
                isLoading.value = false
                return@launch
            } else {
                // Invalid tokens always lead to the webpage flow, whatever the biometric hardware
                // or opt-in state.
                val tokensValid = tokenManager.checkAllTokensValidity()
                if (tokensValid) {
                    if (action.isBiometricHardwareAvailable) {
                        // Only the current value of this flow is read, so a later preference
                        // change does not start another sign-in path.
                        dataStoreManager.isUserBiometricOptedIn.first().let { isOptedIn ->
                            if (isOptedIn) {
                                authWithBiometrics(action, item)
                            } else if (!isOptedIn) {
                                // ClearAuthCookies is emitted before the webpage flow starts, on
                                // every route into authWithIdpWebpage.
                                emitState(ThemeState.ClearAuthCookies)
                                authWithIdpWebpage(action, item)
                            }
                        }
                    } else if (!action.isBiometricHardwareAvailable) {
                        emitState(ThemeState.ClearAuthCookies)
                        authWithIdpWebpage(action, item)
                    }
                } else if (!tokensValid) {
                    emitState(ThemeState.ClearAuthCookies)
                    authWithIdpWebpage(action, item)
                }
            }
        }
    }

    /**
     * Handles actions received from the view layer.
     *
     * On resume it loads the saved institution from the database and emits its primary color,
     * other actions are passed on to their handlers.
     *
     * @param action The action to be handled. It should be a subclass of `LaunchIDXAction`.
     */
    override fun handleAction(action: LaunchIDXAction) {
        super.handleAction(action)
        if (action is LaunchIDXAction.LaunchIDXActionOnResume) {
            viewModelScope.launch(dispatcherProvider.io()) {
                // On resume the theme is reloaded from the same first stored row. Without a row
                // the user goes back to the institution list, the same as a button click does.
                val item = idxDatabase.institutionInfoDao().getAll().firstOrNull()
                if (item != null) {
                    val primaryColorMicrositeResponse =
                        theme.getPrimaryColorHexCode(item.institutionSlug, item.siteSlug)
                    // A null or blank response from the theme call falls back to the stored color.
                    if (primaryColorMicrositeResponse.isNullOrBlank()) {
                        // No primary color came back, so fall back to the one saved in the db, and to the app default if none is saved.
                        val dbPrimaryColor =
                            idxDatabase.institutionInfoDao().getAll()
                                .find { it.institutionSlug == item.institutionSlug && it.siteSlug == item.siteSlug }?.primaryColor
                                ?: "#0D2D4E"
                        emitState(ThemeState.ContinueScreenOnResume(dbPrimaryColor))
                    } else {
                        // The fresh color is saved before it is emitted, so a later blank response
                        // falls back to this value.
                        idxDatabase.institutionInfoDao()
                            .updatePrimaryColor(
                                item.institutionSlug,
                                item.siteSlug,
                                primaryColorMicrositeResponse
                            )
                        emitState(
                            ThemeState.ContinueScreenOnResume(
                                pColor = primaryColorMicrositeResponse
                            )
                        )
                    }
                } else {
                    // No saved institution found, navigate back to the institution list.
                    emitState(ThemeState.NavigateToInstitutionList())
                }
            }
        } else if (action is LaunchIDXAction.ContinueToSignInButtonClicked) {
            // Action types not matched here get only the super.handleAction call.
            handleContinueToSignInButtonClicked(action)
        } else if (action is LaunchIDXAction.RetryCardHolderMappingValidation) {
            handleCardHolderMappingValidation(action)
        }
    }
}
