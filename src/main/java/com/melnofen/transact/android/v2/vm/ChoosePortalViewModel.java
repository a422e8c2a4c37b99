/*
 * Drives the portal-selection screen for one institution. An action from the attached relay either
 * logs the screen view and loads the institution's portals, or, on a portal tap, loads that
 * portal's resources and logs the tap type. Each request first emits a progress state and then a
 * result or error state on one relay that the view reads through stateStream(). The portals
 * request goes through the scheduler's ioToMain transformer and the resources request through
 * ioToMainCompletable. attach and detach bound the subscriptions kept in the shared
 * CompositeDisposable.
 */
package com.melnofen.transact.android.v2.vm;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.analytics.FirebaseEvent;
import com.melnofen.transact.android.v2.dataControl.manager.SiteManager;
import com.melnofen.transact.android.v2.dataControl.network.BBException;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.model.network.InstitutionWithEnvironment;
import com.melnofen.transact.android.v2.model.network.PortalList;
import com.melnofen.transact.android.v2.model.roomCompatible.IIdentityService;
import com.melnofen.transact.android.v2.model.roomCompatible.IPortal;
import com.melnofen.transact.android.v2.model.roomCompatible.IdentityService;
import com.melnofen.transact.android.v2.util.BBCompletableObserver;
import com.melnofen.transact.android.v2.util.BBObserver;
import com.melnofen.transact.android.v2.vm.action.ChoosePortalAction;
import com.melnofen.transact.android.v2.vm.state.ChoosePortalState;
import com.jakewharton.rxrelay3.PublishRelay;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * This is an MVI compatible view model which handles the business logic for the "Choose portal" screen
 */
public class ChoosePortalViewModel {
    /**
     * No replay, so states sent before the view subscribes to stateStream() never reach it.
     */
    private PublishRelay<ChoosePortalState> stateStream = PublishRelay.create();

    private SiteManager siteManager;
    private AnalyticsManager analyticsManager;
    private RxSchedulers scheduler;
    private CompositeDisposable subscriptions;

    @Inject
    public ChoosePortalViewModel(@NonNull SiteManager siteManager, @NonNull AnalyticsManager analyticsManager,
                                 @NonNull RxSchedulers scheduler, @NonNull CompositeDisposable subscriptions) {
        this.siteManager = siteManager;
        this.analyticsManager = analyticsManager;
        this.scheduler = scheduler;
        this.subscriptions = subscriptions;
    }

    /**
     * Every action is dispatched on the thread that emits it. Attaching again without a detach
     * would handle each action twice.
     */
    public void attach(@NonNull final PublishRelay<ChoosePortalAction> actionStream) {
        subscriptions.add(actionStream.subscribe(new Consumer<ChoosePortalAction>() {
            @Override
            public void accept(ChoosePortalAction action) throws Exception {
                handleAction(action);
            }
        }));
    }

    public void detach() {
        // clear() keeps the composite usable, so attach can be called again afterwards.
        subscriptions.clear();
    }

    private void handleAction(@NonNull ChoosePortalAction action) {
        // There is no default branch, so any action type not listed is ignored.
        switch (action.getType()) {
            case VIEW_ON_SCREEN:
                analyticsManager.onFirebaseEvent(FirebaseEvent.ScreenView.ServicePortalSelection.INSTANCE);
                fetchPortals(action.getInstitutionWithEnvironment());
                break;
            case CLICK_PORTAL:
                // The resources request is started before the tap event is logged, and the event
                // is logged whatever the request's outcome.
                fetchResourcesForPortal(action.getPortal(), action.getIdentityService(), action.getInstitutionWithEnvironment());
                // Only the SAML type is reported as SAML; every other identity service type is
                // reported as NATIVE.
                FirebaseEvent.ServicePortalTap
                        portalTapEvent =
                        new FirebaseEvent.ServicePortalTap(action.getIdentityService()
                                .getType() == IdentityService.Type.SAML ? FirebaseEvent.ServicePortalTap.PortalType.SAML : FirebaseEvent.ServicePortalTap.PortalType.NATIVE);
                analyticsManager.onFirebaseEvent(portalTapEvent);
                break;
        }
    }

    private void fetchResourcesForPortal(@NonNull final IPortal portal, @NonNull final IIdentityService identityService,
                                         @NonNull final InstitutionWithEnvironment institutionWithEnvironment) {
        // The request completes without a value. Success triggers the login state for the
        // environment key of the institution passed in.
        stateStream.accept(ChoosePortalState.progress());
        siteManager.fetchPortalResources(portal, identityService, institutionWithEnvironment)
                .compose(scheduler.ioToMainCompletable())
                .subscribe(new BBCompletableObserver(subscriptions) {
                    @Override
                    public void onComplete() {
                        stateStream.accept(ChoosePortalState.showLogin(institutionWithEnvironment.getEnvironmentKey()));
                    }

                    @Override
                    public void onError(@NonNull BBException error) {
                        Timber.e(error);
                        // The error state carries the portal and identity service that were tried,
                        // so its handler knows which pair failed.
                        stateStream.accept(ChoosePortalState.fetchResourcesError(error, portal, identityService));
                    }
                });
    }

    private void fetchPortals(@NonNull InstitutionWithEnvironment institutionWithEnvironment) {
        stateStream.accept(ChoosePortalState.progress());
        siteManager.fetchPortals(institutionWithEnvironment)
                .compose(scheduler.ioToMain())
                .subscribe(new BBObserver<PortalList>(subscriptions) {
                    @Override
                    public void onSuccess(PortalList portals) {
                        // Portals are sent exactly as SiteManager returns them, with no sorting or
                        // filtering here.
                        stateStream.accept(ChoosePortalState.result(portals.getPortalList()));
                    }

                    @Override
                    public void onError(@NonNull BBException error) {
                        Timber.e(error);
                        stateStream.accept(ChoosePortalState.fetchPortalsError(error));
                    }
                });
    }

    public Observable<ChoosePortalState> stateStream() {
        return stateStream;
    }
}
