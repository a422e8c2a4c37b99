package com.melnofen.transact.android.v2.processor

import com.melnofen.transact.android.v2.analytics.FirebaseEvent
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo
import com.melnofen.transact.android.v2.model.roomCompatible.IdentityService

/**
 * Maps a [ILoginPortalInfo] to the corresponding [FirebaseEvent.SignInAttempt.SignInType].
 *
 * @return The [FirebaseEvent.SignInAttempt.SignInType] based on the identity service type of the [ILoginPortalInfo].
 */
val ILoginPortalInfo.loginType: FirebaseEvent.SignInAttempt.SignInType
    get() = when (identityService.type) {
        // Only SAML maps to SAML; every other identity service type, including any added later, is
        // reported as NATIVE.
        IdentityService.Type.SAML -> FirebaseEvent.SignInAttempt.SignInType.SAML
        else -> FirebaseEvent.SignInAttempt.SignInType.NATIVE
    }
