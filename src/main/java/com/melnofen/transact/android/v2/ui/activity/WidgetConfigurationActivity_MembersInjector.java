/*
 * Fills the dependency fields of a WidgetConfigurationActivity from six stored providers. The
 * constructor and the static create factory only keep the providers. injectMembers later calls get
 * on each one and passes the result to a setter. The first five values fill base-activity fields
 * through BaseActivity_MembersInjector. The processor is written by this class's own static
 * setter.
 */
package com.melnofen.transact.android.v2.ui.activity;

import com.melnofen.transact.android.v2.dataControl.db.OauthTokenManager;
import com.melnofen.transact.android.v2.dataControl.network.environment.Environment;
import com.melnofen.transact.android.v2.navigation.NavigationManager;
import com.melnofen.transact.android.v2.processor.WidgetConfigurationProcessor;
import com.livefront.debugger.core.DebuggerInputDelegate;
import com.livefront.debugger.featureflags.FeatureFlagManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Holds only final provider references, so one injector can be reused across many activity
 * objects.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetConfigurationActivity_MembersInjector implements MembersInjector<WidgetConfigurationActivity> {
  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<OauthTokenManager> oauthTokenManagerProvider;

  private final Provider<DebuggerInputDelegate> debuggerInputDelegateProvider;

  private final Provider<FeatureFlagManager> featureFlagsProvider;

  private final Provider<Environment> envProvider;

  // This is the only provider feeding a field declared on WidgetConfigurationActivity itself.
  // Unlike SignedInActivity's processor, it is set by this class directly rather than by a shared
  // processor-activity setter.
  private final Provider<WidgetConfigurationProcessor> processorProvider;

  // Stores each provider without calling it; a null provider fails with NullPointerException only
  // when injectMembers calls get on it.
  public WidgetConfigurationActivity_MembersInjector(Provider<NavigationManager> navManagerProvider,
      Provider<OauthTokenManager> oauthTokenManagerProvider,
      Provider<DebuggerInputDelegate> debuggerInputDelegateProvider,
      Provider<FeatureFlagManager> featureFlagsProvider, Provider<Environment> envProvider,
      Provider<WidgetConfigurationProcessor> processorProvider) {
    this.navManagerProvider = navManagerProvider;
    this.oauthTokenManagerProvider = oauthTokenManagerProvider;
    this.debuggerInputDelegateProvider = debuggerInputDelegateProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.envProvider = envProvider;
    this.processorProvider = processorProvider;
  }

  // Forwards the six providers to the constructor in the same order.
  public static MembersInjector<WidgetConfigurationActivity> create(
      Provider<NavigationManager> navManagerProvider,
      Provider<OauthTokenManager> oauthTokenManagerProvider,
      Provider<DebuggerInputDelegate> debuggerInputDelegateProvider,
      Provider<FeatureFlagManager> featureFlagsProvider, Provider<Environment> envProvider,
      Provider<WidgetConfigurationProcessor> processorProvider) {
    return new WidgetConfigurationActivity_MembersInjector(navManagerProvider, oauthTokenManagerProvider, debuggerInputDelegateProvider, featureFlagsProvider, envProvider, processorProvider);
  }

  // All get calls happen during this call, with base-activity fields set first; calling it again
  // fetches again and overwrites every field.
  @Override
  public void injectMembers(WidgetConfigurationActivity instance) {
    BaseActivity_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    BaseActivity_MembersInjector.injectOauthTokenManager(instance, oauthTokenManagerProvider.get());
    BaseActivity_MembersInjector.injectDebuggerInputDelegate(instance, debuggerInputDelegateProvider.get());
    BaseActivity_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseActivity_MembersInjector.injectEnv(instance, envProvider.get());
    // The processor is set last, after all five base-activity fields.
    injectProcessor(instance, processorProvider.get());
  }

  // Assigns directly to WidgetConfigurationActivity.processor, so that field must stay reachable
  // from this package; a null processor is stored as is.
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.activity.WidgetConfigurationActivity.processor")
  public static void injectProcessor(WidgetConfigurationActivity instance,
      WidgetConfigurationProcessor processor) {
    instance.processor = processor;
  }
}
