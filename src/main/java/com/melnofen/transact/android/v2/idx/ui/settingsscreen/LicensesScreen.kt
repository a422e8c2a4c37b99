/*
 * Shows the app's bundled open-source licence page in a WebView under a large collapsing toolbar.
 * Scaffold places the toolbar and passes the space it takes as padding to the content. There the
 * WebView is built once and handed to AndroidView, and the back action simply calls
 * onNavigationUp.
 */
package com.melnofen.transact.android.v2.idx.ui.settingsscreen

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.ui.views.TCLargeToolbar

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LicensesScreen(onNavigationUp: () -> Unit) {
    val context = LocalContext.current
    // Collapses the large toolbar on upward scroll down to its collapsed height. Its state comes
    // from rememberTopAppBarState, so it survives recomposition.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    Scaffold(
        topBar = {
            TCLargeToolbar(
                onBackClick = { onNavigationUp() },
                topAppBarScrollBehavior = scrollBehavior,
                title = context.getString(R.string.settings_open_source)
            )
        }
    ) { paddingValues ->
        // The WebView is created once and kept across recompositions
        val webView = remember {
            WebView(context).apply {
                settings.javaScriptEnabled = true
                // A default WebViewClient makes links open inside this WebView rather than in an
                // external browser.
                webViewClient = WebViewClient()
                loadUrl("file:///android_asset/licenses.html")
            }
        }
        AndroidView(factory = { webView }, modifier = Modifier.padding(paddingValues).fillMaxSize())
    }
}
