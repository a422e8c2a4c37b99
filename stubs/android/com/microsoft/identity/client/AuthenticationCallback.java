/*
 * Stand-in for the Microsoft identity sign-in library (MSAL), which cannot be had here: only the
 * members com.zalritor.transactauth calls. See PublicClientApplication for how it works.
 */
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

/**
 * Receives the outcome of a token request, on the main thread.
 */
public interface AuthenticationCallback {
    void onSuccess(IAuthenticationResult authenticationResult);

    void onError(MsalException exception);

    void onCancel();
}
