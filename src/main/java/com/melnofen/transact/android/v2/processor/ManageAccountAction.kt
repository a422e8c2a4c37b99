/*
 * Defines every input the manage-account screen can send to its processor: singleton objects for
 * taps, confirmations and the screen view, and one data class that carries a theme index. Most
 * members also implement TrackableEvent by naming one fixed FirebaseEvent, so each action exposes
 * its analytics event directly. The two theme actions carry no event. The class is sealed, so the
 * processor's when can name each action directly without an else branch.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.analytics.TrackableEvent

sealed class ManageAccountAction {
    public object ChangePinTouch : ManageAccountAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.NavigateChangePinTap
    }

    public object ChangePasswordTouch : ManageAccountAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.NavigateChangePasswordTap
    }

    public object PaymentMethodsTouch : ManageAccountAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.NavigatePaymentMethodsTap
    }

    public object SwitchAccountTouch : ManageAccountAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.SwitchAccountTap
    }

    public object SignOutTouch : ManageAccountAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.SignOutTap
    }

    public object LowBalanceAlertsTouch : ManageAccountAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.NavigateLowBalanceAlertsTap
    }

    public object OpenSourceTouch : ManageAccountAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.OpenSourceTap
    }

    public object FAQsTap : ManageAccountAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.NavigateFAQsTap
    }

    public object PrivacyPolicyTouch : ManageAccountAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.PrivacyPolicyTap
    }

    public object CardManagerTouch : ManageAccountAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.NavigateCardManagementTap
    }

    public object SubmitPhotoTap : ManageAccountAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.NavigateSubmitIdPhotoTap
    }

    /**
     * Only the confirm action leads the processor to sign out; SwitchAccountTouch just asks for
     * the confirmation dialog.
     */
    public object ConfirmSwitchAccountTouch : ManageAccountAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.SwitchAccountDialogConfirm
    }

    /**
     * Confirms sign-out; unlike ConfirmSwitchAccountTouch, the processor also clears the portal's
     * stored user info.
     */
    public object ConfirmSignOutTouch : ManageAccountAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.SignOutDialogConfirm
    }

    /**
     * Sent when the screen is shown; the processor replies with the settings rows to display.
     */
    public object ViewOnScreen : ManageAccountAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.ScreenView.ManageAccount
    }

    /**
     * Opens the theme chooser and has no FirebaseEvent.
     */
    public object AppThemeTap : ManageAccountAction()
    /**
     * The index is a position in AppThemeManager.AppThemePreference.values() and must be within
     * that array's range, because the processor indexes it directly; index 1 selects the second
     * declared preference.
     */
    public data class AppThemeSelected(val index: Int) : ManageAccountAction()

    /**
     * Tracked but otherwise ignored: the processor emits no state for it.
     */
    public object SwitchAccountDialogDismiss : ManageAccountAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.SwitchAccountDialogDismiss
    }

    public object SignOutDialogDismiss : ManageAccountAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.SignOutDialogDismiss
    }
}
