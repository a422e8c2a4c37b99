/*
 * Builds RatingsPromptManager objects from a FeatureFlagManager, a TimeProvider and a
 * SharedPreferencesManager, resolving all three providers whenever get() is called. The static
 * create method wraps the constructor for callers holding providers, and newInstance builds
 * directly from resolved values.
 */
package com.melnofen.transact.android.v2.dataControl.manager;

import com.melnofen.transact.android.v2.util.TimeProvider;
import com.livefront.debugger.featureflags.FeatureFlagManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RatingsPromptManager_Factory implements Factory<RatingsPromptManager> {
  /**
   * Unlike the other two dependencies, FeatureFlagManager is imported from outside this app's own
   * packages.
   */
  private final Provider<FeatureFlagManager> featureFlagsProvider;

  /**
   * This is a provider of TimeProvider, so timeProvider.get() returns the TimeProvider object
   * itself.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<SharedPreferencesManager> prefsProvider;

  public RatingsPromptManager_Factory(Provider<FeatureFlagManager> featureFlagsProvider,
      Provider<TimeProvider> timeProvider, Provider<SharedPreferencesManager> prefsProvider) {
    this.featureFlagsProvider = featureFlagsProvider;
    this.timeProvider = timeProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public RatingsPromptManager get() {
    // Dependencies are resolved in constructor order: feature flags, then time, then preferences.
    // Each call produces a fresh manager.
    return newInstance(featureFlagsProvider.get(), timeProvider.get(), prefsProvider.get());
  }

  public static RatingsPromptManager_Factory create(
      Provider<FeatureFlagManager> featureFlagsProvider, Provider<TimeProvider> timeProvider,
      Provider<SharedPreferencesManager> prefsProvider) {
    return new RatingsPromptManager_Factory(featureFlagsProvider, timeProvider, prefsProvider);
  }

  public static RatingsPromptManager newInstance(FeatureFlagManager featureFlags,
      TimeProvider timeProvider, SharedPreferencesManager prefs) {
    return new RatingsPromptManager(featureFlags, timeProvider, prefs);
  }
}
