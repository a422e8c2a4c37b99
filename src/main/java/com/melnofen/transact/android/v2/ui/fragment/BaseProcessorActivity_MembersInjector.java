/*
 * Fills seven fields of a BaseProcessorActivity. Five of them are declared on the activity base
 * class and set through BaseActivity_MembersInjector's static methods: navigation manager, OAuth
 * token manager, debugger delegate, feature flags and environment. Processor and rxSchedulers are
 * declared on BaseProcessorActivity itself and set by this class's static methods. The constructor
 * and create take the seven providers in the same order in which injectMembers uses them.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import com.melnofen.transact.android.v2.dataControl.db.OauthTokenManager;
import com.melnofen.transact.android.v2.dataControl.network.environment.Environment;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.navigation.NavigationManager;
import com.melnofen.transact.android.v2.processor.BaseProcessor;
import com.melnofen.transact.android.v2.ui.activity.BaseActivity_MembersInjector;
import com.livefront.debugger.core.DebuggerInputDelegate;
import com.livefront.debugger.featureflags.FeatureFlagManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseProcessorActivity_MembersInjector<State, Action, Processor extends BaseProcessor<State, Action>> implements MembersInjector<BaseProcessorActivity<State, Action, Processor>> {
  // Feeds BaseActivity's navManager field, not a field on BaseProcessorActivity.
  private final Provider<NavigationManager> navManagerProvider;

  private final Provider<OauthTokenManager> oauthTokenManagerProvider;

  private final Provider<DebuggerInputDelegate> debuggerInputDelegateProvider;

  // Named for the field it feeds, featureFlags, rather than for its FeatureFlagManager type.
  private final Provider<FeatureFlagManager> featureFlagsProvider;

  // Named for the field it feeds, env, which BaseActivity_MembersInjector.injectEnv writes.
  private final Provider<Environment> envProvider;

  // Typed by the Processor variable, so the processor injected matches the activity's declared
  // processor type.
  private final Provider<Processor> processorProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  // All seven providers are stored without being called; nothing is fetched until injectMembers.
  public BaseProcessorActivity_MembersInjector(Provider<NavigationManager> navManagerProvider,
      Provider<OauthTokenManager> oauthTokenManagerProvider,
      Provider<DebuggerInputDelegate> debuggerInputDelegateProvider,
      Provider<FeatureFlagManager> featureFlagsProvider, Provider<Environment> envProvider,
      Provider<Processor> processorProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    this.navManagerProvider = navManagerProvider;
    this.oauthTokenManagerProvider = oauthTokenManagerProvider;
    this.debuggerInputDelegateProvider = debuggerInputDelegateProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.envProvider = envProvider;
    this.processorProvider = processorProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  public static <State, Action, Processor extends BaseProcessor<State, Action>> MembersInjector<BaseProcessorActivity<State, Action, Processor>> create(
      Provider<NavigationManager> navManagerProvider,
      Provider<OauthTokenManager> oauthTokenManagerProvider,
      Provider<DebuggerInputDelegate> debuggerInputDelegateProvider,
      Provider<FeatureFlagManager> featureFlagsProvider, Provider<Environment> envProvider,
      Provider<Processor> processorProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    // Passes the providers through in constructor order: the five base-activity ones, then
    // processor and schedulers.
    return new BaseProcessorActivity_MembersInjector<State, Action, Processor>(navManagerProvider, oauthTokenManagerProvider, debuggerInputDelegateProvider, featureFlagsProvider, envProvider, processorProvider, rxSchedulersProvider);
  }

  @Override
  public void injectMembers(BaseProcessorActivity<State, Action, Processor> instance) {
    // All five base-activity fields are set before this class's own fields. Each get() runs at the
    // moment of its assignment, so a failing provider stops injection part way through.
    BaseActivity_MembersInjector.injectNavManager(instance, navManagerProvider.get());
    BaseActivity_MembersInjector.injectOauthTokenManager(instance, oauthTokenManagerProvider.get());
    BaseActivity_MembersInjector.injectDebuggerInputDelegate(instance, debuggerInputDelegateProvider.get());
    BaseActivity_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    BaseActivity_MembersInjector.injectEnv(instance, envProvider.get());
    // The activity-specific fields are set last, processor before schedulers. Neither setter reads
    // another field, so this order has no effect on the values stored.
    injectProcessor(instance, processorProvider.get());
    injectRxSchedulers(instance, rxSchedulersProvider.get());
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.BaseProcessorActivity.processor")
  public static <State, Action, Processor extends BaseProcessor<State, Action>> void injectProcessor(
      BaseProcessorActivity<State, Action, Processor> instance, Processor processor) {
    // A direct field write with no null check; the field must be visible to this class.
    instance.processor = processor;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.fragment.BaseProcessorActivity.rxSchedulers")
  public static <State, Action, Processor extends BaseProcessor<State, Action>> void injectRxSchedulers(
      BaseProcessorActivity<State, Action, Processor> instance, RxSchedulers rxSchedulers) {
    // Stores whatever the schedulers provider returned, including null.
    instance.rxSchedulers = rxSchedulers;
  }
}
