/*
 * Drives the board plan detail screen. Actions arriving through attach go to handleAction, and
 * results go out as BoardPlanState values on a PublishRelay exposed by stateStream().
 * VIEW_ON_SCREEN logs the screen view and loads the plan's transactions: progress first, then a
 * sorted result or an error, delivered on the main thread. Sort clicks re-sort the transactions
 * carried by the action, with no network call. detach clears the CompositeDisposable that holds
 * the action subscription and is also passed to the request's observer.
 */
package com.melnofen.transact.android.v2.vm;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.analytics.FirebaseEvent;
import com.melnofen.transact.android.v2.dataControl.manager.AccountsManager;
import com.melnofen.transact.android.v2.dataControl.network.BBException;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.model.network.BoardPlan;
import com.melnofen.transact.android.v2.model.network.BoardPlanTransactionList;
import com.melnofen.transact.android.v2.util.BBObserver;
import com.melnofen.transact.android.v2.util.BoardPlanTransactionSorter;
import com.melnofen.transact.android.v2.vm.action.BoardPlanAction;
import com.melnofen.transact.android.v2.vm.state.BoardPlanState;
import com.jakewharton.rxrelay3.PublishRelay;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

import javax.inject.Inject;

public class BoardPlanViewModel {

  private PublishRelay<BoardPlanState> stateStream = PublishRelay.create();

  private AccountsManager accountsManager;
  private AnalyticsManager analytics;
  private RxSchedulers schedulers;
  private CompositeDisposable subscriptions;
  private BoardPlanTransactionSorter transactionSorter;

  @Inject public BoardPlanViewModel(
      @NonNull AccountsManager accountsManager,
      @NonNull AnalyticsManager analytics,
      @NonNull BoardPlanTransactionSorter transactionSorter,
      @NonNull RxSchedulers schedulers,
      @NonNull CompositeDisposable subscriptions) {
    this.accountsManager = accountsManager;
    this.analytics = analytics;
    this.schedulers = schedulers;
    this.subscriptions = subscriptions;
    this.transactionSorter = transactionSorter;
  }

  /**
   * Accepts any Observable of actions, not only a relay. Each call adds one more subscription
   * until detach.
   */
  public void attach(@NonNull Observable<BoardPlanAction> actionStream) {
    this.subscriptions.add(actionStream.subscribe(new Consumer<BoardPlanAction>() {
      @Override
      public void accept(BoardPlanAction boardPlanAction) throws Exception {
        handleAction(boardPlanAction);
      }
    }));
  }

  public void detach() {
    subscriptions.clear();
  }

  /**
   * Every screen view starts a new request, so each time the screen is shown its transactions
   * reload.
   */
  private void handleAction(@NonNull BoardPlanAction action) {
    switch (action.getType()) {
      case VIEW_ON_SCREEN:
        analytics.onFirebaseEvent(FirebaseEvent.ScreenView.BoardPlanDetail.INSTANCE);
        requestTransactions(action.getBoardPlan());
        break;
      case SORT_TRANSACTIONS_AMOUNT_CLICK:
        // The transactions are copied into a new ArrayList, so any in-place sort by the sorter
        // leaves the action's own list untouched.
        stateStream.accept(transactionSorter.sortTransactionsAmount(
            new ArrayList<>(action.getTransactions()),
            action.getCurrentSort()));
        break;
      case SORT_TRANSACTIONS_DATE_CLICK:
        stateStream.accept(transactionSorter.sortTransactionDate(
            new ArrayList<>(action.getTransactions()),
            action.getCurrentSort()));
        break;
    }
  }

  public Observable<BoardPlanState> stateStream() {
    return stateStream;
  }

  private void requestTransactions(@NonNull BoardPlan boardPlan) {
    // Progress is emitted before the request is made, so the view shows loading until a result or
    // an error replaces it.
    stateStream.accept(BoardPlanState.progress());

    accountsManager.getBoardPlanTransactions(boardPlan)
        .compose(schedulers.ioToMain())
        .subscribe(new BBObserver<BoardPlanTransactionList>(subscriptions) {
          // Every failure, token expiry included, becomes an error state that carries the
          // exception to the view.
          @Override
          public void onError(@NonNull BBException error) {
            stateStream.accept(BoardPlanState.error(error));
          }

          @Override
          public void onSuccess(BoardPlanTransactionList transactionList) {
            // The whole response goes to the sorter, which applies the initial order before it is
            // wrapped as a result state.
            stateStream.accept(BoardPlanState.result(transactionSorter.sortInitialTransactions(
                transactionList)));
          }
        });
  }
}
