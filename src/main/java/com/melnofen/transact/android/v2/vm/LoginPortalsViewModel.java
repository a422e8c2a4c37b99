/*
 * Sign-in portal list view model that reacts to actions from the view. It logs analytics events,
 * clears the signed-in user table and loads the saved login portals, then pushes a
 * LoginPortalsState to observers. Work on the site manager runs on the io scheduler, and results
 * come back on the main thread. The action subscription and the portal load are both held in one
 * CompositeDisposable, which attach fills and detach clears.
 */
package com.melnofen.transact.android.v2.vm;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.analytics.FirebaseEvent;
import com.melnofen.transact.android.v2.dataControl.manager.SiteManager;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.vm.action.LoginPortalsAction;
import com.melnofen.transact.android.v2.vm.state.LoginPortalsState;
import com.jakewharton.rxrelay3.PublishRelay;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import javax.inject.Inject;

public class LoginPortalsViewModel {
    private PublishRelay<LoginPortalsState> stateStream = PublishRelay.create();
    private SiteManager manager;
    private RxSchedulers scheduler;
    private AnalyticsManager analyticsManager;
    private CompositeDisposable subscriptions;

    @Inject
    public LoginPortalsViewModel(
            @NonNull SiteManager manager,
            @NonNull RxSchedulers schedulers,
            @NonNull AnalyticsManager analyticsManager,
            @NonNull CompositeDisposable subscriptions
    ) {
        this.manager = manager;
        this.scheduler = schedulers;
        this.analyticsManager = analyticsManager;
        this.subscriptions = subscriptions;
    }

    public void attach(@NonNull Observable<LoginPortalsAction> actionStream) {
        subscriptions.add(actionStream.subscribe(new Consumer<LoginPortalsAction>() {
            @Override
            public void accept(LoginPortalsAction action) throws Exception {
                handleAction(action);
            }
        }));
    }

    public void detach() {
        subscriptions.clear();
    }

    private void handleAction(@NonNull LoginPortalsAction action) {
        switch (action.getType()) {
            case ADD_PORTAL_CLICK:
                analyticsManager.onFirebaseEvent(FirebaseEvent.SignInAddSiteTap.INSTANCE);
                // Passes false here, while readLoginPortals passes true when the loaded list is
                // empty; this flag is the only thing that tells the two paths apart.
                stateStream.accept(LoginPortalsState.addPortal(false));
                break;
            case VIEW_ON_SCREEN:
                analyticsManager.onFirebaseEvent(FirebaseEvent.UserPropertyUpdate.ClearInstitutionProps.INSTANCE);
                // The clear and the load are not chained, so the load does not wait for the table
                // to be cleared.
                clearAuthTokens();
                readLoginPortals();
                break;
            case TAB_CLICK:
                analyticsManager.onFirebaseEvent(FirebaseEvent.SignInTabTap.INSTANCE);
                break;
        }
    }

    private void clearAuthTokens() {
        // This subscription is not added to subscriptions, so detach does not cancel it.
        // onErrorComplete turns any failure into a silent completion.
        manager.clearSignedInUserTable()
                .subscribeOn(scheduler.io())
                .onErrorComplete()
                .subscribe();
    }

    private void readLoginPortals() {
        subscriptions.add(manager.loadLoginPortals()
                .subscribeOn(scheduler.io())
                .observeOn(scheduler.mainThread())
                .subscribe(list -> {
                    // An empty list emits addPortal(true) without logging the sign-in screen-view
                    // event. A list of, say, three portals logs that event and then emits portals
                    // with all three.
                    if (list.isEmpty()) {
                        stateStream.accept(LoginPortalsState.addPortal(true));
                    } else {
                        analyticsManager.onFirebaseEvent(FirebaseEvent.ScreenView.SignIn.INSTANCE);
                        stateStream.accept(LoginPortalsState.portals(list));
                    }
                }, throwable -> {
                    // A failed load emits no state.
                })
        );
    }

    public Observable<LoginPortalsState> stateStream() {
        return stateStream;
    }
}
