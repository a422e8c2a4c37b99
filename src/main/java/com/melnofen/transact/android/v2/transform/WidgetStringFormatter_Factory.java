/*
 * Supplies WidgetStringFormatter objects for dependency injection from a single Android Context
 * provider. get() resolves the Context and hands it through newInstance to the formatter
 * constructor, and because nothing is cached, each call yields a new formatter.
 */
package com.melnofen.transact.android.v2.transform;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetStringFormatter_Factory implements Factory<WidgetStringFormatter> {
  private final Provider<Context> contextProvider;

  public WidgetStringFormatter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WidgetStringFormatter get() {
    // Which Context the formatter holds depends entirely on the binding behind contextProvider.
    return newInstance(contextProvider.get());
  }

  public static WidgetStringFormatter_Factory create(Provider<Context> contextProvider) {
    return new WidgetStringFormatter_Factory(contextProvider);
  }

  public static WidgetStringFormatter newInstance(Context context) {
    return new WidgetStringFormatter(context);
  }
}
