/*
 * LoginAction models the login screen's events as one closed set of actions. Most variants carry
 * the environment key, portal id and identity service id that say which sign-in target the event
 * is for. Variants that implement TrackableEvent build their firebaseEvent when they are
 * constructed, so analytics follow from the action alone. The nested sealed types split a first
 * attempt from a retry that carries DialogEventParams.
 */
package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.DialogEventParams
import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.analytics.TrackableEvent
import com.melnofen.transact.android.v2.model.network.UserCredentials
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo

/**
 * Because the class is sealed, a `when` over LoginAction can cover every variant without an else
 * branch.
 */
sealed class LoginAction {
    data class ViewCreated(
        val environmentKey: String,
        val portalId: String,
        val identityServiceId: String
    ) : LoginAction()

    data class ViewOnScreen(
        val environmentKey: String,
        val portalId: String,
        val identityServiceId: String,
        val isBioAuthShowing: Boolean
    ) : LoginAction()

    /**
     * The abstract properties let a handler read credentials and flags from either subtype without
     * checking which one it has; the subtypes differ only in analytics and in Retry's
     * dialogParams.
     */
    sealed class NativeLoginTap : LoginAction(), TrackableEvent {
        abstract val environmentKey: String
        abstract val portalId: String
        abstract val identityServiceId: String
        abstract val loginCredentials: UserCredentials
        abstract val saveUsernameChecked: Boolean
        abstract val isLoginFromWidget: Boolean

        data class First(
            override val environmentKey: String,
            override val portalId: String,
            override val identityServiceId: String,
            override val loginCredentials: UserCredentials,
            override val saveUsernameChecked: Boolean,
            override val isLoginFromWidget: Boolean
        ) : NativeLoginTap() {
            /**
             * firebaseEvent is declared in the body, so data-class equals, hashCode and copy
             * ignore it; copy rebuilds it from the constructor values.
             */
            override val firebaseEvent: FirebaseEvent =
                FirebaseEvent.SignInAttempt(FirebaseEvent.SignInAttempt.SignInType.NATIVE, false)
        }

        data class Retry(
            override val environmentKey: String,
            override val portalId: String,
            override val identityServiceId: String,
            override val loginCredentials: UserCredentials,
            override val saveUsernameChecked: Boolean,
            val dialogParams: DialogEventParams,
            override val isLoginFromWidget: Boolean
        ) : NativeLoginTap() {
            /**
             * A retry reports SignInErrorRetry with the dialog's params instead of a new
             * SignInAttempt; reading dialogParams needs the Retry type because the parent does not
             * declare it.
             */
            override val firebaseEvent: FirebaseEvent =
                FirebaseEvent.SignInErrorRetry(dialogParams)
        }
    }

    data class SamlLoginTap(
        val environmentKey: String,
        val portalId: String,
        val identityServiceId: String
    ) : LoginAction(), TrackableEvent {
        /**
         * It records a SAML attempt; unlike the native tap, it carries no credentials.
         */
        override val firebaseEvent: FirebaseEvent =
            FirebaseEvent.SignInAttempt(FirebaseEvent.SignInAttempt.SignInType.SAML, false)
    }

    data class LoginErrorDismiss(
        val params: DialogEventParams
    ) : LoginAction(), TrackableEvent {
        override val firebaseEvent: FirebaseEvent =
            FirebaseEvent.SignInErrorDismiss(params)
    }

    data class BioAuthTap(
        val environmentKey: String,
        val portalId: String,
        val identityServiceId: String
    ) : LoginAction()

    data class ConfirmUseBioTap(
        val environmentKey: String,
        val portalId: String,
        val identityServiceId: String,
        val isLoginFromWidget: Boolean
    ) : LoginAction()

    /**
     * The portal is passed as an ILoginPortalInfo in poralInfo rather than as separate portal and
     * identity service ids.
     */
    data class ConfirmBioAuthCancelled(
        val environmentKey: String,
        val poralInfo: ILoginPortalInfo,
        val isLoginFromWidget: Boolean
    ) : LoginAction()

    /**
     * Unlike NativeLoginTap, this hierarchy does not implement TrackableEvent, so neither variant
     * carries a firebaseEvent.
     */
    sealed class BioAuthConfirmed : LoginAction() {
        abstract val environmentKey: String
        abstract val portalId: String
        abstract val identityServiceId: String
        abstract val isLoginFromWidget: Boolean

        data class First(
            override val environmentKey: String,
            override val portalId: String,
            override val identityServiceId: String,
            override val isLoginFromWidget: Boolean
        ) : BioAuthConfirmed()

        data class Retry(
            override val environmentKey: String,
            override val portalId: String,
            override val identityServiceId: String,
            val dialogParams: DialogEventParams,
            override val isLoginFromWidget: Boolean
        ) : BioAuthConfirmed()
    }
}
