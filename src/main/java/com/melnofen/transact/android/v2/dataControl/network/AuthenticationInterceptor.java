/*
 * Adds the current user's OAuth token to each outgoing OkHttp request and signs the request before
 * passing it on down the chain. For every request, intercept() reads the token, puts it into a
 * fresh HttpParameters set, hands that set to the signer and only then signs, so the token is in
 * place when signing happens.
 */
package com.melnofen.transact.android.v2.dataControl.network;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.dataControl.db.OauthTokenProvider;

import java.io.IOException;

import javax.inject.Inject;

import oauth.signpost.exception.OAuthException;
import oauth.signpost.http.HttpParameters;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Okhttp Interceptor for oauth interception and authentication in Okhttp.
 * This class automatically adds a OAuth Token parameter to any request that is made.
 */
public final class AuthenticationInterceptor implements Interceptor {
    private static final String OAUTH_KEY = "oauth_token";
    private OkHttpOauthSigner signer;
    private OauthTokenProvider tokenProvider;

    @Inject
    public AuthenticationInterceptor(@NonNull OkHttpOauthSigner signer
            , @NonNull OauthTokenProvider oauthTokenProvider) {
        this.signer = signer;
        this.tokenProvider = oauthTokenProvider;
    }

    @Override
    public Response intercept(@NonNull final Chain chain) throws IOException {
        // When no token is stored, or() falls back to the empty string, so an oauth_token
        // parameter is still put, with an empty value.
        String token = tokenProvider.getCurrentUserToken().or("");
        try {
            HttpParameters params = new HttpParameters();

            if (token != null) {
                params.put(OAUTH_KEY, token);
            }
            // The parameters are handed to the signer before sign() is called, so they are already
            // set when the request is signed.
            signer.setAdditionalParameters(params);

            return chain.proceed(signer.sign(chain.request()));
        } catch (OAuthException e) {
            throw new IOException("Something went wrong signing a request.", e);
        }
    }
}
