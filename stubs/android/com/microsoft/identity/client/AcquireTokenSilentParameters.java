/*
 * Stand-in for the Microsoft identity sign-in library (MSAL), which cannot be had here: only the
 * members com.zalritor.transactauth calls. See PublicClientApplication for how it works.
 */
package com.microsoft.identity.client;

import java.util.ArrayList;
import java.util.List;

/**
 * A token request for an account already in the cache, without UI.
 */
public class AcquireTokenSilentParameters {
    final String authority;
    final List<String> scopes;
    final IAccount account;
    final AuthenticationCallback callback;

    AcquireTokenSilentParameters(Builder builder) {
        this.authority = builder.authority;
        this.scopes = builder.scopes;
        this.account = builder.account;
        this.callback = builder.callback;
    }

    public static class Builder {
        String authority;
        List<String> scopes = new ArrayList<>();
        IAccount account;
        AuthenticationCallback callback;

        public Builder withScopes(List<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder forAccount(IAccount account) {
            this.account = account;
            return this;
        }

        public Builder fromAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public Builder withCallback(AuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public AcquireTokenSilentParameters build() {
            return new AcquireTokenSilentParameters(this);
        }
    }
}
