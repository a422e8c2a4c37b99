/*
 * Builds CampusIdManager objects from eight dependencies: a CampusIdApi, a CampusIdXmlApi, a
 * HardwareInfoProvider, an ImageFileWriter, a BBDao, a Persister, the WalletProvidersManager and a
 * TimeProvider. Each get() call resolves all eight providers and hands the values to the
 * constructor through newInstance. create wraps the constructor for code that holds providers. No
 * instance is cached, so each call yields a separate manager.
 */
package com.melnofen.transact.android.v2.dataControl.manager;

import com.melnofen.transact.android.v2.dataControl.db.BBDao;
import com.melnofen.transact.android.v2.dataControl.network.api.CampusIdApi;
import com.melnofen.transact.android.v2.dataControl.network.api.CampusIdXmlApi;
import com.melnofen.transact.android.v2.util.HardwareInfoProvider;
import com.melnofen.transact.android.v2.util.ImageFileWriter;
import com.melnofen.transact.android.v2.util.TimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.simpleframework.xml.core.Persister;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CampusIdManager_Factory implements Factory<CampusIdManager> {
  private final Provider<CampusIdApi> apiProvider;

  private final Provider<CampusIdXmlApi> xmlApiProvider;

  /**
   * Despite its name, this field is a provider of HardwareInfoProvider, and get() on it returns
   * that object. The timeProvider field below follows the same pattern for TimeProvider.
   */
  private final Provider<HardwareInfoProvider> hardwareInfoProvider;

  private final Provider<ImageFileWriter> imageFileWriterProvider;

  private final Provider<BBDao> dbProvider;

  /**
   * Persister is the Simple XML framework's object for reading and writing XML, and it arrives
   * through a provider like the other dependencies.
   */
  private final Provider<Persister> persisterProvider;

  private final Provider<WalletProvidersManager> walletProvidersManagerProvider;

  private final Provider<TimeProvider> timeProvider;

  public CampusIdManager_Factory(Provider<CampusIdApi> apiProvider,
      Provider<CampusIdXmlApi> xmlApiProvider,
      Provider<HardwareInfoProvider> hardwareInfoProvider,
      Provider<ImageFileWriter> imageFileWriterProvider, Provider<BBDao> dbProvider,
      Provider<Persister> persisterProvider,
      Provider<WalletProvidersManager> walletProvidersManagerProvider,
      Provider<TimeProvider> timeProvider) {
    this.apiProvider = apiProvider;
    this.xmlApiProvider = xmlApiProvider;
    this.hardwareInfoProvider = hardwareInfoProvider;
    this.imageFileWriterProvider = imageFileWriterProvider;
    this.dbProvider = dbProvider;
    this.persisterProvider = persisterProvider;
    this.walletProvidersManagerProvider = walletProvidersManagerProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public CampusIdManager get() {
    // All eight providers are resolved left to right in constructor order. If any of them throws,
    // no CampusIdManager is built.
    return newInstance(apiProvider.get(), xmlApiProvider.get(), hardwareInfoProvider.get(), imageFileWriterProvider.get(), dbProvider.get(), persisterProvider.get(), walletProvidersManagerProvider.get(), timeProvider.get());
  }

  public static CampusIdManager_Factory create(Provider<CampusIdApi> apiProvider,
      Provider<CampusIdXmlApi> xmlApiProvider,
      Provider<HardwareInfoProvider> hardwareInfoProvider,
      Provider<ImageFileWriter> imageFileWriterProvider, Provider<BBDao> dbProvider,
      Provider<Persister> persisterProvider,
      Provider<WalletProvidersManager> walletProvidersManagerProvider,
      Provider<TimeProvider> timeProvider) {
    return new CampusIdManager_Factory(apiProvider, xmlApiProvider, hardwareInfoProvider, imageFileWriterProvider, dbProvider, persisterProvider, walletProvidersManagerProvider, timeProvider);
  }

  /**
   * Parameter order mirrors the CampusIdManager constructor, so callers passing resolved values
   * directly must keep to that order.
   */
  public static CampusIdManager newInstance(CampusIdApi api, CampusIdXmlApi xmlApi,
      HardwareInfoProvider hardwareInfoProvider, ImageFileWriter imageFileWriter, BBDao db,
      Persister persister, WalletProvidersManager walletProvidersManager,
      TimeProvider timeProvider) {
    return new CampusIdManager(api, xmlApi, hardwareInfoProvider, imageFileWriter, db, persister, walletProvidersManager, timeProvider);
  }
}
