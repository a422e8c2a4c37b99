package com.melnofen.transact.android.v2.signin

import android.webkit.WebView
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.testing.AppDriver
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Plays the browser inside LoginSamlFragment's WebView, which Robolectric can't render: it loads the page the app
 * asked for and posts its sign-in form over HTTP, then reports both pages to the fragment's own WebViewClient and
 * answers its page-text script with the posted page's text, JSON-encoded as a WebView returns it.
 */
class SamlBrowser(private val d: AppDriver) {
    val webView: WebView get() = d.current.findViewById(R.id.webView)

    /** The sign-in page the app loaded; the test waits for it. */
    fun pageUrl(): String {
        d.until("the SAML page loaded") { shadowOf(webView).lastLoadedUrl != null }
        return shadowOf(webView).lastLoadedUrl
    }

    /** Fills in and submits the page's form; the result page's text goes to the app. */
    fun signIn(username: String, password: String) {
        val pageUrl = pageUrl()
        val client = shadowOf(webView).webViewClient
        val form = read(URL(pageUrl).openConnection() as HttpURLConnection)
        client.onPageStarted(webView, pageUrl, null)
        client.onPageFinished(webView, pageUrl)

        val action = URL(URL(pageUrl), Regex("action=\"([^\"]+)\"").find(form)!!.groupValues[1])
        val mode = Regex("name=\"mode\" value=\"([^\"]*)\"").find(form)!!.groupValues[1]
        val post = action.openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { out ->
            out.write(mapOf("mode" to mode, "username" to username, "password" to password).entries
                .joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }.toByteArray())
        }
        val result = read(post)
        val shadow = shadowOf(webView)
        val asked = shadow.lastEvaluatedJavascriptCallback
        client.onPageStarted(webView, post.url.toString(), null)
        client.onPageFinished(webView, post.url.toString())
        d.until("the app reading the page text") { shadow.lastEvaluatedJavascriptCallback.let { it != null && it !== asked } }
        shadow.lastEvaluatedJavascriptCallback.onReceiveValue(jsonString(innerText(result)))
        d.settle()
    }

    private fun read(c: HttpURLConnection): String =
        (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().use { it.readText() }

    /** The text of an HTML page as `innerText` gives it (tags dropped, entities decoded). */
    private fun innerText(html: String): String =
        html.replace(Regex("<[^>]*>"), "").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
            .replace("&#39;", "'").replace("&amp;", "&").trim()

    /** A script's string result as WebView hands it to the callback: JSON, with '<' as \u003C. */
    private fun jsonString(s: String): String =
        "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("<", "\\u003C") + "\""
}
