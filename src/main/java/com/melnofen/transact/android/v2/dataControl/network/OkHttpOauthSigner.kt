package com.melnofen.transact.android.v2.dataControl.network

import com.melnofen.transact.android.v2.dataControl.network.environment.Environment
import oauth.signpost.exception.OAuthCommunicationException
import oauth.signpost.exception.OAuthExpectationFailedException
import oauth.signpost.exception.OAuthMessageSignerException
import okhttp3.Request
import se.akerfeldt.okhttp.signpost.OkHttpOAuthConsumer
import javax.inject.Inject

/**
 * Signs requests with OAuth 1.0a using the consumer credentials of the given [Environment]. The
 * user's token is added by the interceptors as an additional parameter before signing.
 */
class OkHttpOauthSigner @Inject constructor(
    private val environment: Environment
) : OkHttpOAuthConsumer(environment.consumerKey, environment.consumerSecret), IOkHttpOauthSigner {

    /**
     * The request is moved to the run's base first, so the signature covers the URL that is sent.
     */
    @Throws(
        OAuthCommunicationException::class,
        OAuthExpectationFailedException::class,
        OAuthMessageSignerException::class
    )
    override fun sign(request: Request): Request =
        super.sign(environment.rebase(request) as Any).unwrap() as Request
}
