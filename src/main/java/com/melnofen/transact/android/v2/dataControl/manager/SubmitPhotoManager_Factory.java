/*
 * Creates SubmitPhotoManager objects from a single SubmitPhotoApi provider. get() resolves the api
 * and passes it to newInstance, while create wraps the provider for the component.
 */
package com.melnofen.transact.android.v2.dataControl.manager;

import com.melnofen.transact.android.v2.dataControl.network.api.SubmitPhotoApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SubmitPhotoManager_Factory implements Factory<SubmitPhotoManager> {
  private final Provider<SubmitPhotoApi> apiProvider;

  public SubmitPhotoManager_Factory(Provider<SubmitPhotoApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SubmitPhotoManager get() {
    // A new manager is built on every call, and no instance is kept between calls.
    return newInstance(apiProvider.get());
  }

  public static SubmitPhotoManager_Factory create(Provider<SubmitPhotoApi> apiProvider) {
    return new SubmitPhotoManager_Factory(apiProvider);
  }

  public static SubmitPhotoManager newInstance(SubmitPhotoApi api) {
    return new SubmitPhotoManager(api);
  }
}
