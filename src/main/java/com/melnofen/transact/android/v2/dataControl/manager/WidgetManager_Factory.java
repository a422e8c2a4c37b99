/*
 * Builds WidgetManager objects from eight providers: the environment, a NonAuthSiteApi held as the
 * refresh api, a token writer, the widget api, the database, two row binders and the board-plan
 * balance preferences. get() resolves every provider on each call and forwards the values by
 * position through newInstance to the constructor. create only wraps the providers.
 */
package com.melnofen.transact.android.v2.dataControl.manager;

import com.melnofen.transact.android.v2.dataControl.db.BBDao;
import com.melnofen.transact.android.v2.dataControl.db.OauthTokenWriter;
import com.melnofen.transact.android.v2.dataControl.network.api.NonAuthSiteApi;
import com.melnofen.transact.android.v2.dataControl.network.api.WidgetApi;
import com.melnofen.transact.android.v2.dataControl.network.environment.Environment;
import com.melnofen.transact.android.v2.ui.view.binder.AccountRowBinder;
import com.melnofen.transact.android.v2.ui.view.binder.BoardPlanRowBinder;
import com.melnofen.transact.android.v2.util.BoardPlanBalancePreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The recorded qualifier means the token writer is injected under WidgetOauthTokenWriter. That is
 * a separate binding key from the unqualified OauthTokenWriter that SupportStreams receives, so
 * the two can be bound independently.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("com.melnofen.transact.android.v2.di.qualifier.WidgetOauthTokenWriter")
public final class WidgetManager_Factory implements Factory<WidgetManager> {
  private final Provider<Environment> environmentProvider;

  /**
   * An unqualified NonAuthSiteApi, unlike the NonAuthSiteApiUS-qualified one that
   * SiteManager_Factory receives. WidgetManager gets it as its refreshApi argument.
   */
  private final Provider<NonAuthSiteApi> refreshApiProvider;

  private final Provider<OauthTokenWriter> tokenWriterProvider;

  private final Provider<WidgetApi> widgetApiProvider;

  private final Provider<BBDao> dbProvider;

  private final Provider<AccountRowBinder> accountTransformerProvider;

  private final Provider<BoardPlanRowBinder> boardPlanTransformerProvider;

  /**
   * Passed through unchanged as the last constructor argument.
   */
  private final Provider<BoardPlanBalancePreferences> boardPlanPrefsProvider;

  public WidgetManager_Factory(Provider<Environment> environmentProvider,
      Provider<NonAuthSiteApi> refreshApiProvider, Provider<OauthTokenWriter> tokenWriterProvider,
      Provider<WidgetApi> widgetApiProvider, Provider<BBDao> dbProvider,
      Provider<AccountRowBinder> accountTransformerProvider,
      Provider<BoardPlanRowBinder> boardPlanTransformerProvider,
      Provider<BoardPlanBalancePreferences> boardPlanPrefsProvider) {
    this.environmentProvider = environmentProvider;
    this.refreshApiProvider = refreshApiProvider;
    this.tokenWriterProvider = tokenWriterProvider;
    this.widgetApiProvider = widgetApiProvider;
    this.dbProvider = dbProvider;
    this.accountTransformerProvider = accountTransformerProvider;
    this.boardPlanTransformerProvider = boardPlanTransformerProvider;
    this.boardPlanPrefsProvider = boardPlanPrefsProvider;
  }

  @Override
  public WidgetManager get() {
    // Providers are resolved in declaration order on every call, so any unscoped dependency among
    // them is created again for each WidgetManager.
    return newInstance(environmentProvider.get(), refreshApiProvider.get(), tokenWriterProvider.get(), widgetApiProvider.get(), dbProvider.get(), accountTransformerProvider.get(), boardPlanTransformerProvider.get(), boardPlanPrefsProvider.get());
  }

  public static WidgetManager_Factory create(Provider<Environment> environmentProvider,
      Provider<NonAuthSiteApi> refreshApiProvider, Provider<OauthTokenWriter> tokenWriterProvider,
      Provider<WidgetApi> widgetApiProvider, Provider<BBDao> dbProvider,
      Provider<AccountRowBinder> accountTransformerProvider,
      Provider<BoardPlanRowBinder> boardPlanTransformerProvider,
      Provider<BoardPlanBalancePreferences> boardPlanPrefsProvider) {
    return new WidgetManager_Factory(environmentProvider, refreshApiProvider, tokenWriterProvider, widgetApiProvider, dbProvider, accountTransformerProvider, boardPlanTransformerProvider, boardPlanPrefsProvider);
  }

  public static WidgetManager newInstance(Environment environment, NonAuthSiteApi refreshApi,
      OauthTokenWriter tokenWriter, WidgetApi widgetApi, BBDao db,
      AccountRowBinder accountTransformer, BoardPlanRowBinder boardPlanTransformer,
      BoardPlanBalancePreferences boardPlanPrefs) {
    return new WidgetManager(environment, refreshApi, tokenWriter, widgetApi, db, accountTransformer, boardPlanTransformer, boardPlanPrefs);
  }
}
