/*
 * Turns each ManageAccountAction into a state pushed on the inherited stateStream, or into a side
 * effect. Navigation taps map one to one onto Navigate states. The switch-account and sign-out
 * taps only emit a confirmation state, and their Confirm actions perform the sign-out.
 * ViewOnScreen builds the visible settings rows from the portal's features and identity service
 * type. The theme tap and theme selection read and write AppThemeManager's setting, and both rely
 * on AppThemePreference's declared order so that a list position and an ordinal mean the same
 * preference.
 */
package com.melnofen.transact.android.v2.processor

import android.content.res.Resources

import com.melnofen.transact.android.v2.analytics.AnalyticsManager
import com.melnofen.transact.android.v2.dataControl.db.BBDao
import com.melnofen.transact.android.v2.dataControl.manager.AppThemeManager
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo
import com.melnofen.transact.android.v2.model.roomCompatible.IdentityService
import com.melnofen.transact.android.v2.navigation.SignOutProvider

import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject

public class ManageAccountProcessor @Inject constructor(
    private val signOutProvider: SignOutProvider,
    private val portalInfo: ILoginPortalInfo,
    private val db: BBDao,
    private val appThemeManager: AppThemeManager,
    private val res: Resources,
    analytics: AnalyticsManager,
    subscriptions: CompositeDisposable,
    rxSchedulers: RxSchedulers
) : BaseProcessor<ManageAccountState, ManageAccountAction>(analytics, rxSchedulers, subscriptions) {
    /**
     * Runs once per action and either emits exactly one state, calls a collaborator, or, for
     * dismissals, does nothing.
     */
    override fun handleAction(action: ManageAccountAction) {
        when (action) {
            ManageAccountAction.ChangePinTouch -> stateStream.accept(ManageAccountState.NavigateChangePin)
            ManageAccountAction.ChangePasswordTouch -> stateStream.accept(ManageAccountState.NavigateChangePassword)
            ManageAccountAction.PaymentMethodsTouch -> stateStream.accept(ManageAccountState.NavigatePaymentMethods)
            ManageAccountAction.SwitchAccountTouch -> stateStream.accept(ManageAccountState.ShowConfirmSwitchAccount)
            ManageAccountAction.SignOutTouch -> stateStream.accept(ManageAccountState.ShowConfirmSignOut)
            ManageAccountAction.OpenSourceTouch -> stateStream.accept(ManageAccountState.NavigateOpenSource)
            ManageAccountAction.PrivacyPolicyTouch -> stateStream.accept(ManageAccountState.NavigatePrivacy)
            ManageAccountAction.CardManagerTouch -> stateStream.accept(ManageAccountState.NavigateCardManager)
            // Switching account signs out with the same USER_DRIVEN type as sign-out but leaves
            // the portal's stored user info in the database.
            ManageAccountAction.ConfirmSwitchAccountTouch -> signOutProvider.signOut(SignOutProvider.SignOutType.USER_DRIVEN)
            ManageAccountAction.ConfirmSignOutTouch -> {
                // Clears this portal's stored user info before sign-out starts, which is the only
                // difference from the switch-account path.
                db.clearUserInfoForPortal(portalInfo)
                signOutProvider.signOut(SignOutProvider.SignOutType.USER_DRIVEN)
            }
            ManageAccountAction.LowBalanceAlertsTouch -> stateStream.accept(ManageAccountState.NavigateLowBalanceAlerts)
            ManageAccountAction.ViewOnScreen -> handleViewOnScreen()
            ManageAccountAction.AppThemeTap -> handleAppThemeTap()
            is ManageAccountAction.AppThemeSelected -> handleAppThemeSelected(action)
            ManageAccountAction.SubmitPhotoTap -> stateStream.accept(ManageAccountState.NavigateSubmitPhoto)
            is ManageAccountAction.SignOutDialogDismiss, is ManageAccountAction.SwitchAccountDialogDismiss -> { /* no op */ }
            ManageAccountAction.FAQsTap -> stateStream.accept(ManageAccountState.NavigateFAQs)
        }
    }

    /**
     * Maps the chosen index back through values(), the same order handleAppThemeTap used to build
     * its labels; picking the first label (index 0) stores the first declared preference.
     */
    private fun handleAppThemeSelected(action: ManageAccountAction.AppThemeSelected) {
        appThemeManager.userNightModeSetting = AppThemeManager.AppThemePreference.values()[action.index]
    }

    /**
     * Labels are listed in values() order and resolved through Resources; the current setting's
     * ordinal marks the preselected entry, so a setting declared third is passed as 2.
     */
    private fun handleAppThemeTap() {
        stateStream.accept(ManageAccountState.ShowChooseAppTheme(
            AppThemeManager.AppThemePreference.values().map { res.getString(it.displayStringId) },
            appThemeManager.userNightModeSetting.ordinal
        ))
    }

    private fun handleViewOnScreen() {
        val portalFeatures = portalInfo.institutionFeatures
        // Password change is shown for every identity service type except UNKNOWN, SAML and LDAP.
        val idPortalEnabled: Boolean = when (portalInfo.identityService.type) {
            IdentityService.Type.UNKNOWN, IdentityService.Type.SAML, IdentityService.Type.LDAP -> false
            else -> true
        }
        // App theme is always shown. The other rows depend on the portal's features.
        stateStream.accept(ManageAccountState.ShowSettings(
            showChangePassword = idPortalEnabled,
            showChangePin = portalFeatures.supportsChangePin(),
            showSavedPayments = portalFeatures.supportsSavedPayments(),
            showLowBalanceAlerts = portalFeatures.supportsLowBalanceAlerts(),
            showAppTheme = true,
            showSubmitPhoto = portalFeatures.supportsPhotoUpload(),
            showCardManagement = portalFeatures.supportsLostCard() && portalFeatures.supportsFoundCard()
        ))
    }
}
