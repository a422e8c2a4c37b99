/*
 * Sets the five @Inject fields of BaseActivity for Dagger. Providers passed to the constructor or
 * to create are kept until injectMembers runs. At that point each one supplies a value, and the
 * matching static method writes it into the package-visible field. The LauncherActivity injector
 * also calls these static methods, so it fills its inherited fields through them instead of
 * repeating the assignments.
 */
package com.melnofen.transact.android.v2.ui.activity;

import com.melnofen.transact.android.v2.dataControl.db.OauthTokenManager;
import com.melnofen.transact.android.v2.dataControl.network.environment.Environment;
import com.melnofen.transact.android.v2.navigation.NavigationManager;
import com.livefront.debugger.core.DebuggerInputDelegate;
import com.livefront.debugger.featureflags.FeatureFlagManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  // Providers are kept unevaluated, and a value is only made or fetched when injectMembers calls
  // get.
  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<OauthTokenManager> oauthTokenManagerProvider;

  private final Provider<DebuggerInputDelegate> debuggerInputDelegateProvider;

  private final Provider<FeatureFlagManager> featureFlagsProvider;

  private final Provider<Environment> envProvider;

  public BaseActivity_MembersInjector(Provider<NavigationManager> navManagerProvider,
      Provider<OauthTokenManager> oauthTokenManagerProvider,
      Provider<DebuggerInputDelegate> debuggerInputDelegateProvider,
      Provider<FeatureFlagManager> featureFlagsProvider, Provider<Environment> envProvider) {
    this.navManagerProvider = navManagerProvider;
    this.oauthTokenManagerProvider = oauthTokenManagerProvider;
    this.debuggerInputDelegateProvider = debuggerInputDelegateProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.envProvider = envProvider;
  }

  // Static factory that passes its arguments to the constructor in the same order.
  public static MembersInjector<BaseActivity> create(Provider<NavigationManager> navManagerProvider,
      Provider<OauthTokenManager> oauthTokenManagerProvider,
      Provider<DebuggerInputDelegate> debuggerInputDelegateProvider,
      Provider<FeatureFlagManager> featureFlagsProvider, Provider<Environment> envProvider) {
    return new BaseActivity_MembersInjector(navManagerProvider, oauthTokenManagerProvider, debuggerInputDelegateProvider, featureFlagsProvider, envProvider);
  }

  // Writes the navigation, token, debugger, flag and environment fields in that order. Each get
  // may build a new object, so a second call can replace the fields with different instances.
  @Override
  public void injectMembers(BaseActivity instance) {
    injectNavManager(instance, navManagerProvider.get());
    injectOauthTokenManager(instance, oauthTokenManagerProvider.get());
    injectDebuggerInputDelegate(instance, debuggerInputDelegateProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectEnv(instance, envProvider.get());
  }

  // Public and static so LauncherActivity_MembersInjector can set this inherited field on its own
  // instance. Renaming the field in BaseActivity means updating this method and the string in its
  // annotation.
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.activity.BaseActivity.navManager")
  public static void injectNavManager(BaseActivity instance, NavigationManager navManager) {
    instance.navManager = navManager;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.activity.BaseActivity.oauthTokenManager")
  public static void injectOauthTokenManager(BaseActivity instance,
      OauthTokenManager oauthTokenManager) {
    instance.oauthTokenManager = oauthTokenManager;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.activity.BaseActivity.debuggerInputDelegate")
  public static void injectDebuggerInputDelegate(BaseActivity instance,
      DebuggerInputDelegate debuggerInputDelegate) {
    instance.debuggerInputDelegate = debuggerInputDelegate;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.activity.BaseActivity.featureFlags")
  public static void injectFeatureFlags(BaseActivity instance, FeatureFlagManager featureFlags) {
    instance.featureFlags = featureFlags;
  }

  // Stores whatever Environment the component binds; this class does not choose between
  // environments.
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.activity.BaseActivity.env")
  public static void injectEnv(BaseActivity instance, Environment env) {
    instance.env = env;
  }
}
