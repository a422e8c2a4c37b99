/*
 * Stand-in for the Microsoft identity sign-in library (MSAL), which cannot be had here: only the
 * members com.zalritor.transactauth calls. See PublicClientApplication for how it works.
 */
package com.microsoft.identity.client;

import java.util.Map;

/**
 * A signed-in account in the shared account cache.
 */
public interface IAccount {
    String getId();

    /**
     * The claims of the identity the account was signed in with (e.g. "sub").
     */
    Map<String, ?> getClaims();
}
