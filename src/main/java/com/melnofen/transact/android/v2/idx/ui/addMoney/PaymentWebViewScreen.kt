/*
 * Shows a payment page inside a WebView and reports its outcome through callbacks. A bundled HTML
 * template is read from assets once per session id, and its placeholders are filled with the
 * session id and the view model's base URL. The result is held in state, and the WebView is built
 * only after that state is non-null. Navigation from the page is intercepted: a receipt URL for
 * the session calls onPaymentSuccess, a deposit-money URL for the current account calls
 * onPaymentCancelled, and other https URLs load in place. The top bar's back button calls onCancel
 * directly.
 */
package com.melnofen.transact.android.v2.idx.ui.addMoney

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.viewmodels.AccountTopUpViewModel
import timber.log.Timber

/**
 * onCancel fires only from the back button, while onPaymentSuccess and onPaymentCancelled fire
 * only from URL interception; with the default no-op onPaymentCancelled, a cancel URL is still
 * swallowed and the page stays where it is.
 */
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun PaymentWebViewScreen(
    viewModel: AccountTopUpViewModel,
    sessionId: String,
    onCancel: () -> Unit,
    onPaymentSuccess: () -> Unit,
    onPaymentCancelled: () -> Unit = {}
){
    // Null means the template has not been read yet, so no WebView exists until the filled HTML is
    // available.
    val htmlContent = remember { mutableStateOf<String?>(null) }
    val context = LocalContext.current
    // Keyed on sessionId only, so a new session id rereads and refills the template, but a later
    // change to viewModel.baseUrl alone does not.
    LaunchedEffect(sessionId) {
        val inputStream = context.assets.open("payments.html")
        val html =
            inputStream.bufferedReader(Charsets.UTF_8).use {
                it.readText()
            }
            .replace("%SESSION_ID_KEY%", sessionId)
            .replace("%RC_ENV_URL_KEY%", viewModel.baseUrl)
        // Setting the state recomposes this screen and brings the WebView branch into composition.
        htmlContent.value = html
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(onClick = onCancel) { NavigationBackIconUI() }
                },
                colors = TopAppBarColors(
                    containerColor = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
                    scrolledContainerColor = TransactEAccountsAndroidTheme.colorScheme.toolBarColor,
                    navigationIconContentColor = TransactEAccountsAndroidTheme.colorScheme.navIconColor,
                    titleContentColor = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    actionIconContentColor = Color.Unspecified
                )
            )
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
                .padding(innerPadding),
            contentAlignment = Alignment.TopStart

        ) {
            // Load HTML content into WebView
            htmlContent.value?.let { html ->
                key(sessionId, html) {
                // The enclosing key(sessionId, html) discards and recreates this view whenever
                // either value changes; factory runs once per key, and there is no update block,
                // so every setting and the page load happen only at creation.
                AndroidView(
                    factory = { ctx ->
                        WebView(ctx).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            // The page script needs JavaScript and DOM storage; mixed content is
                            // never allowed, so http subresources are blocked on the https-based
                            // page.
                            settings.javaScriptEnabled = true
                            settings.domStorageEnabled = true
                            settings.allowFileAccess = false
                            settings.allowContentAccess = true
                            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                            // With LOAD_NO_CACHE, resources are always fetched from the network
                            // rather than from the cache.
                            settings.cacheMode = WebSettings.LOAD_NO_CACHE
                            setLayerType(View.LAYER_TYPE_HARDWARE, null)
                            // Add custom user agent to identify app requests
                            settings.userAgentString = settings.userAgentString + " eAccounts-android-app"
                            settings.setSupportMultipleWindows(true)
                            // Together with useWideViewPort, the page is laid out at its viewport
                            // width and zoomed out to fit the screen.
                            settings.loadWithOverviewMode = true
                            settings.useWideViewPort = true

                            // Additional device-independent settings
                            settings.textZoom = 100 // Normal text size - not affected by system font scale
                            // Because textZoom is fixed at 100, the system font scale is ignored,
                            // and any text smaller than 12 is raised to 12.
                            settings.minimumFontSize = 12 // Ensure minimum readability
                            settings.defaultFontSize = 16 // Consistent default font size

                            // Render the WebView in a hardware layer
                            setLayerType(View.LAYER_TYPE_HARDWARE, null)

                            // Enable hardware acceleration for the hosting window
                            val activity = ctx as? Activity
                            // The cast fails when the factory context is not an Activity itself,
                            // such as a wrapped context, and the window flag step is then skipped.
                            if (activity != null) {
                                // Passing the same value as flag and mask sets only that bit and
                                // leaves the window's other flags unchanged.
                                activity.window?.setFlags(
                                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
                                )
                            }
                            // The page lifecycle and error overrides only log and defer to the
                            // base class; all outcome handling lives in shouldOverrideUrlLoading.
                            val client = object : WebViewClient() {

                                override fun onPageFinished(view: WebView?, url: String?) {
                                    Timber.d("WebView Page Finished Loading: $url");
                                    super.onPageFinished(view, url)
                                }

                                override fun onPageStarted(
                                    view: WebView?,
                                    url: String?,
                                    favicon: Bitmap?
                                ) {
                                    Timber.d("WebView Page Started Loading: $url");
                                    super.onPageStarted(view, url, favicon)
                                }

                                override fun onReceivedError(
                                    view: WebView?,
                                    request: WebResourceRequest?,
                                    error: WebResourceError?
                                ) {
                                    // Errors are only logged, so the caller gets no callback and
                                    // the screen stays open.
                                    Timber.e("WebView error: ${error?.description}");
                                    super.onReceivedError(view, request, error)
                                }

                                // Returning true stops the WebView's own navigation. The checks
                                // run in order: success first, then cancel, then https.
                                override fun shouldOverrideUrlLoading(
                                    view: WebView?,
                                    request: WebResourceRequest?
                                ): Boolean {
                                    val url = request?.url

                                    if (url != null) {
                                        // Check for success URL
                                        if (url.toString().contains("${sessionId}/receipt")) {
                                            // Payment was successful
                                            Timber.d("Found success URL");
                                            onPaymentSuccess()
                                            return true
                                        }
                                        // Check for cancel URL
                                        if (url.toString().contains("${viewModel.currentAccount.value?.id}/deposit-money")) {
                                            // Payment was cancelled
                                            Timber.d("Found cancelled URL");
                                            // With account id 42, ".../42/deposit-money" matches.
                                            // If currentAccount.value is null, the pattern becomes
                                            // "null/deposit-money".
                                            onPaymentCancelled()
                                            return true
                                        }

                                        // Load https URLs directly in the WebView
                                        if (url.scheme in listOf("https")) {
                                            // An https URL is loaded explicitly, and true is
                                            // returned so the WebView does not also navigate by
                                            // itself.
                                            view?.loadUrl(url.toString())
                                            return true
                                        }
                                        Timber.d("Unknown URL scheme: ${url.scheme}");
                                    }
                                    // Reached for a null request or a non-https scheme; the base
                                    // implementation returns false, so the WebView handles the URL
                                    // itself.
                                    return super.shouldOverrideUrlLoading(view, request)
                                }

                            }
                            // The client is attached before the load so the first page's events
                            // reach it.
                            this.webViewClient = client
                            loadDataWithBaseURL(
                                "https://${viewModel.baseUrl}",
                                html,
                                "text/html",
                                "UTF-8",
                                null
                            )
                        }
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
                )
                }
            }
        }
    }
}
