/*
 * Coordinates sign-in and institution lookup by pairing per-environment network calls with a local
 * database of login portals. Institution lists come from the current environment, the US
 * environment or the IDX service, and each entry is tagged with an environment key (empty for IDX)
 * that later selects API clients through ApiHelper. Portal resources fetched for a chosen
 * institution are stored as a login portal row. Each login method first refreshes that row through
 * getLatestPortalInfo, then authenticates and hands the tokens to SupportStreams. Session
 * extension and bio-auth changes write to the same rows and read them back, so callers receive the
 * stored state.
 */
package com.melnofen.transact.android.v2.dataControl.manager

import com.melnofen.transact.android.v2.dataControl.db.BBDao
import com.melnofen.transact.android.v2.dataControl.network.BBException
import com.melnofen.transact.android.v2.dataControl.network.api.IdxAPIService
import com.melnofen.transact.android.v2.dataControl.network.api.NonAuthSiteApi
import com.melnofen.transact.android.v2.dataControl.network.environment.Environment
import com.melnofen.transact.android.v2.di.EAccountsFeatureFlags
import com.melnofen.transact.android.v2.di.qualifier.EnvironmentUS
import com.melnofen.transact.android.v2.di.qualifier.NonAuthSiteApiUS
import com.melnofen.transact.android.v2.model.domain.VersionInfo
import com.melnofen.transact.android.v2.model.network.Institution
import com.melnofen.transact.android.v2.model.network.InstitutionListWithEnvironment
import com.melnofen.transact.android.v2.model.network.InstitutionWithEnvironment
import com.melnofen.transact.android.v2.model.network.PortalList
import com.melnofen.transact.android.v2.model.network.RefreshUserBody
import com.melnofen.transact.android.v2.model.network.TimedPasswordCredentials
import com.melnofen.transact.android.v2.model.network.UserCredentials
import com.melnofen.transact.android.v2.model.network.VersionInfoResponse
import com.melnofen.transact.android.v2.model.roomCompatible.IIdentityService
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo
import com.melnofen.transact.android.v2.model.roomCompatible.IPortal
import com.melnofen.transact.android.v2.model.roomCompatible.LoginPortalInfo
import com.melnofen.transact.android.v2.model.roomCompatible.Portal
import com.melnofen.transact.android.v2.model.transformer.LoginInfoTransformer
import com.melnofen.transact.android.v2.model.transformer.PortalResourceTransformer
import com.melnofen.transact.android.v2.model.transformer.SamlUserResponse
import com.melnofen.transact.android.v2.model.transformer.SamlUserTransformer
import com.melnofen.transact.android.v2.util.ApiHelper
import com.livefront.debugger.featureflags.FeatureFlagManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import java.util.ArrayList
import javax.inject.Inject

/**
 * Two Environment instances are injected: environment supplies the base URLs used to build login
 * and refresh URLs, and environmentForUS is used only to tag US site lists. API clients, by
 * contrast, are looked up from apiHelper with the caller's environment key. Most database work
 * runs inside Rx callbacks on the subscribing thread. The exceptions are
 * deleteByServiceIdInLoginPortals and the first reads in the two extend methods, which run on the
 * caller's thread.
 */
class SiteManager @Inject constructor(
    @NonAuthSiteApiUS private val nonAuthSiteApiUS: NonAuthSiteApi,
    private val aPiService: IdxAPIService,
    private val apiHelper: ApiHelper,
    private val db: BBDao,
    private val environment: Environment,
    @EnvironmentUS private val environmentForUS: Environment,
    private val localeHelper: LocaleHelper,
    private val supportStreams: SupportStreams,
    private val portalResourceTransformer: PortalResourceTransformer,
    private val loginInfoTransformer: LoginInfoTransformer,
    private val featureFlags: FeatureFlagManager,
    private val samlUserTransformer: SamlUserTransformer,
    private val environmentManager: EnvironmentManager,
) {

    /**
     * Runs synchronously on the caller's thread with no Rx wrapping, so it must not be called from
     * the main thread if the DAO forbids that.
     */
    fun deleteByServiceIdInLoginPortals(serviceId: String, portalId: String) {
        db.deleteByServiceIdInLoginPortals(serviceId, portalId)
    }

    fun versionInfo(environmentKey: String): Single<VersionInfo> {
        // Only the part before the build number in parentheses is sent
        val versionName = "2026.3.1 (2026031801)"
        // Keeps only the text before the first space, dropping the parenthesised build number.
        val shortenedVersionName = versionName.substring(0, versionName.indexOf(" "))
        return apiHelper.getSiteApi(environmentKey).getVersionInfo(shortenedVersionName).map {
            // The when is used as an expression over the enum, so a new VersionStatus value will
            // not compile until it gets a branch here.
            when (it.versionStatus) {
                // UNKNOWN is treated like ACTIVE, so the user is only blocked or warned when the
                // server explicitly says RETIRE or RETIRE_PENDING.
                VersionInfoResponse.VersionStatus.ACTIVE,
                VersionInfoResponse.VersionStatus.UNKNOWN -> VersionInfo.ValidVersion
                // Missing title or message become empty strings, while url is passed through
                // unchanged.
                VersionInfoResponse.VersionStatus.RETIRE -> VersionInfo.Retire(
                    title = it.title ?: "",
                    message = it.message ?: "",
                    url = it.url
                )
                VersionInfoResponse.VersionStatus.RETIRE_PENDING -> VersionInfo.RetirePending(
                    title = it.title ?: "",
                    message = it.message ?: "",
                    url = it.url
                )
            }
        }
    }

    fun fetchPortals(institutionWithEnvironment: InstitutionWithEnvironment): Single<PortalList> {
        val institutionId = institutionWithEnvironment.institution.institutionId
        // The portal list is requested from the API for the institution's own environment, not the
        // currently selected one.
        return apiHelper.getNonAuthSiteApi(institutionWithEnvironment.environmentKey).fetchPortals(institutionId)
    }

    /**
     * Never emits an error: any failure becomes an empty list whose errors collection holds the
     * throwable, so callers must check errors to tell "no sites" from "request failed".
     */
    fun fetchSites(): Single<InstitutionListWithEnvironment> {
        // Built eagerly once per call. The error handler adds to this same instance.
        val emptyInstitutionList = InstitutionListWithEnvironment(ArrayList())
        return fetchForTheCurrentSelectEnvironment()
            .onErrorReturn { emptyInstitutionList.apply { errors.add(it) } }
    }

    private fun fetchForTheCurrentSelectEnvironment(): Single<InstitutionListWithEnvironment> {
        return apiHelper.getNonAuthSiteApi(environment.environmentKey).fetchSites()
            .map {
                // Every institution is tagged with the currently selected environment key, which
                // later calls use to choose API clients.
                val sitesList = it.institutionList.map { mapValue ->
                    InstitutionWithEnvironment(mapValue, environment.environmentKey)
                }.toMutableList()
                InstitutionListWithEnvironment(sitesList)
            }
    }

    /**
     * Builds the resource URL from localeHelper's environment for the institution's key plus
     * "mobile/android/resources". The response is turned into an entity and then into login portal
     * info carrying the institution name. Storing happens in order: the portal row is inserted
     * first, then its serviceId is mapped to the environment key.
     */
    fun fetchPortalResources(portal: IPortal, identityService: IIdentityService,
                             institutionWithEnvironment: InstitutionWithEnvironment): Completable =
        apiHelper.getNonAuthSiteApi(institutionWithEnvironment.environmentKey)
            .fetchResources("${localeHelper.getEnvironment(institutionWithEnvironment.environmentKey).getBaseUrlForPortal(portal)}mobile/android/resources")
            .map { response -> portalResourceTransformer.apply(response, portal) }
            .map { entity -> loginInfoTransformer.transform(portal, identityService, entity, institutionWithEnvironment.institution.name) }
            .flatMapCompletable { portalInfo ->
                db.insertLoginPortal(portalInfo)
                // Runs only after the insert succeeded. If the insert throws, the Completable
                // errors and no environment is saved for the service.
                environmentManager.saveEnvironment(portalInfo.serviceId, institutionWithEnvironment.environmentKey)
                Completable.complete()
            }

    /**
     * Always refreshes the stored portal row first, so the authenticate URL uses the newest portal
     * URL, or the cached row if that refresh fails.
     */
    fun loginWithCredentials(environmentKey: String, portalId: String, identityServiceId: String, credentials: UserCredentials,
                             saveUsername: Boolean): Single<LoginResponse> {
        return getLatestPortalInfo(environmentKey, portalId, identityServiceId)
            .flatMap { portalInfo ->
                val useBioAuth = portalInfo.hasUserConfirmedBioAuth() && saveUsername &&
                        credentials.username == portalInfo.username.or(null)
                val siteApi = apiHelper.getNonAuthSiteApi(environmentKey)
                siteApi.authenticateUser("${environment.getBaseUrlForPortalInfo(portalInfo)}authenticateuser", credentials).flatMap {
                    // Branch order matters: mustChangePassword is checked only for unregistered
                    // users, and it must precede the plain not-registered case or it would never
                    // be reached.
                    when {
                        !it.isRegisteredUser && it.mustChangePassword() -> {
                            Single.just(LoginResponse.MustChangePassword)
                        }
                        !it.isRegisteredUser -> {
                            Single.just(LoginResponse.UserNotRegistered)
                        }
                        else -> {
                            // A registered user continues with the institution information fetch,
                            // passing the response's tokens and the caller's saveUsername choice.
                            supportStreams.fetchInstitutionInformation(
                                siteApi,
                                environment.getBaseUrlForPortalInfo(
                                    portalInfo
                                ),
                                apiHelper.getSiteApi(environmentKey),
                                portalInfo,
                                it.username,
                                it.accessToken,
                                it.refreshToken,
                                useBioAuth,
                                saveUsername,
                                environmentKey
                            ).map {
                                LoginResponse.Success(it)
                            }
                        }
                    }
                }
            }
    }

    /**
     * The MFA endpoint returns a SAML user XML body, which is parsed here instead of a typed
     * response. The username is never saved, since false is passed for saveUsername.
     */
    fun loginWithMFA(environmentKey: String, portalId: String, identityServiceId: String, credentials: TimedPasswordCredentials): Single<MFALoginResponse> {
        return getLatestPortalInfo(environmentKey, portalId, identityServiceId)
            .flatMap { portalInfo ->
                val siteApi = apiHelper.getNonAuthSiteApi(environmentKey)
                siteApi.authenticateUserMFA("${environment.getBaseUrlForPortalInfo(portalInfo)}authenticatetimedpassword", credentials).flatMap { body ->
                    try {
                        val userResponse = samlUserTransformer.parseUserXml(body)

                        // A parse result that is not a User fails this cast, and the resulting
                        // exception is wrapped by the catch below.
                        val user = userResponse as SamlUserResponse.User
                        val useBioAuth =
                            portalInfo.hasUserConfirmedBioAuth() && user.userXml.username == portalInfo.username.or(null)
                        supportStreams.fetchInstitutionInformation(
                            siteApi,
                            environment.getBaseUrlForPortalInfo(portalInfo),
                            apiHelper.getSiteApi(environmentKey),
                            portalInfo,
                            user.userXml.username,
                            user.userXml.accessToken,
                            user.userXml.refreshToken,
                            useBioAuth,
                            false,
                            environmentKey
                        ).map {
                            MFALoginResponse.Success(it)
                        }
                    } catch (e: Exception) {
                        throw BBException.UnknownError(e)
                    }
                }
            }
    }

    /**
     * Uses the refresh token cached on the portal row, not the user's credentials. A registered
     * result always continues with bio-auth and username saving set to true.
     */
    fun loginWithRefreshToken(environmentKey: String, portalId: String, identityServiceId: String): Single<LoginResponse> {
        return getLatestPortalInfo(environmentKey, portalId, identityServiceId).flatMap { portalInfo ->
            val url = "${environment.getBaseUrlForPortalInfo(portalInfo)}refreshuser"
            // Throwing inside flatMap turns the Single into an error instead of crashing the
            // caller.
            val refreshToken = portalInfo.refreshToken.or(null) ?: throw IllegalStateException(
                "Cannot attempt refresh token login without cached refresh token.")

            val siteApi = apiHelper.getNonAuthSiteApi(environmentKey)
            siteApi.refreshUser(url, RefreshUserBody(refreshToken)).flatMap {
                if (!it.isRegisteredUser) {
                    Single.just(LoginResponse.UserNotRegistered)
                } else {
                    supportStreams.fetchInstitutionInformation(
                        siteApi,
                        environment.getBaseUrlForPortalInfo(portalInfo),
                        apiHelper.getSiteApi(environmentKey),
                        portalInfo,
                        it.username,
                        it.accessToken,
                        refreshToken,
                        true,
                        true,
                        environmentKey
                    ).map { LoginResponse.Success(it) }
                }
            }
        }
    }

    /**
     * For a SAML login whose tokens were already obtained elsewhere. This skips authentication and
     * goes straight to the institution information fetch, never saving the username.
     */
    fun loginWithSamlBody(portalInfo: ILoginPortalInfo, accessToken: String, refreshToken: String?,
                          username: String, environmentKey: String): Single<ILoginPortalInfo> {
        val useBioAuth = portalInfo.hasUserConfirmedBioAuth() && username == portalInfo.username.or(null)

        return supportStreams.fetchInstitutionInformation(
            apiHelper.getNonAuthSiteApi(environmentKey),
            environment.getBaseUrlForPortalInfo(portalInfo),
            apiHelper.getSiteApi(environmentKey),
            portalInfo,
            username,
            accessToken,
            refreshToken,
            useBioAuth,
            false,
            environmentKey
        )
    }

    // FF aware endpoints
    fun getSamlUrl(portal: IPortal, identityServiceId: String): String {
        // With the MFA flag on, the MFA SAML endpoint is used. For example, identityServiceId
        // "abc" with the flag off yields base URL + "abc/SAML2AuthenticationRequest".
        val endPoint = if (featureFlags.getFeatureState(EAccountsFeatureFlags.MFA.featureFlag)) {
            "%s/Saml2MfaRequest" // FF enabled
        } else {
            "%s/SAML2AuthenticationRequest"
        }

        return "${environment.getBaseUrlForPortal(portal)}${String.format(endPoint, identityServiceId)}"
    }

    fun loadLoginPortals(): Single<List<ILoginPortalInfo>> {
        // The DAO is read on subscription rather than when this method is called.
        return Single.fromCallable {
            val list = ArrayList<ILoginPortalInfo>(db.loadLoginPortals())
            // Reversed so the row the DAO returns last comes first in the list.
            list.reverse()
            list
        }
    }

    fun clearSignedInUserTable(): Completable {
        return Completable.fromAction {
            db.clearSignedInUserTable()
        }
    }

    fun enableBioAuth(identityServiceId: String, portalId: String): Single<LoginPortalInfo> {
        return Single.fromCallable {
            // The row is read back after the update, so the emitted value reflects the new
            // bio-auth state.
            db.setPortalToUseBioAuth(portalId, identityServiceId)
            db.readLoginPortal(identityServiceId, portalId)
        }
    }

    fun clearBioAuth(portalInfo: ILoginPortalInfo): Single<LoginPortalInfo> {
        return Single.fromCallable {
            db.clearBioAuth(portalInfo)
            // The row is re-read by the ids of the passed info, because the passed object itself
            // does not carry the cleared state.
            db.readLoginPortal(portalInfo.identityService.id, portalInfo.portal.id)
        }
    }

    fun readPortalInfo(portalId: String, identityServiceId: String): Single<ILoginPortalInfo> {
        return Single.fromCallable<ILoginPortalInfo> {
            db.readLoginPortal(identityServiceId, portalId)
        }
    }

    /**
     * Refreshes the stored portal URL from the server before returning the row. Any failure,
     * including a network error or an empty portalList, falls back to the cached row unchanged. If
     * the row cannot be read, the Single still errors.
     */
    fun getLatestPortalInfo(environmentKey: String, portalId: String, identityServiceId: String): Single<ILoginPortalInfo> {
        return apiHelper.getNonAuthSiteApi(environmentKey).fetchPortalInformation(portalId)
            .map {
                // Only the first portal in the response is used, and it must be a Portal or the
                // cast fails into the fallback path.
                db.updatePortalInfoUrl(portalId, identityServiceId, (it.portalList[0] as Portal).url)
                db.readLoginPortal(identityServiceId, portalId)
            }
            .onErrorReturn {
                db.readLoginPortal(identityServiceId, portalId)
            }
            .cast(ILoginPortalInfo::class.java)
    }

    fun getPortalList(environmentKey: String, currentPortalId: String): Single<PortalList> {
        return apiHelper.getNonAuthSiteApi(environmentKey).fetchPortalInformation(currentPortalId)
    }

    /**
     * The current user and portal row are read synchronously when this method is called, not on
     * subscription. A missing refresh token returns Failure without any network call.
     */
    fun extendExpiringSession(environmentKey: String): Single<ExpiringSessionExtendUserResult> {
        val loginPortalInfo = db.readLoginPortal(db.readCurrentUser().serviceId, db.readCurrentUser().portalId)
        val refreshToken = loginPortalInfo.refreshToken
        if (refreshToken == null) {
            Timber.d("Cannot attempt refresh token for extend without cached refresh token.")
            return Single.just(ExpiringSessionExtendUserResult.Failure)
        }

        val url = "${environment.getBaseUrlForPortalInfo(loginPortalInfo)}refreshuser"
        return apiHelper.getNonAuthSiteApi(environmentKey).refreshUser(url, RefreshUserBody(refreshToken))
            .map<ExpiringSessionExtendUserResult> {
                // The current user is read again here, so the new tokens go to whoever is current
                // when the response arrives.
                db.setTokensForPortal(db.readCurrentUser().serviceId, db.readCurrentUser().portalId, it.accessToken, it.refreshToken)
                val portalInfo = db.readLoginPortal(db.readCurrentUser().serviceId, db.readCurrentUser().portalId)
                ExpiringSessionExtendUserResult.Success(portalInfo)
            }.onErrorReturn {
                Timber.d("onErrorReturn")
                Timber.d(it.toString())
                ExpiringSessionExtendUserResult.Failure
            }
    }

    /**
     * Always queries the dedicated US API and tags results with the US environment key, whatever
     * environment is currently selected.
     */
    fun fetchSitesWithEnvironmentUS(): Single<InstitutionListWithEnvironment> {
        return nonAuthSiteApiUS.fetchSites()
            .map {
                val sitesList = it.institutionList.map { mapValue ->
                    InstitutionWithEnvironment(mapValue, environmentForUS.environmentKey)
                }.toMutableList()
                InstitutionListWithEnvironment(sitesList)
            }
    }

    fun fetchIDXInstitutions(): Single<InstitutionListWithEnvironment> {
        return aPiService.getIdxInstitutions()
            .map {
                // IDX institutions get an empty environment key and an empty third constructor
                // argument, and are marked with setIdx so they can be told apart from site-based
                // entries.
                val institutions = it.institutions.map { idxInstitution ->
                    val institution = Institution(idxInstitution.id, idxInstitution.name, "")
                    institution.setIdx(true)
                    institution.slug = idxInstitution.slug
                    InstitutionWithEnvironment(institution, "")
                }.toMutableList()
                // The errors list is passed explicitly empty. Request failures surface as a Single
                // error here, unlike fetchSites.
                InstitutionListWithEnvironment(institutions, mutableListOf())
            }

    }

    /**
     * Same flow as extendExpiringSession but emits ExtendSessionResult. The initial reads happen
     * on the caller's thread, and a missing refresh token returns Failure immediately.
     */
    fun extendSession(environmentKey: String): Single<ExtendSessionResult> {
        val loginPortalInfo = db.readLoginPortal(db.readCurrentUser().serviceId, db.readCurrentUser().portalId)
        val refreshToken = loginPortalInfo.refreshToken
        if (refreshToken == null) {
            Timber.d("Cannot attempt refresh token for extend without cached refresh token.")
            return Single.just(ExtendSessionResult.Failure)
        }

        val url = "${environment.getBaseUrlForPortalInfo(loginPortalInfo)}refreshuser"
        return apiHelper.getNonAuthSiteApi(environmentKey).refreshUser(url, RefreshUserBody(refreshToken))
            .map<ExtendSessionResult> {
                // New tokens are stored for the user who is current at response time, then the row
                // is re-read so Success carries the updated tokens.
                db.setTokensForPortal(db.readCurrentUser().serviceId, db.readCurrentUser().portalId, it.accessToken, it.refreshToken)
                val portalInfo = db.readLoginPortal(db.readCurrentUser().serviceId, db.readCurrentUser().portalId)
                ExtendSessionResult.Success(portalInfo)
            }.onErrorReturn {
                Timber.d("onErrorReturn")
                Timber.d(it.toString())
                ExtendSessionResult.Failure
            }
    }

}
