/*
 * Defines the closed set of states an accounts screen processor can emit: toasts, navigation
 * targets, full-screen modals, wallet enrollment and provisioning steps, barcode shortcut changes,
 * and the content of the accounts, board plans and campus ID cards. Variants that also implement
 * TrackableEvent build their Firebase event in a property initializer, so the event is computed
 * once, at construction, from the payload the state carries. Objects carry no data, while data
 * classes carry view bindings, identifiers or model objects, and they compare by value.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.CampusIdCardState
import com.melnofen.transact.android.v2.analytics.DialogEventParams
import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.analytics.KillswitchModalParams
import com.melnofen.transact.android.v2.analytics.RatingsPromptReason
import com.melnofen.transact.android.v2.analytics.TrackableEvent
import com.melnofen.transact.android.v2.di.module.DeviceType
import com.melnofen.transact.android.v2.model.network.Account
import com.melnofen.transact.android.v2.model.network.BoardPlan
import com.melnofen.transact.android.v2.ui.fragment.CampusIdDetailFragment
import com.melnofen.transact.android.v2.ui.fragment.EnrollDeviceErrorBinding
import com.melnofen.transact.android.v2.ui.view.AccountsCardViewBinding
import com.melnofen.transact.android.v2.ui.view.BoardPlansCardViewBinding
import com.melnofen.transact.android.v2.ui.view.CampusIdViewBinding
import com.melnofen.transact.android.v2.ui.view.FullScreenModalViewBinding

/**
 * Being sealed, every subtype is declared inside this class, so a `when` over AccountsState can be
 * exhaustive without an else branch.
 */
sealed class AccountsState {
    object ShowNoWalletProvidersToast : AccountsState()
    data class StartDeviceEligibilityChecks(val walletInstallUri: String?) : AccountsState()
    object NavigateSetupWallet : AccountsState(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.EnrollDeviceShowCreateWallet
    }
    data class NavigateWallet(
        val launchUri: String,
        val walletPackageName: String? = null
    ) : AccountsState()
    data class ShowKillSwitchModal(
        val binding: FullScreenModalViewBinding.GeneralKillSwitch
    ) : AccountsState(), TrackableEvent {
        /**
         * isHardKill is the negation of canDismiss: a modal built with canDismiss = false is
         * reported as a hard kill, and a dismissable one is not.
         */
        override val firebaseEvent: FirebaseEvent =
            FirebaseEvent.KillswitchShow(
                KillswitchModalParams(
                    title = binding.title,
                    message = binding.message,
                    isHardKill = !binding.canDismiss
                )
            )
    }

    data class ShowAndroidVersionDeprecationMessage(
        val binding: FullScreenModalViewBinding.DeprecationWarning
    ) : AccountsState(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.AndroidDeprecationModalShow
    }

    data class ShowAcceptTerms(
        val termsText: String,
        val digitizationReference: String,
        val oemId: String
    ) : AccountsState(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.TermsModalShow
    }

    data class EnrollDeviceError(
        val binding: EnrollDeviceErrorBinding
    ) : AccountsState(), TrackableEvent {
        /**
         * A REVOKE resolution maps to a revoke event with no parameters; any other resolution maps
         * to an error event that carries the binding's title and message.
         */
        override val firebaseEvent: FirebaseEvent =
            if (binding.resolution == EnrollDeviceErrorBinding.Resolution.REVOKE) {
                FirebaseEvent.EnrollDeviceRevokeShow
            } else FirebaseEvent.EnrollDeviceErrorShow(
                DialogEventParams(
                    title = binding.title,
                    message = binding.message
                )
            )
    }

    object StartWearableProvisioning : AccountsState()
    data class ShowBeforeYouContinue(
        val oemId: String,
        val token: String? = null,
        val walletId: String? = null,
        val deviceType: DeviceType? = null
    ) : AccountsState()

    object FetchSupportedWalletsError : AccountsState()
    object FetchSupportedWalletsSuccess : AccountsState()
    /**
     * fallbackError is a complete EnrollDeviceError state, so it already has its own analytics
     * event, and it travels with the intent URI, wallet id and OEM id.
     */
    data class LaunchWalletIntent(
        val intentUri: String,
        val fallbackError: EnrollDeviceError,
        val walletId: String,
        val oemId: String
    ) : AccountsState()

    object ShowAddToGPayModal : TrackableEvent, AccountsState() {
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.AddToGPayModalShow
    }

    data class OnWalletInstallUri(val walletInstallUri: String) : AccountsState()
    object ChooseWalletDialog : AccountsState()

    object RemoveBarcodeShortcut : AccountsState()
    data class AddBarcodeShortcut(val barcodeInfo: BarcodeInfo) : AccountsState()

    /**
     * Phone and watch support are reported as two separate flags, so either can be true without
     * the other.
     */
    data class IsSamsungWalletProviderSupported(
        val isPhoneSupportedFromAPI: Boolean,
        val isWatchSupportedFromAPI: Boolean
    ): AccountsState()
    data class ShowBarcodeAfterLogin(val barcodeInfo: BarcodeInfo) : AccountsState()
    data class SetContentDescriptionForLogo(val description: String) : AccountsState()

    data class ShowAccounts(
        val accountsViewBinding: AccountsCardViewBinding
    ) : AccountsState(), TrackableEvent {
        /**
         * Branches are tested in order. Skeleton yields no event, Error passes through the event
         * the binding already holds, and Accounts reports the list size, so three accounts produce
         * AccountsCardDisplay(3). Any other subtype falls to the else branch and yields null,
         * which is why this property is nullable.
         */
        override val firebaseEvent: FirebaseEvent? = when {
            accountsViewBinding is AccountsCardViewBinding.Skeleton -> null
            accountsViewBinding is AccountsCardViewBinding.Error -> accountsViewBinding.analyticsEvent
            accountsViewBinding is AccountsCardViewBinding.Accounts ->
                FirebaseEvent.AccountsCardDisplay(accountsViewBinding.accounts.size)
            else -> null
        }
    }
    data class BoardPlansTitleVisibility(val isVisible: Boolean) : AccountsState()
    data class ShowBoardPlans(val boardPlansCardViewBinding: BoardPlansCardViewBinding) :
        AccountsState(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent? = when {
            // Skeleton and Hidden are matched with ==, while Error and BoardPlansResult are
            // matched with is. Unlike Skeleton, Hidden produces a hide event rather than null.
            boardPlansCardViewBinding == BoardPlansCardViewBinding.Skeleton -> null
            boardPlansCardViewBinding is BoardPlansCardViewBinding.Error ->
                boardPlansCardViewBinding.analyticsEvent
            boardPlansCardViewBinding == BoardPlansCardViewBinding.Hidden ->
                FirebaseEvent.BoardPlansCardHide
            boardPlansCardViewBinding is BoardPlansCardViewBinding.BoardPlansResult ->
                FirebaseEvent.BoardPlansCardDisplay(boardPlansCardViewBinding.boardPlans.size)
            else -> null
        }
    }
    data class ShowCampusId(val campusIdViewBinding: CampusIdViewBinding) : AccountsState(),
        TrackableEvent {
        /**
         * Processing, Hidden and Empty each map to a CampusIdCardDisplay event with the matching
         * CampusIdCardState, and Skeleton yields none. A full card splits on
         * header.showAsExpanded: true gives FullExpanded and false gives FullCollapsed.
         */
        override val firebaseEvent: FirebaseEvent? = when {
            campusIdViewBinding == CampusIdViewBinding.Processing ->
                FirebaseEvent.CampusIdCardDisplay(CampusIdCardState.Processing)
            campusIdViewBinding == CampusIdViewBinding.Skeleton -> null
            campusIdViewBinding == CampusIdViewBinding.Hidden ->
                FirebaseEvent.CampusIdCardDisplay(CampusIdCardState.Hidden)
            campusIdViewBinding is CampusIdViewBinding.Error -> campusIdViewBinding.analyticsEvent
            campusIdViewBinding is CampusIdViewBinding.Empty ->
                FirebaseEvent.CampusIdCardDisplay(CampusIdCardState.Empty)
            campusIdViewBinding is CampusIdViewBinding.CampusIdFull ->
                if (campusIdViewBinding.header.showAsExpanded) {
                    FirebaseEvent.CampusIdCardDisplay(CampusIdCardState.FullExpanded)
                } else {
                    FirebaseEvent.CampusIdCardDisplay(CampusIdCardState.FullCollapsed)
                }
            else -> null
        }
    }

    data class ShowRatingsPrompt(val reason: RatingsPromptReason) :
        AccountsState(), TrackableEvent {
        /**
         * The type is inferred from RatingsPromptShow, so unlike the card states this event is
         * never null, and it carries the reason unchanged.
         */
        override val firebaseEvent = FirebaseEvent.RatingsPromptShow(reason)
    }

    object NavigateSettings : AccountsState()
    /**
     * The whole account list is passed along, not a single account.
     */
    data class NavigateAddMoney(val accounts: List<Account>) : AccountsState()
    /**
     * Besides the chosen account, the saved-payment-method flag is resolved before navigating, so
     * the detail screen receives it as a plain Boolean.
     */
    data class NavigateAccountDetail(
        val accountToShow: Account,
        val doesUserHaveSavedPaymentMethods: Boolean
    ) : AccountsState()

    data class NavigateBoardPlanDetail(val boardPlanToShow: BoardPlan) : AccountsState()
    data class NavigateCampusIdDetail(val args: CampusIdDetailFragment.Arguments) : AccountsState()
}
