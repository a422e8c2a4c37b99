/*
 * Dagger factory for UserAgentInterceptor that holds one provider of UserAgentProvider. get()
 * takes a value from it and builds the interceptor through newInstance, and create wraps a
 * provider into a new factory.
 */
package com.melnofen.transact.android.v2.dataControl.network.interceptor;

import com.melnofen.transact.android.v2.dataControl.network.UserAgentProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserAgentInterceptor_Factory implements Factory<UserAgentInterceptor> {
  private final Provider<UserAgentProvider> userAgentProvider;

  public UserAgentInterceptor_Factory(Provider<UserAgentProvider> userAgentProvider) {
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public UserAgentInterceptor get() {
    // Each get() builds a fresh interceptor, because nothing is cached here.
    return newInstance(userAgentProvider.get());
  }

  public static UserAgentInterceptor_Factory create(Provider<UserAgentProvider> userAgentProvider) {
    return new UserAgentInterceptor_Factory(userAgentProvider);
  }

  /**
   * Lets callers that already hold a UserAgentProvider construct the interceptor directly, without
   * a provider.
   */
  public static UserAgentInterceptor newInstance(UserAgentProvider userAgentProvider) {
    return new UserAgentInterceptor(userAgentProvider);
  }
}
