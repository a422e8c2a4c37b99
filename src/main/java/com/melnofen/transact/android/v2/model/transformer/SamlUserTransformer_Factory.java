/*
 * Dagger factory that builds a SamlUserTransformer from a Persister and a FeatureFlagManager.
 * create() wraps the two given providers in a new factory. Each get() asks the persister provider
 * first and the feature-flag provider second, then passes both values to newInstance, which calls
 * the constructor.
 */
package com.melnofen.transact.android.v2.model.transformer;

import com.livefront.debugger.featureflags.FeatureFlagManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.simpleframework.xml.core.Persister;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SamlUserTransformer_Factory implements Factory<SamlUserTransformer> {
  private final Provider<Persister> persisterProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public SamlUserTransformer_Factory(Provider<Persister> persisterProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.persisterProvider = persisterProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public SamlUserTransformer get() {
    // No instance is retained, so every get() returns a new transformer. Whether its Persister and
    // flag manager are shared objects is decided by the providers.
    return newInstance(persisterProvider.get(), featureFlagManagerProvider.get());
  }

  public static SamlUserTransformer_Factory create(Provider<Persister> persisterProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new SamlUserTransformer_Factory(persisterProvider, featureFlagManagerProvider);
  }

  public static SamlUserTransformer newInstance(Persister persister,
      FeatureFlagManager featureFlagManager) {
    return new SamlUserTransformer(persister, featureFlagManager);
  }
}
