/*
 * Exercises the data layer's networking through the APIs and OkHttp clients taken from the app's
 * Dagger graph. Calls go either to ServerRule's server or to a raw loopback HttpServer that
 * records each request. The base URL is switched by writing IDXBaseManager's idxBase before any
 * call is made. One test maps server, decoding and network failures onto BBException subclasses.
 * The other captures two sequential requests and recomputes their OAuth 1.0a HMAC-SHA1 signature.
 */
package com.melnofen.transact.android.v2.data

import android.content.pm.PackageInfo
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.dataControl.db.OauthTokenManager
import com.melnofen.transact.android.v2.dataControl.db.OauthTokenWriter
import com.melnofen.transact.android.v2.dataControl.manager.IDXBaseManager
import com.melnofen.transact.android.v2.dataControl.network.BBException
import com.melnofen.transact.android.v2.dataControl.network.UserAgentProvider
import com.melnofen.transact.android.v2.dataControl.network.api.NonAuthSiteApi
import com.melnofen.transact.android.v2.dataControl.network.environment.EnvironmentOptions
import com.melnofen.transact.android.v2.testing.ServerRule
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import io.reactivex.rxjava3.core.Single
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLEncoder
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** The network rules of the data layer, on real calls through the clients the app's Dagger graph builds. */
@RunWith(RobolectricTestRunner::class)
class NetworkRulesTest {

    @get:Rule val server = ServerRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The graph is read when the test instance is built, after Robolectric has created the
     * application.
     */
    private val graph = appGraph()

    /** Points the app's non-portal calls at [base], as LauncherActivity's IDX_BASE extra does. */
    private fun runAgainst(base: String) {
        // IDXBaseManager wraps the graph's shared preferences manager. The tests rely on the
        // graph's clients reading the base stored here.
        IDXBaseManager(graph.built("sharedPreferencesManager")).idxBase = base
    }

    private fun Single<*>.error(): BBException {
        var error: Throwable? = null
        // blockingSubscribe keeps only the error. A call that succeeds leaves error null, so the
        // cast throws and the test fails.
        blockingSubscribe({ }, { error = it })
        return error as BBException
    }

    /** Failed calls reach subscribers as BBException: a server error body, a network failure, anything else. */
    @Test
    fun failedCallsMapToBBExceptions() {
        runAgainst(server.baseUrl)
        val api = graph.built<NonAuthSiteApi>("nonAuthSiteApi")

        // failNext makes only the next GET on institutions answer 503. The later fetchSites call
        // instead reaches a stopped server.
        server.server.failNext("GET", "institutions", 503)
        val serverError = api.fetchSites().error() as BBException.ServerError
        assertEquals(503, serverError.httpCode)
        assertEquals("9999", serverError.body?.code)
        // The dialog shows the server's message rather than the caller's default.
        assertEquals(serverError.body?.message, serverError.dialogMessage(app.resources, R.string.title_generic_error))
        assertEquals(app.getString(R.string.title_server_error), serverError.dialogTitle(app.resources))

        // A body that is not the type the call expects.
        assertTrue(api.fetchResources("${server.baseUrl}institutions").error() is BBException.UnknownError)

        // Once stop() has run, no connection can succeed, so the next call must give NetworkError.
        server.server.stop()
        val networkError = api.fetchSites().error()
        assertTrue("$networkError", networkError is BBException.NetworkError)
        assertEquals(app.getString(R.string.title_network_error), networkError.dialogTitle(app.resources))
    }

    /**
     * A request built on the default host goes to the run's base, OAuth 1.0a signed for the URL sent
     * with the stored token, and with the user agent, product and Play services headers; the widget
     * client signs with the widget's own token and names the widget as product.
     */
    @Test
    fun requestsAreSignedWithTheStoredTokenAndCarryTheAppHeaders() {
        // The handler runs on the HTTP server's own threads, hence the concurrent list. Each entry
        // is the full URL as received, rebuilt from the Host header and request URI, together with
        // the request headers.
        val received = CopyOnWriteArrayList<Pair<String, Headers>>()
        // Port 0 lets the system pick a free port, which is read back later from loopback.address.
        val loopback = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { ex ->
                received += "http://${ex.requestHeaders.getFirst("Host")}${ex.requestURI}" to ex.requestHeaders
                // A length of -1 sends no body, so each call completes as soon as the headers
                // arrive.
                ex.sendResponseHeaders(200, -1)
                ex.close()
            }
            start()
        }
        try {
            runAgainst("http://${InetAddress.getLoopbackAddress().hostAddress}:${loopback.address.port}/")
            // A com.google.android.gms package is installed in Robolectric's package manager so
            // the Play services header has a version to report. The header must echo the
            // versionCode set here.
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = "com.google.android.gms"
                @Suppress("DEPRECATION")
                versionCode = 243100
            })
            graph.built<OauthTokenWriter>("providesOauthTokenWriterProvider").setCurrentToken("app-token")
            graph.built<OauthTokenManager>("providesWidgetOauthTokenProvider").setCurrentToken("widget-token")
            // The URL names the production host, yet the request must reach the loopback server.
            // That arrival proves the client moves it onto the run's base.
            val request = Request.Builder().url("${EnvironmentOptions.PRODUCTION.baseUrl}institutions?page=2").build()
            // execute() is synchronous, so the app request is received[0] and the widget request
            // is received[1]. close() releases each response.
            graph.built<OkHttpClient>("providesOkHttpClientProvider").newCall(request).execute().close()
            graph.built<OkHttpClient>("widgetOkHttpClientOkHttpClient").newCall(request).execute().close()

            val (appUrl, appHeaders) = received[0]
            assertTrue(appUrl, appUrl.endsWith("/institutions?page=2") && appUrl.contains(loopback.address.port.toString()))
            assertEquals("app-token", verifiedOauthParams(appUrl, appHeaders)["oauth_token"])
            assertEquals(UserAgentProvider(app).getUserAgent(), appHeaders.getFirst("User-Agent"))
            assertEquals("App", appHeaders.getFirst("X-Product"))
            assertEquals("243100", appHeaders.getFirst("X-Play-Services-Version"))

            val (widgetUrl, widgetHeaders) = received[1]
            assertEquals("widget-token", verifiedOauthParams(widgetUrl, widgetHeaders)["oauth_token"])
            assertEquals("Widget", widgetHeaders.getFirst("X-Product"))
        } finally {
            loopback.stop(0)
        }
    }

    /**
     * The OAuth parameters of the request's Authorization header, after checking its HMAC-SHA1
     * signature over the URL received and the production consumer credentials.
     */
    private fun verifiedOauthParams(url: String, headers: Headers): Map<String, String> {
        val header = headers.getFirst("Authorization")
        assertTrue(header, header.startsWith("OAuth "))
        // Each key="value" pair in the header is captured and percent-decoded. For example,
        // oauth_token="app-token" gives oauth_token to app-token.
        val oauth = Regex("""(\w+)="([^"]*)"""").findAll(header)
            .associate { it.groupValues[1] to java.net.URLDecoder.decode(it.groupValues[2], "UTF-8") }
        assertEquals(EnvironmentOptions.PRODUCTION.consumerKey, oauth["oauth_consumer_key"])
        assertEquals("HMAC-SHA1", oauth["oauth_signature_method"])
        // URLEncoder form-encodes: a space becomes +, * is left as is and ~ is escaped. The
        // replacements turn this into the percent-encoding OAuth signing uses, so "a b*~" becomes
        // a%20b%2A~.
        fun enc(s: String) = URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~")
        // The query is split into name and value without decoding, so page=2 becomes page to 2 and
        // joins the OAuth parameters.
        val query = url.substringAfter('?', "").split('&').filter { it.isNotEmpty() }
            .map { it.substringBefore('=') to it.substringAfter('=') }
        // oauth_signature and realm are excluded from the signed parameters.
        val params = (oauth - "oauth_signature" - "realm").toList() + query
        // Pairs are sorted by encoded name, then by value. For example, every oauth_ name sorts
        // before page because o comes before p.
        val normalized = params.map { enc(it.first) to enc(it.second) }.sortedWith(compareBy({ it.first }, { it.second }))
            .joinToString("&") { "${it.first}=${it.second}" }
        // The base string joins the method, the encoded URL without its query and the encoded
        // parameter string with &. The method is fixed at GET because both requests here are GETs.
        val base = "GET&${enc(url.substringBefore('?'))}&${enc(normalized)}"
        val mac = Mac.getInstance("HmacSHA1").apply {
            // The key is the encoded consumer secret followed by & and an empty token secret. The
            // check therefore holds only when the client signs without a token secret.
            init(SecretKeySpec("${enc(EnvironmentOptions.PRODUCTION.consumerSecret)}&".toByteArray(), "HmacSHA1"))
        }
        // The recomputed signature must equal the header's. The decoded parameters are then
        // returned for the token checks.
        assertEquals(Base64.getEncoder().encodeToString(mac.doFinal(base.toByteArray())), oauth["oauth_signature"])
        return oauth
    }
}
