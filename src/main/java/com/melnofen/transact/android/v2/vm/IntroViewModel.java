/*
 * Intro screen view model that subscribes to a stream of IntroAction values from the view. It
 * turns each action into analytics events, and for the get-started tap it also pushes a state to
 * observers. Actions are only handled after attach, and detach clears every subscription held in
 * the injected CompositeDisposable. States go out through a PublishRelay, so only observers
 * subscribed at the moment of emission receive them.
 */
package com.melnofen.transact.android.v2.vm;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.analytics.FirebaseEvent;
import com.melnofen.transact.android.v2.navigation.AppLaunchCounter;
import com.melnofen.transact.android.v2.vm.action.IntroAction;
import com.melnofen.transact.android.v2.vm.state.IntroState;
import com.jakewharton.rxrelay3.PublishRelay;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import javax.inject.Inject;

public class IntroViewModel {
    /**
     * PublishRelay keeps no last value and never terminates, so a view that subscribes after an
     * emission misses it.
     */
    private PublishRelay<IntroState> stateStream = PublishRelay.create();
    private AppLaunchCounter launchCounter;
    private AnalyticsManager analytics;
    private CompositeDisposable subscriptions;

    @Inject
    public IntroViewModel(
            @NonNull AppLaunchCounter launchCounter,
            @NonNull AnalyticsManager analytics,
            @NonNull CompositeDisposable subscriptions
    ) {
        this.launchCounter = launchCounter;
        this.analytics = analytics;
        this.subscriptions = subscriptions;
    }

    public void attach(@NonNull Observable<IntroAction> actionStream) {
        subscriptions.add(actionStream.subscribe(new Consumer<IntroAction>() {
            @Override
            public void accept(IntroAction action) throws Exception {
                handleAction(action);
            }
        }));
    }

    public void detach() {
        // clear disposes the action subscription but leaves the container usable, so attach may be
        // called again after detach.
        subscriptions.clear();
    }

    @NonNull
    public Observable<IntroState> stateStream(){
        return stateStream;
    }

    private void handleAction(@NonNull IntroAction action) {
        // There is no default case, so any other action type passes through with no effect.
        switch (action.getType()) {
            case GET_STARTED_CLICK:
                // The intro is marked as shown before the state is emitted, so anything reacting
                // to showGetStarted already sees the flag set.
                launchCounter.setHaveShownIntro();
                stateStream.accept(IntroState.showGetStarted());
                analytics.onFirebaseEvent(FirebaseEvent.GetStartedTap.INSTANCE);
                break;
            case VIEW_ON_SCREEN:
                analytics.onFirebaseEvent(FirebaseEvent.ScreenView.OnBoardingTutorial.INSTANCE);
                break;
            case ON_BOARDING_TUTORIAL:
                FirebaseEvent.ScreenView.OnBoardingTutorialIntro intro =
                        new FirebaseEvent.ScreenView.OnBoardingTutorialIntro(action.getPosition());
                analytics.onFirebaseEvent(intro);
                break;
        }
    }
}
