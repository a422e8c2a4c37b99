package com.melnofen.transact.android.v2.dataControl.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.transact.android.v2.dataControl.db.BBDao;
import com.melnofen.transact.android.v2.dataControl.db.OauthTokenWriter;
import com.melnofen.transact.android.v2.dataControl.network.api.NonAuthSiteApi;
import com.melnofen.transact.android.v2.dataControl.network.api.SiteApi;
import com.melnofen.transact.android.v2.dataControl.network.api.TemporaryAccountsApi;
import com.melnofen.transact.android.v2.model.network.LowBalanceListJson;
import com.melnofen.transact.android.v2.model.network.PortalResourcesResponse;
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo;
import com.melnofen.transact.android.v2.model.roomCompatible.PortalResourcesEntity;
import com.melnofen.transact.android.v2.model.transformer.InstitutionFeatureTransformer;
import com.melnofen.transact.android.v2.model.transformer.PortalResourceTransformer;
import com.melnofen.transact.android.v2.model.transformer.SignedInUserTransformer;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The functional units of work for various site api calls
 */
public class SupportStreams {
    private TemporaryAccountsApi accountsApi;
    private OauthTokenWriter oauthTokenWriter;
    private SignedInUserTransformer signedInUserTransformer;
    private InstitutionFeatureTransformer featuresTransformer;
    private PortalResourceTransformer portalResourceTransformer;
    private BBDao db;

    @Inject
    public SupportStreams(@NonNull TemporaryAccountsApi accountsApi,
                          @NonNull OauthTokenWriter oauthTokenWriter,
                          @NonNull SignedInUserTransformer signedInUserTransformer,
                          @NonNull InstitutionFeatureTransformer featuresTransformer,
                          @NonNull PortalResourceTransformer portalResourceTransformer,
                          @NonNull BBDao db) {
        this.accountsApi = accountsApi;
        this.oauthTokenWriter = oauthTokenWriter;
        this.signedInUserTransformer = signedInUserTransformer;
        this.featuresTransformer = featuresTransformer;
        this.portalResourceTransformer = portalResourceTransformer;
        this.db = db;
    }

    /**
     * Get the features, verifyauthorization, low balance accounts and portal resources web services together,
     * return in a single and call updateSignedInUser with the results. The current token is cleared on error.
     * @param nonAuthSiteApi      the interface for Non-Authorized Site Api Calls
     * @param baseUrl               the base url for the web services
     * @param api                   the interface for Authorized Site Api Calls
     * @param portal                the portal information being signed in to
     * @param username              user entered username
     * @param accessToken           oauth token for use in subsequent calls
     * @param refreshToken          oauth token for use as a replacement
     * @param useBioAuth            whether the user expressed the desire to use biometrics for subsequent logins
     * @param displayUsername       whether the user expressed the desire to display the username when using biometrics
     * @return                      a single emitting the result of updating the signed in user
     */
    public Single<ILoginPortalInfo> fetchInstitutionInformation(@NonNull final NonAuthSiteApi nonAuthSiteApi,
                                                                @NonNull final String baseUrl,
                                                                @NonNull SiteApi api,
                                                                @NonNull final ILoginPortalInfo portal,
                                                                @NonNull final String username,
                                                                @NonNull final String accessToken,
                                                                @Nullable final String refreshToken,
                                                                final boolean useBioAuth,
                                                                final boolean displayUsername,
                                                                @NonNull final String environmentKey) {
        // baseUrl is joined without a separator, so it must end with "/". A base of "site/" gives
        // "site/features", while "site" would give "sitefeatures".
        String featuresEndpoint = baseUrl + "features";
        String verifyAuthorizationEndpoint =
                baseUrl + "institution/mobileCredentials/verifyauthorization/platform/android";
        // This runs when the method is called, not on subscription, so the token is in place
        // before any zipped request runs. The doOnError below clears it if the combined result
        // fails.
        oauthTokenWriter.setCurrentToken(accessToken);

        // zip waits for all four sources and fails as soon as one of them fails. The low balance
        // and portal resources sources never fail, so only the features call, verifyAuthorization
        // or the database update can reach doOnError.
        return Single.zip(
                nonAuthSiteApi.fetchInstitutionFeatures(featuresEndpoint),
                fetchLowBalanceAccounts(baseUrl, portal, environmentKey),
                api.verifyAuthorization(verifyAuthorizationEndpoint),
                fetchPortalResourcesOptimistic(nonAuthSiteApi, baseUrl, portal, (PortalResourcesEntity) portal.getPortalResources()),
                (list, json, response, entity) -> (ILoginPortalInfo) db.updateSignedInUser(signedInUserTransformer.transform(username, accessToken, response.getCustomerId(), portal),
                        featuresTransformer.apply(list, response, json),
                        entity,
                        displayUsername,
                        useBioAuth,
                        refreshToken)
        ).doOnError(e -> oauthTokenWriter.clearToken());
    }


    /**
     * Attempt to get resources, and handle any failure gracefully
     * @param nonAuthSiteApi               nonAuthorized retrofit api
     * @param baseUrl                       base address for the site
     * @param portal                        the portal the resources are transformed for
     * @param previousResources             resources returned when the call fails
     * @return                              a single designed to have no failures
     */
    private Single<PortalResourcesEntity> fetchPortalResourcesOptimistic(@NonNull final NonAuthSiteApi nonAuthSiteApi,
                                                                         @NonNull final String baseUrl,
                                                                         @NonNull final ILoginPortalInfo portal,
                                                                         @NonNull PortalResourcesEntity previousResources) {
        // Any error from the request or the transform is replaced by previousResources. That value
        // must be non-null, because Single.just rejects null and would turn the fallback into an
        // error.
        return nonAuthSiteApi.fetchResources(baseUrl + "mobile/android/resources")
                .map(new Function<PortalResourcesResponse, PortalResourcesEntity>() {
                    @Override
                    public PortalResourcesEntity apply(PortalResourcesResponse portalResourcesResponse) throws Exception {
                        return portalResourceTransformer.apply(portalResourcesResponse, portal.getPortal());
                    }
                })
                .onErrorResumeNext(e -> Single.just(previousResources));
    }


    /**
     * Any failure yields an empty low balance list, so this call never fails the zipped sign-in.
     */
    private Single<LowBalanceListJson> fetchLowBalanceAccounts(@NonNull String baseUrl, @NonNull ILoginPortalInfo portal, @NonNull String environmentKey) {
        return accountsApi.getLowBalanceAccounts(baseUrl + "json/lowbalanceaccounts")
                .onErrorResumeNext(e -> Single.just(new LowBalanceListJson(new ArrayList<>())));
    }
}
