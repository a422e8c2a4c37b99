/*
 * Shows the list of a user's credentials and the states around loading it. CredentialsListRoute
 * gets a CredentialListViewModel through Koin and collects its state stream and refreshing flag.
 * It sends OnResume to the view model each time the screen resumes and OnRefresh when the user
 * pulls to refresh. It then hands these to CredentialsListScreen, which picks a spinner, the list,
 * an error dialog or an empty view from the current CredentialListState. Each list row is built by
 * IconAndName, with ActiveRow and BlockedRow supplying the status badge that sits at the row's
 * end.
 */
package com.melnofen.transact.android.v2.idx.ui.credentialslist

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.filled.Watch
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel

import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.ui.theme.TransactEAccountsAndroidTheme
import com.melnofen.transact.android.v2.idx.ui.views.TCAlertDialog
import com.melnofen.transact.android.v2.idx.ui.views.TCLargeToolbar
import com.melnofen.transact.android.v2.idx.ui.views.TCNoRecordsFound
import com.melnofen.transact.android.v2.idx.utils.GenericIndeterminantLoadingSpinner
import com.melnofen.transact.android.v2.idx.viewmodels.CredentialListAction
import com.melnofen.transact.android.v2.idx.viewmodels.CredentialListState
import com.melnofen.transact.android.v2.idx.viewmodels.CredentialListViewModel
import com.zalritor.android.tcdesignlib.ui.badge.TCBadge

@Composable
fun CredentialsListRoute(
    onBackArrowClicked: () -> Unit,
    onRowClick: (String) -> Unit,
) {
    // koinViewModel resolves the view model from the current ViewModelStoreOwner, so the same
    // instance and its flows survive recomposition and configuration changes.
    val vm = koinViewModel<CredentialListViewModel>()
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. The
    // refreshing flag below uses collectAsState, which keeps collecting for as long as this
    // composable is in composition.
    val state = vm.stateStream.collectAsStateWithLifecycle()
    val isRefreshing = vm.isRefreshing.collectAsState()

    //To handle resume of credential list screen
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // ON_RESUME fires on first display and again whenever the screen returns to the
        // foreground, for example after coming back from a row opened through onRowClick. The view
        // model therefore gets OnResume each time, not just once.
        vm.handleAction(CredentialListAction.OnResume)
    }

    // onNavigationUp and onBackArrowClicked both end in the caller's back callback. The toolbar
    // arrow goes through onNavigationUp, and the error dialog's dismissal uses onBackArrowClicked
    // directly.
    CredentialsListScreen(
        state = state.value,
        isRefreshing = isRefreshing.value,
        onRefresh = { vm.handleAction(CredentialListAction.OnRefresh) },
        onBackArrowClicked = onBackArrowClicked,
        onRowClick = onRowClick,
        onNavigationUp = {
            onBackArrowClicked()
        },
    )
}

@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun CredentialsListScreen(
    state: CredentialListState,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    onNavigationUp: () -> Unit,
    onRowClick: (String) -> Unit,
    onBackArrowClicked: () -> Unit,
) {

    // The pull-to-refresh state is created before the when, so it is remembered on every
    // composition whichever branch is shown.
    val pullRefreshState = rememberPullToRefreshState()

    when (state) {
        // While the state is Default, the whole screen is a centred spinner on the secondary
        // background, with no toolbar and no way back except system navigation.
        CredentialListState.Default -> Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            GenericIndeterminantLoadingSpinner()
        }
        is CredentialListState.ShowResponse -> {
            // exitUntilCollapsed shrinks the large toolbar as content scrolls up and expands it
            // only once the content is scrolled back to the top. Each branch builds its own
            // behaviour, so the collapsed state is not carried between branches.
            val scrollBehavior =
                TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())

            // The nestedScroll modifier feeds the list's scroll deltas to the toolbar. Without it,
            // the toolbar would not collapse as the list scrolls.
            Scaffold(
                modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
                topBar = {
                    TCLargeToolbar(
                        modifier = Modifier.background(
                            TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary
                        ),
                        topAppBarScrollBehavior = scrollBehavior,
                        title = "Manage Credentials",
                        onBackClick = { onNavigationUp() },
                    )
                }, content = {
                    PullToRefreshBox(
                        state = pullRefreshState,
                        isRefreshing = isRefreshing,
                        onRefresh = { onRefresh() },
                        modifier = Modifier
                            .padding(it)
                    ) {
                        // CredentialsListBoxContent returns a function that is invoked here with
                        // the PullToRefreshBox scope as its receiver, so the list is laid out
                        // inside the refresh box.
                        CredentialsListBoxContent(state, onRowClick)(this)
                    }
                }
            )
        }
        CredentialListState.ShowGetError -> {
            // The flag starts true, so the dialog appears as soon as this state is entered. If the
            // state leaves ShowGetError and later returns, the remembered slot is new and the
            // dialog shows again.
            var showErrorDialog by remember { mutableStateOf(true) }
            if (showErrorDialog) {
                // confirmAction is empty, so only onDismiss navigates back. That callback hides
                // the dialog first and then calls onBackArrowClicked.
                TCAlertDialog(
                    title = stringResource(id = R.string.error),
                    message = "There was a problem retrieving your cards. Please contact your card office.",
                    confirmButtonText = stringResource(id = R.string.okay),
                    isLinkBased = false,
                    isEnterAligned = true,
                    confirmAction = {},
                    onDismiss = { showErrorDialog = false; onBackArrowClicked() })
            }
        }
        CredentialListState.ShowNoCredentialsFound -> {
            // This Scaffold has no nestedScroll modifier, so nothing scrolls the toolbar and it
            // stays at its expanded size.
            val scrollBehavior =
                TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())

            Scaffold(
                topBar = {
                    TCLargeToolbar(
                        modifier = Modifier.background(
                            TransactEAccountsAndroidTheme.colorScheme.backgroundSecondary
                        ),
                        topAppBarScrollBehavior = scrollBehavior,
                        title = "Manage Credentials",
                        onBackClick = { onNavigationUp() },
                    )
                }, content = {
                    val statusCdTest: String by remember {
                        // The value is never reassigned. It serves as both the test tag and the
                        // content description of the empty-state view below.
                        mutableStateOf("Credential card has lost.")
                    }

                    Column(
                        modifier = Modifier
                            .padding(it)
                            .padding(16.dp)
                            .semantics { hideFromAccessibility() }
                    ) {

                        // testTagsAsResourceId exposes the test tag as a resource id for UI
                        // Automator. clearAndSetSemantics then drops the semantics of the view's
                        // children and leaves the fixed description as the single spoken label.
                        TCNoRecordsFound(
                            modifier = Modifier
                                .padding(
                                    top = 80.dp,
                                    start = 36.dp,
                                    end = 36.dp
                                )
                                .semantics { testTagsAsResourceId = true }
                                .semantics { testTag = statusCdTest }
                                .clearAndSetSemantics { contentDescription = statusCdTest },
                            headerText = stringResource(R.string.no_results_found_header_cms),
                            descriptionText = stringResource(R.string.no_results_found_description_cms),
                            typeString = "credential"
                        )
                    }
                }
            )
        }
    }

}

@Preview(fontScale = 1.6f, showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun PreviewCredentialListScreen() {
    TransactEAccountsAndroidTheme {
        // The preview passes an empty list with refreshing set to true. It therefore shows the
        // list branch with the refresh indicator visible at a 1.6 font scale.
        CredentialsListScreen(
            state = CredentialListState.ShowResponse(CredentialsListUI(listOf())),
            isRefreshing = true,
            onRefresh = {},
            onBackArrowClicked = {},
            onRowClick = {},
            onNavigationUp = {},
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun IconAndName(
    credentialName: String,
    icon: String,
    onRowClick: () -> Unit,
    statusLabel: @Composable () -> Unit,
) {
    // Vertical padding of 8.dp on each side gives this empty spacer a height of 16.dp, which
    // separates consecutive rows.
    Spacer(modifier = Modifier.padding(vertical = 8.dp))
    Card(
        onClick = { onRowClick() },
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .height(56.dp)
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = TransactEAccountsAndroidTheme.colorScheme.cardBackground
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The name check comes before the icon value and overrides it. A credential whose name
            // contains the watch identifier, ignoring case, gets the watch icon even when icon is
            // "PHONE" or "CARD".
            if (credentialName.contains(
                    stringResource(id = R.string.credentials_list_text_identifier_for_watch),
                    ignoreCase = true
                )
            ) {
                Icon(
                    imageVector = Icons.Default.Watch,
                    contentDescription = null,
                    tint = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                    modifier = Modifier.clearAndSetSemantics {
                        // The Icon's own contentDescription is null, and clearAndSetSemantics
                        // supplies the tag and the spoken description instead.
                        testTagsAsResourceId = true
                        testTag = "credentialTypeImageIdWatch"
                        contentDescription = "Is Smart Watch"
                    }
                )
            } else {
                // The icon values are matched exactly and case-sensitively. Any other value, such
                // as "phone" or an empty string, draws no icon, and the name starts right after
                // the spacer.
                if (icon == "PHONE") {
                    Icon(
                        imageVector = Icons.Default.PhoneAndroid,
                        contentDescription = null,
                        tint = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                        modifier = Modifier.clearAndSetSemantics {
                            testTagsAsResourceId = true
                            testTag = "credentialTypeImageIdPhone"
                            contentDescription = "Is Smart Phone"
                        }
                    )
                } else if (icon == "CARD") {
                    Icon(
                        imageVector = Icons.Default.CreditCard,
                        contentDescription = null,
                        tint = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                        modifier = Modifier.clearAndSetSemantics {
                            testTagsAsResourceId = true
                            // Unlike the watch and phone tags, this tag is plain "Card", so UI
                            // tests must look it up by that exact value.
                            testTag = "Card"
                            contentDescription = "Is card"
                        }
                    )
                }
            }
            Spacer(modifier = Modifier.padding(horizontal = 8.dp))
            Text(
                text = credentialName,
                color = TransactEAccountsAndroidTheme.colorScheme.textColorPrimary,
                style = TransactEAccountsAndroidTheme.typography.labelNormal
            )
            // The weighted spacer takes all remaining width, which pushes the status badge to the
            // row's end edge whatever the length of the name.
            Spacer(modifier = Modifier.weight(1f))
            statusLabel()
        }
    }
}


/**
 * Builds a row for an active credential by passing IconAndName the ACTIVE badge as its trailing
 * status slot.
 */
@Composable
fun ActiveRow(
    name: String,
    icon: String,
    onRowClick: () -> Unit,
) {
    IconAndName(
        credentialName = name,
        icon = icon,
        onRowClick = onRowClick,
        statusLabel = {
            ActiveLabel()
        }
    )
}


@Composable
fun ActiveLabel() {
    // The string is read here because stringResource is composable and cannot be called inside the
    // semantics lambda. Screen readers speak this resource, while the badge shows the fixed text
    // "ACTIVE".
    val statusActive = stringResource(id = R.string.status_active)
    TCBadge(
        modifier = Modifier.semantics {
            contentDescription = statusActive
        },
        text = "ACTIVE",
        badgeBackgroundFillColor = TransactEAccountsAndroidTheme.colorScheme.badgeBackgroundColor,
        badgeBoarderColor = TransactEAccountsAndroidTheme.colorScheme.badgeBoarderColor,
        textStyle = TransactEAccountsAndroidTheme.typography.labelSmall.copy(fontSize = 12.sp),
        textColor = TransactEAccountsAndroidTheme.colorScheme.badgeTextColor
    )
}

/**
 * Builds a row for a blocked credential. It is identical to ActiveRow except for the badge placed
 * in the status slot.
 */
@Composable
fun BlockedRow(
    name: String,
    icon: String,
    onRowClick: () -> Unit,
) {
    IconAndName(
        credentialName = name,
        icon = icon,
        onRowClick = onRowClick,
        statusLabel = {
            BlockedLabel()
        }
    )
}

@Composable
fun BlockedLabel() {
    // As in ActiveLabel, the spoken description comes from a resource while the visible text is
    // fixed. This badge uses the blocked-credential background and border colours.
    val statusBlocked = stringResource(id = R.string.status_blocked)
    TCBadge(
        modifier = Modifier.semantics {
            contentDescription = statusBlocked
        },
        text = "BLOCKED",
        badgeBackgroundFillColor = TransactEAccountsAndroidTheme.colorScheme.blockedCredentialBadgeBackgroundColor,
        badgeBoarderColor = TransactEAccountsAndroidTheme.colorScheme.blockedCredentialBadgeBoarderColor,
        textStyle = TransactEAccountsAndroidTheme.typography.labelSmall.copy(fontSize = 12.sp),
        textColor = TransactEAccountsAndroidTheme.colorScheme.badgeTextColor
    )
}
