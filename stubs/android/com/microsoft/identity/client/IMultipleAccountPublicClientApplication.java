/*
 * Stand-in for the Microsoft identity sign-in library (MSAL), which cannot be had here: only the
 * members com.zalritor.transactauth calls. See PublicClientApplication for how it works.
 */
package com.microsoft.identity.client;

import androidx.annotation.NonNull;

import com.microsoft.identity.client.exception.MsalException;

/**
 * An application that keeps several signed-in accounts.
 */
public interface IMultipleAccountPublicClientApplication extends IPublicClientApplication {
    void getAccounts(IPublicClientApplication.LoadAccountsCallback callback);

    void removeAccount(IAccount account, RemoveAccountCallback callback);

    void acquireToken(AcquireTokenParameters acquireTokenParameters);

    void acquireTokenSilentAsync(AcquireTokenSilentParameters acquireTokenSilentParameters);

    interface RemoveAccountCallback {
        void onRemoved();

        void onError(@NonNull MsalException exception);
    }
}
