/*
 * Fills the dependency fields of a LoginActivity from six stored providers. The constructor and
 * the static create factory only keep the providers, and nothing is fetched until injectMembers
 * runs. That method calls get on each provider and hands each result to a setter. Five values go
 * to base-activity fields through BaseActivity_MembersInjector, and the launch counter goes
 * through this class's own static setter.
 */
package com.melnofen.transact.android.v2.ui.activity;

import com.melnofen.transact.android.v2.dataControl.db.OauthTokenManager;
import com.melnofen.transact.android.v2.dataControl.network.environment.Environment;
import com.melnofen.transact.android.v2.navigation.AppLaunchCounter;
import com.melnofen.transact.android.v2.navigation.NavigationManager;
import com.livefront.debugger.core.DebuggerInputDelegate;
import com.livefront.debugger.featureflags.FeatureFlagManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Holds only final provider references and no per-activity state, so one injector can serve any
 * number of LoginActivity objects.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<OauthTokenManager> oauthTokenManagerProvider;

  private final Provider<DebuggerInputDelegate> debuggerInputDelegateProvider;

  private final Provider<FeatureFlagManager> featureFlagsProvider;

  private final Provider<Environment> envProvider;

  // This is the only provider whose value lands in a field declared on LoginActivity itself rather
  // than on the base class.
  private final Provider<AppLaunchCounter> launchCounterProvider;

  // Stores each provider as given without calling it; a null provider fails with
  // NullPointerException only once injectMembers calls get on it.
  public LoginActivity_MembersInjector(Provider<NavigationManager> navManagerProvider,
      Provider<OauthTokenManager> oauthTokenManagerProvider,
      Provider<DebuggerInputDelegate> debuggerInputDelegateProvider,
      Provider<FeatureFlagManager> featureFlagsProvider, Provider<Environment> envProvider,
      Provider<AppLaunchCounter> launchCounterProvider) {
    this.navManagerProvider = navManagerProvider;
    this.oauthTokenManagerProvider = oauthTokenManagerProvider;
    this.debuggerInputDelegateProvider = debuggerInputDelegateProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.envProvider = envProvider;
    this.launchCounterProvider = launchCounterProvider;
  }

  // Forwards all six providers to the constructor in the same order.
  public static MembersInjector<LoginActivity> create(
      Provider<NavigationManager> navManagerProvider,
      Provider<OauthTokenManager> oauthTokenManagerProvider,
      Provider<DebuggerInputDelegate> debuggerInputDelegateProvider,
      Provider<FeatureFlagManager> featureFlagsProvider, Provider<Environment> envProvider,
      Provider<AppLaunchCounter> launchCounterProvider) {
    return new LoginActivity_MembersInjector(navManagerProvider, oauthTokenManagerProvider, debuggerInputDelegateProvider, featureFlagsProvider, envProvider, launchCounterProvider);
  }

  // Every get runs during this call, and calling it again on the same activity fetches again and
  // overwrites every field.
  @Override
  public void injectMembers(LoginActivity instance) {
    BaseActivity_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    BaseActivity_MembersInjector.injectOauthTokenManager(instance, oauthTokenManagerProvider.get());
    BaseActivity_MembersInjector.injectDebuggerInputDelegate(instance, debuggerInputDelegateProvider.get());
    BaseActivity_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseActivity_MembersInjector.injectEnv(instance, envProvider.get());
    injectLaunchCounter(instance, launchCounterProvider.get());
  }

  // Assigns directly to LoginActivity.launchCounter, so that field must stay reachable from this
  // package; a null value is stored as is.
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.activity.LoginActivity.launchCounter")
  public static void injectLaunchCounter(LoginActivity instance, AppLaunchCounter launchCounter) {
    instance.launchCounter = launchCounter;
  }
}
