/*
 * Sets every @Inject field of LauncherActivity: the five it inherits from BaseActivity and the
 * four it declares itself. The constructor or create stores nine Providers. injectMembers first
 * writes the inherited fields through the static setters of BaseActivity_MembersInjector, then
 * writes the launcher's own fields through the static setters here. It does not call the base
 * injector's injectMembers, so this class holds its own Providers for the inherited fields.
 */
package com.melnofen.transact.android.v2.ui.activity;

import com.melnofen.transact.android.v2.dataControl.db.OauthTokenManager;
import com.melnofen.transact.android.v2.dataControl.manager.IDXBaseManager;
import com.melnofen.transact.android.v2.dataControl.manager.LocaleHelper;
import com.melnofen.transact.android.v2.dataControl.network.environment.Environment;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.navigation.NavigationManager;
import com.melnofen.transact.android.v2.processor.LauncherProcessor;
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
public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
  // These five Providers match those in BaseActivity_MembersInjector and supply the inherited
  // fields.
  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<OauthTokenManager> oauthTokenManagerProvider;

  private final Provider<DebuggerInputDelegate> debuggerInputDelegateProvider;

  private final Provider<FeatureFlagManager> featureFlagsProvider;

  private final Provider<Environment> envProvider;

  // The remaining four Providers supply the fields declared on LauncherActivity.
  private final Provider<LocaleHelper> localeHelperProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<LauncherProcessor> processorProvider;

  private final Provider<IDXBaseManager> idxBaseManagerProvider;

  public LauncherActivity_MembersInjector(Provider<NavigationManager> navManagerProvider,
      Provider<OauthTokenManager> oauthTokenManagerProvider,
      Provider<DebuggerInputDelegate> debuggerInputDelegateProvider,
      Provider<FeatureFlagManager> featureFlagsProvider, Provider<Environment> envProvider,
      Provider<LocaleHelper> localeHelperProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<LauncherProcessor> processorProvider,
      Provider<IDXBaseManager> idxBaseManagerProvider) {
    this.navManagerProvider = navManagerProvider;
    this.oauthTokenManagerProvider = oauthTokenManagerProvider;
    this.debuggerInputDelegateProvider = debuggerInputDelegateProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.envProvider = envProvider;
    this.localeHelperProvider = localeHelperProvider;
    this.schedulersProvider = schedulersProvider;
    this.processorProvider = processorProvider;
    this.idxBaseManagerProvider = idxBaseManagerProvider;
  }

  // Arguments are passed through in constructor order, with the inherited bindings first.
  public static MembersInjector<LauncherActivity> create(Provider<NavigationManager> navManagerProvider,
      Provider<OauthTokenManager> oauthTokenManagerProvider,
      Provider<DebuggerInputDelegate> debuggerInputDelegateProvider,
      Provider<FeatureFlagManager> featureFlagsProvider, Provider<Environment> envProvider,
      Provider<LocaleHelper> localeHelperProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<LauncherProcessor> processorProvider,
      Provider<IDXBaseManager> idxBaseManagerProvider) {
    return new LauncherActivity_MembersInjector(navManagerProvider, oauthTokenManagerProvider, debuggerInputDelegateProvider, featureFlagsProvider, envProvider, localeHelperProvider, schedulersProvider, processorProvider, idxBaseManagerProvider);
  }

  // Writes the inherited fields before the launcher's own, so the base fields already hold values
  // by the time localeHelper and the rest are set.
  @Override
  public void injectMembers(LauncherActivity instance) {
    // Goes through the base injector's static setters because BaseActivity's fields are assigned
    // there.
    BaseActivity_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    BaseActivity_MembersInjector.injectOauthTokenManager(instance, oauthTokenManagerProvider.get());
    BaseActivity_MembersInjector.injectDebuggerInputDelegate(instance, debuggerInputDelegateProvider.get());
    BaseActivity_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseActivity_MembersInjector.injectEnv(instance, envProvider.get());
    injectLocaleHelper(instance, localeHelperProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectProcessor(instance, processorProvider.get());
    injectIdxBaseManager(instance, idxBaseManagerProvider.get());
  }

  // Like the base setters, these are public and static, so any injector that needs these fields
  // can call them.
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.activity.LauncherActivity.localeHelper")
  public static void injectLocaleHelper(LauncherActivity instance, LocaleHelper localeHelper) {
    instance.localeHelper = localeHelper;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.activity.LauncherActivity.schedulers")
  public static void injectSchedulers(LauncherActivity instance, RxSchedulers schedulers) {
    instance.schedulers = schedulers;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.activity.LauncherActivity.processor")
  public static void injectProcessor(LauncherActivity instance, LauncherProcessor processor) {
    instance.processor = processor;
  }

  // idxBaseManager is the last field written in injectMembers.
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.activity.LauncherActivity.idxBaseManager")
  public static void injectIdxBaseManager(LauncherActivity instance, IDXBaseManager idxBaseManager) {
    instance.idxBaseManager = idxBaseManager;
  }
}
