/*
 * Drives the scheduled deposit detail screen. VIEW_ON_SCREEN logs the screen view and either shows
 * a detail the action already carries or loads one through AccountsManager. CANCEL_DEPOSIT_CLICK
 * asks AccountsManager to cancel the deposit. Every outcome is pushed as a DepositDetailState onto
 * one relay exposed by stateStream(), and both requests are given the shared CompositeDisposable
 * that detach clears.
 */
package com.melnofen.transact.android.v2.vm;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.analytics.FirebaseEvent;
import com.melnofen.transact.android.v2.dataControl.manager.AccountsManager;
import com.melnofen.transact.android.v2.dataControl.network.BBException;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.model.network.DepositDetail;
import com.melnofen.transact.android.v2.model.network.ScheduledDeposit;
import com.melnofen.transact.android.v2.util.BBObserver;
import com.melnofen.transact.android.v2.vm.action.DepositDetailAction;
import com.melnofen.transact.android.v2.vm.state.DepositDetailState;
import com.jakewharton.rxrelay3.PublishRelay;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import javax.inject.Inject;

import okhttp3.ResponseBody;

/**
 * This is an MVI compatible view model which handles the business logic for the Deposit Detail
 * screen.
 */

public class DepositDetailViewModel {

    /**
     * No replay: states emitted before the view subscribes never reach it, including a result sent
     * at once from VIEW_ON_SCREEN.
     */
    private PublishRelay<DepositDetailState> stateStream = PublishRelay.create();

    private AccountsManager accountsManager;
    private AnalyticsManager analytics;
    private RxSchedulers schedulers;
    private CompositeDisposable subscriptions;

    @Inject
    public DepositDetailViewModel(@NonNull AccountsManager accountManager,
                                  @NonNull AnalyticsManager analytics,
                                  @NonNull RxSchedulers schedulers,
                                  @NonNull CompositeDisposable subscriptions) {
        this.accountsManager = accountManager;
        this.analytics = analytics;
        this.schedulers = schedulers;
        this.subscriptions = subscriptions;
    }

    public void attach(@NonNull PublishRelay<DepositDetailAction> actionStream) {
        // Each action is handled synchronously on the thread that emits it. A second attach
        // without a detach would handle every action twice.
        subscriptions.add(actionStream.subscribe(new Consumer<DepositDetailAction>() {
            @Override
            public void accept(DepositDetailAction depositDetailAction) throws Exception {
                handleAction(depositDetailAction);
            }
        }));
    }

    public void detach() {
        // clear() keeps the composite usable, so attach can be called again.
        subscriptions.clear();
    }

    private void handleAction(@NonNull DepositDetailAction action) {
        // There is no default branch, so any action type not listed is ignored.
        switch (action.getType()) {
            case CANCEL_DEPOSIT_CLICK:
                cancelDeposit(action.getDepositToCancel());
                break;
            case VIEW_ON_SCREEN:
                analytics.onFirebaseEvent(FirebaseEvent.ScreenView.ScheduledDepositDetail.INSTANCE);
                // A detail the action already holds is shown directly, with no network call and no
                // progress state. The deposit is fetched only when that detail is absent.
                if (action.getCurrentDepositDetail().isPresent()) {
                    stateStream.accept(
                            DepositDetailState.result(
                                    action.getCurrentDepositDetail().get())
                    );
                } else {
                    fetchDepositDetail(action.getDepositToFetch());
                }
                break;
        }
    }

    public Observable<DepositDetailState> stateStream() {
        return stateStream;
    }

    private void fetchDepositDetail(@NonNull ScheduledDeposit deposit) {
        // Loading uses the skeleton progress state, while cancelling uses the full progress state.
        stateStream.accept(DepositDetailState.skeletonProgress());
        accountsManager.getDepositDetail(deposit)
                .compose(schedulers.ioToMain())
                .subscribe(new BBObserver<DepositDetail>(subscriptions) {
                    @Override
                    public void onError(@NonNull BBException error) {
                        // The error goes straight into the state and is not logged.
                        stateStream.accept(DepositDetailState.error(error));
                    }

                    @Override
                    public void onSuccess(@NonNull DepositDetail depositDetail) {
                        stateStream.accept(DepositDetailState.result(depositDetail));
                    }
                });
    }

    private void cancelDeposit(@NonNull ScheduledDeposit depositToCancel) {
        stateStream.accept(DepositDetailState.fullProgress());
        accountsManager.cancelDeposit(depositToCancel)
                .compose(schedulers.ioToMain())
                .subscribe(new BBObserver<ResponseBody>(subscriptions) {
                    @Override
                    public void onError(@NonNull BBException error) {
                        // A cancel failure has its own cancelError state, separate from the fetch
                        // error state.
                        stateStream.accept(DepositDetailState.cancelError(error));
                    }

                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        // The response body is not read; any successful response is reported as a
                        // completed cancellation.
                        stateStream.accept(DepositDetailState.cancelSuccess());
                    }
                });
    }
}
