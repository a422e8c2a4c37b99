/*
 * Drives an ID-photo submission flow from a view model's state stream. SubmitIdPhotoScreen
 * collects that stream and picks one of several screens: an intro page, a full-screen spinner, an
 * embedded web page, the intro with an error dialog over it, or an email-verification step. The
 * intro's button sends GetStartedButtonClicked to the view model, and whatever state it then emits
 * comes back through the same stream to choose the next screen. WebViewScreen hosts a WebView
 * inside Compose and forwards the page's file-input requests to the system content picker. It
 * keeps the page's pending callback in remembered state until the picker returns a result.
 */
package com.melnofen.transact.android.v2.idx.ui.submitidphoto

import android.net.Uri
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.ui.views.TCAlertDialog
import com.melnofen.transact.android.v2.idx.utils.GenericIndeterminantLoadingSpinner
import com.melnofen.transact.android.v2.idx.viewmodels.SubmitIdPhotoViewModel
import com.zalritor.android.tcdesignlib.ui.buttons.TCButton

/**
 * Full-screen centred spinner on the secondary background, shown while the view model reports
 * State.Loading.
 */
@Composable
fun Loading() {
    Column(
        modifier =
            Modifier
                .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
                .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        GenericIndeterminantLoadingSpinner()
    }
}

@Composable
fun SubmitIdPhotoScreen(
    onNavigationUp: () -> Unit,
    viewModel: SubmitIdPhotoViewModel
) {
    // Collection runs only while the lifecycle is at least STARTED. The initialValue of Default
    // means the intro screen is drawn before the stream emits anything.
    val uiState by viewModel.stateStream.collectAsStateWithLifecycle(initialValue = SubmitIdPhotoViewModel.State.Default)
    // Binding the state to a local val lets each branch smart-cast it and read fields such as url
    // and message.
    when (val state = uiState) {
        is SubmitIdPhotoViewModel.State.Default -> {
            SubmitIdPhotoScreenUI(viewModel = viewModel, onNavigationUp = onNavigationUp)
        }
        is SubmitIdPhotoViewModel.State.Loading -> {
            Loading()
        }
        is SubmitIdPhotoViewModel.State.ShowWebView -> {
            // The url is read only by the AndroidView factory inside WebViewScreen, and that
            // factory runs when the WebView is first created.
            WebViewScreen(url = state.url, onNavigationUp)
        }
        is SubmitIdPhotoViewModel.State.ShowErrorMessage -> {
            // The intro screen stays drawn underneath, so dismissing the dialog leaves the user on
            // the intro page.
            SubmitIdPhotoScreenUI(viewModel = viewModel, onNavigationUp = onNavigationUp)
            // This flag lives only while this branch stays in composition. If the state moves to
            // Loading and then back to ShowErrorMessage, the remember block runs again and the
            // dialog reappears with the new message.
            var showLogoutDialog by remember {
                mutableStateOf(true)
            }
            if (showLogoutDialog) {
                // Dismissing the dialog only hides it and does not change the view model's state,
                // so the screen keeps showing the intro while the state is still ShowErrorMessage.
                TCAlertDialog(
                    title = stringResource(id = R.string.error),
                    message = state.message,
                    okButtonText = stringResource(id = R.string.okay),
                    onOkClicked = {},
                    applyOverlay = false,
                    okButtonDestructive = true,
                    onDismiss = {
                        showLogoutDialog = false
                    }
                )
            }
        }
        is SubmitIdPhotoViewModel.State.ShowEnterEmail -> {
            // The email step receives the same view model, so actions sent from it come back
            // through the stream above.
            SubmitIdPhotoVerifyEmail(onNavigationUp = onNavigationUp, viewModel = viewModel)
        }
        is SubmitIdPhotoViewModel.State.ShowErrorMessage -> {
            SubmitIdPhotoScreenUI(viewModel = viewModel, onNavigationUp = onNavigationUp)
            var showLogoutDialog by remember {
                mutableStateOf(true)
            }
            if (showLogoutDialog) {
                TCAlertDialog(
                    title = stringResource(id = R.string.error),
                    message = state.message,
                    okButtonText = stringResource(id = R.string.okay),
                    onOkClicked = {},
                    applyOverlay = false,
                    okButtonDestructive = true,
                    onDismiss = {
                        showLogoutDialog = false
                    }
                )
            }
        }
        is SubmitIdPhotoViewModel.State.ShowEnterEmail -> {
            SubmitIdPhotoVerifyEmail(onNavigationUp = onNavigationUp, viewModel = viewModel)
        }
        else -> {
        }
    }
}

/**
 * Intro page with a top bar and back arrow, an image, a title, a description and a Get Started
 * button. Its only output is the action the button sends to the view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubmitIdPhotoScreenUI(viewModel: SubmitIdPhotoViewModel, onNavigationUp: () -> Unit) {
    // Strings are read straight from the Context rather than through stringResource.
    val context = LocalContext.current
    Scaffold(
        topBar = {
            androidx.compose.material3.TopAppBar(
                title = {
                    androidx.compose.material3.Text(
                        text = context.getString(R.string.submit_id_photo_toolbar_title),
                        style =
                            TransactEAccountsAndroidTheme.typography.titleMedium,
                        color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary
                    )
                },
                navigationIcon = {
                    IconButton(onClick = { onNavigationUp() }) {
                        // The arrow only calls onNavigationUp; no action is sent to the view
                        // model.
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = "Back",
                            tint = TransactEAccountsAndroidTheme.colorScheme.navIconColor
                        )
                    }
                },
                colors = androidx.compose.material3.TopAppBarColors(
                    containerColor = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
                    scrolledContainerColor = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
                    navigationIconContentColor = TransactEAccountsAndroidTheme.colorScheme.navIconColor,
                    titleContentColor = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    actionIconContentColor = Color.Unspecified
                )
            )
        }
    ) {
        // Padding from the Scaffold keeps the content below the top bar.
        Box(
            modifier =
                Modifier
                    .padding(it)
                    .fillMaxSize()
                    .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
        ) {
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(id = R.drawable.idx_img_submit_photo),
                    contentDescription = null,
                    modifier = Modifier.width(80.dp).height(48.dp)
                )

                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = context.getString(R.string.submit_id_photo_title),
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                    style =
                        TransactEAccountsAndroidTheme.typography.labelMedium.copy(
                            fontWeight = FontWeight.Bold
                        ),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .semantics {
                                // A fixed semantic label that tests or accessibility services can
                                // match on, independent of the localised title text.
                                contentDescription = "submitIdPhotoTitle"
                            }
                )

                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = context.getString(R.string.submit_id_photo_description),
                    color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    textAlign = TextAlign.Center,
                    style =
                        TransactEAccountsAndroidTheme.typography.labelNormal,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                )

                Spacer(modifier = Modifier.weight(1f))
                // The click only reports GetStartedButtonClicked. The screen changes only when the
                // view model emits a new state, such as Loading or ShowWebView.
                TCButton(
                    text = context.getString(R.string.submit_id_photo_get_started),
                    onClick = {
                        viewModel.handleAction(SubmitIdPhotoViewModel.Action.GetStartedButtonClicked)
                    },
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                    containerColor = TransactEAccountsAndroidTheme.colorScheme.buttonColor
                )
            }
        }
    }
}

/**
 * Provides a Web view that loads the given URL.
 *
 * @param url Web URL to load
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebViewScreen(
    url: String,
    onNavigationUp: () -> Unit
) {
    // Top bar with a fixed title and a back arrow that calls onNavigationUp, above a full-size
    // WebView.
    Scaffold(
        topBar = {
            androidx.compose.material3.TopAppBar(
                title = {
                    androidx.compose.material3.Text(
                        text = "Transact E Accounts",
                        style =
                            TransactEAccountsAndroidTheme.typography.titleMedium,
                        color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary
                    )
                },
                navigationIcon = {
                    IconButton(onClick = { onNavigationUp() }) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = "Back",
                            tint = TransactEAccountsAndroidTheme.colorScheme.navIconColor
                        )
                    }
                },
                colors = androidx.compose.material3.TopAppBarColors(
                    containerColor = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary,
                    scrolledContainerColor = TransactEAccountsAndroidTheme.colorScheme.toolBarColor,
                    navigationIconContentColor = TransactEAccountsAndroidTheme.colorScheme.navIconColor,
                    titleContentColor = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    actionIconContentColor = Color.Unspecified
                )
            )
        }
    ) { innerPadding ->
        val filePathCallback = remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }
        // The chrome client in the factory and this result lambda share the callback through one
        // remembered MutableState. The client stores the page's callback, and the lambda later
        // answers it.
        val fileChooserLauncher =
            rememberLauncherForActivityResult(
                contract = ActivityResultContracts.GetContent()
            ) { uri ->
                filePathCallback.value?.onReceiveValue(if (uri != null) arrayOf(uri) else emptyArray())
                // A cancelled pick gives a null uri, which is passed on as an empty array so the
                // page's request is still answered. Clearing the holder afterwards stops a later
                // result from being delivered to a callback that was already used.
                filePathCallback.value = null
            }

        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // Scripts on the loaded page run only with this enabled.
                    settings.javaScriptEnabled = true
                    // Together with useWideViewPort below, this makes pages that declare a wide
                    // layout start zoomed out to fit the screen width.
                    settings.loadWithOverviewMode = true
                    settings.useWideViewPort = true
                    // Pinch zoom is allowed, while displayZoomControls set to false hides the
                    // on-screen zoom buttons.
                    settings.builtInZoomControls = true
                    settings.displayZoomControls = false

                    // Only file choosing is overridden; every other chrome callback keeps the
                    // WebChromeClient default.
                    webChromeClient = object : WebChromeClient() {
                        override fun onShowFileChooser(
                            webView: WebView?,
                            filePathCallbackValue: ValueCallback<Array<Uri>>?,
                            fileChooserParams: WebChromeClient.FileChooserParams?
                        ): Boolean {
                            // The callback is stored before the picker launches, so the result
                            // lambda always finds it when the picker returns.
                            filePathCallback.value = filePathCallbackValue
                            fileChooserLauncher.launch("image/*")
                            // Returning true tells the WebView that the app has taken over the
                            // callback and will call onReceiveValue on it.
                            return true
                        }
                    }

                    // CookieManager is a single process-wide store shared by every WebView in the
                    // app.
                    CookieManager.getInstance().apply {
                        setAcceptCookie(true)
                        // The cookie is set for the target url before loadUrl runs, so the page's
                        // first request can already carry it.
                        setCookie(url, "ZalriTor-Prohibit-Mobile-Close-Button")
                    }

                    // The page loads last, after the settings, chrome client and cookie are all in
                    // place.
                    loadUrl(url)
                }
            },
            modifier = Modifier.padding(innerPadding).fillMaxSize()
        )
    }
}
