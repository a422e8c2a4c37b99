/*
 * Shows an institution's sites and their user organisations so one can be chosen, driven by a
 * state stream from SitesAndOrgsViewModel. SitesAndOrgsRoute gets the view model from Koin and
 * collects its state, starting from ShowLoadingUI, then hands it to InitSitesAndOrgsScreen. That
 * function draws through HandleState and sends an on-resume action carrying the institution slug.
 * HandleState switches on the current state: a blank loading column, the site list inside a
 * scaffold, a biometric dialog, a spinner with the home screen content, or failure screens with a
 * retry. A separate isLoading flow from the same view model lays an intermediate screen over
 * whichever state is shown.
 */
package com.melnofen.transact.android.v2.idx.ui.onboarding

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.network.models.Site
import com.melnofen.transact.android.v2.idx.network.models.UserOrganisation
import com.melnofen.transact.android.v2.idx.ui.config.ShowFailedConfigurationLoadingScreen
import com.melnofen.transact.android.v2.idx.ui.config.ShowIntermediateScreen
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.ui.views.TCAlertDialog
import com.melnofen.transact.android.v2.idx.ui.views.TCLargeToolbar
import com.melnofen.transact.android.v2.idx.utils.GenericIndeterminantLoadingSpinner
import com.melnofen.transact.android.v2.idx.utils.getActivity
import com.melnofen.transact.android.v2.idx.viewmodels.MainActivityAction
import com.melnofen.transact.android.v2.idx.viewmodels.MainActivityState
import com.melnofen.transact.android.v2.idx.viewmodels.SitesAndOrgsViewModel
import org.koin.androidx.compose.koinViewModel
import timber.log.Timber

/**
 * Sample data of four sites, each with three organisations, passed to both previews below. Every
 * site name is distinct, so SitesAndOrgsScreen groups it into four sticky headers, each followed
 * by three organisation rows (twelve rows in all).
 */
val sites =
    listOf(
        Site(
            id = "6600c2c0-bde2-4e0c-b610-7fe6c463e792",
            institutionId = "d3339139-80b6-4ff3-908b-888e7117f07a",
            name = "EACCOUNTS",
            description = "",
            slug = "blah",
            userOrganisations =
                listOf(
                    UserOrganisation(
                        id = "2d4b0ab5-b076-4b6c-9689-814fab8fe7ac",
                        name = "Sample Institution",
                        isTransactOwned = false,
                        idpKey = "sample.example"
                    ),
                    UserOrganisation(
                        id = "6a1de382-eef0-4e35-87b8-2ff9336a75d3",
                        name = "SAML2",
                        isTransactOwned = false,
                        idpKey = "sampleTest"
                    ),
                    UserOrganisation(
                        id = "a42aa9ab-ee87-41f1-9381-47f25a82bece",
                        name = "Challenge/Response",
                        isTransactOwned = false,
                        idpKey = "demo.example"
                    )
                )
        ),
        Site(
            id = "6600c2c0-bde2-4e0c-b610-7fe6c463e7922",
            institutionId = "d3339139-80b6-4ff3-908b-888e7117f07a",
            name = "blah blah",
            description = "",
            slug = "blah",
            userOrganisations =
                listOf(
                    UserOrganisation(
                        id = "2d4b0ab5-b076-4b6c-9689-814fab8fe7ac",
                        name = "Sample Institution test",
                        isTransactOwned = false,
                        idpKey = "sample.example"
                    ),
                    UserOrganisation(
                        id = "6a1de382-eef0-4e35-87b8-2ff9336a75d3",
                        name = "sampleTest test",
                        isTransactOwned = false,
                        idpKey = "sampleTest"
                    ),
                    UserOrganisation(
                        id = "a42aa9ab-ee87-41f1-9381-47f25a82bece",
                        name = "Demo State test",
                        isTransactOwned = false,
                        idpKey = "demo.example"
                    )
                )
        ),
        Site(
            id = "6600c2c0-bde2-4e0c-b610-7fe6c463e792200",
            institutionId = "d3339139-80b6-4ff3-908b-888e7117f07a",
            name = "blah blah blah",
            description = "",
            slug = "blah",
            userOrganisations =
                listOf(
                    UserOrganisation(
                        id = "2d4b0ab5-b076-4b6c-9689-814fab8fe7ac",
                        name = "Sample Institution test",
                        isTransactOwned = false,
                        idpKey = "sample.example"
                    ),
                    UserOrganisation(
                        id = "6a1de382-eef0-4e35-87b8-2ff9336a75d3",
                        name = "sampleTest test",
                        isTransactOwned = false,
                        idpKey = "sampleTest"
                    ),
                    UserOrganisation(
                        id = "a42aa9ab-ee87-41f1-9381-47f25a82bece",
                        name = "Demo State test",
                        isTransactOwned = false,
                        idpKey = "demo.example"
                    )
                )
        ),
        Site(
            id = "6600c2c0-bde2-4e0c-b610-7fe6c463e792299",
            institutionId = "d3339139-80b6-4ff3-908b-888e7117f07a",
            name = "blah blah chshh hshss",
            description = "",
            slug = "blah",
            userOrganisations =
                listOf(
                    UserOrganisation(
                        id = "2d4b0ab5-b076-4b6c-9689-814fab8fe7ac",
                        name = "Sample Institution test",
                        isTransactOwned = false,
                        idpKey = "sample.example"
                    ),
                    UserOrganisation(
                        id = "6a1de382-eef0-4e35-87b8-2ff9336a75d3",
                        name = "sampleTest test",
                        isTransactOwned = false,
                        idpKey = "sampleTest"
                    ),
                    UserOrganisation(
                        id = "a42aa9ab-ee87-41f1-9381-47f25a82bece",
                        name = "Demo State test",
                        isTransactOwned = false,
                        idpKey = "demo.example"
                    )
                )
        )
    )

/**
 * Entry point for this screen. It wires the view model, system back handling and background
 * colour, then delegates all drawing.
 */
@Composable
fun SitesAndOrgsRoute(
    institutionId: String,
    institutionName: String,
    institutionSlug: String,
    onNavigationUp: () -> Unit,
    launchHomeScreen: @Composable () -> Unit
) {
    // koinViewModel resolves the instance from the current ViewModelStoreOwner, so recompositions
    // under the same owner reuse one view model.
    val viewModel: SitesAndOrgsViewModel = koinViewModel()
    // ShowLoadingUI is the value until the stream emits. collectAsStateWithLifecycle stops
    // collecting while the lifecycle is below STARTED.
    val state = viewModel.stateStream.collectAsStateWithLifecycle(MainActivityState.ShowLoadingUI)
    // Always enabled, so the system back gesture never falls through to the default handling here;
    // it calls the same onNavigationUp as the toolbar's back action.
    BackHandler(true) { onNavigationUp.invoke() }
    // In the code shown, this background modifier reaches only the SitesAndOrgsScreen list, where
    // the scaffold padding is added to it.
    val modifier =
        Modifier.background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
    InitSitesAndOrgsScreen(
        institutionId,
        institutionName,
        institutionSlug,
        state,
        modifier,
        viewModel,
        onNavigationUp,
        launchHomeScreen
    )
}

/**
 * Splits the work into drawing through HandleState and a one-off action that starts loading for
 * the given slug.
 */
@Composable
fun InitSitesAndOrgsScreen(
    institutionId: String,
    institutionName: String,
    institutionSlug: String,
    uiState: State<MainActivityState>,
    modifier: Modifier,
    viewModel: SitesAndOrgsViewModel,
    onBackClick: () -> Unit,
    launchHomeScreen: @Composable () -> Unit
) {

    HandleState(
        institutionId,
        institutionName,
        institutionSlug,
        uiState,
        modifier,
        viewModel,
        onBackClick,
        launchHomeScreen
    )
    // The action is sent when InitSitesAndOrgsScreen enters composition, and again only if
    // institutionSlug changes.
    LaunchedEffect(institutionSlug) {
        // LaunchedEffect runs after the first composition. HandleState therefore draws first with
        // whatever state is already collected, ShowLoadingUI on a fresh stream.
        viewModel.handleAction(MainActivityAction.MainActivityActionOnResume(institutionSlug))
    }
}

@OptIn(
    ExperimentalMaterial3Api::class
)
/**
 * Reads uiState.value inside the when, so every new state from the view model recomposes this
 * function and switches the branch.
 */
@Composable
private fun HandleState(
    institutionId: String,
    institutionName: String,
    institutionSlug: String,
    uiState: State<MainActivityState>,
    modifier: Modifier,
    viewModel: SitesAndOrgsViewModel,
    onBackClick: () -> Unit,
    launchHomeScreen: @Composable () -> Unit
) {
    // Collected on its own, apart from uiState. It feeds both the failure screens and the overlay
    // at the end of this function.
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    when (uiState.value) {
        is MainActivityState.ShowLoadingUI -> {
            // The loading state draws only a full-size background with no spinner or text.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
            }
        }

        is MainActivityState.ShowSitesUI -> {
            val context = LocalContext.current
            // getActivity may give null. The let below then draws nothing for this state.
            val activity = context.getActivity()
            val topAppBarState = rememberTopAppBarState()
            // Wrapping the state in remember keeps the toolbar's collapsed or expanded position
            // across recompositions of this branch.
            val topAppBarScrollBehaviour =
                TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
                    topAppBarState
                )
            activity?.let {
                // The content lambda receives the scaffold padding, and the list applies it so its
                // rows start below the large toolbar.
                Scaffold(topBar = {
                    TCLargeToolbar(
                        topAppBarScrollBehavior = topAppBarScrollBehaviour,
                        title = institutionName
                    ) { onBackClick() }
                }, modifier = Modifier
                    .fillMaxSize()) { padding ->
                    val canLoadHomeScreen = remember { mutableStateOf(false) }
                    // Set to true through the callback OrganisationSelectedHandler. The list is
                    // then replaced by a spinner. The flag lives in remember inside this branch,
                    // so it resets to false if the branch leaves composition.
                    if (canLoadHomeScreen.value) {
                        // Replaces the list entirely, so while the flag is true no organisation
                        // can be picked again.
                        Column(
                            modifier = Modifier
                                .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
                                .fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            GenericIndeterminantLoadingSpinner()
                        }
                    } else {
                        // The cast holds because this branch is entered only when the state is
                        // ShowSitesUI. The handler receives the activity from let and the
                        // canLoadHomeScreen state it may change.
                        SitesAndOrgsScreen(
                            (uiState.value as MainActivityState.ShowSitesUI).sites,
                            modifier.padding(padding),
                            OrganisationSelectedHandler(
                                institutionId,
                                institutionName,
                                institutionSlug,
                                viewModel,
                                it,
                                canLoadHomeScreen,
                                onBackClick
                            )
                        )
                    }
                }
            }
        }

        is MainActivityState.ShowBiometricQuestion -> {
            // Both answers clear all WebView cookies and web storage before telling the view model
            // the choice. Only the action sent differs.
            ShowBiometricQuestion(
                onDismiss = {
                    removeTransactAuthCookies()
                    viewModel.handleAction(MainActivityAction.BiometricQuestionNotNow)
                },
                onConfirm = {
                    removeTransactAuthCookies()
                    viewModel.handleAction(MainActivityAction.BiometricQuestionYes)
                })
        }

        is MainActivityState.ShowHomeScreen -> {
            // Shows a centred spinner while the home screen content supplied by the caller is
            // composed in the same pass.
            Column(
                modifier = Modifier
                    .background(TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                GenericIndeterminantLoadingSpinner()
            }
            // Called as a composable, not from an event, so it runs again on every recomposition
            // of this branch rather than once.
            launchHomeScreen.invoke()
        }

        is MainActivityState.OnCardHolderMappingFailure -> {
            // Read during composition and captured by the retry lambda below.
            val activity = LocalContext.current as? FragmentActivity
            ShowFailedConfigurationLoadingScreen(
                isLoading,
                stringResource(R.string.unable_to_verify_account)) {
                // institutionInfo is read when retry is tapped, so it comes from the state current
                // at that moment.
                val institutionInfo = (uiState.value as MainActivityState.OnCardHolderMappingFailure).institutionInfo
                viewModel.handleAction(MainActivityAction.RetryCardHolderMappingValidation(institutionInfo,activity!!) { })
            }
        }

        is MainActivityState.OnSiteFeaturesFailure -> {
            val activity = LocalContext.current as? FragmentActivity
            ShowFailedConfigurationLoadingScreen(
                isLoading,
                stringResource(R.string.unable_to_fetch_site_settings)) {
                // This branch sends the same RetryCardHolderMappingValidation action as the
                // card-holder failure above, with this state's institutionInfo and an empty
                // completion callback.
                val institutionInfo = (uiState.value as MainActivityState.OnSiteFeaturesFailure).institutionInfo
                viewModel.handleAction(MainActivityAction.RetryCardHolderMappingValidation(institutionInfo,activity!!) { })
            }
        }
        else -> {

        }
    }

    // Drawn after the when, so the intermediate screen covers whichever state branch is showing
    // whenever isLoading is true.
    if (isLoading) {
        ShowIntermediateScreen()
    }
}



/**
 * Clears every cookie in the app's WebView CookieManager and all WebStorage data for every origin,
 * not only the data of one site.
 */
private fun removeTransactAuthCookies() {
    val cookieManager = CookieManager.getInstance()
    // removeAllCookies works asynchronously; the callback only logs and does not read the removed
    // flag.
    cookieManager.removeAllCookies{ removed ->
        Timber.d("Removed all cookies")
    }
    // flush asks the cookie store to write its current in-memory state to persistent storage.
    cookieManager.flush()

    val webStorage = WebStorage.getInstance()
    // deleteAllData clears the data held by the JavaScript storage APIs for all origins.
    webStorage.deleteAllData()
}

/**
 * Resolves the title, message and both button labels from resources and passes them positionally,
 * so their order must match TCAlertDialog's parameters: title, message, cancel text, then confirm
 * text.
 */
@Composable
fun ShowBiometricQuestion(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    val title = stringResource(id = R.string.biometric_login_title)
    val confirm = stringResource(id = R.string.biometric_confirm_action_text)
    val cancel = stringResource(id = R.string.biometric_cancel_action_text)
    TCAlertDialog(
        title,
        stringResource(id = R.string.biometric_message),
        cancel,
        confirm,
        onDismiss = onDismiss,
        onConfirm = onConfirm
    )
}

/**
 * Dark-mode preview of the list with the sample sites; selecting an organisation does nothing.
 */
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Composable
fun SitesAndOrgsPreview() {
    TransactEAccountsAndroidTheme {
        SitesAndOrgsScreen(sites, Modifier) { organizationId, organizationName, organizationSlug ->

        }
    }
}

/**
 * Light-mode counterpart of the preview above, with the same data and the same empty selection
 * callback.
 */
@Preview(uiMode = UI_MODE_NIGHT_NO)
@Composable
fun SitesAndOrgsPreviewLight() {
    TransactEAccountsAndroidTheme {
        SitesAndOrgsScreen(sites, Modifier) { organizationId, organizationName, organizationSlug ->

        }
    }
}

/**
 * Opting in is required because stickyHeader is experimental in the foundation library.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SitesAndOrgsScreen(
    sites: List<Site>,
    modifier: Modifier,
    onOrganisationSelected: (
        organizationId: String,
        organizationName: String,
        organizationSlug: String
    ) -> Unit
) {

    LazyColumn(
        modifier = modifier.fillMaxSize()
    ) {
        // groupBy keeps keys in order of first appearance and sites in list order inside each
        // group. Two sites both named A, with 2 and 3 organisations, would merge under one A
        // header followed by 5 rows.
        sites.groupBy { it.name }.forEach { (name, values) ->
            stickyHeader {
                // sectionHeaderContent(name) returns a function that is applied here to the
                // header's item scope.
                sectionHeaderContent(name)(this)
            }

            // A site whose userOrganisations is null adds no rows. A group where every site has
            // none shows only its header.
            val organizations = values.flatMap { site ->
                site.userOrganisations ?: emptyList()
            }

            // Rows are created by count with no keys, so each row is identified by its index
            // within this group.
            items(organizations.size) {
                // The builder receives this group's whole flattened organisation list, the
                // selection callback and the group's sites. The function it returns is called with
                // the item scope and the row index.
                organisationItemContent(organizations, onOrganisationSelected, values)(this, it)
            }
        }
    }
}
