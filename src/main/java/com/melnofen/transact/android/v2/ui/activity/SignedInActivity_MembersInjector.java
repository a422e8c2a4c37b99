/*
 * Fills the dependency fields of a SignedInActivity from ten stored providers, fetching nothing
 * until injectMembers runs. Injection runs in three layers: five base-activity fields through
 * BaseActivity_MembersInjector, then the processor and schedulers through
 * BaseProcessorActivity_MembersInjector, then three fields declared on SignedInActivity through
 * this class's static setters. Two separate providers both supply an OauthTokenManager. Whether
 * they return one shared instance depends on how their bindings are set up, not on this class.
 */
package com.melnofen.transact.android.v2.ui.activity;

import com.melnofen.transact.android.v2.dataControl.db.OauthTokenManager;
import com.melnofen.transact.android.v2.dataControl.googlePlay.PlayServicesManager;
import com.melnofen.transact.android.v2.dataControl.network.environment.Environment;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.navigation.NavigationManager;
import com.melnofen.transact.android.v2.processor.SignedInActivityProcessor;
import com.melnofen.transact.android.v2.ui.fragment.BaseProcessorActivity_MembersInjector;
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler;
import com.livefront.debugger.core.DebuggerInputDelegate;
import com.livefront.debugger.featureflags.FeatureFlagManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Keeps no state beyond final provider references, so one injector can be applied to many
 * SignedInActivity objects.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignedInActivity_MembersInjector implements MembersInjector<SignedInActivity> {
  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<OauthTokenManager> oauthTokenManagerProvider;

  private final Provider<DebuggerInputDelegate> debuggerInputDelegateProvider;

  private final Provider<FeatureFlagManager> featureFlagsProvider;

  private final Provider<Environment> envProvider;

  // Typed to SignedInActivityProcessor, but its value is written through the processor setter
  // shared by all processor-based activities.
  private final Provider<SignedInActivityProcessor> processorProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  // Distinct from oauthTokenManagerProvider. It feeds SignedInActivity.tokenManager, while the
  // other feeds the base-class token manager field.
  private final Provider<OauthTokenManager> tokenManagerProvider;

  private final Provider<PlayServicesManager> playServicesManagerProvider;

  private final Provider<BrandedStyler> brandedStylerProvider;

  // Parameters are stored positionally, so the two OauthTokenManager providers must not be
  // swapped; the types match, and a swap would not be caught at compile time.
  public SignedInActivity_MembersInjector(Provider<NavigationManager> navManagerProvider,
      Provider<OauthTokenManager> oauthTokenManagerProvider,
      Provider<DebuggerInputDelegate> debuggerInputDelegateProvider,
      Provider<FeatureFlagManager> featureFlagsProvider, Provider<Environment> envProvider,
      Provider<SignedInActivityProcessor> processorProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<OauthTokenManager> tokenManagerProvider,
      Provider<PlayServicesManager> playServicesManagerProvider,
      Provider<BrandedStyler> brandedStylerProvider) {
    this.navManagerProvider = navManagerProvider;
    this.oauthTokenManagerProvider = oauthTokenManagerProvider;
    this.debuggerInputDelegateProvider = debuggerInputDelegateProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.envProvider = envProvider;
    this.processorProvider = processorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.playServicesManagerProvider = playServicesManagerProvider;
    this.brandedStylerProvider = brandedStylerProvider;
  }

  // Forwards all ten providers to the constructor in the same order, which keeps the two token
  // manager providers in their own slots.
  public static MembersInjector<SignedInActivity> create(
      Provider<NavigationManager> navManagerProvider,
      Provider<OauthTokenManager> oauthTokenManagerProvider,
      Provider<DebuggerInputDelegate> debuggerInputDelegateProvider,
      Provider<FeatureFlagManager> featureFlagsProvider, Provider<Environment> envProvider,
      Provider<SignedInActivityProcessor> processorProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<OauthTokenManager> tokenManagerProvider,
      Provider<PlayServicesManager> playServicesManagerProvider,
      Provider<BrandedStyler> brandedStylerProvider) {
    return new SignedInActivity_MembersInjector(navManagerProvider, oauthTokenManagerProvider, debuggerInputDelegateProvider, featureFlagsProvider, envProvider, processorProvider, rxSchedulersProvider, tokenManagerProvider, playServicesManagerProvider, brandedStylerProvider);
  }

  // Each of the ten get calls runs during this call. Base-class fields are filled before subclass
  // fields, and a repeated call fetches again and overwrites all ten fields.
  @Override
  public void injectMembers(SignedInActivity instance) {
    BaseActivity_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    BaseActivity_MembersInjector.injectOauthTokenManager(instance, oauthTokenManagerProvider.get());
    BaseActivity_MembersInjector.injectDebuggerInputDelegate(instance, debuggerInputDelegateProvider.get());
    BaseActivity_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseActivity_MembersInjector.injectEnv(instance, envProvider.get());
    // The processor-activity layer begins here, after every base-activity field has been set.
    BaseProcessorActivity_MembersInjector.injectProcessor(instance, processorProvider.get());
    BaseProcessorActivity_MembersInjector.injectRxSchedulers(instance, rxSchedulersProvider.get());
    // The token manager here comes from tokenManagerProvider, not the provider used on the
    // base-activity token manager line above.
    injectTokenManager(instance, tokenManagerProvider.get());
    injectPlayServicesManager(instance, playServicesManagerProvider.get());
    injectBrandedStyler(instance, brandedStylerProvider.get());
  }

  // Writes straight into SignedInActivity.tokenManager, which must stay reachable from this
  // package; null values are stored unchecked.
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.activity.SignedInActivity.tokenManager")
  public static void injectTokenManager(SignedInActivity instance, OauthTokenManager tokenManager) {
    instance.tokenManager = tokenManager;
  }

  // Same direct-assignment rule for playServicesManager.
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.activity.SignedInActivity.playServicesManager")
  public static void injectPlayServicesManager(SignedInActivity instance, PlayServicesManager playServicesManager) {
    instance.playServicesManager = playServicesManager;
  }

  // Same direct-assignment rule for brandedStyler, the last field injectMembers sets.
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.activity.SignedInActivity.brandedStyler")
  public static void injectBrandedStyler(SignedInActivity instance, BrandedStyler brandedStyler) {
    instance.brandedStyler = brandedStyler;
  }
}
