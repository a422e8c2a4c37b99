/*
 * Creates WidgetStore objects from an Android Context. get() resolves the context on each call and
 * passes it to newInstance, which calls the WidgetStore constructor.
 */
package com.melnofen.transact.android.v2.dataControl.manager;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class WidgetStore_Factory implements Factory<WidgetStore> {
  private final Provider<Context> contextProvider;

  public WidgetStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WidgetStore get() {
    // Every call yields a new WidgetStore. The factory keeps only the provider, never a Context.
    return newInstance(contextProvider.get());
  }

  public static WidgetStore_Factory create(Provider<Context> contextProvider) {
    return new WidgetStore_Factory(contextProvider);
  }

  public static WidgetStore newInstance(Context context) {
    return new WidgetStore(context);
  }
}
