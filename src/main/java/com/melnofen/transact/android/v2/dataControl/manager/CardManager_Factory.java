/*
 * Constructs CardManager objects from a CardApi, a CardJsonApi and Android Resources, resolving
 * all three providers on each get() call.
 */
package com.melnofen.transact.android.v2.dataControl.manager;

import android.content.res.Resources;

import com.melnofen.transact.android.v2.dataControl.network.api.CardApi;
import com.melnofen.transact.android.v2.dataControl.network.api.CardJsonApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded and get() keeps no reference, so every request creates a new CardManager.
 * AccountsManager_Factory depends on this type through its own provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardManager_Factory implements Factory<CardManager> {
  private final Provider<CardApi> cardApiProvider;

  private final Provider<CardJsonApi> jsonApiProvider;

  private final Provider<Resources> resProvider;

  public CardManager_Factory(Provider<CardApi> cardApiProvider,
      Provider<CardJsonApi> jsonApiProvider, Provider<Resources> resProvider) {
    this.cardApiProvider = cardApiProvider;
    this.jsonApiProvider = jsonApiProvider;
    this.resProvider = resProvider;
  }

  @Override
  public CardManager get() {
    // Resolution follows the constructor's order: the card API first, then the JSON API, then the
    // resources.
    return newInstance(cardApiProvider.get(), jsonApiProvider.get(), resProvider.get());
  }

  public static CardManager_Factory create(Provider<CardApi> cardApiProvider,
      Provider<CardJsonApi> jsonApiProvider, Provider<Resources> resProvider) {
    return new CardManager_Factory(cardApiProvider, jsonApiProvider, resProvider);
  }

  /**
   * Direct construction path for callers that already hold the three resolved dependencies.
   */
  public static CardManager newInstance(CardApi cardApi, CardJsonApi jsonApi, Resources res) {
    return new CardManager(cardApi, jsonApi, res);
  }
}
