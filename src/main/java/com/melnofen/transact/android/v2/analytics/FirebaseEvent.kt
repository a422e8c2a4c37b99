/*
 * Defines a closed catalogue of analytics events, each a fixed name plus a set of key/value
 * parameters fixed when the event is constructed. Parameterless events are singleton objects.
 * Events that carry data are data classes, so two instances with the same arguments are equal;
 * they turn their arguments into parameters, mapping booleans to words and numbers to strings, or
 * take the parameter sets of helper types such as DialogEventParams. Any event can be turned, on
 * first access, into a DebuggerAnalyticsEvent tinted with debuggerColor, which screen views and
 * user-property updates override.
 */
package com.melnofen.transact.android.v2.analytics

import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo
import com.melnofen.transact.android.v2.model.roomCompatible.LoginPortalInfo
import com.livefront.debugger.analytics.DebuggerAnalyticsEvent

/**
 * This is a list of firebase events.
 */
sealed class FirebaseEvent(
    val name: String,
    val params: Set<FirebaseEventParam> = setOf()
) {

    /**
     * Default tint for every event whose group does not override it. The hex literal is larger
     * than Int.MAX_VALUE, so Kotlin types it as a Long, and toInt() keeps its low 32 bits as a
     * negative Int.
     */
    open val debuggerColor: Int = 0x9984C5E5.toInt()

    /**
     * Lazy so that debuggerColor is read after construction has finished. Built eagerly in this
     * base constructor, it would call the overriding getter of ScreenView or UserPropertyUpdate
     * before their backing fields were set, and every event would get 0 instead of its color. The
     * parameter set becomes a map keyed by param key; if two params shared a key, associate would
     * keep the later one.
     */
    val asLoupeEvent: DebuggerAnalyticsEvent by lazy {
        DebuggerAnalyticsEvent(
            eventName = name,
            contextualInformation = params.associate { it.key to it.value },
            eventColor = debuggerColor
        )
    }

    /**
     * Each screen view repeats its own name as the value of a single "screen_view" param. For
     * example, Accounts has name "accounts" and params {screen_view=accounts}.
     */
    sealed class ScreenView(name: String) : FirebaseEvent(name, setOf(BasicFirebaseEventParam("screen_view", name))) {
        /**
         * Overrides the base tint for all screen views; asLoupeEvent picks it up because it is
         * lazy.
         */
        override val debuggerColor: Int = 0xFFDCEDC8.toInt()

        object OnBoardingTutorial : ScreenView("onboarding_tutorial")
        /**
         * The name is built from the position, so position 2 gives "onboarding_tutorial_2" and
         * also sets screen_view to that string. Unlike the objects around it, this is a data
         * class, so events with equal positions are equal.
         */
        data class OnBoardingTutorialIntro(val position: Int) : ScreenView("onboarding_tutorial_$position")

        object SignIn : ScreenView("sign_in")
        object ServicePortalSelection : ScreenView("service_portal_selection")
        object InstitutionSelection : ScreenView("institution_selection")

        object Accounts : ScreenView("accounts")
        object AccountDetail : ScreenView("account_detail")
        object CardManagement : ScreenView("card_management")
        object ScheduledDepositDetail : ScreenView("scheduled_deposit_detail")
        object BoardPlanDetail : ScreenView("board_plan_detail")
        object PaymentMethods : ScreenView("payment_methods")

        object AddMoneyChoosePayment : ScreenView("add_money_choose_payment")
        object AddMoneyInput : ScreenView("add_money_input")
        object AddMoneyReviewAndSubmit : ScreenView("add_money_review_and_submit")
        object AddMoneySelectAccount : ScreenView("add_money_select_account")

        object ChangePassword : ScreenView("change_password")
        object ChangePin : ScreenView("change_pin")

        object ManageAccount : ScreenView("manage_account")

        object LegacyCampusIdDetail : ScreenView("legacy_campus_id_detail")

        object LegacyCampusIdMoreInformation : ScreenView("legacy_campus_id_more_information")

        object LowBalanceAlerts : ScreenView("low_balance_alerts")
        object LowBalanceConfiguration : ScreenView("low_balance_configuration")
        object LowBalanceInputThreshold : ScreenView("low_balance_input_threshold")
        object LowBalanceInputTopOff : ScreenView("low_balance_input_top_off_amount")
        object LowBalanceChoosePayment : ScreenView("low_balance_choose_payment")

        object AddEmail : ScreenView("add_email")

        object SubmitIdPhoto : ScreenView("submit_id_photo")
        object CampusIdMoreInformation : ScreenView("campus_id_more_information")
    }

    /**
     * Both subclasses share the name "Set User Property" and differ only in their institution
     * params. The superclass call reads the constructor parameter value, not the open property, so
     * the override in SetInstitutionProps is never touched before it is initialized.
     */
    sealed class UserPropertyUpdate(open val value: InstitutionEventsParam) : FirebaseEvent(
        "Set User Property",
        value.params
    ) {
        override val debuggerColor: Int = 0xFFE0B8FF.toInt()

        data class SetInstitutionProps(override val value: InstitutionEventsParam) : UserPropertyUpdate(value)
        /**
         * Clearing reuses the same event name, with params built from a default-constructed
         * LoginPortalInfo rather than an empty set. The service_portal_name and institution_name
         * keys are therefore still present.
         */
        object ClearInstitutionProps : UserPropertyUpdate(InstitutionEventsParam(LoginPortalInfo()))
    }

    data class InstitutionEventsParam(val loginPortalInfo: ILoginPortalInfo) {
        /**
         * Always yields the same two keys. When the portal is absent, service_portal_name holds
         * the literal string "null" rather than being left out. institution_name comes from
         * institutionName.or("null").
         */
        val params: Set<BasicFirebaseEventParam> = setOf(
            BasicFirebaseEventParam(
                "service_portal_name",
                loginPortalInfo.portal.let { portal -> if (portal != null) portal.name else "null" }!!
            ),
            BasicFirebaseEventParam("institution_name", loginPortalInfo.institutionName.or("null"))
        )
    }

    /**
     * Events from here on that take no arguments are singletons with no params, so their debugger
     * entry carries an empty map.
     */
    object InstitutionTap : FirebaseEvent("institution_tap")
    object InstitutionsFAQsTap : FirebaseEvent("institution_faq_tap")
    /**
     * The name string, not the object name, is what asLoupeEvent uses; these two deprecation-modal
     * objects report under "Maintenance_mode_" names.
     */
    object AndroidDeprecationModalShow : FirebaseEvent("Maintenance_mode_modal_show")
    object AndroidDeprecationModalShowDismiss : FirebaseEvent("Maintenance_mode_modal_dismiss")

    /**
     * Adds a single portal_type param. Each propertyString repeats its constant's name, so SAML
     * gives portal_type=SAML.
     */
    data class ServicePortalTap(val portalType: PortalType) : FirebaseEvent(
        "service_portal_tap",
        setOf(BasicFirebaseEventParam("portal_type", portalType.propertyString))
    ) {
        enum class PortalType(val propertyString: String) {
            NATIVE("NATIVE"),
            SAML("SAML")
        }
    }

    /**
     * Adds two params. isBioAuth becomes the text "true" or "false", so SignInAttempt(SAML, true)
     * gives portal_type=SAML and bio_auth=true. SignInType is its own enum, separate from
     * ServicePortalTap.PortalType, even though both hold NATIVE and SAML.
     */
    data class SignInAttempt(val type: SignInType, val isBioAuth: Boolean) :
        FirebaseEvent(
            "sign_in_tap",
            setOf(
                BasicFirebaseEventParam("portal_type", type.propertyString),
                BasicFirebaseEventParam("bio_auth", isBioAuth.toString())
            )
        ) {
        enum class SignInType(val propertyString: String) {
            NATIVE("NATIVE"), SAML("SAML")
        }
    }

    object GetStartedTap : FirebaseEvent("get_started_tap")
    object SignInCredentialsError : FirebaseEvent("sign_in_error")

    object SignInTabTap : FirebaseEvent("sign_in_choose_another_site_tap")
    object SignInAddSiteTap : FirebaseEvent("sign_in_add_site_tap")
    /**
     * Dialog error events come in show, dismiss and retry triples, each forwarding
     * DialogEventParams.params unchanged. Only the event name tells the three apart.
     */
    data class SignInErrorShow(val dialogParams: DialogEventParams) :
        FirebaseEvent("sign_in_dialog_error_show", dialogParams.params)

    data class SignInErrorDismiss(val dialogParams: DialogEventParams) :
        FirebaseEvent("sign_in_dialog_error_dismiss", dialogParams.params)

    data class SignInErrorRetry(val dialogParams: DialogEventParams) :
        FirebaseEvent("sign_in_dialog_error_retry_tap", dialogParams.params)


    object AccountsCardRetryTap : FirebaseEvent("accounts_card_retry_tap")
    /**
     * The account name is passed through verbatim as account_name; as a data class, two taps on
     * the same name are equal events.
     */
    data class AccountsCardAccountTap(val accountName: String) : FirebaseEvent(
        "accounts_card_account_tap",
        setOf(BasicFirebaseEventParam("account_name", accountName))
    )

    object AccountsCardAddMoneyTap : FirebaseEvent("accounts_card_add_money_tap")
    /**
     * The count is stringified, so 3 accounts gives num_accounts="3"; zero and negative values
     * pass through the same way.
     */
    data class AccountsCardDisplay(val numAccounts: Int) : FirebaseEvent(
        "accounts_card_display",
        setOf(BasicFirebaseEventParam("num_accounts", numAccounts.toString()))
    )

    /**
     * Card errors use DebugDialogEventParams rather than DialogEventParams and pass on that type's
     * params set as-is.
     */
    data class AccountsCardError(val param: DebugDialogEventParams) : FirebaseEvent("accounts_card_error", param.params)

    object BoardPlansCardHide : FirebaseEvent("board_plans_card_hide")
    object BoardPlansCardRetryTap : FirebaseEvent("board_plans_card_retry_tap")
    /**
     * Mirrors AccountsCardAccountTap: the plan name becomes board_plan_name verbatim.
     */
    data class BoardPlansCardBoardPlanTap(val boardPlanName: String) : FirebaseEvent(
        "board_plans_card_board_plan_tap",
        setOf(BasicFirebaseEventParam("board_plan_name", boardPlanName))
    )

    data class BoardPlansCardError(val param: DebugDialogEventParams) :
        FirebaseEvent("board_plans_card_error", param.params)

    /**
     * Same stringified count pattern as AccountsCardDisplay, under num_board_plans.
     */
    data class BoardPlansCardDisplay(val numBoardPlans: Int) : FirebaseEvent(
        "board_plans_card_display",
        setOf(BasicFirebaseEventParam("num_board_plans", numBoardPlans.toString()))
    )

    /**
     * The state object itself is put into the params set, which compiles only because
     * CampusIdCardState is a FirebaseEventParam.
     */
    data class CampusIdCardDisplay(val state: CampusIdCardState) : FirebaseEvent("campus_id_card_display", setOf(state))
    object CampusIdCardMoreInformationTap : FirebaseEvent("campus_id_card_more_information_tap")
    /**
     * Records the state after the tap: true gives new_state=expanded, false gives
     * new_state=collapsed.
     */
    data class CampusIdCardExpandTap(val willBeExpanded: Boolean) : FirebaseEvent(
        "campus_id_card_expand_tap",
        setOf(BasicFirebaseEventParam("new_state", if (willBeExpanded) "expanded" else "collapsed"))
    )

    object CampusIdCardAddToGPayTap : FirebaseEvent("campus_id_card_add_to_gpay_tap")
    object CampusIdCardViewInGPayTap : FirebaseEvent("campus_id_card_view_in_gpay_tap")
    object CampusIdCardRetryTap : FirebaseEvent("campus_id_card_retry_tap")
    data class CampusIdCardError(val param: DebugDialogEventParams) :
        FirebaseEvent("campus_id_card_error", param.params)

    /**
     * Same show/dismiss/retry triple as the sign-in errors, here for deleting a payment method.
     */
    data class DeletePaymentErrorShow(val dialogParams: DialogEventParams) :
        FirebaseEvent("delete_payment_error_dialog_show", dialogParams.params)

    data class DeletePaymentErrorDismiss(val dialogParams: DialogEventParams) :
        FirebaseEvent("delete_payment_error_dialog_dismiss", dialogParams.params)

    data class DeletePaymentErrorRetry(val dialogParams: DialogEventParams) :
        FirebaseEvent("delete_payment_error_dialog_retry", dialogParams.params)

    /**
     * The three outcomes of the confirm-delete dialog; none carries params.
     */
    object ConfirmDeletePaymentShow : FirebaseEvent("confirm_delete_payment_dialog_show")
    object ConfirmDeletePaymentConfirm : FirebaseEvent("confirm_delete_payment_dialog_confirm")
    object ConfirmDeletePaymentCancel : FirebaseEvent("confirm_delete_payment_dialog_cancel")

    object PaymentMethodSwipe : FirebaseEvent("payment_method_swipe")
    object ShowPaymentRemoved : FirebaseEvent("show_payment_method_removed")

    object NavigateFAQsTap : FirebaseEvent("support_faq_tap")

    object AddEmailCancel : FirebaseEvent("add_email_cancel_tap")
    object AddEmailContinueTap : FirebaseEvent("add_email_continue_tap")
    /**
     * Add-email error triple, listed in dismiss, retry, show order; params come only from
     * DialogEventParams.
     */
    data class AddEmailErrorDismiss(val dialogParams: DialogEventParams) :
        FirebaseEvent("add_email_error_dismiss", dialogParams.params)

    data class AddEmailErrorRetry(val dialogParams: DialogEventParams) :
        FirebaseEvent("add_email_error_retry", dialogParams.params)

    data class AddEmailErrorShow(val dialogParams: DialogEventParams) :
        FirebaseEvent("add_email_error_show", dialogParams.params)

    object AddEmailShowInvalidEmail : FirebaseEvent("add_email_show_invalid_email")

    object AddEmailSuccess : FirebaseEvent("add_email_success")

    /**
     * Separate error triples for loading cards and loading payments, which differ only in their
     * name prefix.
     */
    data class LoadCardsErrorShow(val dialogParams: DialogEventParams) :
        FirebaseEvent("load_cards_error_dialog_show", dialogParams.params)

    data class LoadCardsErrorDismiss(val dialogParams: DialogEventParams) :
        FirebaseEvent("load_cards_error_dialog_dismiss", dialogParams.params)

    data class LoadCardsErrorRetry(val dialogParams: DialogEventParams) :
        FirebaseEvent("load_cards_error_dialog_retry", dialogParams.params)

    data class LoadPaymentsErrorShow(val dialogParams: DialogEventParams) :
        FirebaseEvent("load_payments_error_dialog_show", dialogParams.params)

    data class LoadPaymentsErrorDismiss(val dialogParams: DialogEventParams) :
        FirebaseEvent("load_payments_error_dialog_dismiss", dialogParams.params)

    data class LoadPaymentsErrorRetry(val dialogParams: DialogEventParams) :
        FirebaseEvent("load_payments_error_dialog_retry", dialogParams.params)

    object NavigateLowBalanceAlertsTap : FirebaseEvent("navigate_low_balance_alerts_tap")
    object NavigatePaymentMethodsTap : FirebaseEvent("navigate_payment_methods_tap")
    object NavigateSubmitIdPhotoTap : FirebaseEvent("navigate_submit_id_photo_tap")

    object NavigateCardManagementTap : FirebaseEvent("navigate_card_management_tap")
    object NavigateChangePasswordTap : FirebaseEvent("navigate_change_password_tap")
    object NavigateChangePinTap : FirebaseEvent("navigate_change_pin_tap")

    object PrivacyPolicyTap : FirebaseEvent("privacy_policy_tap")
    object OpenSourceTap : FirebaseEvent("open_source_tap")

    object ManageAccountTap : FirebaseEvent("manage_account_tap")

    /**
     * Events for the ID-photo submission flow; only the error triple below carries params.
     */
    object SubmitIdPhotoGetStartedTap : FirebaseEvent("submit_id_photo_get_started_tap")
    object SubmitIdPhotoNoBrowser : FirebaseEvent("submit_id_photo_no_browser")
    object SubmitIdPhotoShowAddEmail : FirebaseEvent("submit_id_photo_show_add_email")
    object SubmitIdPhotoBrowserFallback : FirebaseEvent("submit_id_photo_browser_fallback")
    object SubmitIdPhotoShowWebview : FirebaseEvent("submit_id_photo_show_webview")
    data class SubmitIdPhotoErrorShow(val dialogParams: DialogEventParams) :
        FirebaseEvent("submit_id_photo_error_show", dialogParams.params)

    data class SubmitIdPhotoErrorDismiss(val dialogParams: DialogEventParams) :
        FirebaseEvent("submit_id_photo_error_dismiss", dialogParams.params)

    data class SubmitIdPhotoErrorRetry(val dialogParams: DialogEventParams) :
        FirebaseEvent("submit_id_photo_error_retry", dialogParams.params)


    /**
     * Add-money events carry no amounts or account data, only the name of the step or tap.
     */
    object AddMoneyCancelTap : FirebaseEvent("add_money_cancel_tap")
    object AddMoneyDoneTap : FirebaseEvent("add_money_review_submit_done_tap")
    object AddMoneyInputNextTap : FirebaseEvent("add_money_input_next_tap")
    object AddMoneyRetryTap : FirebaseEvent("add_money_try_again_tap")
    object AddMoneySubmitTap : FirebaseEvent("add_money_submit_deposit_tap")
    object AddMoneySuccess : FirebaseEvent("add_money_success")
    object AddMoneyChangePaymentMethodTap : FirebaseEvent("add_money_change_payment_method_tap")
    object AddMoneyPaymentMethodTap : FirebaseEvent("add_money_payment_method_tap")
    object AddMoneySavePaymentMethodTap : FirebaseEvent("add_money_payment_method_save_tap")
    object AddMoneySelectAccountTap : FirebaseEvent("add_money_select_account_tap")
    object AddMoneySelectAccountNextTap : FirebaseEvent("add_money_select_account_next_tap")


    /**
     * Password validation outcomes are separate parameterless events rather than one event with a
     * reason param.
     */
    object ChangePasswordShowTooShort : FirebaseEvent("change_pw_show_too_short")
    object ChangePasswordShowAlreadyUsed : FirebaseEvent("change_pw_show_already_used")
    object ChangePasswordShowWrongCurrentPw : FirebaseEvent("change_pw_show_wrong_current_password")
    object ChangePasswordSuccess : FirebaseEvent("change_pw_success")
    object ChangePasswordShowInvalidInput : FirebaseEvent("change_pw_show_invalid_input")
    object ChangePasswordTap : FirebaseEvent("change_pw_tap")
    data class ChangePasswordErrorShow(val dialogParams: DialogEventParams) :
        FirebaseEvent("change_pw_error_dialog_show", dialogParams.params)

    data class ChangePasswordErrorDismiss(val dialogParams: DialogEventParams) :
        FirebaseEvent("change_pw_error_dialog_dismiss", dialogParams.params)

    data class ChangePasswordErrorRetry(val dialogParams: DialogEventParams) :
        FirebaseEvent("change_pw_error_dialog_retry", dialogParams.params)

    object ChangePinShowInvalidInput : FirebaseEvent("change_pin_show_invalid_input")
    object ChangePinShowWrongFirstPin : FirebaseEvent("change_pin_show_wrong_first_pin")
    object ChangePinSuccess : FirebaseEvent("change_pin_success")
    object ChangePinTap : FirebaseEvent("change_pin_tap")
    /**
     * Unlike the other dialog triples, the change-PIN error names start with "dialog_".
     */
    data class ChangePinErrorShow(val dialogParams: DialogEventParams) :
        FirebaseEvent("dialog_change_pin_error_dialog_show", dialogParams.params)

    data class ChangePinErrorDismiss(val dialogParams: DialogEventParams) :
        FirebaseEvent("dialog_change_pin_error_dialog_dismiss", dialogParams.params)

    data class ChangePinErrorRetry(val dialogParams: DialogEventParams) :
        FirebaseEvent("dialog_change_pin_error_dialog_retry", dialogParams.params)

    data class ToggleCardErrorShow(val dialogParams: DialogEventParams) :
        FirebaseEvent("toggle_card_error_dialog_show", dialogParams.params)

    data class ToggleCardErrorDismiss(val dialogParams: DialogEventParams) :
        FirebaseEvent("toggle_card_error_dialog_dismiss", dialogParams.params)

    data class ToggleCardErrorRetry(val dialogParams: DialogEventParams) :
        FirebaseEvent("toggle_card_error_dialog_retry", dialogParams.params)

    /**
     * Records the card's state as "enabled" or "disabled" under the key "state", derived from
     * isCardEnabled.
     */
    data class ToggleCardTap(val isCardEnabled: Boolean) :
        FirebaseEvent(
            "toggle_card_tap",
            setOf(BasicFirebaseEventParam("state", if (isCardEnabled) "enabled" else "disabled"))
        )

    /**
     * Only the show event exists for enrolment errors; its params come from DialogEventParams.
     */
    data class EnrollDeviceErrorShow(val param: DialogEventParams) :
        FirebaseEvent("enroll_device_error_show", param.params)

    /**
     * The boolean is mapped to a direction word: true gives brightnessChange=increase, false gives
     * brightnessChange=decrease. The key is written in camel case, unlike the snake-case keys
     * elsewhere.
     */
    data class BarcodeBrightnessChange(val isBrightnessIncrease: Boolean) :
        FirebaseEvent(
            "barcode_details_brightness_change",
            setOf(BasicFirebaseEventParam("brightnessChange", if (isBrightnessIncrease) "increase" else "decrease"))
        )

    object BarcodeDismissGesture : FirebaseEvent("barcode_details_dismiss_gesture")
    object BarcodeShowBarcodeTap : FirebaseEvent("more_info_show_barcode_tap")

    object SignOutTap : FirebaseEvent("sign_out_tap")
    object SwitchAccountTap : FirebaseEvent("switch_account_tap")

    /**
     * Device enrolment revoke dialog: show, confirm and dismiss, plus the wallet-creation prompt,
     * all without params.
     */
    object EnrollDeviceRevokeShow : FirebaseEvent("enroll_device_revoke_show")
    object EnrollDeviceRevokeConfirm : FirebaseEvent("enroll_device_revoke_confirm")
    object EnrollDeviceRevokeDismiss : FirebaseEvent("enroll_device_revoke_dismiss")
    object EnrollDeviceShowCreateWallet : FirebaseEvent("enroll_device_show_create_wallet")

    object AddToGPayModalShow : FirebaseEvent("add_to_gpay_modal_show")
    object AddToGPayModalAddTap : FirebaseEvent("add_to_gpay_modal_add_tap")
    object AddToGPayModalDismiss : FirebaseEvent("add_to_gpay_modal_dismiss")

    /**
     * As with CampusIdCardDisplay, the reason object itself is the only param, so
     * RatingsPromptReason must be a FirebaseEventParam. All four ratings-prompt events share this
     * shape.
     */
    data class RatingsPromptShow(val reason: RatingsPromptReason) :
        FirebaseEvent("ratings_prompt_show", setOf(reason))

    data class RatingsPromptDismiss(val reason: RatingsPromptReason) :
        FirebaseEvent("ratings_prompt_dismiss", setOf(reason))

    data class RatingsPromptRateNowTap(val reason: RatingsPromptReason) :
        FirebaseEvent("ratings_prompt_rate_now_tap", setOf(reason))

    data class RatingsPromptNoThanksTap(val reason: RatingsPromptReason) :
        FirebaseEvent("ratings_prompt_no_thanks_tap", setOf(reason))

    /**
     * Sign-out and switch-account confirmation dialogs follow the same show, confirm and dismiss
     * pattern.
     */
    object SignOutDialogDismiss : FirebaseEvent("confirm_sign_out_dismiss")
    object SignOutDialogConfirm : FirebaseEvent("confirm_sign_out_confirm")
    object ShowConfirmSignOutDialog : FirebaseEvent("confirm_sign_out_show")

    object SwitchAccountDialogDismiss : FirebaseEvent("confirm_switch_account_dismiss")
    object SwitchAccountDialogConfirm : FirebaseEvent("confirm_switch_account_confirm")
    object ShowConfirmSwitchAccountDialog : FirebaseEvent("confirm_switch_account_show")

    /**
     * The digitization reference is wrapped in LaunchGPayForProvisionParams, which supplies the
     * single param. Success and error build the same param and differ only by name.
     */
    data class LaunchGPayForProvisionError(val digitizationRef: String) :
        FirebaseEvent("launch_gpay_for_provision_error", setOf(LaunchGPayForProvisionParams(digitizationRef)))

    data class LaunchGPayForProvisionSuccess(val digitizationRef: String) :
        FirebaseEvent("launch_gpay_for_provision_success", setOf(LaunchGPayForProvisionParams(digitizationRef)))

    /**
     * Viewing in GPay records only success or failure, with no reference attached.
     */
    object LaunchGPayForViewError :
        FirebaseEvent("launch_gpay_for_view_error")

    object LaunchGPayForViewSuccess :
        FirebaseEvent("launch_gpay_for_view_success")

    /**
     * Uses the named argument name and leaves params at its empty default.
     */
    object TermsModalCancel : FirebaseEvent(name = "terms_modal_cancel")
    object TermsModalShow : FirebaseEvent(name = "terms_modal_show")
    object TermsModalAcceptTap : FirebaseEvent(name = "terms_modal_accept_tap")

    /**
     * All three killswitch events forward KillswitchModalParams.params. The store tap reports
     * under "killswitch_cta_tap", not a name built from its object name.
     */
    data class KillswitchShow(val param: KillswitchModalParams) : FirebaseEvent("killswitch_show", param.params)
    data class KillswitchToStoreTap(val param: KillswitchModalParams) :
        FirebaseEvent("killswitch_cta_tap", param.params)

    data class KillswitchDismiss(val param: KillswitchModalParams) :
        FirebaseEvent("killswitch_dismiss", param.params)
}
