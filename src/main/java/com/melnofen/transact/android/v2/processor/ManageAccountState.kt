/*
 * Models the outcomes a screen can receive when managing an account: a settings state,
 * single-instance navigation targets, two confirmation dialogs and a theme picker. Objects have no
 * data, so a consumer can compare them by identity, while the data classes carry what the view
 * needs to render.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.analytics.TrackableEvent

sealed class ManageAccountState {
    /**
     * Each of the seven flags independently decides whether its setting entry is offered.
     */
    data class ShowSettings(
        val showChangePassword: Boolean,
        val showChangePin: Boolean,
        val showSavedPayments: Boolean,
        val showLowBalanceAlerts: Boolean,
        val showAppTheme: Boolean,
        val showSubmitPhoto: Boolean,
        val showCardManagement: Boolean
    ) : ManageAccountState()

    /**
     * Only the two confirmation objects implement TrackableEvent, so only they carry a Firebase
     * event for analytics.
     */
    object ShowConfirmSignOut : ManageAccountState(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent
            get() = FirebaseEvent.ShowConfirmSignOutDialog
    }

    object NavigateCardManager : ManageAccountState()

    object NavigateChangePassword : ManageAccountState()

    object NavigateChangePin : ManageAccountState()

    object NavigatePaymentMethods : ManageAccountState()

    object NavigateLowBalanceAlerts : ManageAccountState()

    object NavigateOpenSource : ManageAccountState()

    object NavigatePrivacy : ManageAccountState()

    object NavigateFAQs : ManageAccountState()

    object NavigateSubmitPhoto : ManageAccountState()

    object ShowConfirmSwitchAccount : ManageAccountState(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent
            get() = FirebaseEvent.ShowConfirmSwitchAccountDialog
    }

    /**
     * selectedIndex is meant to point into items, but nothing here checks its range.
     */
    data class ShowChooseAppTheme(val items: List<String>, val selectedIndex: Int) : ManageAccountState()
}
