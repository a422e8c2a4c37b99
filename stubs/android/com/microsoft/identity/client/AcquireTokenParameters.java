/*
 * Stand-in for the Microsoft identity sign-in library (MSAL), which cannot be had here: only the
 * members com.zalritor.transactauth calls. See PublicClientApplication for how it works.
 */
package com.microsoft.identity.client;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * An interactive token request.
 */
public class AcquireTokenParameters {
    final Activity activity;
    final String authority;
    final List<String> scopes;
    final Prompt prompt;
    final AuthenticationCallback callback;
    final List<Map.Entry<String, String>> extraQueryStringParameters;

    AcquireTokenParameters(Builder builder) {
        this.activity = builder.activity;
        this.authority = builder.authority;
        this.scopes = builder.scopes;
        this.prompt = builder.prompt;
        this.callback = builder.callback;
        this.extraQueryStringParameters = builder.extraQueryStringParameters;
    }

    public static class Builder {
        Activity activity;
        String authority;
        List<String> scopes = new ArrayList<>();
        Prompt prompt;
        AuthenticationCallback callback;
        List<Map.Entry<String, String>> extraQueryStringParameters = new ArrayList<>();

        public Builder startAuthorizationFromActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder fromAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public Builder withScopes(List<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder withPrompt(Prompt prompt) {
            this.prompt = prompt;
            return this;
        }

        public Builder withCallback(AuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder withAuthorizationQueryStringParameters(List<Map.Entry<String, String>> parameters) {
            this.extraQueryStringParameters = parameters;
            return this;
        }

        public AcquireTokenParameters build() {
            return new AcquireTokenParameters(this);
        }
    }
}
