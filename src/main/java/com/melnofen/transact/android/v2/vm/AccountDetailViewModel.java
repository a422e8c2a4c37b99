/*
 * Turns account-detail screen actions into a stream of screen states for one account. attach
 * subscribes handleAction to the action relay. Each action then does one of three things: it emits
 * a state at once (deposit clicks and sorting), it sends analytics, or it starts the two network
 * loads in requestAccountDetails, whose BBObserver callbacks run on the main thread. Every state
 * goes out through one PublishRelay, which does not replay, so a view must subscribe to
 * stateStream() before it sends actions. The injected CompositeDisposable holds the action
 * subscription and is also passed to each request's observer.
 */
package com.melnofen.transact.android.v2.vm;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.analytics.FirebaseEvent;
import com.melnofen.transact.android.v2.analytics.LegacyAnalyticsWrapper;
import com.melnofen.transact.android.v2.dataControl.manager.AccountsManager;
import com.melnofen.transact.android.v2.dataControl.manager.DepositResult;
import com.melnofen.transact.android.v2.dataControl.network.BBException;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.di.EAccountsFeatureFlags;
import com.melnofen.transact.android.v2.model.network.Account;
import com.melnofen.transact.android.v2.model.network.ScheduledDeposit;
import com.melnofen.transact.android.v2.model.network.ScheduledDepositList;
import com.melnofen.transact.android.v2.model.network.Transaction;
import com.melnofen.transact.android.v2.model.network.TransactionList;
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo;
import com.melnofen.transact.android.v2.navigation.SignOutProvider;
import com.melnofen.transact.android.v2.navigation.SignOutProvider.SignOutType;
import com.melnofen.transact.android.v2.ui.adapter.ScheduledDepositAdapter.DepositAdapterItem;
import com.melnofen.transact.android.v2.ui.adapter.ScheduledDepositAdapter.DepositItem;
import com.melnofen.transact.android.v2.ui.adapter.TransactionAdapter.TransactionAdapterItem;
import com.melnofen.transact.android.v2.ui.adapter.TransactionAdapter.TransactionItem;
import com.melnofen.transact.android.v2.util.AccountSorter;
import com.melnofen.transact.android.v2.util.BBObserver;
import com.melnofen.transact.android.v2.util.WidgetRefreshProvider;
import com.melnofen.transact.android.v2.vm.action.AccountDetailAction;
import com.melnofen.transact.android.v2.vm.state.AccountDetailState;
import com.jakewharton.rxrelay3.PublishRelay;
import com.livefront.debugger.featureflags.FeatureFlagManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AccountDetailViewModel {

  /**
   * Single outlet for every state. A relay never delivers a terminal event, so an exception thrown
   * inside one handler cannot end the stream for later states.
   */
  private PublishRelay<AccountDetailState> stateStream = PublishRelay.create();

  private AccountsManager accountManager;
  private AccountSorter accountSorter;
  private RxSchedulers schedulers;
  /**
   * Holds the action subscription added in attach and is handed to each BBObserver. detach clears
   * it.
   */
  private CompositeDisposable subscriptions;
  private AnalyticsManager analytics;
  private LegacyAnalyticsWrapper legacyAnalytics;
  /**
   * Read for two things: the institution's deposit capability when deciding whether to show Add
   * Money, and the legacy screen-view event.
   */
  private ILoginPortalInfo portalInfo;
  private SignOutProvider signOutProvider;
  private FeatureFlagManager features;
  private WidgetRefreshProvider widgetRefreshProvider;

  @Inject
  public AccountDetailViewModel(@NonNull AccountsManager accountManager,
      @NonNull AccountSorter accountSorter,
      @NonNull RxSchedulers schedulers,
      @NonNull CompositeDisposable subscriptions,
      @NonNull AnalyticsManager analytics,
      @NonNull LegacyAnalyticsWrapper legacyAnalytics,
      @NonNull ILoginPortalInfo portalInfo,
      @NonNull SignOutProvider signOutProvider,
      @NonNull FeatureFlagManager features,
      @NonNull WidgetRefreshProvider widgetRefreshProvider) {
    this.accountManager = accountManager;
    this.accountSorter = accountSorter;
    this.schedulers = schedulers;
    this.subscriptions = subscriptions;
    this.analytics = analytics;
    this.legacyAnalytics = legacyAnalytics;
    this.portalInfo = portalInfo;
    this.signOutProvider = signOutProvider;
    this.features = features;
    this.widgetRefreshProvider = widgetRefreshProvider;
  }

  /**
   * Each call adds another subscription. Two attach calls on the same relay, with no detach in
   * between, make every action get handled twice.
   */
  public void attach(@NonNull PublishRelay<AccountDetailAction> actionStream) {
    subscriptions.add(actionStream.subscribe(new Consumer<AccountDetailAction>() {
      @Override
      public void accept(AccountDetailAction accountDetailAction) throws Exception {
        handleAction(accountDetailAction);
      }
    }));
  }

  public void detach() {
    // clear disposes everything added so far but keeps the container usable, so attach may be
    // called again later.
    subscriptions.clear();
  }

  /**
   * Action types not named here produce no state and no side effect.
   */
  private void handleAction(@NonNull AccountDetailAction action) {
    switch (action.getType()) {
      case REQUEST_DETAILS:
        requestAccountDetails(action.getAccount(), action.doesUserHavePaymentMethods());
        break;
      case DEPOSIT_CLICK:
        stateStream.accept(AccountDetailState.showDepositDetail(action.getClickedDeposit()));
        break;
      case ADD_DEPOSIT_CLICK:
        stateStream.accept(AccountDetailState.showAddDeposit());
        break;
      case SORT_TRANSACTIONS_DATE_CLICK:
        // Adapter lists can hold rows other than TransactionItem, and those are dropped before
        // sorting. For example, one other row plus three transactions leaves three items. If no
        // transactions are left, nothing is emitted and the current state stays.
        List<TransactionItem> transactions = onlyTransactionItems(action.getTransactions());
        if (transactions.isEmpty()) return;

        // The sorter builds the full state from the items and the current sort, so the view model
        // adds nothing to it.
        stateStream.accept(accountSorter.sortTransactionsDate(transactions, action.getCurrentSort()));
        break;
      case SORT_DEPOSITS_DATE_CLICK:
        List<DepositItem> deposits = onlyDepositItems(action.getDeposits());
        if (deposits.isEmpty()) return;

        stateStream.accept(accountSorter.sortDepositsDate(deposits, action.getCurrentSort()));
        break;
      case SORT_TRANSACTIONS_AMOUNT_CLICK:
        // Reuses the variable declared in the date case, because every case of a switch shares one
        // scope.
        transactions = onlyTransactionItems(action.getTransactions());
        if (transactions.isEmpty()) return;

        stateStream.accept(accountSorter.sortTransactionsAmount(transactions, action.getCurrentSort()));
        break;
      case SORT_DEPOSITS_AMOUNT_CLICK:
        deposits = onlyDepositItems(action.getDeposits());
        if (deposits.isEmpty()) return;

        stateStream.accept(accountSorter.sortDepositsAmount(deposits, action.getCurrentSort()));
        break;
      case VIEW_ON_SCREEN:
        // The screen view is reported to two analytics sinks, the second tagged with the portal
        // info.
        analytics.onFirebaseEvent(FirebaseEvent.ScreenView.AccountDetail.INSTANCE);
        legacyAnalytics.send(LegacyAnalyticsWrapper.AnalyticsEvent.TRANSACTION_LIST, portalInfo);
        break;
      case DEPOSIT_SUCCESS:
        handleDepositSuccess(action.getAccount(), action.getDepositResult());
        break;
    }
  }

  public Observable<AccountDetailState> stateStream() {
    return stateStream;
  }

  private void handleDepositSuccess(@NonNull Account account,
      @NonNull DepositResult.Success depositReceipt) {
    // Asks for a widget refresh, then shows the account with the receipt's balance applied locally
    // instead of fetching the account again.
    widgetRefreshProvider.refreshWidget();
    stateStream.accept(AccountDetailState.displayAccount(
        Account.updatedBalance(account, depositReceipt.getBalance())));
  }

  private void requestAccountDetails(@NonNull final Account account,
      boolean doesUserHavePaymentMethods) {
    // Add Money shows only when all three checks hold. For example, an account that allows
    // deposits, a user with no payment methods, the AddPaymentMethod flag on and an institution
    // that can make deposits gives true. The same case with the flag off gives false.
    stateStream.accept(AccountDetailState.showAddMoney(
        account.isDepositAllowed() &&
            (doesUserHavePaymentMethods ||
                features.getFeatureState(EAccountsFeatureFlags.AddPaymentMethod.INSTANCE.getFeatureFlag())) &&
            portalInfo.getInstitutionFeatures().canMakeDeposits()));
    // Both lists are set to progress before either request starts, so each list shows loading
    // until its own result or error replaces it.
    stateStream.accept(AccountDetailState.depositsProgress());
    stateStream.accept(AccountDetailState.transactionsProgress());

    // Transactions and deposits load independently. Either can finish first, and each list gets
    // its own error state.
    accountManager.getTransactionList(account)
        .compose(schedulers.ioToMain())
        .subscribe(new BBObserver<TransactionList>(subscriptions) {
          @Override
          public void onSuccess(TransactionList transactionList) {
            // Each transaction is wrapped as an adapter item. An empty response still reaches the
            // sorter, as an empty list.
            List<TransactionItem> items = new ArrayList<>();
            for (Transaction transaction : transactionList.getTransactions()) {
              items.add(new TransactionItem(transaction));
            }

            stateStream.accept(accountSorter.sortInitialTransactions(items));
          }

          @Override
          public void onError(@NonNull BBException error) {
            // An expired refresh token signs the user out instead of showing the list error.
            // Because both requests check this, signOut can be called once for each failing
            // request.
            if (error.isExpiredRefreshTokenError()) {
              signOutProvider.signOut(SignOutType.EXPIRED_TOKEN);
            } else {
              stateStream.accept(AccountDetailState.transactionsError());
            }
          }
        });

    accountManager.getScheduledDeposits(account)
        .compose(schedulers.ioToMain())
        .subscribe(new BBObserver<ScheduledDepositList>(subscriptions) {
          @Override
          public void onSuccess(ScheduledDepositList depositList) {
            List<DepositItem> deposits = new ArrayList<>();
            for (ScheduledDeposit deposit : depositList.getScheduledDeposits()) {
              deposits.add(new DepositItem(deposit));
            }

            stateStream.accept(accountSorter.sortInitialDeposits(deposits));
          }

          @Override
          public void onError(@NonNull BBException error) {
            // Same rule as the transactions request: an expired token signs out, and any other
            // failure shows the deposits error.
            if (error.isExpiredRefreshTokenError()) {
              signOutProvider.signOut(SignOutType.EXPIRED_TOKEN);
            } else {
              stateStream.accept(AccountDetailState.depositsError());
            }
          }
        });
  }

  /**
   * Keeps only TransactionItem entries, in their original order, and returns a new list, so the
   * caller's list is left as it was.
   */
  private List<TransactionItem> onlyTransactionItems(@NonNull List<TransactionAdapterItem> items) {
    List<TransactionItem> transactions = new ArrayList<>();
    for (TransactionAdapterItem item : items) {
      if (item instanceof TransactionItem) {
        transactions.add((TransactionItem) item);
      }
    }

    return transactions;
  }

  /**
   * Deposit counterpart of onlyTransactionItems: keeps only DepositItem entries, in their original
   * order, in a new list.
   */
  private List<DepositItem> onlyDepositItems(@NonNull List<DepositAdapterItem> items) {
    List<DepositItem> deposits = new ArrayList<>();
    for (DepositAdapterItem item : items) {
      if (item instanceof DepositItem) {
        deposits.add((DepositItem) item);
      }
    }

    return deposits;
  }
}
