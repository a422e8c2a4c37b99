/*
 * Builds WidgetUpdateDelegate objects for Dagger: the component hands create() one Provider per
 * dependency, and each get() call pulls a widget store, widget manager, string formatter, BBDao,
 * time provider and Context from them, then passes them through newInstance to the delegate's
 * constructor. The factory holds no built objects of its own, so whether two delegates share a
 * dependency rests on how each Provider is bound.
 */
package com.melnofen.transact.android.v2.dataControl.manager;

import android.content.Context;

import com.melnofen.transact.android.v2.dataControl.db.BBDao;
import com.melnofen.transact.android.v2.transform.WidgetStringFormatter;
import com.melnofen.transact.android.v2.util.TimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetUpdateDelegate_Factory implements Factory<WidgetUpdateDelegate> {
  // All six providers are stored unresolved and are queried only inside get(), so creating the
  // factory builds none of the dependencies.
  private final Provider<WidgetStore> widgetStoreProvider;

  private final Provider<WidgetManager> widgetManagerProvider;

  private final Provider<WidgetStringFormatter> widgetStringFormatterProvider;

  private final Provider<BBDao> bbDaoProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<Context> contextProvider;

  public WidgetUpdateDelegate_Factory(Provider<WidgetStore> widgetStoreProvider,
      Provider<WidgetManager> widgetManagerProvider,
      Provider<WidgetStringFormatter> widgetStringFormatterProvider,
      Provider<BBDao> bbDaoProvider, Provider<TimeProvider> timeProvider,
      Provider<Context> contextProvider) {
    this.widgetStoreProvider = widgetStoreProvider;
    this.widgetManagerProvider = widgetManagerProvider;
    this.widgetStringFormatterProvider = widgetStringFormatterProvider;
    this.bbDaoProvider = bbDaoProvider;
    this.timeProvider = timeProvider;
    this.contextProvider = contextProvider;
  }

  // Each call returns a new delegate and asks every provider once. The argument order here must
  // match the parameter order of newInstance.
  @Override
  public WidgetUpdateDelegate get() {
    return newInstance(widgetStoreProvider.get(), widgetManagerProvider.get(), widgetStringFormatterProvider.get(), bbDaoProvider.get(), timeProvider.get(), contextProvider.get());
  }

  // Static entry point for wiring the factory; it only stores the providers and resolves nothing.
  public static WidgetUpdateDelegate_Factory create(Provider<WidgetStore> widgetStoreProvider,
      Provider<WidgetManager> widgetManagerProvider,
      Provider<WidgetStringFormatter> widgetStringFormatterProvider,
      Provider<BBDao> bbDaoProvider, Provider<TimeProvider> timeProvider,
      Provider<Context> contextProvider) {
    return new WidgetUpdateDelegate_Factory(widgetStoreProvider, widgetManagerProvider, widgetStringFormatterProvider, bbDaoProvider, timeProvider, contextProvider);
  }

  // Builds a delegate from values that are already resolved, with no Provider involved. get() also
  // ends here after resolving its providers.
  public static WidgetUpdateDelegate newInstance(WidgetStore widgetStore,
      WidgetManager widgetManager, WidgetStringFormatter widgetStringFormatter, BBDao bbDao,
      TimeProvider timeProvider, Context context) {
    return new WidgetUpdateDelegate(widgetStore, widgetManager, widgetStringFormatter, bbDao, timeProvider, context);
  }
}
