/*
 * Dagger factory for NotificationController, whose constructor takes a Context. Each get resolves
 * the Context provider at that moment and builds a new controller, and create makes a new factory
 * around the given provider on every call.
 */
package com.melnofen.transact.android.v2.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationController_Factory implements Factory<NotificationController> {
  private final Provider<Context> contextProvider;

  public NotificationController_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationController get() {
    return newInstance(contextProvider.get());
  }

  public static NotificationController_Factory create(Provider<Context> contextProvider) {
    return new NotificationController_Factory(contextProvider);
  }

  public static NotificationController newInstance(Context context) {
    return new NotificationController(context);
  }
}
