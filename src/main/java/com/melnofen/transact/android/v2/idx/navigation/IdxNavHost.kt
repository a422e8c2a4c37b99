/*
 * Builds the app's navigation graph and, on every lifecycle resume, sends the user back to the
 * "sites" destination when the stored tokens are unusable. IdxNavHost first registers a lifecycle
 * observer that reads tokens from TokenManager and the current back stack entry. It then declares
 * a NavHost holding the onboarding graph and a nested "main_graph" of typed routes, with the add
 * money screens nested again under ADD_MONEY_GRAPH. Route properties of custom types are carried
 * as JSON strings through serializableType, both in the route URI and in the argument Bundle.
 */
package com.melnofen.transact.android.v2.idx.navigation

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.navigation
import com.melnofen.transact.android.v2.idx.manager.TokenManager
import com.melnofen.transact.android.v2.idx.network.models.isValid
import com.melnofen.transact.android.v2.idx.ui.homescreen.BarcodeInfo
import com.melnofen.transact.android.v2.idx.ui.model.AccountUI
import com.melnofen.transact.android.v2.idx.ui.onboarding.onboardingNavGraph
import com.melnofen.transact.android.v2.idx.utils.CredentialUI
import com.melnofen.transact.android.v2.utils.OemDeviceType
import com.melnofen.transact.android.v2.utils.WalletProviders
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.koin.compose.koinInject
import kotlin.reflect.typeOf

/**
 * Route name of the nested add money graph declared inside "main_graph".
 */
const val ADD_MONEY_GRAPH = "add_money_graph"
const val ADD_MONEY_ACCOUNT_DETAILS_SOURCE = "account_detail_screen"

@Composable
fun IdxNavHost(
    navController: NavHostController,
    activity: Activity,
    institutionId: String,
    institutionSlug: String,
    institutionName: String,
    siteSlug: String?,
    hasUser: Boolean = false,
    appBuildVersionName: String,
    tokenManager: TokenManager = koinInject(),
    navigateToInstitutionsList: () -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is built once by remember, so it reads the navController through this updated
    // state to use the latest controller rather than the one captured at first composition.
    val currentNavController by rememberUpdatedState(navController)
    // Read through the State delegate, so the observer sees the entry current at the moment of
    // resume, not at creation.
    val navBackStackEntry by navController.currentBackStackEntryAsState()

    // Re-checks the stored tokens whenever the screen is resumed
    val lifecycleObserver = remember {
        // Created once per composition with no keys, so the tokenManager captured here is the one
        // from the first composition.
        LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // A new scope is made on each resume and is not tied to the composition, so
                    // the token check keeps running even if this composable leaves.
                    CoroutineScope(Dispatchers.IO).launch {
                        val access = tokenManager.getAccessToken()
                        val refresh = tokenManager.getRefreshToken()

                        // Key spelled as in the route arguments; any non-empty value suppresses
                        // the redirect below.
                        val tokenRefreshError =
                            navBackStackEntry?.arguments?.getString("showTokenRefreshnError").orEmpty()

                        // Redirects when the access token is null or empty, or the refresh token
                        // fails isValid, and no error flag is set. For example, access "abc", an
                        // invalid refresh token and flag "" navigate to "sites", while the same
                        // tokens with a non-empty flag stay put.
                        if ((access.isNullOrEmpty() || !(refresh.isValid())) && tokenRefreshError.isEmpty()) {
                            // Navigation changes back stack lifecycles, which only the main thread
                            // may do.
                            withContext(Dispatchers.Main) {
                                // The same "sites" route is the NavHost start destination, so this
                                // returns to the start of onboarding.
                                currentNavController.navigate("sites") {
                                    launchSingleTop = true
                                    // popUpTo(0) inclusive clears the whole back stack, and
                                    // launchSingleTop keeps a second "sites" entry from being
                                    // stacked.
                                    popUpTo(0) { inclusive = true }
                                }
                            }
                        }
                    }
                }

                else -> Unit
            }
        }
    }
    // Keyed on lifecycleOwner, so a new owner gets the observer removed from the old lifecycle
    // before it is added to the new one.
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }

    NavHost(navController = navController, startDestination = "sites") {
        onboardingNavGraph(
            activity = activity,
            institutionId = institutionId,
            institutionSlug = institutionSlug,
            institutionName = institutionName,
            siteSlug = siteSlug,
            hasUser = hasUser,
            onAuthSuccessful = HomeNavigateAction(navController),
            onNavigateToInstitutionList = { navigateToInstitutionsList() },
            launchHomeScreen = { NoUserRedirectContent(hasUser, navController)() }
        )
        // String-routed nested graph; destinations inside mix typed routes with builder extension
        // calls.
        navigation(startDestination = "home", route = "main_graph") {
            composable<HomeNavRoute> { RemoteConfigCheckContent(navController, appBuildVersionName)(this, it) }
            // Each custom-typed property of the route class needs an entry here, and the typeOf
            // key must match the property type exactly, including nullability and list element
            // type.
            composable<CredentialMoreInformationNavRoute>(
                typeMap = mapOf(
                    typeOf<CredentialUI>() to serializableType<CredentialUI>(),
                    typeOf<List<CredentialUI>>() to CredentialUIListNavType(),
                    typeOf<BarcodeInfo>() to serializableType<BarcodeInfo>(),
                )
            ) {
                CredentialMoreInformationDestination(navController)(this, it)
            }
            composable<AccountDetailNavRoute>(
                typeMap = mapOf(
                    typeOf<AccountUI>() to serializableType<AccountUI>()
                )
            ) {
                StoreValueAccountDestination(navController)(this, it)
            }
            composable<MealPlanDetailNavRoute>(
                typeMap = mapOf(
                    typeOf<AccountUI>() to serializableType<AccountUI>()
                )
            ) {
                MealPlanDetailDestination(navController)(this, it)
            }
            // These calls register their own destinations into this graph builder.
            SettingsDestination(navController)
            LicensesDestination(navController)
            ContinueToSigninDestination(
                institutionName = institutionName,
                institutionSlug = institutionSlug,
                siteSlug = siteSlug,
                navigateToInstitutionsList = navigateToInstitutionsList,
                navController = navController
            )
            CredentialsListDestination(navController)
            CredentialDetailDestination(navController)
            composable<TermsAndConditionsNavRoute>(
                typeMap = mapOf(
                    typeOf<WalletProviders>() to serializableType<WalletProviders>(),
                    typeOf<OemDeviceType>() to serializableType<OemDeviceType>()
                )
            ) {
                TermsAndConditionsRouteContent(navController)(this, it)
            }

            // The start destination is the string pattern of the typed AddMoneySelectAccountRoute,
            // with {accounts} as its argument placeholder.
            navigation(startDestination = "${AddMoneySelectAccountRoute.ROUTE}/{accounts}", route = ADD_MONEY_GRAPH) {
                // The whole account list travels as one JSON string rather than as separate
                // arguments.
                composable<AddMoneySelectAccountRoute>(
                    typeMap = mapOf(
                        typeOf<List<AccountUI>>() to serializableType<List<AccountUI>>()
                    )
                ) {
                    AddMoneySelectAccountContent(navController)(this, it)
                }

                composable<AddMoneyEnterAmountRoute>(
                    typeMap = mapOf(
                        typeOf<AccountUI>() to serializableType<AccountUI>()
                    )
                ) {
                    AddMoneyEnterAmountContent(navController)(this, it)
                }

                composable<AddMoneyReviewRoute> {
                    AddMoneyReviewContent(navController)(this, it)
                }

                composable<AddMoneyTransactionCompleteRoute> {
                    PaymentTransactionDestination(navController)(this, it)
                }

                composable<BarcodeRoute>(
                    typeMap = mapOf(
                        typeOf<BarcodeInfo>() to serializableType<BarcodeInfo>()
                    )
                ) {
                    BarcodeDestination(navController)(this, it)
                }

                composable<SubmitPhotoRoute> {
                    SubmitIdPhotoDestination(navController)(this, it)
                }

                composable<SubmitIdPhotoVerifyEmailRoute> {
                    SubmitIdPhotoVerifyEmailDestination(navController)(this, it)
                }
            }
        }
    }
}

// Navigation argument type that stores a value as its JSON form
inline fun <reified T> serializableType(
    isNullableAllowed: Boolean = false,
    json: Json = Json,
): NavType<T> = object : NavType<T>(isNullableAllowed = isNullableAllowed) {
    // Returns null when the key is absent; malformed JSON throws from decodeFromString instead of
    // yielding null.
    override fun get(bundle: Bundle, key: String): T? =
        bundle.getString(key)?.let { json.decodeFromString<T>(it) }

    // Receives the already unescaped route segment and decodes it; bad JSON throws.
    override fun parseValue(value: String): T = json.decodeFromString<T>(value)

    // The route carries the JSON escaped (quotes, slashes, '?', '%'); navigation unescapes it before parseValue.
    override fun serializeAsValue(value: T): String = Uri.encode(json.encodeToString(value))

    // The Bundle holds the raw JSON without Uri encoding, matching get, which decodes it directly.
    override fun put(bundle: Bundle, key: String, value: T) {
        bundle.putString(key, json.encodeToString(value))
    }
}
