/*
 * Supplies the SupportStreams objects that SiteManager_Factory injects into SiteManager. The six
 * providers match the SupportStreams constructor, which keeps the accounts api, the token writer,
 * three transformers and the database. SupportStreams later uses them when it zips the features,
 * low-balance, verify-authorization and portal-resources requests into one result. get() resolves
 * all six providers on each call and forwards them through newInstance.
 */
package com.melnofen.transact.android.v2.dataControl.manager;

import com.melnofen.transact.android.v2.dataControl.db.BBDao;
import com.melnofen.transact.android.v2.dataControl.db.OauthTokenWriter;
import com.melnofen.transact.android.v2.dataControl.network.api.TemporaryAccountsApi;
import com.melnofen.transact.android.v2.model.transformer.InstitutionFeatureTransformer;
import com.melnofen.transact.android.v2.model.transformer.PortalResourceTransformer;
import com.melnofen.transact.android.v2.model.transformer.SignedInUserTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SupportStreams_Factory implements Factory<SupportStreams> {
  private final Provider<TemporaryAccountsApi> accountsApiProvider;

  /**
   * An unqualified writer. fetchInstitutionInformation sets its current token before the zipped
   * requests start and clears it when the combined request fails. Only the features call, the
   * verify-authorization call or the database update can cause that failure, because the
   * low-balance and resources calls fall back to defaults.
   */
  private final Provider<OauthTokenWriter> oauthTokenWriterProvider;

  private final Provider<SignedInUserTransformer> signedInUserTransformerProvider;

  private final Provider<InstitutionFeatureTransformer> featuresTransformerProvider;

  /**
   * SiteManager_Factory also takes this type. SupportStreams uses it to turn the fetched resources
   * response into an entity, and it keeps the portal's previous resources when that fetch fails.
   */
  private final Provider<PortalResourceTransformer> portalResourceTransformerProvider;

  private final Provider<BBDao> dbProvider;

  public SupportStreams_Factory(Provider<TemporaryAccountsApi> accountsApiProvider,
      Provider<OauthTokenWriter> oauthTokenWriterProvider,
      Provider<SignedInUserTransformer> signedInUserTransformerProvider,
      Provider<InstitutionFeatureTransformer> featuresTransformerProvider,
      Provider<PortalResourceTransformer> portalResourceTransformerProvider,
      Provider<BBDao> dbProvider) {
    this.accountsApiProvider = accountsApiProvider;
    this.oauthTokenWriterProvider = oauthTokenWriterProvider;
    this.signedInUserTransformerProvider = signedInUserTransformerProvider;
    this.featuresTransformerProvider = featuresTransformerProvider;
    this.portalResourceTransformerProvider = portalResourceTransformerProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public SupportStreams get() {
    // Each call creates a new SupportStreams, and this factory caches nothing between calls.
    return newInstance(accountsApiProvider.get(), oauthTokenWriterProvider.get(), signedInUserTransformerProvider.get(), featuresTransformerProvider.get(), portalResourceTransformerProvider.get(), dbProvider.get());
  }

  public static SupportStreams_Factory create(Provider<TemporaryAccountsApi> accountsApiProvider,
      Provider<OauthTokenWriter> oauthTokenWriterProvider,
      Provider<SignedInUserTransformer> signedInUserTransformerProvider,
      Provider<InstitutionFeatureTransformer> featuresTransformerProvider,
      Provider<PortalResourceTransformer> portalResourceTransformerProvider,
      Provider<BBDao> dbProvider) {
    return new SupportStreams_Factory(accountsApiProvider, oauthTokenWriterProvider, signedInUserTransformerProvider, featuresTransformerProvider, portalResourceTransformerProvider, dbProvider);
  }

  public static SupportStreams newInstance(TemporaryAccountsApi accountsApi,
      OauthTokenWriter oauthTokenWriter, SignedInUserTransformer signedInUserTransformer,
      InstitutionFeatureTransformer featuresTransformer,
      PortalResourceTransformer portalResourceTransformer, BBDao db) {
    return new SupportStreams(accountsApi, oauthTokenWriter, signedInUserTransformer, featuresTransformer, portalResourceTransformer, db);
  }
}
