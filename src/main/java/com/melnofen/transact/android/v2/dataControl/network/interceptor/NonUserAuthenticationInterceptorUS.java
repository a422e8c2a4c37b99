/*
 * Follows the same flow as the non-user interceptor but signs through OkHttpOauthSignerUS. Each
 * request gets an OAuth signature with no oauth_token parameter and is then passed down the chain.
 */
package com.melnofen.transact.android.v2.dataControl.network.interceptor;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.dataControl.network.OkHttpOauthSignerUS;

import java.io.IOException;

import javax.inject.Inject;

import oauth.signpost.exception.OAuthException;
import oauth.signpost.http.HttpParameters;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor that signs requests with OAuth for calls made without a signed-in user.
 */
public class NonUserAuthenticationInterceptorUS implements Interceptor {

    private OkHttpOauthSignerUS signer;

    @Inject
    public NonUserAuthenticationInterceptorUS(@NonNull OkHttpOauthSignerUS signer) {
        this.signer = signer;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        try {
            // An empty parameter set is given to the signer before sign, so the signature carries
            // no user token.
            HttpParameters parameters = new HttpParameters();
            signer.setAdditionalParameters(parameters);
            request = signer.sign(request);
        } catch (OAuthException e) {
            // Wrapping keeps to the IOException-only contract of intercept, so the call fails
            // rather than going out unsigned.
            throw new IOException("Something went wrong signing a request.", e);
        }

        return chain.proceed(request);
    }
}
