/*
 * Builds OkHttpOauthSignerUS from an Environment for Dagger, creating a new signer on each get().
 * The qualifier metadata records that the Environment it depends on is the one bound under
 * EnvironmentUS, so the component supplies that binding rather than an unqualified Environment.
 */
package com.melnofen.transact.android.v2.dataControl.network;

import com.melnofen.transact.android.v2.dataControl.network.environment.Environment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata(
    "com.melnofen.transact.android.v2.di.qualifier.EnvironmentUS"
)
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OkHttpOauthSignerUS_Factory implements Factory<OkHttpOauthSignerUS> {
  // Resolved only in get(), so a new signer reads whatever Environment the binding supplies at
  // that moment.
  private final Provider<Environment> environmentProvider;

  public OkHttpOauthSignerUS_Factory(Provider<Environment> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public OkHttpOauthSignerUS get() {
    // Creates a new US signer on every call.
    return newInstance(environmentProvider.get());
  }

  // Stores the provider and resolves nothing.
  public static OkHttpOauthSignerUS_Factory create(Provider<Environment> environmentProvider) {
    return new OkHttpOauthSignerUS_Factory(environmentProvider);
  }

  // Builds the signer directly from an Environment that is already resolved.
  public static OkHttpOauthSignerUS newInstance(Environment environment) {
    return new OkHttpOauthSignerUS(environment);
  }
}
