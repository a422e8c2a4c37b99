/*
 * Wires the app's object graph for dependency injection. A Builder takes an AppModule and an
 * optional NetworkModule and returns the app-level component. That component holds the long-lived
 * network clients, token managers, feature flags and debugger hooks as lazily created single
 * instances. activityComponent(ActivityModule) yields a per-activity component, which in turn
 * yields a fragment component for the signed-out login screens or a signed-in component for
 * account screens. Each level keeps references to its parents and reads their modules and cached
 * providers, so app-level singletons are shared by every screen while managers, processors and
 * view models are rebuilt on each request.
 */
package com.melnofen.transact.android.v2.di.component;

import android.content.Context;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.analytics.LegacyAnalyticsWrapper;
import com.melnofen.transact.android.v2.dataControl.db.BBDao;
import com.melnofen.transact.android.v2.dataControl.db.OauthTokenManager;
import com.melnofen.transact.android.v2.dataControl.db.OauthTokenManager_Factory;
import com.melnofen.transact.android.v2.dataControl.db.OauthTokenProvider;
import com.melnofen.transact.android.v2.dataControl.db.OauthTokenWriter;
import com.melnofen.transact.android.v2.dataControl.googlePlay.PlayServicesManager;
import com.melnofen.transact.android.v2.dataControl.googlePlay.PlayServicesManager_Factory;
import com.melnofen.transact.android.v2.dataControl.manager.AccountsManager;
import com.melnofen.transact.android.v2.dataControl.manager.AddPaymentMethodValidator;
import com.melnofen.transact.android.v2.dataControl.manager.AppThemeManager;
import com.melnofen.transact.android.v2.dataControl.manager.BarcodeShortcutManager;
import com.melnofen.transact.android.v2.dataControl.manager.CampusIdManager;
import com.melnofen.transact.android.v2.dataControl.manager.CardManager;
import com.melnofen.transact.android.v2.dataControl.manager.EnvironmentManager;
import com.melnofen.transact.android.v2.dataControl.manager.IDXBaseManager;
import com.melnofen.transact.android.v2.dataControl.manager.LocaleHelper;
import com.melnofen.transact.android.v2.dataControl.manager.RatingsPromptManager;
import com.melnofen.transact.android.v2.dataControl.manager.SharedPreferencesManager;
import com.melnofen.transact.android.v2.dataControl.manager.SharedPreferencesManager_Factory;
import com.melnofen.transact.android.v2.dataControl.manager.SiteManager;
import com.melnofen.transact.android.v2.dataControl.manager.SubmitPhotoManager;
import com.melnofen.transact.android.v2.dataControl.manager.SupportStreams;
import com.melnofen.transact.android.v2.dataControl.manager.WalletProvidersManager;
import com.melnofen.transact.android.v2.dataControl.manager.WidgetManager;
import com.melnofen.transact.android.v2.dataControl.manager.WidgetStore;
import com.melnofen.transact.android.v2.dataControl.manager.WidgetUpdateDelegate;
import com.melnofen.transact.android.v2.dataControl.network.AuthenticationInterceptor;
import com.melnofen.transact.android.v2.dataControl.network.AuthenticationInterceptorUS;
import com.melnofen.transact.android.v2.dataControl.network.AuthenticationInterceptorUS_Factory;
import com.melnofen.transact.android.v2.dataControl.network.AuthenticationInterceptor_Factory;
import com.melnofen.transact.android.v2.dataControl.network.NetworkIdlingResource;
import com.melnofen.transact.android.v2.dataControl.network.OkHttpOauthSigner;
import com.melnofen.transact.android.v2.dataControl.network.OkHttpOauthSignerUS;
import com.melnofen.transact.android.v2.dataControl.network.OkHttpOauthSignerUS_Factory;
import com.melnofen.transact.android.v2.dataControl.network.OkHttpOauthSigner_Factory;
import com.melnofen.transact.android.v2.dataControl.network.UserAgentProvider;
import com.melnofen.transact.android.v2.dataControl.network.UserAgentProvider_Factory;
import com.melnofen.transact.android.v2.dataControl.network.api.AccountsApi;
import com.melnofen.transact.android.v2.dataControl.network.api.AccountsJsonApi;
import com.melnofen.transact.android.v2.dataControl.network.api.CampusIdApi;
import com.melnofen.transact.android.v2.dataControl.network.api.CampusIdXmlApi;
import com.melnofen.transact.android.v2.dataControl.network.api.CardApi;
import com.melnofen.transact.android.v2.dataControl.network.api.CardJsonApi;
import com.melnofen.transact.android.v2.dataControl.network.api.GetAuthorisedWalletProvidersApi;
import com.melnofen.transact.android.v2.dataControl.network.api.IdxAPIService;
import com.melnofen.transact.android.v2.dataControl.network.api.NonAuthSiteApi;
import com.melnofen.transact.android.v2.dataControl.network.api.SiteApi;
import com.melnofen.transact.android.v2.dataControl.network.api.SiteApiUS;
import com.melnofen.transact.android.v2.dataControl.network.api.SubmitPhotoApi;
import com.melnofen.transact.android.v2.dataControl.network.api.TemporaryAccountsApi;
import com.melnofen.transact.android.v2.dataControl.network.api.WidgetApi;
import com.melnofen.transact.android.v2.dataControl.network.environment.Environment;
import com.melnofen.transact.android.v2.dataControl.network.environment.EnvironmentOptions;
import com.melnofen.transact.android.v2.dataControl.network.interceptor.NonUserAuthenticationInterceptor;
import com.melnofen.transact.android.v2.dataControl.network.interceptor.NonUserAuthenticationInterceptorUS;
import com.melnofen.transact.android.v2.dataControl.network.interceptor.NonUserAuthenticationInterceptorUS_Factory;
import com.melnofen.transact.android.v2.dataControl.network.interceptor.NonUserAuthenticationInterceptor_Factory;
import com.melnofen.transact.android.v2.dataControl.network.interceptor.PlayServicesVersionHeaderInterceptor;
import com.melnofen.transact.android.v2.dataControl.network.interceptor.PlayServicesVersionHeaderInterceptor_Factory;
import com.melnofen.transact.android.v2.dataControl.network.interceptor.UserAgentInterceptor;
import com.melnofen.transact.android.v2.dataControl.network.interceptor.UserAgentInterceptor_Factory;
import com.melnofen.transact.android.v2.di.module.ActivityModule;
import com.melnofen.transact.android.v2.di.module.ActivityModule_ProvidesAnalyticsManagerFactory;
import com.melnofen.transact.android.v2.di.module.ActivityModule_ProvidesContextFactory;
import com.melnofen.transact.android.v2.di.module.ActivityModule_ProvidesFullScreenModalsFactory;
import com.melnofen.transact.android.v2.di.module.ActivityModule_ProvidesNavigationManagerFactory;
import com.melnofen.transact.android.v2.di.module.AppModule;
import com.melnofen.transact.android.v2.di.module.AppModule_ProvidesAnalyticsTranscriberFactory;
import com.melnofen.transact.android.v2.di.module.AppModule_ProvidesContextFactory;
import com.melnofen.transact.android.v2.di.module.AppModule_ProvidesDbFactory;
import com.melnofen.transact.android.v2.di.module.AppModule_ProvidesDebuggerInputDelegateFactory;
import com.melnofen.transact.android.v2.di.module.AppModule_ProvidesEnvironmentSwitcherProviderFactory;
import com.melnofen.transact.android.v2.di.module.AppModule_ProvidesFeatureFlagManagerFactory;
import com.melnofen.transact.android.v2.di.module.AppModule_ProvidesLoupeAnalyticsFactory;
import com.melnofen.transact.android.v2.di.module.AppModule_ProvidesLoupeCoreFactory;
import com.melnofen.transact.android.v2.di.module.AppModule_ProvidesLoupeFeatureFlagsFactory;
import com.melnofen.transact.android.v2.di.module.AppModule_ProvidesLoupeNetworkFactory;
import com.melnofen.transact.android.v2.di.module.AppModule_ProvidesLoupeNetworkInterceptorFactory;
import com.melnofen.transact.android.v2.di.module.AppModule_ProvidesResourcesFactory;
import com.melnofen.transact.android.v2.di.module.AppModule_ProvidesWalletProvidersDaoFactory;
import com.melnofen.transact.android.v2.di.module.FragmentModule;
import com.melnofen.transact.android.v2.di.module.NetworkModule;
import com.melnofen.transact.android.v2.di.module.NetworkModule_ProvideNetworkIdlingResourceFactory;
import com.melnofen.transact.android.v2.di.module.NetworkModule_ProvidesBlackboardRetrofitFactory;
import com.melnofen.transact.android.v2.di.module.NetworkModule_ProvidesBlackboardRetrofitUSFactory;
import com.melnofen.transact.android.v2.di.module.NetworkModule_ProvidesCompositeDisposableFactory;
import com.melnofen.transact.android.v2.di.module.NetworkModule_ProvidesEnvironmentFactory;
import com.melnofen.transact.android.v2.di.module.NetworkModule_ProvidesEnvironmentUSFactory;
import com.melnofen.transact.android.v2.di.module.NetworkModule_ProvidesIdxAPIServiceFactory;
import com.melnofen.transact.android.v2.di.module.NetworkModule_ProvidesJsonConverterFactoryFactory;
import com.melnofen.transact.android.v2.di.module.NetworkModule_ProvidesNonAuthSiteApiFactory;
import com.melnofen.transact.android.v2.di.module.NetworkModule_ProvidesNonAuthSiteApiUSFactory;
import com.melnofen.transact.android.v2.di.module.NetworkModule_ProvidesNonUserOkHttpClientFactory;
import com.melnofen.transact.android.v2.di.module.NetworkModule_ProvidesNonUserOkHttpClientUSFactory;
import com.melnofen.transact.android.v2.di.module.NetworkModule_ProvidesNonUserRetrofitFactory;
import com.melnofen.transact.android.v2.di.module.NetworkModule_ProvidesNonUserRetrofitIDXFactory;
import com.melnofen.transact.android.v2.di.module.NetworkModule_ProvidesNonUserRetrofitUSFactory;
import com.melnofen.transact.android.v2.di.module.NetworkModule_ProvidesOauthTokenProviderFactory;
import com.melnofen.transact.android.v2.di.module.NetworkModule_ProvidesOauthTokenWriterFactory;
import com.melnofen.transact.android.v2.di.module.NetworkModule_ProvidesOkHttpClientFactory;
import com.melnofen.transact.android.v2.di.module.NetworkModule_ProvidesOkHttpClientUSFactory;
import com.melnofen.transact.android.v2.di.module.NetworkModule_ProvidesPersisterFactory;
import com.melnofen.transact.android.v2.di.module.NetworkModule_ProvidesSchedulersFactory;
import com.melnofen.transact.android.v2.di.module.NetworkModule_ProvidesSiteApiFactory;
import com.melnofen.transact.android.v2.di.module.NetworkModule_ProvidesSiteApiUSFactory;
import com.melnofen.transact.android.v2.di.module.NetworkModule_ProvidesTemporaryAccountsApiFactory;
import com.melnofen.transact.android.v2.di.module.NetworkModule_ProvidesTemporaryJsonRetrofitFactory;
import com.melnofen.transact.android.v2.di.module.NetworkModule_ProvidesWidgetApiFactory;
import com.melnofen.transact.android.v2.di.module.NetworkModule_ProvidesWidgetOauthTokenProviderFactory;
import com.melnofen.transact.android.v2.di.module.NetworkModule_ProvidesWidgetOauthTokenWriterFactory;
import com.melnofen.transact.android.v2.di.module.NetworkModule_ProvidesWidgetOkHttpClientFactory;
import com.melnofen.transact.android.v2.di.module.SignedInModule;
import com.melnofen.transact.android.v2.di.module.SignedInModule_ProvidesAccountsApiFactory;
import com.melnofen.transact.android.v2.di.module.SignedInModule_ProvidesCampusIdApiFactory;
import com.melnofen.transact.android.v2.di.module.SignedInModule_ProvidesCampusIdXmlApiFactory;
import com.melnofen.transact.android.v2.di.module.SignedInModule_ProvidesCardApiFactory;
import com.melnofen.transact.android.v2.di.module.SignedInModule_ProvidesCardJsonApiFactory;
import com.melnofen.transact.android.v2.di.module.SignedInModule_ProvidesExpiredTokenMonitorFactory;
import com.melnofen.transact.android.v2.di.module.SignedInModule_ProvidesGetAuthorisedWalletProvidersApiFactory;
import com.melnofen.transact.android.v2.di.module.SignedInModule_ProvidesInstitutionFeaturesFactory;
import com.melnofen.transact.android.v2.di.module.SignedInModule_ProvidesJsonAccountsApiFactory;
import com.melnofen.transact.android.v2.di.module.SignedInModule_ProvidesLoginPortalInfoFactory;
import com.melnofen.transact.android.v2.di.module.SignedInModule_ProvidesPortalJsonRetrofitFactory;
import com.melnofen.transact.android.v2.di.module.SignedInModule_ProvidesPortalRetrofitFactory;
import com.melnofen.transact.android.v2.di.module.SignedInModule_ProvidesSignOutProviderFactory;
import com.melnofen.transact.android.v2.di.module.SignedInModule_ProvidesSubmitPhotoApiFactory;
import com.melnofen.transact.android.v2.model.transformer.AmountFormatter;
import com.melnofen.transact.android.v2.model.transformer.CampusIdViewBindingTransformer;
import com.melnofen.transact.android.v2.model.transformer.EnrollDeviceErrorBindingTransformer;
import com.melnofen.transact.android.v2.model.transformer.InstitutionFeatureTransformer;
import com.melnofen.transact.android.v2.model.transformer.LoginInfoTransformer;
import com.melnofen.transact.android.v2.model.transformer.LowBalanceAccountTransformer;
import com.melnofen.transact.android.v2.model.transformer.LowBalanceResponseTransformer;
import com.melnofen.transact.android.v2.model.transformer.PortalResourceTransformer;
import com.melnofen.transact.android.v2.model.transformer.SamlUserTransformer;
import com.melnofen.transact.android.v2.model.transformer.SignedInUserTransformer;
import com.melnofen.transact.android.v2.navigation.AppLaunchCounter;
import com.melnofen.transact.android.v2.navigation.ExpiredTokenMonitor;
import com.melnofen.transact.android.v2.processor.AccountsProcessor;
import com.melnofen.transact.android.v2.processor.AccountsProcessorSupportStreams;
import com.melnofen.transact.android.v2.processor.AddEmailProcessor;
import com.melnofen.transact.android.v2.processor.AddMoneyProcessor;
import com.melnofen.transact.android.v2.processor.AddPaymentMethodProcessor;
import com.melnofen.transact.android.v2.processor.AmountInputProcessor;
import com.melnofen.transact.android.v2.processor.BarcodeProcessor;
import com.melnofen.transact.android.v2.processor.CampusIdDetailProcessor;
import com.melnofen.transact.android.v2.processor.CardManagementProcessor;
import com.melnofen.transact.android.v2.processor.ChangePasswordProcessor;
import com.melnofen.transact.android.v2.processor.ChangePinProcessor;
import com.melnofen.transact.android.v2.processor.ChoosePaymentMethodProcessor;
import com.melnofen.transact.android.v2.processor.ChooseWalletProcessor;
import com.melnofen.transact.android.v2.processor.DownloadAuthAppProcessor;
import com.melnofen.transact.android.v2.processor.LauncherProcessor;
import com.melnofen.transact.android.v2.processor.LoginProcessor;
import com.melnofen.transact.android.v2.processor.LoginSamlProcessor;
import com.melnofen.transact.android.v2.processor.LowBalanceConfigurationProcessor;
import com.melnofen.transact.android.v2.processor.ManageAccountProcessor;
import com.melnofen.transact.android.v2.processor.OpenAuthAppProcessor;
import com.melnofen.transact.android.v2.processor.PaymentMethodsProcessor;
import com.melnofen.transact.android.v2.processor.SignedInActivityProcessor;
import com.melnofen.transact.android.v2.processor.SubmitPhotoProcessor;
import com.melnofen.transact.android.v2.processor.TOTPCodeEntryProcessor;
import com.melnofen.transact.android.v2.processor.WidgetConfigurationProcessor;
import com.melnofen.transact.android.v2.transform.LoginErrorTransformer;
import com.melnofen.transact.android.v2.transform.PaymentMethodFormatter;
import com.melnofen.transact.android.v2.transform.WidgetStringFormatter;
import com.melnofen.transact.android.v2.ui.BaseApplication;
import com.melnofen.transact.android.v2.ui.BaseApplication_MembersInjector;
import com.melnofen.transact.android.v2.ui.activity.BaseActivity;
import com.melnofen.transact.android.v2.ui.activity.BaseActivity_MembersInjector;
import com.melnofen.transact.android.v2.ui.activity.LauncherActivity;
import com.melnofen.transact.android.v2.ui.activity.LauncherActivity_MembersInjector;
import com.melnofen.transact.android.v2.ui.activity.LoginActivity;
import com.melnofen.transact.android.v2.ui.activity.LoginActivity_MembersInjector;
import com.melnofen.transact.android.v2.ui.activity.SignedInActivity;
import com.melnofen.transact.android.v2.ui.activity.SignedInActivity_MembersInjector;
import com.melnofen.transact.android.v2.ui.activity.WidgetConfigurationActivity;
import com.melnofen.transact.android.v2.ui.activity.WidgetConfigurationActivity_MembersInjector;
import com.melnofen.transact.android.v2.ui.fragment.AccountDetailFragment;
import com.melnofen.transact.android.v2.ui.fragment.AccountDetailFragment_MembersInjector;
import com.melnofen.transact.android.v2.ui.fragment.AccountsFragment;
import com.melnofen.transact.android.v2.ui.fragment.AccountsFragment_MembersInjector;
import com.melnofen.transact.android.v2.ui.fragment.AddEmailFragment;
import com.melnofen.transact.android.v2.ui.fragment.AddEmailFragment_MembersInjector;
import com.melnofen.transact.android.v2.ui.fragment.AddMoneyFragment;
import com.melnofen.transact.android.v2.ui.fragment.AddMoneyFragment_MembersInjector;
import com.melnofen.transact.android.v2.ui.fragment.AddPaymentMethodFragment;
import com.melnofen.transact.android.v2.ui.fragment.AmountInputFragment;
import com.melnofen.transact.android.v2.ui.fragment.AmountInputFragment_MembersInjector;
import com.melnofen.transact.android.v2.ui.fragment.BarcodeFragment;
import com.melnofen.transact.android.v2.ui.fragment.BarcodeFragment_MembersInjector;
import com.melnofen.transact.android.v2.ui.fragment.BaseBottomSheetDialogFragment_MembersInjector;
import com.melnofen.transact.android.v2.ui.fragment.BaseFragment;
import com.melnofen.transact.android.v2.ui.fragment.BaseProcessorActivity_MembersInjector;
import com.melnofen.transact.android.v2.ui.fragment.BaseProcessorFragment_MembersInjector;
import com.melnofen.transact.android.v2.ui.fragment.BaseSignedInProcessorFragment_MembersInjector;
import com.melnofen.transact.android.v2.ui.fragment.BoardPlanFragment;
import com.melnofen.transact.android.v2.ui.fragment.BoardPlanFragment_MembersInjector;
import com.melnofen.transact.android.v2.ui.fragment.CampusIdDetailFragment;
import com.melnofen.transact.android.v2.ui.fragment.CampusIdDetailFragment_MembersInjector;
import com.melnofen.transact.android.v2.ui.fragment.CardManagementFragment;
import com.melnofen.transact.android.v2.ui.fragment.ChangePasswordFragment;
import com.melnofen.transact.android.v2.ui.fragment.ChangePinFragment;
import com.melnofen.transact.android.v2.ui.fragment.ChooseInstitutionFragment;
import com.melnofen.transact.android.v2.ui.fragment.ChooseInstitutionFragment_MembersInjector;
import com.melnofen.transact.android.v2.ui.fragment.ChoosePaymentMethodFragment;
import com.melnofen.transact.android.v2.ui.fragment.ChoosePaymentMethodFragment_MembersInjector;
import com.melnofen.transact.android.v2.ui.fragment.ChoosePortalFragment;
import com.melnofen.transact.android.v2.ui.fragment.ChoosePortalFragment_MembersInjector;
import com.melnofen.transact.android.v2.ui.fragment.ChooseWalletDialogFragment;
import com.melnofen.transact.android.v2.ui.fragment.CredentialSharingModalFragment;
import com.melnofen.transact.android.v2.ui.fragment.DepositDetailFragment;
import com.melnofen.transact.android.v2.ui.fragment.DepositDetailFragment_MembersInjector;
import com.melnofen.transact.android.v2.ui.fragment.DownloadAuthAppFragment;
import com.melnofen.transact.android.v2.ui.fragment.IntroFragment;
import com.melnofen.transact.android.v2.ui.fragment.IntroFragment_MembersInjector;
import com.melnofen.transact.android.v2.ui.fragment.LoginFragment;
import com.melnofen.transact.android.v2.ui.fragment.LoginFragment_MembersInjector;
import com.melnofen.transact.android.v2.ui.fragment.LoginPortalsTabFragment;
import com.melnofen.transact.android.v2.ui.fragment.LoginPortalsTabFragment_MembersInjector;
import com.melnofen.transact.android.v2.ui.fragment.LoginSamlFragment;
import com.melnofen.transact.android.v2.ui.fragment.LoginSamlFragment_MembersInjector;
import com.melnofen.transact.android.v2.ui.fragment.LowBalanceAlertsFragment;
import com.melnofen.transact.android.v2.ui.fragment.LowBalanceAlertsFragment_MembersInjector;
import com.melnofen.transact.android.v2.ui.fragment.LowBalanceConfigurationFragment;
import com.melnofen.transact.android.v2.ui.fragment.LowBalanceConfigurationFragment_MembersInjector;
import com.melnofen.transact.android.v2.ui.fragment.ManageAccountFragment;
import com.melnofen.transact.android.v2.ui.fragment.OpenAuthAppFragment;
import com.melnofen.transact.android.v2.ui.fragment.PaymentMethodsFragment;
import com.melnofen.transact.android.v2.ui.fragment.SelectDeviceTypeFragment;
import com.melnofen.transact.android.v2.ui.fragment.SignedInFragment;
import com.melnofen.transact.android.v2.ui.fragment.SignedInFragment_MembersInjector;
import com.melnofen.transact.android.v2.ui.fragment.SubmitPhotoFragment;
import com.melnofen.transact.android.v2.ui.fragment.TOTPCodeEntryFragment;
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler;
import com.melnofen.transact.android.v2.ui.fragment.util.DateFormatProvider;
import com.melnofen.transact.android.v2.ui.view.binder.AccountRowBinder;
import com.melnofen.transact.android.v2.ui.view.binder.BoardPlanRowBinder;
import com.melnofen.transact.android.v2.util.AccountSorter;
import com.melnofen.transact.android.v2.util.AccountsViewPreferences;
import com.melnofen.transact.android.v2.util.ApiHelper;
import com.melnofen.transact.android.v2.util.BiometricWrapper;
import com.melnofen.transact.android.v2.util.BitmapHelper;
import com.melnofen.transact.android.v2.util.BoardPlanBalancePreferences;
import com.melnofen.transact.android.v2.util.BoardPlanTransactionSorter;
import com.melnofen.transact.android.v2.util.CookieWrapper;
import com.melnofen.transact.android.v2.util.HardwareInfoProvider;
import com.melnofen.transact.android.v2.util.ImageFileWriter;
import com.melnofen.transact.android.v2.util.LowBalanceAlertValidator;
import com.melnofen.transact.android.v2.util.NotificationController;
import com.melnofen.transact.android.v2.util.SessionHelper;
import com.melnofen.transact.android.v2.util.TimeProvider;
import com.melnofen.transact.android.v2.util.WalletResourcesProvider;
import com.melnofen.transact.android.v2.util.WidgetRefreshProvider;
import com.melnofen.transact.android.v2.vm.AccountDetailViewModel;
import com.melnofen.transact.android.v2.vm.BoardPlanViewModel;
import com.melnofen.transact.android.v2.vm.ChooseInstitutionViewModel;
import com.melnofen.transact.android.v2.vm.ChoosePortalViewModel;
import com.melnofen.transact.android.v2.vm.DepositDetailViewModel;
import com.melnofen.transact.android.v2.vm.IntroViewModel;
import com.melnofen.transact.android.v2.vm.LoginPortalsViewModel;
import com.melnofen.transact.android.v2.vm.LowBalanceAlertsViewModel;
import com.melnofen.transact.android.v2.widgetServices.WidgetUpdateService;
import com.melnofen.transact.android.v2.widgetServices.WidgetUpdateService_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.livefront.debugger.analytics.AnalyticsTranscriber;
import com.livefront.debugger.analytics.DebuggerAnalytics;
import com.livefront.debugger.core.DebuggerCore;
import com.livefront.debugger.core.DebuggerInputDelegate;
import com.livefront.debugger.environment.DebuggerEnvironment;
import com.livefront.debugger.featureflags.DebuggerFeatureFlags;
import com.livefront.debugger.featureflags.FeatureFlagManager;
import com.livefront.debugger.network.DebuggerNetwork;
import com.livefront.debugger.network.DebuggerNetworkInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import org.simpleframework.xml.core.Persister;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Holds no state of its own. Callers reach the graph only through builder(), and the nested
 * component classes carry every instance.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerAppComponent {
  // Private, so the outer class serves only as a namespace for builder() and the nested component
  // types.
  private DaggerAppComponent() {
  }

  // Returns a new Builder on every call, so separate callers never share module settings through a
  // builder.
  public static Builder builder() {
    return new Builder();
  }

  // Component for screens shown after sign-in. It reaches app-wide singletons through
  // appComponentImpl and per-activity helpers such as analyticsManager() and siteManager() through
  // activityComponentImpl. Sign-in values such as portal info, the sign-out provider and
  // institution features come from signedInModule. None of its private factory methods caches a
  // result, so each call returns a fresh object graph and two screens injected from the same
  // instance do not share managers or processors.
  public static final class SignedInComponentImpl implements SignedInComponent {
    /**
     * Parent app component. It supplies the shared authenticated OkHttpClient, the feature flag
     * manager, the Play Services manager and the app and network modules read below.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Parent activity component. It supplies per-activity analytics, site, barcode and image
     * helpers and the activity module used for context, navigation and modals.
     */
    private final ActivityComponentImpl activityComponentImpl;

    private final SignedInComponentImpl signedInComponentImpl = this;

    /**
     * Every factory below passes this module to the static SignedInModule_* methods, so portal
     * info, sign-out and the portal Retrofit instances all come from whatever this module holds.
     */
    private final SignedInModule signedInModule;

    /**
     * Only stores its arguments. ActivityComponentImpl.signedInComponent rejects a null module
     * before this constructor runs.
     */
    private SignedInComponentImpl(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl, SignedInModule signedInModuleParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.signedInModule = signedInModuleParam;
    }

    /**
     * Builds a styler from the signed-in portal info and the activity module's context rather than
     * the application context, so styling is tied to the activity this component was built for. A
     * new styler is returned on every call.
     */
    private BrandedStyler brandedStyler() {
      return new BrandedStyler(SignedInModule_ProvidesLoginPortalInfoFactory.providesLoginPortalInfo(signedInModule), ActivityModule_ProvidesContextFactory.providesContext(activityComponentImpl.activityModule));
    }

    /**
     * Builds the portal Retrofit on the app-wide authenticated OkHttpClient, the current
     * Environment and a Simple XML Persister. The module method runs on every call, so each
     * XML-based API below receives the result of its own call.
     */
    private Retrofit portalRetrofitRetrofit() {
      return SignedInModule_ProvidesPortalRetrofitFactory.providesPortalRetrofit(signedInModule, appComponentImpl.providesOkHttpClientProvider.get(), appComponentImpl.environment(), NetworkModule_ProvidesPersisterFactory.providesPersister(appComponentImpl.networkModule));
    }

    /**
     * Account endpoints served through the Persister-backed portal Retrofit.
     */
    private AccountsApi accountsApi() {
      return SignedInModule_ProvidesAccountsApiFactory.providesAccountsApi(signedInModule, portalRetrofitRetrofit());
    }

    /**
     * Uses the same shared OkHttpClient and Environment as portalRetrofitRetrofit(), but with the
     * JSON converter factory instead of the Persister. It backs the JSON account and card APIs and
     * the wallet, campus ID and photo APIs.
     */
    private Retrofit jsonRetrofitRetrofit() {
      return SignedInModule_ProvidesPortalJsonRetrofitFactory.providesPortalJsonRetrofit(signedInModule, appComponentImpl.providesOkHttpClientProvider.get(), appComponentImpl.environment(), NetworkModule_ProvidesJsonConverterFactoryFactory.providesJsonConverterFactory(appComponentImpl.networkModule));
    }

    /**
     * JSON counterpart of accountsApi(), built on a fresh jsonRetrofitRetrofit() call.
     */
    private AccountsJsonApi accountsJsonApi() {
      return SignedInModule_ProvidesJsonAccountsApiFactory.providesJsonAccountsApi(signedInModule, jsonRetrofitRetrofit());
    }

    /**
     * Card endpoints through the Persister-backed portal Retrofit.
     */
    private CardApi cardApi() {
      return SignedInModule_ProvidesCardApiFactory.providesCardApi(signedInModule, portalRetrofitRetrofit());
    }

    /**
     * JSON card endpoints. CardManager takes both this API and cardApi().
     */
    private CardJsonApi cardJsonApi() {
      return SignedInModule_ProvidesCardJsonApiFactory.providesCardJsonApi(signedInModule, jsonRetrofitRetrofit());
    }

    /**
     * Combines the XML and JSON card APIs with app Resources. Each call triggers two portal
     * Retrofit module calls, so a caller that needs a CardManager several times builds several
     * independent API graphs.
     */
    private CardManager cardManager() {
      return new CardManager(cardApi(), cardJsonApi(), AppModule_ProvidesResourcesFactory.providesResources(appComponentImpl.appModule));
    }

    /**
     * Builds its own CardManager through cardManager(). A CardManager passed next to this manager,
     * as in accountsProcessor(), is therefore a different object from the one inside it.
     */
    private AccountsManager accountsManager() {
      return new AccountsManager(accountsApi(), accountsJsonApi(), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule), cardManager(), new LowBalanceResponseTransformer(), SignedInModule_ProvidesLoginPortalInfoFactory.providesLoginPortalInfo(signedInModule));
    }

    /**
     * Wraps the application context, not the activity's, and returns a new wrapper on every call.
     */
    private LegacyAnalyticsWrapper legacyAnalyticsWrapper() {
      return new LegacyAnalyticsWrapper(AppModule_ProvidesContextFactory.providesContext(appComponentImpl.appModule));
    }

    /**
     * Takes the application context. It is handed to the account detail view model and the
     * accounts processor, the two consumers in this component.
     */
    private WidgetRefreshProvider widgetRefreshProvider() {
      return new WidgetRefreshProvider(AppModule_ProvidesContextFactory.providesContext(appComponentImpl.appModule));
    }

    /**
     * Ten collaborators. The FeatureFlagManager is the single app-wide instance cached in
     * providesFeatureFlagManagerProvider. The AccountsManager, sorter and widget refresher are new
     * objects, and the analytics manager, schedulers and disposables come from fresh module calls.
     */
    private AccountDetailViewModel accountDetailViewModel() {
      return new AccountDetailViewModel(accountsManager(), new AccountSorter(), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule), activityComponentImpl.analyticsManager(), legacyAnalyticsWrapper(), SignedInModule_ProvidesLoginPortalInfoFactory.providesLoginPortalInfo(signedInModule), SignedInModule_ProvidesSignOutProviderFactory.providesSignOutProvider(signedInModule), appComponentImpl.providesFeatureFlagManagerProvider.get(), widgetRefreshProvider());
    }

    /**
     * Wallet provider lookup on the JSON portal Retrofit.
     */
    private GetAuthorisedWalletProvidersApi getAuthorisedWalletProvidersApi() {
      return SignedInModule_ProvidesGetAuthorisedWalletProvidersApiFactory.providesGetAuthorisedWalletProvidersApi(signedInModule, jsonRetrofitRetrofit());
    }

    /**
     * Pairs the remote wallet provider API with the wallet providers DAO supplied by AppModule.
     * Each call makes a new manager with a new API object.
     */
    private WalletProvidersManager walletProvidersManager() {
      return new WalletProvidersManager(getAuthorisedWalletProvidersApi(), AppModule_ProvidesWalletProvidersDaoFactory.providesWalletProvidersDao(appComponentImpl.appModule));
    }

    /**
     * JSON campus ID endpoints; campusIdManager() takes this together with the XML variant below.
     */
    private CampusIdApi campusIdApi() {
      return SignedInModule_ProvidesCampusIdApiFactory.providesCampusIdApi(signedInModule, jsonRetrofitRetrofit());
    }

    /**
     * XML campus ID endpoints on the Persister-backed portal Retrofit.
     */
    private CampusIdXmlApi campusIdXmlApi() {
      return SignedInModule_ProvidesCampusIdXmlApiFactory.providesCampusIdXmlApi(signedInModule, portalRetrofitRetrofit());
    }

    /**
     * Built from the application context and shared by campusIdManager() and
     * accountsProcessorSupportStreams(), though each gets its own instance.
     */
    private HardwareInfoProvider hardwareInfoProvider() {
      return new HardwareInfoProvider(AppModule_ProvidesContextFactory.providesContext(appComponentImpl.appModule));
    }

    /**
     * Eight collaborators: both campus ID APIs, hardware info, the activity's ImageFileWriter, the
     * database DAO, an XML Persister, its own WalletProvidersManager and a new TimeProvider. The
     * wallet manager inside is never the same object as one passed next to a CampusIdManager
     * elsewhere.
     */
    private CampusIdManager campusIdManager() {
      return new CampusIdManager(campusIdApi(), campusIdXmlApi(), hardwareInfoProvider(), activityComponentImpl.imageFileWriter(), AppModule_ProvidesDbFactory.providesDb(appComponentImpl.appModule), NetworkModule_ProvidesPersisterFactory.providesPersister(appComponentImpl.networkModule), walletProvidersManager(), new TimeProvider());
    }

    /**
     * Application-context notification helper, given only to accountsProcessor().
     */
    private NotificationController notificationController() {
      return new NotificationController(AppModule_ProvidesContextFactory.providesContext(appComponentImpl.appModule));
    }

    /**
     * Reads the application context. campusIdViewBindingTransformer(),
     * accountsProcessorSupportStreams() and accountsProcessor() each receive their own instance
     * over the same context.
     */
    private AccountsViewPreferences accountsViewPreferences() {
      return new AccountsViewPreferences(AppModule_ProvidesContextFactory.providesContext(appComponentImpl.appModule));
    }

    /**
     * Takes its own AccountsViewPreferences plus app Resources, so it does not share a preferences
     * object with the support streams that hold it.
     */
    private CampusIdViewBindingTransformer campusIdViewBindingTransformer() {
      return new CampusIdViewBindingTransformer(accountsViewPreferences(), AppModule_ProvidesResourcesFactory.providesResources(appComponentImpl.appModule));
    }

    /**
     * Maps device enrolment errors using app Resources only.
     */
    private EnrollDeviceErrorBindingTransformer enrollDeviceErrorBindingTransformer() {
      return new EnrollDeviceErrorBindingTransformer(AppModule_ProvidesResourcesFactory.providesResources(appComponentImpl.appModule));
    }

    /**
     * Built by SignedInModule from the sign-out provider, so every processor that receives it is
     * tied to that module's sign-out path. Whether the module returns one monitor or a new one per
     * call depends on the module.
     */
    private ExpiredTokenMonitor expiredTokenMonitor() {
      return SignedInModule_ProvidesExpiredTokenMonitorFactory.providesExpiredTokenMonitor(signedInModule, SignedInModule_ProvidesSignOutProviderFactory.providesSignOutProvider(signedInModule));
    }

    /**
     * Fourteen collaborators mixing three lifetimes. The Play Services manager is an app
     * singleton, analyticsManager() and siteManager() are per-activity helpers, and
     * campusIdManager(), walletProvidersManager() and expiredTokenMonitor() are fresh signed-in
     * objects. The siteManager() call alone builds a full SiteManager graph with its own API
     * helpers and transformers.
     */
    private AccountsProcessorSupportStreams accountsProcessorSupportStreams() {
      return new AccountsProcessorSupportStreams(activityComponentImpl.analyticsManager(), campusIdManager(), activityComponentImpl.siteManager(), legacyAnalyticsWrapper(), campusIdViewBindingTransformer(), accountsViewPreferences(), hardwareInfoProvider(), appComponentImpl.playServicesManagerProvider.get(), enrollDeviceErrorBindingTransformer(), walletProvidersManager(), AppModule_ProvidesResourcesFactory.providesResources(appComponentImpl.appModule), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule), expiredTokenMonitor(), AppModule_ProvidesDbFactory.providesDb(appComponentImpl.appModule));
    }

    /**
     * Combines the cached feature flags, a new TimeProvider and a new SharedPreferencesManager
     * built directly by the app component rather than through sharedPreferencesManagerProvider.
     */
    private RatingsPromptManager ratingsPromptManager() {
      return new RatingsPromptManager(appComponentImpl.providesFeatureFlagManagerProvider.get(), new TimeProvider(), appComponentImpl.sharedPreferencesManager());
    }

    /**
     * Twenty-one arguments. One build creates four WalletProvidersManager objects: one passed
     * directly and one inside campusIdManager(). accountsProcessorSupportStreams() adds one passed
     * directly and one inside its own campusIdManager(). The schedulers module method is also
     * called at the seventh and the last argument position, besides the calls inside nested
     * builders.
     */
    private AccountsProcessor accountsProcessor() {
      return new AccountsProcessor(walletProvidersManager(), accountsManager(), cardManager(), campusIdManager(), notificationController(), SignedInModule_ProvidesInstitutionFeaturesFactory.providesInstitutionFeatures(signedInModule), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule), appComponentImpl.playServicesManagerProvider.get(), AppModule_ProvidesResourcesFactory.providesResources(appComponentImpl.appModule), accountsProcessorSupportStreams(), ratingsPromptManager(), legacyAnalyticsWrapper(), SignedInModule_ProvidesLoginPortalInfoFactory.providesLoginPortalInfo(signedInModule), expiredTokenMonitor(), accountsViewPreferences(), appComponentImpl.providesFeatureFlagManagerProvider.get(), widgetRefreshProvider(), activityComponentImpl.barcodeShortcutManager(), activityComponentImpl.analyticsManager(), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
    }

    /**
     * Board plan screen state. Combines a new AccountsManager with a new
     * BoardPlanTransactionSorter and per-call analytics, schedulers and disposables.
     */
    private BoardPlanViewModel boardPlanViewModel() {
      return new BoardPlanViewModel(accountsManager(), activityComponentImpl.analyticsManager(), new BoardPlanTransactionSorter(), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule));
    }

    /**
     * Same shape as the board plan view model minus the sorter, with its own AccountsManager.
     */
    private DepositDetailViewModel depositDetailViewModel() {
      return new DepositDetailViewModel(accountsManager(), activityComponentImpl.analyticsManager(), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule));
    }

    /**
     * Gets the sign-out provider, portal info, database DAO and a new AppThemeManager, but no
     * network API, so account management here works on local data and sign-out.
     */
    private ManageAccountProcessor manageAccountProcessor() {
      return new ManageAccountProcessor(SignedInModule_ProvidesSignOutProviderFactory.providesSignOutProvider(signedInModule), SignedInModule_ProvidesLoginPortalInfoFactory.providesLoginPortalInfo(signedInModule), AppModule_ProvidesDbFactory.providesDb(appComponentImpl.appModule), appComponentImpl.appThemeManager(), AppModule_ProvidesResourcesFactory.providesResources(appComponentImpl.appModule), activityComponentImpl.analyticsManager(), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
    }

    /**
     * Built around a new CardManager and the expired-token monitor. The monitor is what ties an
     * expired session on this screen to the sign-out provider.
     */
    private PaymentMethodsProcessor paymentMethodsProcessor() {
      return new PaymentMethodsProcessor(cardManager(), AppModule_ProvidesResourcesFactory.providesResources(appComponentImpl.appModule), expiredTokenMonitor(), activityComponentImpl.analyticsManager(), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule));
    }

    /**
     * Builds its own AccountsManager. Together with changePinProcessor(), which has the same
     * argument list, the two screens never share a manager.
     */
    private ChangePasswordProcessor changePasswordProcessor() {
      return new ChangePasswordProcessor(accountsManager(), expiredTokenMonitor(), AppModule_ProvidesResourcesFactory.providesResources(appComponentImpl.appModule), activityComponentImpl.analyticsManager(), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule));
    }

    /**
     * Mirrors changePasswordProcessor(): same six collaborators, each built fresh for this
     * processor.
     */
    private ChangePinProcessor changePinProcessor() {
      return new ChangePinProcessor(accountsManager(), expiredTokenMonitor(), AppModule_ProvidesResourcesFactory.providesResources(appComponentImpl.appModule), activityComponentImpl.analyticsManager(), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule));
    }

    /**
     * Uses a new CardManager and the institution features from SignedInModule. Argument order
     * differs from paymentMethodsProcessor(), with disposables before schedulers.
     */
    private CardManagementProcessor cardManagementProcessor() {
      return new CardManagementProcessor(cardManager(), SignedInModule_ProvidesInstitutionFeaturesFactory.providesInstitutionFeatures(signedInModule), AppModule_ProvidesResourcesFactory.providesResources(appComponentImpl.appModule), expiredTokenMonitor(), activityComponentImpl.analyticsManager(), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
    }

    /**
     * Formats payment methods with the application context. The processor and fragment of the
     * choose-payment-method screen each get their own formatter.
     */
    private PaymentMethodFormatter paymentMethodFormatter() {
      return new PaymentMethodFormatter(AppModule_ProvidesContextFactory.providesContext(appComponentImpl.appModule));
    }

    /**
     * Receives a new AccountRowBinder. injectAddMoneyFragment hands another new binder to the
     * fragment itself, so processor and fragment hold different binder objects.
     */
    private AddMoneyProcessor addMoneyProcessor() {
      return new AddMoneyProcessor(cardManager(), new AccountRowBinder(), expiredTokenMonitor(), appComponentImpl.providesFeatureFlagManagerProvider.get(), paymentMethodFormatter(), SignedInModule_ProvidesInstitutionFeaturesFactory.providesInstitutionFeatures(signedInModule), AppModule_ProvidesResourcesFactory.providesResources(appComponentImpl.appModule), activityComponentImpl.analyticsManager(), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule));
    }

    /**
     * Low balance alert list state. Takes its own AccountsManager, with disposables passed before
     * schedulers.
     */
    private LowBalanceAlertsViewModel lowBalanceAlertsViewModel() {
      return new LowBalanceAlertsViewModel(accountsManager(), activityComponentImpl.analyticsManager(), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
    }

    /**
     * Gets its own AmountFormatter. lowBalanceConfigurationProcessor() passes a second formatter
     * directly, so the processor and this transformer never share one.
     */
    private LowBalanceAccountTransformer lowBalanceAccountTransformer() {
      return new LowBalanceAccountTransformer(AppModule_ProvidesResourcesFactory.providesResources(appComponentImpl.appModule), new AmountFormatter());
    }

    /**
     * Ten collaborators, including the sign-out provider, the transformer above and a new
     * LowBalanceAlertValidator. It reads account data through its own AccountsManager.
     */
    private LowBalanceConfigurationProcessor lowBalanceConfigurationProcessor() {
      return new LowBalanceConfigurationProcessor(AppModule_ProvidesResourcesFactory.providesResources(appComponentImpl.appModule), accountsManager(), new AmountFormatter(), SignedInModule_ProvidesSignOutProviderFactory.providesSignOutProvider(signedInModule), lowBalanceAccountTransformer(), new LowBalanceAlertValidator(), expiredTokenMonitor(), activityComponentImpl.analyticsManager(), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule));
    }

    /**
     * Has no network collaborators: a new AmountFormatter, Resources, analytics, schedulers and
     * disposables.
     */
    private AmountInputProcessor amountInputProcessor() {
      return new AmountInputProcessor(new AmountFormatter(), AppModule_ProvidesResourcesFactory.providesResources(appComponentImpl.appModule), activityComponentImpl.analyticsManager(), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule));
    }

    /**
     * Passes a CampusIdManager and a separate WalletProvidersManager. Because the campus ID
     * manager holds its own wallet manager, the processor ends up with two distinct wallet manager
     * objects.
     */
    private CampusIdDetailProcessor campusIdDetailProcessor() {
      return new CampusIdDetailProcessor(campusIdManager(), walletProvidersManager(), activityComponentImpl.analyticsManager(), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
    }

    /**
     * Combines the application context, the wallet DAO, a new AppThemeManager and a new
     * BitmapHelper. The theme manager builds its own SharedPreferencesManager, so nothing here is
     * shared with other screens.
     */
    private WalletResourcesProvider walletResourcesProvider() {
      return new WalletResourcesProvider(AppModule_ProvidesContextFactory.providesContext(appComponentImpl.appModule), AppModule_ProvidesWalletProvidersDaoFactory.providesWalletProvidersDao(appComponentImpl.appModule), appComponentImpl.appThemeManager(), new BitmapHelper());
    }

    /**
     * Only a formatter plus analytics, schedulers and disposables; no API or manager.
     */
    private ChoosePaymentMethodProcessor choosePaymentMethodProcessor() {
      return new ChoosePaymentMethodProcessor(paymentMethodFormatter(), activityComponentImpl.analyticsManager(), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule));
    }

    /**
     * Photo submission endpoints on the JSON portal Retrofit.
     */
    private SubmitPhotoApi submitPhotoApi() {
      return SignedInModule_ProvidesSubmitPhotoApiFactory.providesSubmitPhotoApi(signedInModule, jsonRetrofitRetrofit());
    }

    /**
     * Wraps a freshly built SubmitPhotoApi; both the photo and the email processors start from
     * this method.
     */
    private SubmitPhotoManager submitPhotoManager() {
      return new SubmitPhotoManager(submitPhotoApi());
    }

    /**
     * Seven collaborators, including a new AppThemeManager and the expired-token monitor alongside
     * its own SubmitPhotoManager.
     */
    private SubmitPhotoProcessor submitPhotoProcessor() {
      return new SubmitPhotoProcessor(submitPhotoManager(), AppModule_ProvidesResourcesFactory.providesResources(appComponentImpl.appModule), expiredTokenMonitor(), appComponentImpl.appThemeManager(), activityComponentImpl.analyticsManager(), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule));
    }

    /**
     * Uses the activity's siteManager(), which builds a full SiteManager graph on each call, plus
     * a new SessionHelper, TimeProvider and SharedPreferencesManager and the sign-out provider.
     */
    private SignedInActivityProcessor signedInActivityProcessor() {
      return new SignedInActivityProcessor(activityComponentImpl.siteManager(), new SessionHelper(), new TimeProvider(), appComponentImpl.sharedPreferencesManager(), activityComponentImpl.analyticsManager(), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule), SignedInModule_ProvidesSignOutProviderFactory.providesSignOutProvider(signedInModule));
    }

    /**
     * Its only network collaborator is a SubmitPhotoManager built on the same JSON photo API as
     * submitPhotoProcessor() uses, each with its own instance.
     */
    private AddEmailProcessor addEmailProcessor() {
      return new AddEmailProcessor(submitPhotoManager(), expiredTokenMonitor(), AppModule_ProvidesResourcesFactory.providesResources(appComponentImpl.appModule), activityComponentImpl.analyticsManager(), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule));
    }

    /**
     * Validates payment method input using only app Resources.
     */
    private AddPaymentMethodValidator addPaymentMethodValidator() {
      return new AddPaymentMethodValidator(AppModule_ProvidesResourcesFactory.providesResources(appComponentImpl.appModule));
    }

    /**
     * No network API among its collaborators: validator, analytics, schedulers and disposables
     * only.
     */
    private AddPaymentMethodProcessor addPaymentMethodProcessor() {
      return new AddPaymentMethodProcessor(addPaymentMethodValidator(), activityComponentImpl.analyticsManager(), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule));
    }

    /**
     * Joins wallet display resources with a wallet provider manager. The two objects are built
     * separately, so they do not share the DAO-backed AppThemeManager or API instances.
     */
    private ChooseWalletProcessor chooseWalletProcessor() {
      return new ChooseWalletProcessor(activityComponentImpl.analyticsManager(), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule), walletResourcesProvider(), walletProvidersManager());
    }

    /**
     * Barcode sheet processor with analytics, schedulers and disposables only.
     */
    private BarcodeProcessor barcodeProcessor() {
      return new BarcodeProcessor(activityComponentImpl.analyticsManager(), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule));
    }

    /**
     * Entry points declared by SignedInComponent. Each delegates to a private inject method that
     * fills the screen's fields and returns it. The return value is not needed here because the
     * argument itself is changed.
     */
    @Override
    public void inject(AccountDetailFragment fragment) {
      injectAccountDetailFragment(fragment);
    }

    /**
     * Delegates to injectAccountsFragment, which builds a complete AccountsProcessor graph on each
     * call.
     */
    @Override
    public void inject(AccountsFragment fragment) {
      injectAccountsFragment(fragment);
    }

    /**
     * Delegates to injectBoardPlanFragment.
     */
    @Override
    public void inject(BoardPlanFragment boardPlanFragment) {
      injectBoardPlanFragment(boardPlanFragment);
    }

    /**
     * Delegates to injectDepositDetailFragment.
     */
    @Override
    public void inject(DepositDetailFragment depositDetailFragment) {
      injectDepositDetailFragment(depositDetailFragment);
    }

    /**
     * Delegates to injectManageAccountFragment.
     */
    @Override
    public void inject(ManageAccountFragment manageAccountFragment) {
      injectManageAccountFragment(manageAccountFragment);
    }

    /**
     * Delegates to injectPaymentMethodsFragment.
     */
    @Override
    public void inject(PaymentMethodsFragment paymentMethodsFragment) {
      injectPaymentMethodsFragment(paymentMethodsFragment);
    }

    /**
     * Delegates to injectChangePasswordFragment.
     */
    @Override
    public void inject(ChangePasswordFragment changePasswordFragment) {
      injectChangePasswordFragment(changePasswordFragment);
    }

    /**
     * Delegates to injectChangePinFragment.
     */
    @Override
    public void inject(ChangePinFragment changePinFragment) {
      injectChangePinFragment(changePinFragment);
    }

    /**
     * Sets only the three SignedInFragment fields, the ones every signed-in fragment below also
     * receives.
     */
    @Override
    public void inject(SignedInFragment signedInFragment) {
      injectSignedInFragment(signedInFragment);
    }

    /**
     * Delegates to injectCardManagementFragment.
     */
    @Override
    public void inject(CardManagementFragment cardManagementFragment) {
      injectCardManagementFragment(cardManagementFragment);
    }

    /**
     * The parameter name aside, the argument is an AddMoneyFragment and is filled through the
     * bottom sheet injectors.
     */
    @Override
    public void inject(AddMoneyFragment addMoneyDialog) {
      injectAddMoneyFragment(addMoneyDialog);
    }

    /**
     * Delegates to injectLowBalanceAlertsFragment.
     */
    @Override
    public void inject(LowBalanceAlertsFragment lowBalanceAlertsFragment) {
      injectLowBalanceAlertsFragment(lowBalanceAlertsFragment);
    }

    /**
     * The argument is a LowBalanceConfigurationFragment, filled through the bottom sheet
     * injectors.
     */
    @Override
    public void inject(LowBalanceConfigurationFragment lowBalanceAccountFragment) {
      injectLowBalanceConfigurationFragment(lowBalanceAccountFragment);
    }

    /**
     * Delegates to injectAmountInputFragment.
     */
    @Override
    public void inject(AmountInputFragment amountInputFragment) {
      injectAmountInputFragment(amountInputFragment);
    }

    /**
     * Delegates to injectCampusIdDetailFragment.
     */
    @Override
    public void inject(CampusIdDetailFragment campusIdDetailFragment) {
      injectCampusIdDetailFragment(campusIdDetailFragment);
    }

    /**
     * Delegates to injectChoosePaymentMethodFragment.
     */
    @Override
    public void inject(ChoosePaymentMethodFragment choosePaymentMethodFragment) {
      injectChoosePaymentMethodFragment(choosePaymentMethodFragment);
    }

    /**
     * Delegates to injectSubmitPhotoFragment.
     */
    @Override
    public void inject(SubmitPhotoFragment submitPhotoFragment) {
      injectSubmitPhotoFragment(submitPhotoFragment);
    }

    /**
     * The one activity injected from the signed-in component, so it can receive sign-in values
     * that ActivityComponentImpl cannot supply.
     */
    @Override
    public void inject(SignedInActivity signedInActivity) {
      injectSignedInActivity(signedInActivity);
    }

    /**
     * Delegates to injectAddEmailFragment.
     */
    @Override
    public void inject(AddEmailFragment addEmailFragment) {
      injectAddEmailFragment(addEmailFragment);
    }

    /**
     * Delegates to injectAddPaymentMethodFragment.
     */
    @Override
    public void inject(AddPaymentMethodFragment addPaymentMethodFragment) {
      injectAddPaymentMethodFragment(addPaymentMethodFragment);
    }

    /**
     * Delegates to injectCredentialSharingModalFragment, which builds an AccountsProcessor.
     */
    @Override
    public void inject(CredentialSharingModalFragment credentialSharingModalFragment) {
      injectCredentialSharingModalFragment(credentialSharingModalFragment);
    }

    /**
     * Delegates to injectChooseWalletDialogFragment.
     */
    @Override
    public void inject(ChooseWalletDialogFragment chooseWalletDialogFragment) {
      injectChooseWalletDialogFragment(chooseWalletDialogFragment);
    }

    /**
     * Delegates to injectSelectDeviceTypeFragment, which, like the credential sharing modal,
     * receives a full AccountsProcessor.
     */
    @Override
    public void inject(SelectDeviceTypeFragment selectSamsungDeviceTypeFragment) {
      injectSelectDeviceTypeFragment(selectSamsungDeviceTypeFragment);
    }

    /**
     * Delegates to injectBarcodeFragment.
     */
    @Override
    public void inject(BarcodeFragment barcodeFragmentKt) {
      injectBarcodeFragment(barcodeFragmentKt);
    }

    /**
     * Sets the SignedInFragment fields first, then the subclass fields. The fragment receives two
     * different BrandedStyler objects and the portal info twice, once through each injector,
     * because brandedStyler() and the module method run on every use.
     */
    @CanIgnoreReturnValue
    private AccountDetailFragment injectAccountDetailFragment(AccountDetailFragment instance) {
      SignedInFragment_MembersInjector.injectSignOutProvider(instance, SignedInModule_ProvidesSignOutProviderFactory.providesSignOutProvider(signedInModule));
      SignedInFragment_MembersInjector.injectPortalInfo(instance, SignedInModule_ProvidesLoginPortalInfoFactory.providesLoginPortalInfo(signedInModule));
      SignedInFragment_MembersInjector.injectBrandedStyler(instance, brandedStyler());
      AccountDetailFragment_MembersInjector.injectVm(instance, accountDetailViewModel());
      AccountDetailFragment_MembersInjector.injectPortalInfo(instance, SignedInModule_ProvidesLoginPortalInfoFactory.providesLoginPortalInfo(signedInModule));
      AccountDetailFragment_MembersInjector.injectSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      AccountDetailFragment_MembersInjector.injectBrandedStyler(instance, brandedStyler());
      AccountDetailFragment_MembersInjector.injectDateFormatProvider(instance, appComponentImpl.dateFormatProvider());
      return instance;
    }

    /**
     * The processor and schedulers go through BaseSignedInProcessorFragment. The modal provider
     * comes from the activity module, so it follows the activity this component was built for.
     */
    @CanIgnoreReturnValue
    private AccountsFragment injectAccountsFragment(AccountsFragment instance) {
      SignedInFragment_MembersInjector.injectSignOutProvider(instance, SignedInModule_ProvidesSignOutProviderFactory.providesSignOutProvider(signedInModule));
      SignedInFragment_MembersInjector.injectPortalInfo(instance, SignedInModule_ProvidesLoginPortalInfoFactory.providesLoginPortalInfo(signedInModule));
      SignedInFragment_MembersInjector.injectBrandedStyler(instance, brandedStyler());
      BaseSignedInProcessorFragment_MembersInjector.injectProcessor(instance, accountsProcessor());
      BaseSignedInProcessorFragment_MembersInjector.injectRxSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      AccountsFragment_MembersInjector.injectModalProvider(instance, ActivityModule_ProvidesFullScreenModalsFactory.providesFullScreenModals(activityComponentImpl.activityModule));
      AccountsFragment_MembersInjector.injectFeatureFlags(instance, appComponentImpl.providesFeatureFlagManagerProvider.get());
      return instance;
    }

    /**
     * The row binder builds its own DateFormatProvider and BoardPlanBalancePreferences. The
     * fragment therefore holds a second pair of each, not the binder's.
     */
    @CanIgnoreReturnValue
    private BoardPlanFragment injectBoardPlanFragment(BoardPlanFragment instance) {
      SignedInFragment_MembersInjector.injectSignOutProvider(instance, SignedInModule_ProvidesSignOutProviderFactory.providesSignOutProvider(signedInModule));
      SignedInFragment_MembersInjector.injectPortalInfo(instance, SignedInModule_ProvidesLoginPortalInfoFactory.providesLoginPortalInfo(signedInModule));
      SignedInFragment_MembersInjector.injectBrandedStyler(instance, brandedStyler());
      BoardPlanFragment_MembersInjector.injectVm(instance, boardPlanViewModel());
      BoardPlanFragment_MembersInjector.injectDateFormatProvider(instance, appComponentImpl.dateFormatProvider());
      BoardPlanFragment_MembersInjector.injectBoardPlanBinder(instance, appComponentImpl.boardPlanRowBinder());
      BoardPlanFragment_MembersInjector.injectBoardPlanPreferences(instance, appComponentImpl.boardPlanBalancePreferences());
      return instance;
    }

    /**
     * Gets a new DepositDetailViewModel with its own AccountsManager, plus schedulers.
     */
    @CanIgnoreReturnValue
    private DepositDetailFragment injectDepositDetailFragment(DepositDetailFragment instance) {
      SignedInFragment_MembersInjector.injectSignOutProvider(instance, SignedInModule_ProvidesSignOutProviderFactory.providesSignOutProvider(signedInModule));
      SignedInFragment_MembersInjector.injectPortalInfo(instance, SignedInModule_ProvidesLoginPortalInfoFactory.providesLoginPortalInfo(signedInModule));
      SignedInFragment_MembersInjector.injectBrandedStyler(instance, brandedStyler());
      DepositDetailFragment_MembersInjector.injectVm(instance, depositDetailViewModel());
      DepositDetailFragment_MembersInjector.injectSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      return instance;
    }

    /**
     * Base signed-in fields plus a new ManageAccountProcessor and schedulers.
     */
    @CanIgnoreReturnValue
    private ManageAccountFragment injectManageAccountFragment(ManageAccountFragment instance) {
      SignedInFragment_MembersInjector.injectSignOutProvider(instance, SignedInModule_ProvidesSignOutProviderFactory.providesSignOutProvider(signedInModule));
      SignedInFragment_MembersInjector.injectPortalInfo(instance, SignedInModule_ProvidesLoginPortalInfoFactory.providesLoginPortalInfo(signedInModule));
      SignedInFragment_MembersInjector.injectBrandedStyler(instance, brandedStyler());
      BaseSignedInProcessorFragment_MembersInjector.injectProcessor(instance, manageAccountProcessor());
      BaseSignedInProcessorFragment_MembersInjector.injectRxSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      return instance;
    }

    /**
     * Base signed-in fields plus a new PaymentMethodsProcessor and schedulers.
     */
    @CanIgnoreReturnValue
    private PaymentMethodsFragment injectPaymentMethodsFragment(PaymentMethodsFragment instance) {
      SignedInFragment_MembersInjector.injectSignOutProvider(instance, SignedInModule_ProvidesSignOutProviderFactory.providesSignOutProvider(signedInModule));
      SignedInFragment_MembersInjector.injectPortalInfo(instance, SignedInModule_ProvidesLoginPortalInfoFactory.providesLoginPortalInfo(signedInModule));
      SignedInFragment_MembersInjector.injectBrandedStyler(instance, brandedStyler());
      BaseSignedInProcessorFragment_MembersInjector.injectProcessor(instance, paymentMethodsProcessor());
      BaseSignedInProcessorFragment_MembersInjector.injectRxSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      return instance;
    }

    /**
     * Base signed-in fields plus a new ChangePasswordProcessor and schedulers.
     */
    @CanIgnoreReturnValue
    private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
      SignedInFragment_MembersInjector.injectSignOutProvider(instance, SignedInModule_ProvidesSignOutProviderFactory.providesSignOutProvider(signedInModule));
      SignedInFragment_MembersInjector.injectPortalInfo(instance, SignedInModule_ProvidesLoginPortalInfoFactory.providesLoginPortalInfo(signedInModule));
      SignedInFragment_MembersInjector.injectBrandedStyler(instance, brandedStyler());
      BaseSignedInProcessorFragment_MembersInjector.injectProcessor(instance, changePasswordProcessor());
      BaseSignedInProcessorFragment_MembersInjector.injectRxSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      return instance;
    }

    /**
     * Base signed-in fields plus a new ChangePinProcessor and schedulers.
     */
    @CanIgnoreReturnValue
    private ChangePinFragment injectChangePinFragment(ChangePinFragment instance) {
      SignedInFragment_MembersInjector.injectSignOutProvider(instance, SignedInModule_ProvidesSignOutProviderFactory.providesSignOutProvider(signedInModule));
      SignedInFragment_MembersInjector.injectPortalInfo(instance, SignedInModule_ProvidesLoginPortalInfoFactory.providesLoginPortalInfo(signedInModule));
      SignedInFragment_MembersInjector.injectBrandedStyler(instance, brandedStyler());
      BaseSignedInProcessorFragment_MembersInjector.injectProcessor(instance, changePinProcessor());
      BaseSignedInProcessorFragment_MembersInjector.injectRxSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      return instance;
    }

    /**
     * The base injection shared by every SignedInFragment subclass above: sign-out provider,
     * portal info and a new styler.
     */
    @CanIgnoreReturnValue
    private SignedInFragment injectSignedInFragment(SignedInFragment instance) {
      SignedInFragment_MembersInjector.injectSignOutProvider(instance, SignedInModule_ProvidesSignOutProviderFactory.providesSignOutProvider(signedInModule));
      SignedInFragment_MembersInjector.injectPortalInfo(instance, SignedInModule_ProvidesLoginPortalInfoFactory.providesLoginPortalInfo(signedInModule));
      SignedInFragment_MembersInjector.injectBrandedStyler(instance, brandedStyler());
      return instance;
    }

    /**
     * Base signed-in fields plus a new CardManagementProcessor and schedulers.
     */
    @CanIgnoreReturnValue
    private CardManagementFragment injectCardManagementFragment(CardManagementFragment instance) {
      SignedInFragment_MembersInjector.injectSignOutProvider(instance, SignedInModule_ProvidesSignOutProviderFactory.providesSignOutProvider(signedInModule));
      SignedInFragment_MembersInjector.injectPortalInfo(instance, SignedInModule_ProvidesLoginPortalInfoFactory.providesLoginPortalInfo(signedInModule));
      SignedInFragment_MembersInjector.injectBrandedStyler(instance, brandedStyler());
      BaseSignedInProcessorFragment_MembersInjector.injectProcessor(instance, cardManagementProcessor());
      BaseSignedInProcessorFragment_MembersInjector.injectRxSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      return instance;
    }

    /**
     * A bottom sheet, so it gets no sign-out provider or portal info from SignedInFragment.
     * BaseBottomSheetDialogFragment also needs the app-wide DebuggerInputDelegate, which is cached
     * and shared with every activity and sheet.
     */
    @CanIgnoreReturnValue
    private AddMoneyFragment injectAddMoneyFragment(AddMoneyFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectProcessor(instance, addMoneyProcessor());
      BaseBottomSheetDialogFragment_MembersInjector.injectRxSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      BaseBottomSheetDialogFragment_MembersInjector.injectBrandedStyler(instance, brandedStyler());
      BaseBottomSheetDialogFragment_MembersInjector.injectDebuggerInputDelegate(instance, appComponentImpl.providesDebuggerInputDelegateProvider.get());
      AddMoneyFragment_MembersInjector.injectAccountBinder(instance, new AccountRowBinder());
      AddMoneyFragment_MembersInjector.injectAnalytics(instance, activityComponentImpl.analyticsManager());
      AddMoneyFragment_MembersInjector.injectAppThemeManager(instance, appComponentImpl.appThemeManager());
      return instance;
    }

    /**
     * Base signed-in fields plus a view model rather than a processor, with no schedulers
     * injected.
     */
    @CanIgnoreReturnValue
    private LowBalanceAlertsFragment injectLowBalanceAlertsFragment(
        LowBalanceAlertsFragment instance) {
      SignedInFragment_MembersInjector.injectSignOutProvider(instance, SignedInModule_ProvidesSignOutProviderFactory.providesSignOutProvider(signedInModule));
      SignedInFragment_MembersInjector.injectPortalInfo(instance, SignedInModule_ProvidesLoginPortalInfoFactory.providesLoginPortalInfo(signedInModule));
      SignedInFragment_MembersInjector.injectBrandedStyler(instance, brandedStyler());
      LowBalanceAlertsFragment_MembersInjector.injectVm(instance, lowBalanceAlertsViewModel());
      return instance;
    }

    /**
     * Bottom sheet fields plus portal info, the one signed-in value this sheet receives directly.
     */
    @CanIgnoreReturnValue
    private LowBalanceConfigurationFragment injectLowBalanceConfigurationFragment(
        LowBalanceConfigurationFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectProcessor(instance, lowBalanceConfigurationProcessor());
      BaseBottomSheetDialogFragment_MembersInjector.injectRxSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      BaseBottomSheetDialogFragment_MembersInjector.injectBrandedStyler(instance, brandedStyler());
      BaseBottomSheetDialogFragment_MembersInjector.injectDebuggerInputDelegate(instance, appComponentImpl.providesDebuggerInputDelegateProvider.get());
      LowBalanceConfigurationFragment_MembersInjector.injectPortalInfo(instance, SignedInModule_ProvidesLoginPortalInfoFactory.providesLoginPortalInfo(signedInModule));
      return instance;
    }

    /**
     * Bottom sheet fields plus its own AmountFormatter and portal info. The processor built above
     * holds a different formatter.
     */
    @CanIgnoreReturnValue
    private AmountInputFragment injectAmountInputFragment(AmountInputFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectProcessor(instance, amountInputProcessor());
      BaseBottomSheetDialogFragment_MembersInjector.injectRxSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      BaseBottomSheetDialogFragment_MembersInjector.injectBrandedStyler(instance, brandedStyler());
      BaseBottomSheetDialogFragment_MembersInjector.injectDebuggerInputDelegate(instance, appComponentImpl.providesDebuggerInputDelegateProvider.get());
      AmountInputFragment_MembersInjector.injectAmountFormatter(instance, new AmountFormatter());
      AmountInputFragment_MembersInjector.injectPortalInfo(instance, SignedInModule_ProvidesLoginPortalInfoFactory.providesLoginPortalInfo(signedInModule));
      return instance;
    }

    /**
     * Processor fields plus a WalletResourcesProvider that is separate from the wallet objects
     * inside the processor.
     */
    @CanIgnoreReturnValue
    private CampusIdDetailFragment injectCampusIdDetailFragment(CampusIdDetailFragment instance) {
      SignedInFragment_MembersInjector.injectSignOutProvider(instance, SignedInModule_ProvidesSignOutProviderFactory.providesSignOutProvider(signedInModule));
      SignedInFragment_MembersInjector.injectPortalInfo(instance, SignedInModule_ProvidesLoginPortalInfoFactory.providesLoginPortalInfo(signedInModule));
      SignedInFragment_MembersInjector.injectBrandedStyler(instance, brandedStyler());
      BaseSignedInProcessorFragment_MembersInjector.injectProcessor(instance, campusIdDetailProcessor());
      BaseSignedInProcessorFragment_MembersInjector.injectRxSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      CampusIdDetailFragment_MembersInjector.injectWalletResourcesProvider(instance, walletResourcesProvider());
      return instance;
    }

    /**
     * Bottom sheet fields plus a formatter distinct from the one inside
     * choosePaymentMethodProcessor().
     */
    @CanIgnoreReturnValue
    private ChoosePaymentMethodFragment injectChoosePaymentMethodFragment(
        ChoosePaymentMethodFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectProcessor(instance, choosePaymentMethodProcessor());
      BaseBottomSheetDialogFragment_MembersInjector.injectRxSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      BaseBottomSheetDialogFragment_MembersInjector.injectBrandedStyler(instance, brandedStyler());
      BaseBottomSheetDialogFragment_MembersInjector.injectDebuggerInputDelegate(instance, appComponentImpl.providesDebuggerInputDelegateProvider.get());
      ChoosePaymentMethodFragment_MembersInjector.injectFormatter(instance, paymentMethodFormatter());
      return instance;
    }

    /**
     * Base signed-in fields plus a new SubmitPhotoProcessor and schedulers.
     */
    @CanIgnoreReturnValue
    private SubmitPhotoFragment injectSubmitPhotoFragment(SubmitPhotoFragment instance) {
      SignedInFragment_MembersInjector.injectSignOutProvider(instance, SignedInModule_ProvidesSignOutProviderFactory.providesSignOutProvider(signedInModule));
      SignedInFragment_MembersInjector.injectPortalInfo(instance, SignedInModule_ProvidesLoginPortalInfoFactory.providesLoginPortalInfo(signedInModule));
      SignedInFragment_MembersInjector.injectBrandedStyler(instance, brandedStyler());
      BaseSignedInProcessorFragment_MembersInjector.injectProcessor(instance, submitPhotoProcessor());
      BaseSignedInProcessorFragment_MembersInjector.injectRxSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      return instance;
    }

    /**
     * oauthTokenManagerProvider is cached with DoubleCheck, so the token manager set through
     * BaseActivity and the one set through SignedInActivity are the same object. The Play Services
     * manager is the app-wide instance, while the styler and processor are new.
     */
    @CanIgnoreReturnValue
    private SignedInActivity injectSignedInActivity(SignedInActivity instance) {
      BaseActivity_MembersInjector.injectNavManager(instance, ActivityModule_ProvidesNavigationManagerFactory.providesNavigationManager(activityComponentImpl.activityModule));
      BaseActivity_MembersInjector.injectOauthTokenManager(instance, appComponentImpl.oauthTokenManagerProvider.get());
      BaseActivity_MembersInjector.injectDebuggerInputDelegate(instance, appComponentImpl.providesDebuggerInputDelegateProvider.get());
      BaseActivity_MembersInjector.injectFeatureFlags(instance, appComponentImpl.providesFeatureFlagManagerProvider.get());
      BaseActivity_MembersInjector.injectEnv(instance, appComponentImpl.environment());
      BaseProcessorActivity_MembersInjector.injectProcessor(instance, signedInActivityProcessor());
      BaseProcessorActivity_MembersInjector.injectRxSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      SignedInActivity_MembersInjector.injectTokenManager(instance, appComponentImpl.oauthTokenManagerProvider.get());
      SignedInActivity_MembersInjector.injectPlayServicesManager(instance, appComponentImpl.playServicesManagerProvider.get());
      SignedInActivity_MembersInjector.injectBrandedStyler(instance, brandedStyler());
      return instance;
    }

    /**
     * Bottom sheet fields plus an analytics manager from a separate module call, besides the one
     * held by the processor.
     */
    @CanIgnoreReturnValue
    private AddEmailFragment injectAddEmailFragment(AddEmailFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectProcessor(instance, addEmailProcessor());
      BaseBottomSheetDialogFragment_MembersInjector.injectRxSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      BaseBottomSheetDialogFragment_MembersInjector.injectBrandedStyler(instance, brandedStyler());
      BaseBottomSheetDialogFragment_MembersInjector.injectDebuggerInputDelegate(instance, appComponentImpl.providesDebuggerInputDelegateProvider.get());
      AddEmailFragment_MembersInjector.injectAnalyticsManager(instance, activityComponentImpl.analyticsManager());
      return instance;
    }

    /**
     * Bottom sheet fields only. The processor is the single screen-specific value.
     */
    @CanIgnoreReturnValue
    private AddPaymentMethodFragment injectAddPaymentMethodFragment(
        AddPaymentMethodFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectProcessor(instance, addPaymentMethodProcessor());
      BaseBottomSheetDialogFragment_MembersInjector.injectRxSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      BaseBottomSheetDialogFragment_MembersInjector.injectBrandedStyler(instance, brandedStyler());
      BaseBottomSheetDialogFragment_MembersInjector.injectDebuggerInputDelegate(instance, appComponentImpl.providesDebuggerInputDelegateProvider.get());
      return instance;
    }

    /**
     * Receives a full new AccountsProcessor. It does not share a processor instance with
     * AccountsFragment or SelectDeviceTypeFragment, even within one signed-in component.
     */
    @CanIgnoreReturnValue
    private CredentialSharingModalFragment injectCredentialSharingModalFragment(
        CredentialSharingModalFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectProcessor(instance, accountsProcessor());
      BaseBottomSheetDialogFragment_MembersInjector.injectRxSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      BaseBottomSheetDialogFragment_MembersInjector.injectBrandedStyler(instance, brandedStyler());
      BaseBottomSheetDialogFragment_MembersInjector.injectDebuggerInputDelegate(instance, appComponentImpl.providesDebuggerInputDelegateProvider.get());
      return instance;
    }

    /**
     * Bottom sheet fields with a new ChooseWalletProcessor.
     */
    @CanIgnoreReturnValue
    private ChooseWalletDialogFragment injectChooseWalletDialogFragment(
        ChooseWalletDialogFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectProcessor(instance, chooseWalletProcessor());
      BaseBottomSheetDialogFragment_MembersInjector.injectRxSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      BaseBottomSheetDialogFragment_MembersInjector.injectBrandedStyler(instance, brandedStyler());
      BaseBottomSheetDialogFragment_MembersInjector.injectDebuggerInputDelegate(instance, appComponentImpl.providesDebuggerInputDelegateProvider.get());
      return instance;
    }

    /**
     * Same injection as the credential sharing modal: a new AccountsProcessor and the bottom sheet
     * fields.
     */
    @CanIgnoreReturnValue
    private SelectDeviceTypeFragment injectSelectDeviceTypeFragment(
        SelectDeviceTypeFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectProcessor(instance, accountsProcessor());
      BaseBottomSheetDialogFragment_MembersInjector.injectRxSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      BaseBottomSheetDialogFragment_MembersInjector.injectBrandedStyler(instance, brandedStyler());
      BaseBottomSheetDialogFragment_MembersInjector.injectDebuggerInputDelegate(instance, appComponentImpl.providesDebuggerInputDelegateProvider.get());
      return instance;
    }

    /**
     * Bottom sheet fields plus an analytics manager for the fragment itself.
     */
    @CanIgnoreReturnValue
    private BarcodeFragment injectBarcodeFragment(BarcodeFragment instance) {
      BaseBottomSheetDialogFragment_MembersInjector.injectProcessor(instance, barcodeProcessor());
      BaseBottomSheetDialogFragment_MembersInjector.injectRxSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      BaseBottomSheetDialogFragment_MembersInjector.injectBrandedStyler(instance, brandedStyler());
      BaseBottomSheetDialogFragment_MembersInjector.injectDebuggerInputDelegate(instance, appComponentImpl.providesDebuggerInputDelegateProvider.get());
      BarcodeFragment_MembersInjector.injectAnalytics(instance, activityComponentImpl.analyticsManager());
      return instance;
    }
  }

  // Component for the signed-out flow: institution and portal choice, login, SAML login, intro and
  // authenticator app steps. Like the signed-in component it caches nothing of its own, and reads
  // app singletons and activity helpers through its two parents.
  public static final class FragmentComponentImpl implements FragmentComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl = this;

    /**
     * Only keeps the parent components. ActivityComponentImpl.fragmentComponent checks the module
     * for null before this runs.
     */
    private FragmentComponentImpl(AppComponentImpl appComponentImpl,
        ActivityComponentImpl activityComponentImpl, FragmentModule fragmentModuleParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    /**
     * Combines the activity's siteManager() with analytics, schedulers, disposables and the cached
     * FeatureFlagManager.
     */
    private ChooseInstitutionViewModel chooseInstitutionViewModel() {
      return new ChooseInstitutionViewModel(activityComponentImpl.siteManager(), activityComponentImpl.analyticsManager(), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule), appComponentImpl.providesFeatureFlagManagerProvider.get());
    }

    /**
     * Same as the institution view model without feature flags.
     */
    private ChoosePortalViewModel choosePortalViewModel() {
      return new ChoosePortalViewModel(activityComponentImpl.siteManager(), activityComponentImpl.analyticsManager(), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule));
    }

    /**
     * Application-context biometric helper. LoginFragment receives a different instance from the
     * one inside its LoginProcessor.
     */
    private BiometricWrapper biometricWrapper() {
      return new BiometricWrapper(AppModule_ProvidesContextFactory.providesContext(appComponentImpl.appModule));
    }

    /**
     * Separate from SignedInComponentImpl's method of the same name; both wrap the application
     * context.
     */
    private LegacyAnalyticsWrapper legacyAnalyticsWrapper() {
      return new LegacyAnalyticsWrapper(AppModule_ProvidesContextFactory.providesContext(appComponentImpl.appModule));
    }

    /**
     * Turns login errors into display data using app Resources.
     */
    private LoginErrorTransformer loginErrorTransformer() {
      return new LoginErrorTransformer(AppModule_ProvidesResourcesFactory.providesResources(appComponentImpl.appModule));
    }

    /**
     * Eight collaborators built around the activity's SiteManager and AppLaunchCounter. Each call
     * builds a full SiteManager graph with its own API helper and support streams.
     */
    private LoginProcessor loginProcessor() {
      return new LoginProcessor(activityComponentImpl.siteManager(), activityComponentImpl.appLaunchCounter(), biometricWrapper(), legacyAnalyticsWrapper(), loginErrorTransformer(), activityComponentImpl.analyticsManager(), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
    }

    /**
     * Portal tab state from a new SiteManager, with schedulers passed before analytics.
     */
    private LoginPortalsViewModel loginPortalsViewModel() {
      return new LoginPortalsViewModel(activityComponentImpl.siteManager(), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule), activityComponentImpl.analyticsManager(), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule));
    }

    /**
     * Intro screen state backed by the activity's AppLaunchCounter. IntroFragment also receives a
     * separate counter directly.
     */
    private IntroViewModel introViewModel() {
      return new IntroViewModel(activityComponentImpl.appLaunchCounter(), activityComponentImpl.analyticsManager(), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule));
    }

    /**
     * Like loginProcessor() but with a new CookieWrapper and the activity's SamlUserTransformer,
     * which parses with an XML Persister and reads the cached feature flags.
     */
    private LoginSamlProcessor loginSamlProcessor() {
      return new LoginSamlProcessor(activityComponentImpl.siteManager(), new CookieWrapper(), activityComponentImpl.appLaunchCounter(), biometricWrapper(), legacyAnalyticsWrapper(), activityComponentImpl.samlUserTransformer(), activityComponentImpl.analyticsManager(), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
    }

    /**
     * Only analytics, schedulers and disposables.
     */
    private OpenAuthAppProcessor openAuthAppProcessor() {
      return new OpenAuthAppProcessor(activityComponentImpl.analyticsManager(), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule));
    }

    /**
     * Same collaborators as openAuthAppProcessor(), in the same order.
     */
    private DownloadAuthAppProcessor downloadAuthAppProcessor() {
      return new DownloadAuthAppProcessor(activityComponentImpl.analyticsManager(), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule));
    }

    /**
     * Same collaborators as loginSamlProcessor() except the CookieWrapper, with schedulers before
     * disposables.
     */
    private TOTPCodeEntryProcessor tOTPCodeEntryProcessor() {
      return new TOTPCodeEntryProcessor(activityComponentImpl.siteManager(), activityComponentImpl.appLaunchCounter(), biometricWrapper(), legacyAnalyticsWrapper(), activityComponentImpl.samlUserTransformer(), activityComponentImpl.analyticsManager(), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule));
    }

    /**
     * Entry points declared by FragmentComponent; each delegates to a private inject method below.
     */
    @Override
    public void inject(ChooseInstitutionFragment fragment) {
      injectChooseInstitutionFragment(fragment);
    }

    /**
     * Delegates to injectChoosePortalFragment.
     */
    @Override
    public void inject(ChoosePortalFragment fragment) {
      injectChoosePortalFragment(fragment);
    }

    /**
     * Delegates to injectLoginFragment.
     */
    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    /**
     * Delegates to injectLoginPortalsTabFragment.
     */
    @Override
    public void inject(LoginPortalsTabFragment fragment) {
      injectLoginPortalsTabFragment(fragment);
    }

    /**
     * Delegates to injectIntroFragment.
     */
    @Override
    public void inject(IntroFragment fragment) {
      injectIntroFragment(fragment);
    }

    /**
     * Delegates to injectLoginSamlFragment.
     */
    @Override
    public void inject(LoginSamlFragment fragment) {
      injectLoginSamlFragment(fragment);
    }

    /**
     * Delegates to injectOpenAuthAppFragment.
     */
    @Override
    public void inject(OpenAuthAppFragment openAuthAppFragment) {
      injectOpenAuthAppFragment(openAuthAppFragment);
    }

    /**
     * Delegates to injectDownloadAuthAppFragment.
     */
    @Override
    public void inject(DownloadAuthAppFragment downloadAuthAppFragment) {
      injectDownloadAuthAppFragment(downloadAuthAppFragment);
    }

    /**
     * Delegates to injectTOTPCodeEntryFragment.
     */
    @Override
    public void inject(TOTPCodeEntryFragment totpCodeEntryFragment) {
      injectTOTPCodeEntryFragment(totpCodeEntryFragment);
    }

    /**
     * Sets no fields, so calling it leaves the fragment unchanged.
     */
    @Override
    public void inject(BaseFragment fragment) {
    }

    /**
     * The view model plus the database DAO from AppModule and schedulers.
     */
    @CanIgnoreReturnValue
    private ChooseInstitutionFragment injectChooseInstitutionFragment(
        ChooseInstitutionFragment instance) {
      ChooseInstitutionFragment_MembersInjector.injectVm(instance, chooseInstitutionViewModel());
      ChooseInstitutionFragment_MembersInjector.injectDb(instance, AppModule_ProvidesDbFactory.providesDb(appComponentImpl.appModule));
      ChooseInstitutionFragment_MembersInjector.injectSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      return instance;
    }

    /**
     * View model and schedulers only.
     */
    @CanIgnoreReturnValue
    private ChoosePortalFragment injectChoosePortalFragment(ChoosePortalFragment instance) {
      ChoosePortalFragment_MembersInjector.injectVm(instance, choosePortalViewModel());
      ChoosePortalFragment_MembersInjector.injectSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      return instance;
    }

    /**
     * Processor fields through BaseProcessorFragment, then a BiometricWrapper separate from the
     * processor's own.
     */
    @CanIgnoreReturnValue
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseProcessorFragment_MembersInjector.injectProcessor(instance, loginProcessor());
      BaseProcessorFragment_MembersInjector.injectRxSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      LoginFragment_MembersInjector.injectBioAuth(instance, biometricWrapper());
      return instance;
    }

    /**
     * View model and schedulers only.
     */
    @CanIgnoreReturnValue
    private LoginPortalsTabFragment injectLoginPortalsTabFragment(LoginPortalsTabFragment instance) {
      LoginPortalsTabFragment_MembersInjector.injectVm(instance, loginPortalsViewModel());
      LoginPortalsTabFragment_MembersInjector.injectSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      return instance;
    }

    /**
     * The launch counter set here is a different object from the one inside the view model, though
     * both read the same application context.
     */
    @CanIgnoreReturnValue
    private IntroFragment injectIntroFragment(IntroFragment instance) {
      IntroFragment_MembersInjector.injectVm(instance, introViewModel());
      IntroFragment_MembersInjector.injectLaunchCounter(instance, activityComponentImpl.appLaunchCounter());
      IntroFragment_MembersInjector.injectSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      return instance;
    }

    /**
     * Processor fields plus the full-screen modal provider from the activity module.
     */
    @CanIgnoreReturnValue
    private LoginSamlFragment injectLoginSamlFragment(LoginSamlFragment instance) {
      BaseProcessorFragment_MembersInjector.injectProcessor(instance, loginSamlProcessor());
      BaseProcessorFragment_MembersInjector.injectRxSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      LoginSamlFragment_MembersInjector.injectFullModalProvider(instance, ActivityModule_ProvidesFullScreenModalsFactory.providesFullScreenModals(activityComponentImpl.activityModule));
      return instance;
    }

    /**
     * Processor fields only.
     */
    @CanIgnoreReturnValue
    private OpenAuthAppFragment injectOpenAuthAppFragment(OpenAuthAppFragment instance) {
      BaseProcessorFragment_MembersInjector.injectProcessor(instance, openAuthAppProcessor());
      BaseProcessorFragment_MembersInjector.injectRxSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      return instance;
    }

    /**
     * Processor fields only.
     */
    @CanIgnoreReturnValue
    private DownloadAuthAppFragment injectDownloadAuthAppFragment(
        DownloadAuthAppFragment instance) {
      BaseProcessorFragment_MembersInjector.injectProcessor(instance, downloadAuthAppProcessor());
      BaseProcessorFragment_MembersInjector.injectRxSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      return instance;
    }

    /**
     * Processor fields only.
     */
    @CanIgnoreReturnValue
    private TOTPCodeEntryFragment injectTOTPCodeEntryFragment(TOTPCodeEntryFragment instance) {
      BaseProcessorFragment_MembersInjector.injectProcessor(instance, tOTPCodeEntryProcessor());
      BaseProcessorFragment_MembersInjector.injectRxSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      return instance;
    }
  }

  // Collects the modules for the app component. appModule is required and networkModule is
  // optional.
  public static final class Builder {
    /**
     * Stays null until appModule(...) is called; build() refuses to proceed while it is null.
     */
    private AppModule appModule;

    /**
     * Left null if never set; build() then supplies a default.
     */
    private NetworkModule networkModule;

    /**
     * Private, so builders come only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException from checkNotNull, so build() sees null
     * only when this setter was never called.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same null check as appModule(...). Passing a module here replaces the default that build()
     * would otherwise create.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Throws IllegalStateException if appModule was never set. Each call returns a new
     * AppComponentImpl with its own provider caches, so two builds yield two separate sets of
     * singletons.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // After the first build the default module is stored in this builder, so a second build()
      // reuses that same NetworkModule object while still getting fresh caches.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new AppComponentImpl(appModule, networkModule);
    }
  }

  // Root of the graph. Providers wrapped in DoubleCheck create their value on the first get() and
  // return that same object afterwards for this component's lifetime. The unwrapped providers run
  // their factory on every get(). Private helper methods build new objects on each call, except
  // for values they read from cached providers.
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Read directly by both subcomponents through appComponentImpl.networkModule for schedulers,
     * disposables, persisters and converters.
     */
    private final NetworkModule networkModule;

    /**
     * Self reference handed to each ActivityComponentImpl, so subcomponents reach the same caches.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Read directly by subcomponents for context, Resources and the database DAO.
     */
    private final AppModule appModule;

    /**
     * Not cached, so each get() builds a new UserAgentProvider from the application context.
     */
    private Provider<UserAgentProvider> userAgentProvider;

    /**
     * Not cached; every consumer asks the module for the context again.
     */
    private Provider<Context> providesContextProvider;

    /**
     * Cached so the network interceptor and the debugger core see one network object.
     */
    private Provider<DebuggerNetwork> providesLoupeNetworkProvider;

    /**
     * Cached interceptor handed to both the default and the US-suffixed authenticated client.
     */
    private Provider<DebuggerNetworkInterceptor> providesLoupeNetworkInterceptorProvider;

    /**
     * Cached token provider derived from the shared OauthTokenManager.
     */
    private Provider<OauthTokenProvider> providesOauthTokenProvider;

    /**
     * Cached. The same OauthTokenManager feeds the token provider, the token writer, both
     * authenticated OkHttpClients and every activity's injection.
     */
    private Provider<OauthTokenManager> oauthTokenManagerProvider;

    /**
     * Not cached; its factory pairs the US-suffixed signer with the shared token provider.
     */
    private Provider<AuthenticationInterceptorUS> authenticationInterceptorUSProvider;

    /**
     * Not cached; both authenticated clients receive this provider.
     */
    private Provider<UserAgentInterceptor> userAgentInterceptorProvider;

    /**
     * Not cached; both authenticated clients receive this provider.
     */
    private Provider<PlayServicesVersionHeaderInterceptor> playServicesVersionHeaderInterceptorProvider;

    /**
     * Cached and built from the US-suffixed OkHttpClient provider; injected only into
     * BaseApplication.
     */
    private Provider<NetworkIdlingResource> provideNetworkIdlingResourceProvider;

    /**
     * Cached US-suffixed authenticated client. It also backs the idling resource, the non-user US
     * client, the IDX Retrofit and two Retrofit providers.
     */
    private Provider<OkHttpClient> providesOkHttpClientUSProvider;

    /**
     * Cached feature flag source read only by the flag manager and the debugger core.
     */
    private Provider<DebuggerFeatureFlags> providesLoupeFeatureFlagsProvider;

    /**
     * Cached, so every screen, processor and activity sees the same FeatureFlagManager.
     */
    private Provider<FeatureFlagManager> providesFeatureFlagManagerProvider;

    /**
     * Cached Play Services manager shared by the application, the signed-in activity and the
     * account processors.
     */
    private Provider<PlayServicesManager> playServicesManagerProvider;

    /**
     * Not cached; each get() re-runs the module method. Helpers elsewhere call the module's static
     * method directly instead of this provider.
     */
    private Provider<BBDao> providesDbProvider;

    /**
     * Not cached and only used to build the environment switcher. Other code builds
     * SharedPreferencesManager through sharedPreferencesManager() instead.
     */
    private Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    /**
     * Cached environment switcher shared by both default Environment paths and the debugger core.
     */
    private Provider<DebuggerEnvironment<EnvironmentOptions>> providesEnvironmentSwitcherProvider;

    /**
     * Not cached; each get() re-runs the module method with the application context and the cached
     * switcher.
     */
    private Provider<Environment> providesEnvironmentProvider;

    /**
     * Not cached signer over the default Environment provider.
     */
    private Provider<OkHttpOauthSigner> okHttpOauthSignerProvider;

    /**
     * Not cached; used only by the non-user client provider.
     */
    private Provider<NonUserAuthenticationInterceptor> nonUserAuthenticationInterceptorProvider;

    /**
     * Not cached; pairs the default signer with the shared token provider.
     */
    private Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

    /**
     * Cached default authenticated client. It underlies the portal Retrofits, the widget client,
     * the non-user client and several Retrofit providers.
     */
    private Provider<OkHttpClient> providesOkHttpClientProvider;

    /**
     * Cached non-user client built over the default authenticated client provider.
     */
    private Provider<OkHttpClient> providesNonUserOkHttpClientProvider;

    /**
     * Not cached; each get() asks the module for a Persister.
     */
    private Provider<Persister> providesPersisterProvider;

    /**
     * Cached non-user Retrofit behind nonAuthSiteApi().
     */
    private Provider<Retrofit> providesNonUserRetrofitProvider;

    /**
     * A second OauthTokenManager, cached separately from oauthTokenManagerProvider. The widget
     * client and the widget token writer use it, so widget tokens are kept apart from the app's.
     */
    private Provider<OauthTokenManager> providesWidgetOauthTokenProvider;

    /**
     * Cached writer over the widget token manager, given to WidgetManager.
     */
    private Provider<OauthTokenWriter> providesWidgetOauthTokenWriterProvider;

    /**
     * Cached debugger analytics feeding both the debugger core and the analytics transcriber.
     */
    private Provider<DebuggerAnalytics> providesLoupeAnalyticsProvider;

    /**
     * Cached debugger core assembled from the debugger network, feature flags, environment
     * switcher and analytics.
     */
    private Provider<DebuggerCore> providesLoupeCoreProvider;

    /**
     * Cached, so every activity and bottom sheet gets the same DebuggerInputDelegate.
     */
    private Provider<DebuggerInputDelegate> providesDebuggerInputDelegateProvider;

    /**
     * Not cached; unlike the default Environment it takes only the application context, not the
     * switcher.
     */
    private Provider<Environment> providesEnvironmentUSProvider;

    /**
     * Not cached signer over the US-suffixed Environment.
     */
    private Provider<OkHttpOauthSignerUS> okHttpOauthSignerUSProvider;

    /**
     * Not cached; used only by the US-suffixed non-user client.
     */
    private Provider<NonUserAuthenticationInterceptorUS> nonUserAuthenticationInterceptorUSProvider;

    /**
     * Cached; also used directly by the IDX Retrofit.
     */
    private Provider<OkHttpClient> providesNonUserOkHttpClientUSProvider;

    /**
     * Cached Retrofit behind nonAuthSiteApiUSNonAuthSiteApi().
     */
    private Provider<Retrofit> providesNonUserRetrofitUSProvider;

    /**
     * Not cached; each get() asks the module for a converter factory.
     */
    private Provider<Converter.Factory> providesJsonConverterFactoryProvider;

    /**
     * Cached authenticated Retrofit behind siteApi(), on the default client and environment.
     */
    private Provider<Retrofit> providesBlackboardRetrofitProvider;

    /**
     * Cached authenticated Retrofit behind siteApiUS(), on the US-suffixed client and environment.
     */
    private Provider<Retrofit> providesBlackboardRetrofitUSProvider;

    /**
     * Cached Retrofit behind temporaryAccountsApi(); the only provider given both client stacks
     * and both environments.
     */
    private Provider<Retrofit> providesTemporaryJsonRetrofitProvider;

    /**
     * Cached writer over the shared OauthTokenManager, used by the launcher processor and the
     * support streams.
     */
    private Provider<OauthTokenWriter> providesOauthTokenWriterProvider;

    /**
     * Cached transcriber passed into every analyticsManager() call.
     */
    private Provider<AnalyticsTranscriber> providesAnalyticsTranscriberProvider;

    /**
     * Assigns the modules before initialize() runs, so the helper methods that read this.appModule
     * and this.networkModule work as soon as construction ends.
     */
    private AppComponentImpl(AppModule appModuleParam, NetworkModule networkModuleParam) {
      this.networkModule = networkModuleParam;
      this.appModule = appModuleParam;
      initialize(appModuleParam, networkModuleParam);
    }

    /**
     * Returns a new SharedPreferencesManager over the application context on every call.
     */
    private SharedPreferencesManager sharedPreferencesManager() {
      return new SharedPreferencesManager(AppModule_ProvidesContextFactory.providesContext(appModule));
    }

    /**
     * Each call builds a new theme manager with its own SharedPreferencesManager; no theme manager
     * is cached.
     */
    private AppThemeManager appThemeManager() {
      return new AppThemeManager(NetworkModule_ProvidesSchedulersFactory.providesSchedulers(networkModule), sharedPreferencesManager());
    }

    /**
     * New widget store over the application context on every call.
     */
    private WidgetStore widgetStore() {
      return new WidgetStore(AppModule_ProvidesContextFactory.providesContext(appModule));
    }

    /**
     * Calls the module directly instead of going through providesEnvironmentProvider. Both paths
     * pass the application context and the same cached switcher, so they compute the Environment
     * from the same inputs.
     */
    private Environment environment() {
      return NetworkModule_ProvidesEnvironmentFactory.providesEnvironment(networkModule, AppModule_ProvidesContextFactory.providesContext(appModule), providesEnvironmentSwitcherProvider.get());
    }

    /**
     * Built on the cached non-user Retrofit, so each call shares that Retrofit but re-runs the
     * module method.
     */
    private NonAuthSiteApi nonAuthSiteApi() {
      return NetworkModule_ProvidesNonAuthSiteApiFactory.providesNonAuthSiteApi(networkModule, providesNonUserRetrofitProvider.get());
    }

    /**
     * Combines the widget's own OauthTokenManager with the shared authenticated client and the
     * current Environment. The module runs on each call, so every widgetApi() gets the result of
     * its own call.
     */
    private OkHttpClient widgetOkHttpClientOkHttpClient() {
      return NetworkModule_ProvidesWidgetOkHttpClientFactory.providesWidgetOkHttpClient(networkModule, providesWidgetOauthTokenProvider.get(), providesOkHttpClientProvider.get(), environment());
    }

    /**
     * Builds its API from a fresh widget client call. environment() therefore runs twice per call,
     * once here and once inside the client method.
     */
    private WidgetApi widgetApi() {
      return NetworkModule_ProvidesWidgetApiFactory.providesWidgetApi(networkModule, widgetOkHttpClientOkHttpClient(), environment(), NetworkModule_ProvidesPersisterFactory.providesPersister(networkModule));
    }

    /**
     * New formatter source over the application context on every call.
     */
    private DateFormatProvider dateFormatProvider() {
      return new DateFormatProvider(AppModule_ProvidesContextFactory.providesContext(appModule));
    }

    /**
     * New preferences object on every call.
     */
    private BoardPlanBalancePreferences boardPlanBalancePreferences() {
      return new BoardPlanBalancePreferences(AppModule_ProvidesContextFactory.providesContext(appModule));
    }

    /**
     * Builds its own DateFormatProvider and BoardPlanBalancePreferences rather than receiving ones
     * shared with the caller.
     */
    private BoardPlanRowBinder boardPlanRowBinder() {
      return new BoardPlanRowBinder(AppModule_ProvidesContextFactory.providesContext(appModule), dateFormatProvider(), boardPlanBalancePreferences());
    }

    /**
     * Eight collaborators. BoardPlanBalancePreferences is built twice per call, once passed
     * directly and once inside boardPlanRowBinder(), and environment() runs here and again inside
     * widgetApi().
     */
    private WidgetManager widgetManager() {
      return new WidgetManager(environment(), nonAuthSiteApi(), providesWidgetOauthTokenWriterProvider.get(), widgetApi(), AppModule_ProvidesDbFactory.providesDb(appModule), new AccountRowBinder(), boardPlanRowBinder(), boardPlanBalancePreferences());
    }

    /**
     * New formatter over the application context, used only by the widget update delegate.
     */
    private WidgetStringFormatter widgetStringFormatter() {
      return new WidgetStringFormatter(AppModule_ProvidesContextFactory.providesContext(appModule));
    }

    /**
     * Top of the widget update chain: store, a full WidgetManager, the string formatter, the DAO,
     * a TimeProvider and the application context. Only injectWidgetUpdateService uses it.
     */
    private WidgetUpdateDelegate widgetUpdateDelegate() {
      return new WidgetUpdateDelegate(widgetStore(), widgetManager(), widgetStringFormatter(), AppModule_ProvidesDbFactory.providesDb(appModule), new TimeProvider(), AppModule_ProvidesContextFactory.providesContext(appModule));
    }

    /**
     * Non-auth site API on the cached US-suffixed non-user Retrofit.
     */
    private NonAuthSiteApi nonAuthSiteApiUSNonAuthSiteApi() {
      return NetworkModule_ProvidesNonAuthSiteApiUSFactory.providesNonAuthSiteApiUS(networkModule, providesNonUserRetrofitUSProvider.get());
    }

    /**
     * Uses the US-suffixed non-user client but the default environment(), not
     * environmentUSEnvironment().
     */
    private Retrofit nonUserRetrofitClientIDXRetrofit() {
      return NetworkModule_ProvidesNonUserRetrofitIDXFactory.providesNonUserRetrofitIDX(networkModule, providesNonUserOkHttpClientUSProvider.get(), environment());
    }

    /**
     * Built on a fresh IDX Retrofit call; SiteManager receives it.
     */
    private IdxAPIService idxAPIService() {
      return NetworkModule_ProvidesIdxAPIServiceFactory.providesIdxAPIService(networkModule, nonUserRetrofitClientIDXRetrofit());
    }

    /**
     * Authenticated site API on the cached default Retrofit; used by ApiHelper and the launcher
     * processor.
     */
    private SiteApi siteApi() {
      return NetworkModule_ProvidesSiteApiFactory.providesSiteApi(networkModule, providesBlackboardRetrofitProvider.get());
    }

    /**
     * Authenticated site API on the cached US-suffixed Retrofit; used only through ApiHelper.
     */
    private SiteApiUS siteApiUS() {
      return NetworkModule_ProvidesSiteApiUSFactory.providesSiteApiUS(networkModule, providesBlackboardRetrofitUSProvider.get());
    }

    /**
     * Ignores the environment switcher and depends on the application context alone.
     */
    private Environment environmentUSEnvironment() {
      return NetworkModule_ProvidesEnvironmentUSFactory.providesEnvironmentUS(networkModule, AppModule_ProvidesContextFactory.providesContext(appModule));
    }

    /**
     * Built on the cached temporary JSON Retrofit and used only by SupportStreams.
     */
    private TemporaryAccountsApi temporaryAccountsApi() {
      return NetworkModule_ProvidesTemporaryAccountsApiFactory.providesTemporaryAccountsApi(networkModule, providesTemporaryJsonRetrofitProvider.get());
    }

    /**
     * Order matters: each create(...) captures the provider fields it depends on at that moment. A
     * field read before its assignment would be captured as null and fail on the first get(). For
     * example, the default client provider needs authenticationInterceptorProvider, which needs
     * okHttpOauthSignerProvider, which needs providesEnvironmentProvider.
     */
    private void initialize(final AppModule appModuleParam, final NetworkModule networkModuleParam) {
      this.providesContextProvider = AppModule_ProvidesContextFactory.create(appModuleParam);
      this.providesEnvironmentUSProvider = NetworkModule_ProvidesEnvironmentUSFactory.create(networkModuleParam, providesContextProvider);
      this.okHttpOauthSignerUSProvider = OkHttpOauthSignerUS_Factory.create(providesEnvironmentUSProvider);
      // Must precede the token provider and both client providers, which all capture it. Wrapping
      // it in DoubleCheck is what makes them share one manager.
      this.oauthTokenManagerProvider = DoubleCheck.provider(OauthTokenManager_Factory.create());
      this.providesOauthTokenProvider = DoubleCheck.provider(NetworkModule_ProvidesOauthTokenProviderFactory.create(networkModuleParam, oauthTokenManagerProvider));
      this.authenticationInterceptorUSProvider = AuthenticationInterceptorUS_Factory.create(okHttpOauthSignerUSProvider, providesOauthTokenProvider);
      this.userAgentProvider = UserAgentProvider_Factory.create(providesContextProvider);
      this.userAgentInterceptorProvider = UserAgentInterceptor_Factory.create(userAgentProvider);
      this.playServicesVersionHeaderInterceptorProvider = PlayServicesVersionHeaderInterceptor_Factory.create(providesContextProvider);
      this.providesLoupeNetworkProvider = DoubleCheck.provider(AppModule_ProvidesLoupeNetworkFactory.create(appModuleParam));
      this.providesLoupeNetworkInterceptorProvider = DoubleCheck.provider(AppModule_ProvidesLoupeNetworkInterceptorFactory.create(appModuleParam, providesLoupeNetworkProvider));
      // The US-suffixed client captures five providers. The token manager is passed here directly
      // as well as inside the authentication interceptor's token provider.
      this.providesOkHttpClientUSProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientUSFactory.create(networkModuleParam, authenticationInterceptorUSProvider, userAgentInterceptorProvider, playServicesVersionHeaderInterceptorProvider, providesLoupeNetworkInterceptorProvider, oauthTokenManagerProvider));
      // Depends on the client provider above, so it must follow it.
      this.provideNetworkIdlingResourceProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkIdlingResourceFactory.create(networkModuleParam, providesOkHttpClientUSProvider));
      this.providesLoupeFeatureFlagsProvider = DoubleCheck.provider(AppModule_ProvidesLoupeFeatureFlagsFactory.create(appModuleParam));
      this.providesFeatureFlagManagerProvider = DoubleCheck.provider(AppModule_ProvidesFeatureFlagManagerFactory.create(appModuleParam, providesLoupeFeatureFlagsProvider));
      this.playServicesManagerProvider = DoubleCheck.provider(PlayServicesManager_Factory.create(providesContextProvider));
      this.providesDbProvider = AppModule_ProvidesDbFactory.create(appModuleParam);
      this.sharedPreferencesManagerProvider = SharedPreferencesManager_Factory.create(providesContextProvider);
      // Needs context, the DAO provider and the shared-preferences provider, all assigned just
      // above.
      this.providesEnvironmentSwitcherProvider = DoubleCheck.provider(AppModule_ProvidesEnvironmentSwitcherProviderFactory.create(appModuleParam, providesContextProvider, providesDbProvider, sharedPreferencesManagerProvider));
      this.providesEnvironmentProvider = NetworkModule_ProvidesEnvironmentFactory.create(networkModuleParam, providesContextProvider, providesEnvironmentSwitcherProvider);
      this.okHttpOauthSignerProvider = OkHttpOauthSigner_Factory.create(providesEnvironmentProvider);
      this.nonUserAuthenticationInterceptorProvider = NonUserAuthenticationInterceptor_Factory.create(okHttpOauthSignerProvider);
      this.authenticationInterceptorProvider = AuthenticationInterceptor_Factory.create(okHttpOauthSignerProvider, providesOauthTokenProvider);
      // Same interceptor set as the US-suffixed client, but with the default authentication
      // interceptor, so the two stacks sign requests against different environments.
      this.providesOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientFactory.create(networkModuleParam, authenticationInterceptorProvider, userAgentInterceptorProvider, playServicesVersionHeaderInterceptorProvider, providesLoupeNetworkInterceptorProvider, oauthTokenManagerProvider));
      // The non-user client takes the authenticated client provider as its base, so the
      // authenticated client must be assigned first.
      this.providesNonUserOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesNonUserOkHttpClientFactory.create(networkModuleParam, nonUserAuthenticationInterceptorProvider, providesOkHttpClientProvider));
      this.providesPersisterProvider = NetworkModule_ProvidesPersisterFactory.create(networkModuleParam);
      this.providesNonUserRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvidesNonUserRetrofitFactory.create(networkModuleParam, providesNonUserOkHttpClientProvider, providesEnvironmentProvider, providesPersisterProvider));
      this.providesWidgetOauthTokenProvider = DoubleCheck.provider(NetworkModule_ProvidesWidgetOauthTokenProviderFactory.create(networkModuleParam));
      // Captures the widget token manager provider, so it must come after it.
      this.providesWidgetOauthTokenWriterProvider = DoubleCheck.provider(NetworkModule_ProvidesWidgetOauthTokenWriterFactory.create(networkModuleParam, providesWidgetOauthTokenProvider));
      this.providesLoupeAnalyticsProvider = DoubleCheck.provider(AppModule_ProvidesLoupeAnalyticsFactory.create(appModuleParam));
      // Needs four cached providers: debugger network, feature flags, environment switcher and
      // debugger analytics.
      this.providesLoupeCoreProvider = DoubleCheck.provider(AppModule_ProvidesLoupeCoreFactory.create(appModuleParam, providesLoupeNetworkProvider, providesLoupeFeatureFlagsProvider, providesEnvironmentSwitcherProvider, providesLoupeAnalyticsProvider));
      this.providesDebuggerInputDelegateProvider = DoubleCheck.provider(AppModule_ProvidesDebuggerInputDelegateFactory.create(appModuleParam, providesLoupeCoreProvider));
      this.nonUserAuthenticationInterceptorUSProvider = NonUserAuthenticationInterceptorUS_Factory.create(okHttpOauthSignerUSProvider);
      // The US-suffixed non-user client layers the non-user interceptor over the US-suffixed
      // authenticated client.
      this.providesNonUserOkHttpClientUSProvider = DoubleCheck.provider(NetworkModule_ProvidesNonUserOkHttpClientUSFactory.create(networkModuleParam, nonUserAuthenticationInterceptorUSProvider, providesOkHttpClientUSProvider));
      this.providesNonUserRetrofitUSProvider = DoubleCheck.provider(NetworkModule_ProvidesNonUserRetrofitUSFactory.create(networkModuleParam, providesNonUserOkHttpClientUSProvider, providesEnvironmentUSProvider, providesPersisterProvider));
      this.providesJsonConverterFactoryProvider = NetworkModule_ProvidesJsonConverterFactoryFactory.create(networkModuleParam);
      this.providesBlackboardRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvidesBlackboardRetrofitFactory.create(networkModuleParam, providesOkHttpClientProvider, providesEnvironmentProvider, providesPersisterProvider, providesJsonConverterFactoryProvider));
      this.providesBlackboardRetrofitUSProvider = DoubleCheck.provider(NetworkModule_ProvidesBlackboardRetrofitUSFactory.create(networkModuleParam, providesOkHttpClientUSProvider, providesEnvironmentUSProvider, providesPersisterProvider, providesJsonConverterFactoryProvider));
      // Takes both client stacks and both environments; every provider it captures is assigned
      // above.
      this.providesTemporaryJsonRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvidesTemporaryJsonRetrofitFactory.create(networkModuleParam, providesOkHttpClientUSProvider, providesEnvironmentUSProvider, providesEnvironmentProvider, providesOkHttpClientProvider, providesJsonConverterFactoryProvider));
      this.providesOauthTokenWriterProvider = DoubleCheck.provider(NetworkModule_ProvidesOauthTokenWriterFactory.create(networkModuleParam, oauthTokenManagerProvider));
      // Last, since it only needs the cached debugger analytics.
      this.providesAnalyticsTranscriberProvider = DoubleCheck.provider(AppModule_ProvidesAnalyticsTranscriberFactory.create(appModuleParam, providesLoupeAnalyticsProvider));
    }

    /**
     * Delegates to injectBaseApplication.
     */
    @Override
    public void inject(BaseApplication baseApplication) {
      injectBaseApplication(baseApplication);
    }

    /**
     * Delegates to injectWidgetUpdateService; the only injection target at app level besides the
     * application.
     */
    @Override
    public void inject(WidgetUpdateService widgetUpdateService) {
      injectWidgetUpdateService(widgetUpdateService);
    }

    /**
     * Throws NullPointerException on a null module. Each call returns a new ActivityComponentImpl
     * that shares this component's caches but builds its own helpers.
     */
    @Override
    public ActivityComponent activityComponent(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return new ActivityComponentImpl(appComponentImpl, activityModule);
    }

    /**
     * The idling resource, feature flags and Play Services manager come from cached providers,
     * while the AppThemeManager is a new object, so the application holds a theme manager no other
     * class shares.
     */
    @CanIgnoreReturnValue
    private BaseApplication injectBaseApplication(BaseApplication instance) {
      BaseApplication_MembersInjector.injectNetworkIdlingResource(instance, provideNetworkIdlingResourceProvider.get());
      BaseApplication_MembersInjector.injectFeatureFlags(instance, providesFeatureFlagManagerProvider.get());
      BaseApplication_MembersInjector.injectAppThemeManager(instance, appThemeManager());
      BaseApplication_MembersInjector.injectPlayServicesManager(instance, playServicesManagerProvider.get());
      return instance;
    }

    /**
     * Sets a freshly built WidgetUpdateDelegate, so each injected service gets its own
     * WidgetManager and widget API graph.
     */
    @CanIgnoreReturnValue
    private WidgetUpdateService injectWidgetUpdateService(WidgetUpdateService instance) {
      WidgetUpdateService_MembersInjector.injectWidgetUpdateDelegate(instance, widgetUpdateDelegate());
      return instance;
    }
  }

  // Per-activity component. Everything it builds comes from new calls except values read from
  // appComponentImpl's cached providers. The ActivityModule supplies context, navigation,
  // full-screen modals and analytics, and the two child components read these helpers through this
  // reference.
  public static final class ActivityComponentImpl implements ActivityComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    /**
     * Read by both child components for context, navigation and full-screen modals.
     */
    private final ActivityModule activityModule;

    /**
     * Only stores its arguments; the app component checks the module for null first.
     */
    private ActivityComponentImpl(AppComponentImpl appComponentImpl,
        ActivityModule activityModuleParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityModule = activityModuleParam;
    }

    /**
     * New LocaleHelper over the application context on each call.
     */
    private LocaleHelper localeHelper() {
      return new LocaleHelper(AppModule_ProvidesContextFactory.providesContext(appComponentImpl.appModule));
    }

    /**
     * Bundles four site APIs: non-auth default and US-suffixed, and authenticated default and
     * US-suffixed, each on a cached Retrofit.
     */
    private ApiHelper apiHelper() {
      return new ApiHelper(appComponentImpl.nonAuthSiteApi(), appComponentImpl.nonAuthSiteApiUSNonAuthSiteApi(), appComponentImpl.siteApi(), appComponentImpl.siteApiUS());
    }

    /**
     * New writer over the application context; campus ID and portal resource handling each get
     * their own.
     */
    private ImageFileWriter imageFileWriter() {
      return new ImageFileWriter(AppModule_ProvidesContextFactory.providesContext(appComponentImpl.appModule));
    }

    /**
     * Pairs an XML Persister with its own ImageFileWriter.
     */
    private PortalResourceTransformer portalResourceTransformer() {
      return new PortalResourceTransformer(NetworkModule_ProvidesPersisterFactory.providesPersister(appComponentImpl.networkModule), imageFileWriter());
    }

    /**
     * Uses the cached token writer, so tokens written here land in the same OauthTokenManager the
     * authenticated clients read.
     */
    private SupportStreams supportStreams() {
      return new SupportStreams(appComponentImpl.temporaryAccountsApi(), appComponentImpl.providesOauthTokenWriterProvider.get(), new SignedInUserTransformer(), new InstitutionFeatureTransformer(), portalResourceTransformer(), AppModule_ProvidesDbFactory.providesDb(appComponentImpl.appModule));
    }

    /**
     * Combines an XML Persister with the cached FeatureFlagManager; shared by the SAML and TOTP
     * processors, each with its own instance.
     */
    private SamlUserTransformer samlUserTransformer() {
      return new SamlUserTransformer(NetworkModule_ProvidesPersisterFactory.providesPersister(appComponentImpl.networkModule), appComponentImpl.providesFeatureFlagManagerProvider.get());
    }

    /**
     * New environment manager over the application context.
     */
    private EnvironmentManager environmentManager() {
      return new EnvironmentManager(AppModule_ProvidesContextFactory.providesContext(appComponentImpl.appModule));
    }

    /**
     * Thirteen collaborators. Each call builds two PortalResourceTransformer objects, one direct
     * and one inside supportStreams(), and so two ImageFileWriters. It also calls
     * nonAuthSiteApiUSNonAuthSiteApi() twice, once directly and once inside apiHelper().
     */
    private SiteManager siteManager() {
      return new SiteManager(appComponentImpl.nonAuthSiteApiUSNonAuthSiteApi(), appComponentImpl.idxAPIService(), apiHelper(), AppModule_ProvidesDbFactory.providesDb(appComponentImpl.appModule), appComponentImpl.environment(), appComponentImpl.environmentUSEnvironment(), localeHelper(), supportStreams(), portalResourceTransformer(), new LoginInfoTransformer(), appComponentImpl.providesFeatureFlagManagerProvider.get(), samlUserTransformer(), environmentManager());
    }

    /**
     * Wraps a new SharedPreferencesManager; the launcher processor and the accounts processor each
     * get their own.
     */
    private BarcodeShortcutManager barcodeShortcutManager() {
      return new BarcodeShortcutManager(appComponentImpl.sharedPreferencesManager());
    }

    /**
     * Passes the activity module and the cached AnalyticsTranscriber to the module method on every
     * call, so whether callers share an AnalyticsManager depends on the module.
     */
    private AnalyticsManager analyticsManager() {
      return ActivityModule_ProvidesAnalyticsManagerFactory.providesAnalyticsManager(activityModule, appComponentImpl.providesAnalyticsTranscriberProvider.get());
    }

    /**
     * Nine collaborators, including the authenticated default site API and the cached token writer
     * alongside a full new SiteManager.
     */
    private LauncherProcessor launcherProcessor() {
      return new LauncherProcessor(siteManager(), appComponentImpl.siteApi(), AppModule_ProvidesDbFactory.providesDb(appComponentImpl.appModule), appComponentImpl.providesOauthTokenWriterProvider.get(), appComponentImpl.environment(), barcodeShortcutManager(), analyticsManager(), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule));
    }

    /**
     * Wraps a new SharedPreferencesManager.
     */
    private IDXBaseManager iDXBaseManager() {
      return new IDXBaseManager(appComponentImpl.sharedPreferencesManager());
    }

    /**
     * New counter over the application context. The login activity and several login screens each
     * receive their own instance.
     */
    private AppLaunchCounter appLaunchCounter() {
      return new AppLaunchCounter(AppModule_ProvidesContextFactory.providesContext(appComponentImpl.appModule));
    }

    /**
     * Combines a full WidgetManager, a WidgetStore and a new SiteManager with analytics,
     * schedulers and disposables.
     */
    private WidgetConfigurationProcessor widgetConfigurationProcessor() {
      return new WidgetConfigurationProcessor(appComponentImpl.widgetManager(), appComponentImpl.widgetStore(), siteManager(), analyticsManager(), NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule), NetworkModule_ProvidesCompositeDisposableFactory.providesCompositeDisposable(appComponentImpl.networkModule));
    }

    /**
     * Entry points declared by ActivityComponent; each delegates to a private inject method below.
     */
    @Override
    public void inject(BaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    /**
     * Delegates to injectLauncherActivity.
     */
    @Override
    public void inject(LauncherActivity launcherActivity) {
      injectLauncherActivity(launcherActivity);
    }

    /**
     * Delegates to injectLoginActivity.
     */
    @Override
    public void inject(LoginActivity loginActivity) {
      injectLoginActivity(loginActivity);
    }

    /**
     * Delegates to injectWidgetConfigurationActivity.
     */
    @Override
    public void inject(WidgetConfigurationActivity widgetConfigurationActivity) {
      injectWidgetConfigurationActivity(widgetConfigurationActivity);
    }

    /**
     * Throws NullPointerException on a null module. Each call returns a new FragmentComponentImpl
     * bound to this activity component.
     */
    @Override
    public FragmentComponent fragmentComponent(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return new FragmentComponentImpl(appComponentImpl, activityComponentImpl, fragmentModule);
    }

    /**
     * Throws NullPointerException on a null module. Each call returns a new SignedInComponentImpl,
     * so sign-in values come from the module passed to this particular call.
     */
    @Override
    public SignedInComponent signedInComponent(SignedInModule signedInModule) {
      Preconditions.checkNotNull(signedInModule);
      return new SignedInComponentImpl(appComponentImpl, activityComponentImpl, signedInModule);
    }

    /**
     * Sets the five BaseActivity fields that every activity below also receives, in the same
     * order. The token manager, debugger delegate and feature flags are app-wide cached objects.
     */
    @CanIgnoreReturnValue
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectNavManager(instance, ActivityModule_ProvidesNavigationManagerFactory.providesNavigationManager(activityModule));
      BaseActivity_MembersInjector.injectOauthTokenManager(instance, appComponentImpl.oauthTokenManagerProvider.get());
      BaseActivity_MembersInjector.injectDebuggerInputDelegate(instance, appComponentImpl.providesDebuggerInputDelegateProvider.get());
      BaseActivity_MembersInjector.injectFeatureFlags(instance, appComponentImpl.providesFeatureFlagManagerProvider.get());
      BaseActivity_MembersInjector.injectEnv(instance, appComponentImpl.environment());
      return instance;
    }

    /**
     * Base fields, then a LocaleHelper, schedulers, a full LauncherProcessor and an
     * IDXBaseManager.
     */
    @CanIgnoreReturnValue
    private LauncherActivity injectLauncherActivity(LauncherActivity instance) {
      BaseActivity_MembersInjector.injectNavManager(instance, ActivityModule_ProvidesNavigationManagerFactory.providesNavigationManager(activityModule));
      BaseActivity_MembersInjector.injectOauthTokenManager(instance, appComponentImpl.oauthTokenManagerProvider.get());
      BaseActivity_MembersInjector.injectDebuggerInputDelegate(instance, appComponentImpl.providesDebuggerInputDelegateProvider.get());
      BaseActivity_MembersInjector.injectFeatureFlags(instance, appComponentImpl.providesFeatureFlagManagerProvider.get());
      BaseActivity_MembersInjector.injectEnv(instance, appComponentImpl.environment());
      LauncherActivity_MembersInjector.injectLocaleHelper(instance, localeHelper());
      LauncherActivity_MembersInjector.injectSchedulers(instance, NetworkModule_ProvidesSchedulersFactory.providesSchedulers(appComponentImpl.networkModule));
      LauncherActivity_MembersInjector.injectProcessor(instance, launcherProcessor());
      LauncherActivity_MembersInjector.injectIdxBaseManager(instance, iDXBaseManager());
      return instance;
    }

    /**
     * Base fields plus an AppLaunchCounter of its own.
     */
    @CanIgnoreReturnValue
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      BaseActivity_MembersInjector.injectNavManager(instance, ActivityModule_ProvidesNavigationManagerFactory.providesNavigationManager(activityModule));
      BaseActivity_MembersInjector.injectOauthTokenManager(instance, appComponentImpl.oauthTokenManagerProvider.get());
      BaseActivity_MembersInjector.injectDebuggerInputDelegate(instance, appComponentImpl.providesDebuggerInputDelegateProvider.get());
      BaseActivity_MembersInjector.injectFeatureFlags(instance, appComponentImpl.providesFeatureFlagManagerProvider.get());
      BaseActivity_MembersInjector.injectEnv(instance, appComponentImpl.environment());
      LoginActivity_MembersInjector.injectLaunchCounter(instance, appLaunchCounter());
      return instance;
    }

    /**
     * Base fields plus a WidgetConfigurationProcessor carrying its own WidgetManager and
     * SiteManager graphs.
     */
    @CanIgnoreReturnValue
    private WidgetConfigurationActivity injectWidgetConfigurationActivity(
        WidgetConfigurationActivity instance) {
      BaseActivity_MembersInjector.injectNavManager(instance, ActivityModule_ProvidesNavigationManagerFactory.providesNavigationManager(activityModule));
      BaseActivity_MembersInjector.injectOauthTokenManager(instance, appComponentImpl.oauthTokenManagerProvider.get());
      BaseActivity_MembersInjector.injectDebuggerInputDelegate(instance, appComponentImpl.providesDebuggerInputDelegateProvider.get());
      BaseActivity_MembersInjector.injectFeatureFlags(instance, appComponentImpl.providesFeatureFlagManagerProvider.get());
      BaseActivity_MembersInjector.injectEnv(instance, appComponentImpl.environment());
      WidgetConfigurationActivity_MembersInjector.injectProcessor(instance, widgetConfigurationProcessor());
      return instance;
    }
  }
}
