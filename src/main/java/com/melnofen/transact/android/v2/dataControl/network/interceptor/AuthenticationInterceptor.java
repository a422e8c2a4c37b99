/*
 * Signs every outgoing request of the client it is installed on with OAuth before passing it down
 * the chain. The current user's token is added as the oauth_token parameter when one is stored,
 * and the request is signed without it otherwise.
 */
package com.melnofen.transact.android.v2.dataControl.network.interceptor;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.dataControl.db.OauthTokenManager;
import com.melnofen.transact.android.v2.dataControl.network.OkHttpOauthSigner;

import java.io.IOException;

import javax.inject.Inject;

import oauth.signpost.exception.OAuthException;
import oauth.signpost.http.HttpParameters;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor that signs requests with OAuth, adding the current user's token when there is one.
 */
public final class AuthenticationInterceptor implements Interceptor {
    private static final String OAUTH_KEY = "oauth_token";

    private OkHttpOauthSigner signer;
    private OauthTokenManager tokenProvider;

    @Inject
    public AuthenticationInterceptor(@NonNull OkHttpOauthSigner signer,
        @NonNull OauthTokenManager tokenProvider) {
        this.signer = signer;
        this.tokenProvider = tokenProvider;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException
    {
        Request request = chain.request();

        // An absent token becomes null, which only skips the oauth_token entry, and the request is
        // still signed.
        String token = tokenProvider.getCurrentUserToken().or(null);
        try {
            HttpParameters params = new HttpParameters();
            if (token != null) {
                params.put(OAUTH_KEY, token);
            }
            // The parameters must be set before sign so that they are part of this request's
            // signature.
            signer.setAdditionalParameters(params);
            request = signer.sign(request);
        } catch (OAuthException e) {
            // intercept may only throw IOException, so the signing failure is wrapped and the call
            // fails instead of going out unsigned.
            throw new IOException("Something went wrong signing a request.", e);
        }
        return chain.proceed(request);
    }
}
