package com.melnofen.transact.android.v2.dataControl.network;

import oauth.signpost.exception.OAuthCommunicationException;
import oauth.signpost.exception.OAuthExpectationFailedException;
import oauth.signpost.exception.OAuthMessageSignerException;

import okhttp3.Request;

/**
 * OkHttpOauthSigner network interface
 */

public interface IOkHttpOauthSigner {
    /**
     * Sign a request
     * @param request   the request to be signed
     * @return  returns the signed request
     * @throws OAuthCommunicationException
     * @throws OAuthExpectationFailedException
     * @throws OAuthMessageSignerException
     */
    Request sign(Request request) throws OAuthCommunicationException, OAuthExpectationFailedException, OAuthMessageSignerException;
}
