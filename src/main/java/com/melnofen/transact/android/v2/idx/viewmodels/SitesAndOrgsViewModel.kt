/*
 * Turns MainActivityAction inputs into MainActivityState emissions for choosing a site and
 * organisation and finishing sign-in. On resume it collects the institution's sites from the
 * repository and rebuilds them into Site and UserOrganisation lists for the UI. Selecting an
 * organisation, or retrying cardholder mapping, hands off to the token and mapping managers, whose
 * callbacks emit the next screen or a failure state. The isLoading flag is shared across these
 * callbacks, and biometric answers are saved to the data store before going home.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.melnofen.transact.android.v2.idx.db.entities.InstitutionInfo
import com.melnofen.transact.android.v2.idx.manager.CardholderMappingManager
import com.melnofen.transact.android.v2.idx.manager.DataStoreManager
import com.melnofen.transact.android.v2.idx.manager.TokenManager
import com.melnofen.transact.android.v2.idx.network.NetWorkResult
import com.melnofen.transact.android.v2.idx.network.models.Site
import com.melnofen.transact.android.v2.idx.network.models.UserOrganisation
import com.melnofen.transact.android.v2.idx.repository.Repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The screen starts in ShowLoadingUI until the first site result or action moves it on.
 */
class SitesAndOrgsViewModel(
    private val repository: Repository,
    private val application: Application,
    private val dataStoreManager: DataStoreManager,
    private val tokenManager: TokenManager,
    private val cardholderMappingManager: CardholderMappingManager
) : IDXBaseViewModel<MainActivityState, MainActivityAction>(MainActivityState.ShowLoadingUI) {

    /**
     * Only the retry path sets this to true; its callbacks and the site-features failure callback
     * of organisation selection set it back to false.
     */
    val isLoading = MutableStateFlow(false)

    private fun handleSitesAndOrgOnResume(action: MainActivityAction.MainActivityActionOnResume) {
        viewModelScope.launch {
            // Each resume action launches a new collector in viewModelScope, so the list is
            // fetched again on every resume.
            repository.getSites(application, action.institutionSlug).collect { state ->
                Timber.d("State: $state")

                when (state) {
                    is NetWorkResult.Error -> {
                        // Errors are only logged and no state is emitted, so the UI stays in its
                        // last state, for example the loading screen.
                        Timber.e("Error: ${state.message}")
                    }

                    is NetWorkResult.Loading -> {
                        emitState(MainActivityState.ShowLoadingUI)
                    }

                    is NetWorkResult.Success -> {
                        // If the response has no sites list, nothing is added and ShowSitesUI is
                        // emitted with an empty list.
                        val dtos: ArrayList<Site> = arrayListOf()
                        state.data?.sites?.forEach { dto ->
                            val userOrganisations = arrayListOf<UserOrganisation>()
                            // A site with a null organisation list gets an empty list rather than
                            // null.
                            dto.userOrganizations?.forEach { userOrg ->
                                userOrganisations.add(
                                    UserOrganisation(
                                        userOrg.id,
                                        userOrg.name,
                                        userOrg.isTransactOwned,
                                        userOrg.idpKey
                                    )
                                )
                            }

                            dtos.add(
                                Site(
                                    dto.id,
                                    dto.institutionId,
                                    dto.name,
                                    dto.description,
                                    dto.slug,
                                    userOrganisations
                                )
                            )
                        }

                        // Emitted once for each Success, after all sites have been mapped.
                        emitState(MainActivityState.ShowSitesUI(dtos))
                    }
                }
            }
        }
    }

    private fun handleOnOrgSelected(action: MainActivityAction.MainActivityActionOnOrgSelected) {
        // The work-account token is acquired interactively and the other token silently, and the
        // result is reported only through the callbacks below.
        tokenManager.acquireCwTokenManuallyAndMcTokenSilently(
            action.institutionInfo.institutionSlug,
            action.institutionInfo,
            action.activity,
            action.onAuthCancel,
            action.orgId,
            {
                // Success callback: with biometric hardware the user is asked about biometrics,
                // otherwise the flow goes straight to the home screen.
                if (action.isBiometricHardwareAvailable)
                    emitState(MainActivityState.ShowBiometricQuestion)
                else if (!action.isBiometricHardwareAvailable)
                    emitState(MainActivityState.ShowHomeScreen)
            },
            viewModelScope = viewModelScope,
            dispatcherProvider,
            {
                // On cardholder mapping failure the failure state carries the selected
                // institution, and isLoading is left unchanged.
                emitState(MainActivityState.OnCardHolderMappingFailure(action.institutionInfo))
            },
            {
                isLoading.value = false
                emitState(MainActivityState.OnSiteFeaturesFailure(action.institutionInfo))
            }
        )
    }

    override fun handleAction(action: MainActivityAction) {
        // The base class handles the action first, and then the screen-specific branches run.
        super.handleAction(action)
        when (action) {
            is MainActivityAction.MainActivityActionOnResume -> {
                handleSitesAndOrgOnResume(action)
            }

            is MainActivityAction.MainActivityActionOnOrgSelected -> {
                handleOnOrgSelected(action)
            }

            is MainActivityAction.BiometricQuestionYes -> {
                // The preference is written on the io dispatcher without being awaited, so
                // ShowHomeScreen is emitted before the write finishes.
                viewModelScope.launch(dispatcherProvider.io()) {
                    dataStoreManager.setUserBiometricPreference(true)
                }
                emitState(MainActivityState.ShowHomeScreen)
            }

            is MainActivityAction.BiometricQuestionNotNow -> {
                // Same pattern as the yes answer, but the stored preference is false.
                viewModelScope.launch(dispatcherProvider.io()) {
                    dataStoreManager.setUserBiometricPreference(false)
                }
                emitState(MainActivityState.ShowHomeScreen)
            }

            is MainActivityAction.RetryCardHolderMappingValidation -> {
                viewModelScope.launch(dispatcherProvider.io()) {
                    // MutableStateFlow accepts value writes from any thread, so setting it on the
                    // io dispatcher is allowed.
                    isLoading.value = true

                    val institutionInfo = action.institutionInfo
                    // A success here starts a second createCardholderMapping call, and only that
                    // second success moves on to token acquisition; a failure at either step
                    // clears the flag and emits no state.
                    cardholderMappingManager.createCardholderMapping(institutionInfo.institutionSlug,
                        {
                            isLoading.value = false
                            viewModelScope.launch(dispatcherProvider.io()) {
                                // The first success callback clears the flag, and this line sets
                                // it again for the second mapping call.
                                isLoading.value = true
                                cardholderMappingManager.createCardholderMapping(
                                    institutionInfo.institutionSlug,
                                    {
                                        handleCardHolderVerificationSuccess(institutionInfo, action)
                                    },
                                    {
                                        isLoading.value = false
                                    }
                                )
                            }
                        },
                        {
                            isLoading.value = false
                        }
                    )
                }
            }
        }
    }

    private fun handleCardHolderVerificationSuccess(
        institutionInfo: InstitutionInfo,
        action: MainActivityAction.RetryCardHolderMappingValidation
    ) {
        // Both tokens are acquired silently here, because the user has already signed in at
        // organisation selection.
        tokenManager.acquireCwTokenSilentlyAndMcTokenSilently(institutionInfo.institutionSlug,
            institutionInfo,
            action.activity,
            action.onAuthCancel,
            {
                isLoading.value = false
                // A success clears the loading flag before moving to the home screen.
                emitState(MainActivityState.ShowHomeScreen)
            },
            viewModelScope,
            dispatcherProvider,
            {
                // Error for cardholder mapping validation
                isLoading.value = false
                emitState(MainActivityState.OnCardHolderMappingFailure(action.institutionInfo))
            },
            {
                isLoading.value = false
                // A site-features failure reports the same institution that was passed to the
                // retry action.
                emitState(MainActivityState.OnSiteFeaturesFailure(action.institutionInfo))
            }
        )
    }
}
