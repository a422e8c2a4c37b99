/*
 * Sets a WidgetUpdateService's widgetUpdateDelegate from a Provider: create or the constructor
 * keeps the provider, injectMembers asks it for a delegate on each call and passes it to
 * injectWidgetUpdateDelegate, which assigns the field directly.
 */
package com.melnofen.transact.android.v2.widgetServices;

import com.melnofen.transact.android.v2.dataControl.manager.WidgetUpdateDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills WidgetUpdateService's one injected field, widgetUpdateDelegate.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetUpdateService_MembersInjector implements MembersInjector<WidgetUpdateService> {
  private final Provider<WidgetUpdateDelegate> widgetUpdateDelegateProvider;

  public WidgetUpdateService_MembersInjector(
      Provider<WidgetUpdateDelegate> widgetUpdateDelegateProvider) {
    this.widgetUpdateDelegateProvider = widgetUpdateDelegateProvider;
  }

  public static MembersInjector<WidgetUpdateService> create(
      Provider<WidgetUpdateDelegate> widgetUpdateDelegateProvider) {
    return new WidgetUpdateService_MembersInjector(widgetUpdateDelegateProvider);
  }

  @Override
  public void injectMembers(WidgetUpdateService instance) {
    // Provider.get runs on every injection, so whether services share one delegate depends on how
    // that provider is scoped.
    injectWidgetUpdateDelegate(instance, widgetUpdateDelegateProvider.get());
  }

  @InjectedFieldSignature("com.melnofen.transact.android.v2.widgetServices.WidgetUpdateService.widgetUpdateDelegate")
  public static void injectWidgetUpdateDelegate(WidgetUpdateService instance,
      WidgetUpdateDelegate widgetUpdateDelegate) {
    // A direct assignment, so the field must not be private in WidgetUpdateService; this static
    // method can also be called without an injector.
    instance.widgetUpdateDelegate = widgetUpdateDelegate;
  }
}
