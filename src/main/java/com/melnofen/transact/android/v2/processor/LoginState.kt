/*
 * Defines a closed set of login outcomes, each a singleton object or a data class carrying the
 * values it needs, so a when over LoginState can cover every case without an else branch. Three
 * cases also implement TrackableEvent and fix their firebaseEvent when created.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.DialogEventParams
import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.analytics.TrackableEvent
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo

sealed class LoginState {
    object ShowProgress : LoginState()

    data class ShowBioLoginInvalid(val withPortalInfo: ILoginPortalInfo, val jumpToSaml: Boolean) : LoginState()

    data class ShowUseBioPrompt(val environmentKey: String, val withPortalInfo: ILoginPortalInfo) : LoginState()

    data class NavigateSamlLogin(val withPortalInfo: ILoginPortalInfo) : LoginState()

    data class DisplayInvalidInput(
        val usernameValid: Boolean,
        val passwordValid: Boolean
    ) : LoginState()

    data class DisplayLoginPortal(
        val showSamlUi: Boolean,
        val showFingerprintUi: Boolean,
        val styleWithPortal: ILoginPortalInfo
    ) : LoginState()

    data class NavigateAccountsScreen(val environmentKey: String, val withPortalInfo: ILoginPortalInfo) : LoginState(), TrackableEvent {
        /**
         * Built once in the initializer from withPortalInfo; because it is declared in the body,
         * it is left out of equals and hashCode.
         */
        override val firebaseEvent: FirebaseEvent.UserPropertyUpdate.SetInstitutionProps =
            FirebaseEvent.UserPropertyUpdate.SetInstitutionProps(
                    FirebaseEvent.InstitutionEventsParam(withPortalInfo)
            )
    }

    object InvalidCredentialsError : LoginState(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent.SignInCredentialsError = FirebaseEvent.SignInCredentialsError
    }

    data class AttemptBioAuth(val withPortalInfo: ILoginPortalInfo) : LoginState()

    object ShowMustChangePassword : LoginState()

    object ShowUserNotRegistered : LoginState()

    data class LoginError(
        val title: String,
        val message: String,
        val retryAction: LoginAction
    ) : LoginState(), TrackableEvent {
        /**
         * Built from title and message at construction; retryAction is not part of the event, and
         * as a body property it is excluded from equals and hashCode.
         */
        override val firebaseEvent: FirebaseEvent = FirebaseEvent.SignInErrorShow(DialogEventParams(title, message))
    }

    object FinishActivity : LoginState()
}
