/*
 * Fills the four @Inject fields of BaseApplication for Dagger. The constructor or create stores
 * one Provider per field. injectMembers then asks each Provider for a value and writes it straight
 * into the package-visible field through the matching static inject method. Because it assigns the
 * fields directly, this class sits in the same package as BaseApplication, and those fields cannot
 * be private.
 */
package com.melnofen.transact.android.v2.ui;

import com.melnofen.transact.android.v2.dataControl.googlePlay.PlayServicesManager;
import com.melnofen.transact.android.v2.dataControl.manager.AppThemeManager;
import com.melnofen.transact.android.v2.dataControl.network.NetworkIdlingResource;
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
public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  // Each Provider is called only when injectMembers runs. The binding behind it decides whether
  // the same instance comes back each time.
  private final Provider<NetworkIdlingResource> networkIdlingResourceProvider;

  private final Provider<FeatureFlagManager> featureFlagsProvider;

  private final Provider<AppThemeManager> appThemeManagerProvider;

  private final Provider<PlayServicesManager> playServicesManagerProvider;

  public BaseApplication_MembersInjector(
      Provider<NetworkIdlingResource> networkIdlingResourceProvider,
      Provider<FeatureFlagManager> featureFlagsProvider,
      Provider<AppThemeManager> appThemeManagerProvider,
      Provider<PlayServicesManager> playServicesManagerProvider) {
    this.networkIdlingResourceProvider = networkIdlingResourceProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.appThemeManagerProvider = appThemeManagerProvider;
    this.playServicesManagerProvider = playServicesManagerProvider;
  }

  // Static factory that does nothing beyond calling the constructor.
  public static MembersInjector<BaseApplication> create(
      Provider<NetworkIdlingResource> networkIdlingResourceProvider,
      Provider<FeatureFlagManager> featureFlagsProvider,
      Provider<AppThemeManager> appThemeManagerProvider,
      Provider<PlayServicesManager> playServicesManagerProvider) {
    return new BaseApplication_MembersInjector(networkIdlingResourceProvider, featureFlagsProvider, appThemeManagerProvider, playServicesManagerProvider);
  }

  // Runs when the component injects a BaseApplication and sets the fields in declaration order.
  // Calling it again asks every Provider anew and overwrites all four fields.
  @Override
  public void injectMembers(BaseApplication instance) {
    injectNetworkIdlingResource(instance, networkIdlingResourceProvider.get());
    injectFeatureFlags(instance, featureFlagsProvider.get());
    injectAppThemeManager(instance, appThemeManagerProvider.get());
    injectPlayServicesManager(instance, playServicesManagerProvider.get());
  }

  // Each setter is public and static, so other code can set this one field without a Provider. The
  // annotation names the field that the setter writes.
  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.BaseApplication.networkIdlingResource")
  public static void injectNetworkIdlingResource(BaseApplication instance,
      NetworkIdlingResource networkIdlingResource) {
    instance.networkIdlingResource = networkIdlingResource;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.BaseApplication.featureFlags")
  public static void injectFeatureFlags(BaseApplication instance, FeatureFlagManager featureFlags) {
    instance.featureFlags = featureFlags;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.BaseApplication.appThemeManager")
  public static void injectAppThemeManager(BaseApplication instance,
      AppThemeManager appThemeManager) {
    instance.appThemeManager = appThemeManager;
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.ui.BaseApplication.playServicesManager")
  public static void injectPlayServicesManager(BaseApplication instance,
      PlayServicesManager playServicesManager) {
    instance.playServicesManager = playServicesManager;
  }
}
