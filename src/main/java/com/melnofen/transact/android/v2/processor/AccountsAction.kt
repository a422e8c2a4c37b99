/*
 * Defines the closed set of user and lifecycle actions for the accounts screen as one sealed
 * hierarchy. Singleton objects stand for events with no payload, and data classes stand for events
 * that carry arguments. Subtypes that also implement TrackableEvent expose a FirebaseEvent built
 * once at construction from their own fields, so a consumer can read the analytics event straight
 * off the action. The other subtypes carry no event. Because the hierarchy is sealed, a when over
 * AccountsAction can be exhaustive, and adding a subtype forces every such when to handle it.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.analytics.KillswitchModalParams
import com.melnofen.transact.android.v2.analytics.TrackableEvent
import com.melnofen.transact.android.v2.dataControl.manager.DepositResult
import com.melnofen.transact.android.v2.di.module.DeviceType
import com.melnofen.transact.android.v2.model.domain.WidgetAccount
import com.melnofen.transact.android.v2.model.network.Account
import com.melnofen.transact.android.v2.model.network.BoardPlan
import com.melnofen.transact.android.v2.ui.fragment.CampusIdDetailFragment
import com.melnofen.transact.android.v2.ui.view.AccountsCardViewBinding
import com.melnofen.transact.android.v2.ui.view.BoardPlansCardViewBinding
import com.melnofen.transact.android.v2.ui.view.CampusIdViewBinding

/**
 * Sealed, so every subtype must be declared in this file, and any exhaustive match must cover each
 * one.
 */
sealed class AccountsAction {
    /**
     * Reports the same dismiss event as ConfirmRevokeDismissed, so the two actions cannot be told
     * apart by their logged event alone.
     */
    object RevokeCancelled : AccountsAction(),
        TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.EnrollDeviceRevokeDismiss
    }

    /**
     * Nested sealed group whose single firebaseEvent override is inherited by every subtype, so
     * all three report the Accounts screen view.
     */
    sealed class ViewOnScreen : AccountsAction(),
        TrackableEvent {
        /**
         * All four fields are nullable, so this action can be built before any account, campus ID
         * or board plan binding exists. As a data class, two instances with equal fields compare
         * equal.
         */
        data class NoActions(
            val accountToShow: WidgetAccount?,
            val currentCampusIdViewBinding: CampusIdViewBinding?,
            val currentAccountsCardViewBinding: AccountsCardViewBinding?,
            val currentBoardPlanViewBinding: BoardPlansCardViewBinding?
        ) : ViewOnScreen()

        object CampusIdRemoved : ViewOnScreen()

        object CreateWalletFinished : ViewOnScreen()

        override val firebaseEvent: FirebaseEvent = FirebaseEvent.ScreenView.Accounts
    }

    object SettingsTap : AccountsAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.ManageAccountTap
    }

    /**
     * Carries only the board plans binding, which may be null; it does not implement
     * TrackableEvent, so resuming logs no event.
     */
    data class OnResume(
        val boardPlansCardViewBinding: BoardPlansCardViewBinding?
    ) : AccountsAction()

    object CardViewAddToWatchClick : AccountsAction()

    object LaunchWalletForViewSuccess : AccountsAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.LaunchGPayForViewSuccess
    }

    object LaunchWalletForViewError : AccountsAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.LaunchGPayForViewError
    }

    /**
     * The digitization reference is passed into the event at construction, so the logged event
     * always matches the reference held here; the error variant below has the same shape.
     */
    data class LaunchWalletForProvisionSuccess(
        val digitizationRef: String
    ) : AccountsAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.LaunchGPayForProvisionSuccess(digitizationRef)
    }

    data class LaunchWalletForProvisionError(
        val digitizationRef: String
    ) : AccountsAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.LaunchGPayForProvisionError(digitizationRef)
    }

    object ShowChooseWalletDialog : AccountsAction()

    object IUnderstandForGoogle : AccountsAction()

    object AddToGoogleWallet : AccountsAction()

    /**
     * The event reads account.name when the action is built. Because firebaseEvent is declared in
     * the body and not the constructor, it is left out of equals, hashCode and toString, which use
     * only account and doesUserHavePaymentMethods.
     */
    data class AccountTap(
        val account: Account,
        val doesUserHavePaymentMethods: Boolean
    ) : AccountsAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.AccountsCardAccountTap(account.name)
    }

    /**
     * Carries the whole account list, but the logged event takes nothing from it.
     */
    data class AddMoneyTap(
        val accountList: List<Account>
    ) : AccountsAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.AccountsCardAddMoneyTap
    }

    /**
     * Holds only the Success case of DepositResult, so a failed deposit cannot be expressed by
     * this action.
     */
    data class DepositSuccess(
        val depositResult: DepositResult.Success,
        val currentAccountsCardViewBinding: AccountsCardViewBinding?
    ) : AccountsAction()

    data class BoardPlanTap(
        val boardPlan: BoardPlan
    ) : AccountsAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.BoardPlansCardBoardPlanTap(boardPlan.name)
    }

    data class MoreInformationTap(
        val campusIds: List<CampusIdDetailFragment.CredentialDetailArg>
    ) : AccountsAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.CampusIdCardMoreInformationTap
    }

    /**
     * Both killswitch actions pack title, message and isHardKill into KillswitchModalParams in
     * that order; only the wrapping event differs.
     */
    data class KillswitchModalDismiss(
        val title: String,
        val message: String,
        val isHardKill: Boolean
    ) : AccountsAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.KillswitchDismiss(
            KillswitchModalParams(
                title,
                message,
                isHardKill
            )
        )
    }

    data class KillswitchModalToPlayStoreTap(
        val title: String,
        val message: String,
        val isHardKill: Boolean
    ) : AccountsAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.KillswitchToStoreTap(
            KillswitchModalParams(
                title,
                message,
                isHardKill
            )
        )
    }

    /**
     * Carries a single environment key string and logs no event.
     */
    data class ViewCreated(
        val environmentKey: String
    ) : AccountsAction()

    object AddToGPayModalDismiss : AccountsAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.AddToGPayModalDismiss
    }

    object AddToGPayModalTap : AccountsAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.AddToGPayModalAddTap
    }

    /**
     * Both identifiers are required strings, unlike ViewInWalletTap, where the card number and
     * credential id may be null.
     */
    data class AcceptTermsTap(
        val digitizationReference: String,
        val oemId: String
    ) : AccountsAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.TermsModalAcceptTap
    }

    object AcceptTermsCancel : AccountsAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.TermsModalCancel
    }

    object AddToWalletGenericTap : AccountsAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.CampusIdCardAddToGPayTap
    }

    object AddToSamsungWalletTap : AccountsAction()

    /**
     * All three values are non-null here, while StartSamsungWalletEnroll accepts each of them as
     * nullable.
     */
    data class OnSamsungEligibilityCheckSuccess(
        val token: String,
        val walletId: String,
        val deviceType: DeviceType
    ) : AccountsAction()

    object GetSamsungWalletInstallURI : AccountsAction()

    data class StartSamsungWalletEnroll(
        val token: String?,
        val walletId: String?,
        val deviceType: DeviceType?
    ) : AccountsAction()

    /**
     * Only oemId is required; either or both of the other identifiers may be null, and none of
     * them reaches the logged event.
     */
    data class ViewInWalletTap(
        val virtualCardNumber: String?,
        val mobileCredentialId: String?,
        val oemId: String
    ) : AccountsAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.CampusIdCardViewInGPayTap
    }

    object ConfirmRevokeTap : AccountsAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.EnrollDeviceRevokeConfirm
    }

    object ConfirmRevokeDismissed : AccountsAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.EnrollDeviceRevokeDismiss
    }

    object RetryAccountsTap: AccountsAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.AccountsCardRetryTap
    }

    object RetryBoardPlansTap: AccountsAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.BoardPlansCardRetryTap
    }

    object CampusIdCancelled : AccountsAction()

    object CampusIdRetryTap: AccountsAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.CampusIdCardRetryTap
    }

    /**
     * Requires the CampusIdFull binding, whose header supplies the expanded flag read when the
     * event is built. For example, a header with showAsExpanded false logs true.
     */
    data class ExpandCampusIdTap(
        val currentBinding: CampusIdViewBinding.CampusIdFull
    ) : AccountsAction(), TrackableEvent {
        // Reports the state the card is toggled into, i.e. the inverse of the current one
        override val firebaseEvent = FirebaseEvent.CampusIdCardExpandTap(!currentBinding.header.showAsExpanded)
    }

    /**
     * Singleton with no payload that logs the deprecation modal dismiss event.
     */
    object DismissAndroidDeprecationDialog : AccountsAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.AndroidDeprecationModalShowDismiss
    }
}
