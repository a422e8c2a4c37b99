/*
 * Builds SiteManager objects for Dagger. The factory holds one javax.inject Provider for each
 * SiteManager constructor argument. Each get() call pulls a value from every provider and passes
 * them to newInstance, which calls the constructor. The component gets the factory through create,
 * and newInstance also lets callers build a SiteManager directly from values they already have.
 * One input is the SupportStreams provider, whose instances come from SupportStreams_Factory, so
 * SiteManager and SupportStreams each receive a BBDao and a PortalResourceTransformer binding.
 */
package com.melnofen.transact.android.v2.dataControl.manager;

import com.melnofen.transact.android.v2.dataControl.db.BBDao;
import com.melnofen.transact.android.v2.dataControl.network.api.IdxAPIService;
import com.melnofen.transact.android.v2.dataControl.network.api.NonAuthSiteApi;
import com.melnofen.transact.android.v2.dataControl.network.environment.Environment;
import com.melnofen.transact.android.v2.model.transformer.LoginInfoTransformer;
import com.melnofen.transact.android.v2.model.transformer.PortalResourceTransformer;
import com.melnofen.transact.android.v2.model.transformer.SamlUserTransformer;
import com.melnofen.transact.android.v2.util.ApiHelper;
import com.livefront.debugger.featureflags.FeatureFlagManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The two qualifier names recorded here mark the constructor arguments that are bound under
 * NonAuthSiteApiUS and EnvironmentUS rather than under their plain types. The scope annotation
 * names no scope, and get() always calls the constructor, so this factory keeps no SiteManager
 * between calls.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata({"com.melnofen.transact.android.v2.di.qualifier.NonAuthSiteApiUS", "com.melnofen.transact.android.v2.di.qualifier.EnvironmentUS"})
public final class SiteManager_Factory implements Factory<SiteManager> {
  // Supplies the NonAuthSiteApi bound under the NonAuthSiteApiUS qualifier, not the unqualified
  // NonAuthSiteApi binding.
  private final Provider<NonAuthSiteApi> nonAuthSiteApiUSProvider;

  private final Provider<IdxAPIService> aPiServiceProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<BBDao> dbProvider;

  // Unqualified Environment binding. It has the same type as environmentForUSProvider, so only the
  // qualifier keeps the two apart.
  private final Provider<Environment> environmentProvider;

  private final Provider<Environment> environmentForUSProvider;

  private final Provider<LocaleHelper> localeHelperProvider;

  private final Provider<SupportStreams> supportStreamsProvider;

  private final Provider<PortalResourceTransformer> portalResourceTransformerProvider;

  private final Provider<LoginInfoTransformer> loginInfoTransformerProvider;

  private final Provider<FeatureFlagManager> featureFlagsProvider;

  private final Provider<SamlUserTransformer> samlUserTransformerProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public SiteManager_Factory(Provider<NonAuthSiteApi> nonAuthSiteApiUSProvider,
      Provider<IdxAPIService> aPiServiceProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<BBDao> dbProvider, Provider<Environment> environmentProvider,
      Provider<Environment> environmentForUSProvider, Provider<LocaleHelper> localeHelperProvider,
      Provider<SupportStreams> supportStreamsProvider,
      Provider<PortalResourceTransformer> portalResourceTransformerProvider,
      Provider<LoginInfoTransformer> loginInfoTransformerProvider,
      Provider<FeatureFlagManager> featureFlagsProvider,
      Provider<SamlUserTransformer> samlUserTransformerProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    // Providers are only stored here. Nothing is resolved until get() runs, so creating the
    // factory never creates any of SiteManager's dependencies.
    this.nonAuthSiteApiUSProvider = nonAuthSiteApiUSProvider;
    this.aPiServiceProvider = aPiServiceProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.dbProvider = dbProvider;
    this.environmentProvider = environmentProvider;
    this.environmentForUSProvider = environmentForUSProvider;
    this.localeHelperProvider = localeHelperProvider;
    this.supportStreamsProvider = supportStreamsProvider;
    this.portalResourceTransformerProvider = portalResourceTransformerProvider;
    this.loginInfoTransformerProvider = loginInfoTransformerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.samlUserTransformerProvider = samlUserTransformerProvider;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public SiteManager get() {
    // Every provider is queried once per call, in constructor-argument order, so any dependency
    // that is itself unscoped is built again for each SiteManager.
    return newInstance(nonAuthSiteApiUSProvider.get(), aPiServiceProvider.get(), apiHelperProvider.get(), dbProvider.get(), environmentProvider.get(), environmentForUSProvider.get(), localeHelperProvider.get(), supportStreamsProvider.get(), portalResourceTransformerProvider.get(), loginInfoTransformerProvider.get(), featureFlagsProvider.get(), samlUserTransformerProvider.get(), environmentManagerProvider.get());
  }

  // The static entry point the component uses to obtain this factory. It takes the same thirteen
  // providers in the same order as the constructor.
  public static SiteManager_Factory create(
      Provider<NonAuthSiteApi> nonAuthSiteApiUSProvider,
      Provider<IdxAPIService> aPiServiceProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<BBDao> dbProvider, Provider<Environment> environmentProvider,
      Provider<Environment> environmentForUSProvider, Provider<LocaleHelper> localeHelperProvider,
      Provider<SupportStreams> supportStreamsProvider,
      Provider<PortalResourceTransformer> portalResourceTransformerProvider,
      Provider<LoginInfoTransformer> loginInfoTransformerProvider,
      Provider<FeatureFlagManager> featureFlagsProvider,
      Provider<SamlUserTransformer> samlUserTransformerProvider,
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new SiteManager_Factory(nonAuthSiteApiUSProvider, aPiServiceProvider, apiHelperProvider, dbProvider, environmentProvider, environmentForUSProvider, localeHelperProvider, supportStreamsProvider, portalResourceTransformerProvider, loginInfoTransformerProvider, featureFlagsProvider, samlUserTransformerProvider, environmentManagerProvider);
  }

  public static SiteManager newInstance(NonAuthSiteApi nonAuthSiteApiUS, IdxAPIService aPiService,
      ApiHelper apiHelper, BBDao db, Environment environment, Environment environmentForUS,
      LocaleHelper localeHelper, SupportStreams supportStreams,
      PortalResourceTransformer portalResourceTransformer,
      LoginInfoTransformer loginInfoTransformer, FeatureFlagManager featureFlags,
      SamlUserTransformer samlUserTransformer, EnvironmentManager environmentManager) {
    // Arguments are passed by position. environment and environmentForUS share the Environment
    // type, so swapping them would still compile but would hand SiteManager the wrong Environment.
    return new SiteManager(nonAuthSiteApiUS, aPiService, apiHelper, db, environment, environmentForUS, localeHelper, supportStreams, portalResourceTransformer, loginInfoTransformer, featureFlags, samlUserTransformer, environmentManager);
  }
}
