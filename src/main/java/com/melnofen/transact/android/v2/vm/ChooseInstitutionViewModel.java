/*
 * Drives the institution-selection screen. Actions arriving on an attached relay are dispatched in
 * handleAction, which logs analytics, starts site fetches through SiteManager, or filters a list
 * the action already carries. Every outcome is pushed as a ChooseInstitutionState onto one shared
 * relay that the view reads through stateStream(). A feature flag chooses between two fetches: a
 * zipped fetch of TSE and IDX sites, where an IDX failure becomes an empty list plus a regions
 * error, and a TSE-only fetch that sorts its result. attach starts action handling, and detach
 * clears every subscription held in the shared CompositeDisposable.
 */
package com.melnofen.transact.android.v2.vm;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.analytics.AnalyticsManager;
import com.melnofen.transact.android.v2.analytics.FirebaseEvent;
import com.melnofen.transact.android.v2.dataControl.manager.SiteManager;
import com.melnofen.transact.android.v2.dataControl.network.BBException;
import com.melnofen.transact.android.v2.dataControl.network.BBExceptionKt;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.di.EAccountsFeatureFlags;
import com.melnofen.transact.android.v2.model.network.InstitutionListWithEnvironment;
import com.melnofen.transact.android.v2.model.network.InstitutionWithEnvironment;
import com.melnofen.transact.android.v2.util.BBObserver;
import com.melnofen.transact.android.v2.util.InstitutionComparator;
import com.melnofen.transact.android.v2.vm.action.ChooseInstitutionAction;
import com.melnofen.transact.android.v2.vm.state.ChooseInstitutionState;
import com.jakewharton.rxrelay3.PublishRelay;
import com.livefront.debugger.featureflags.FeatureFlagManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class ChooseInstitutionViewModel {
    /**
     * Hot relay with no replay: a view sees only the states emitted after it subscribes to
     * stateStream(). It must subscribe before it sends VIEW_ON_SCREEN, or the first progress and
     * result states are lost to it.
     */
    private PublishRelay<ChooseInstitutionState> stateStream = PublishRelay.create();

    private SiteManager siteManager;
    private AnalyticsManager analyticsManager;
    private RxSchedulers scheduler;
    /**
     * Shared container that holds the action subscription and is handed to each BBObserver built
     * here; detach() clears it.
     */
    private CompositeDisposable subscriptions;
    private FeatureFlagManager featureFlag;

    @Inject
    public ChooseInstitutionViewModel(SiteManager siteManager, AnalyticsManager analyticsManager,
                                      RxSchedulers schedulers, CompositeDisposable subscriptions, FeatureFlagManager features) {
        this.siteManager = siteManager;
        this.analyticsManager = analyticsManager;
        this.scheduler = schedulers;
        this.subscriptions = subscriptions;
        this.featureFlag = features;
    }

    /**
     * Each action is handled synchronously on the thread that emits it. A second attach without a
     * detach adds a second subscription, so every action would then be handled twice.
     */
    public void attach(@NonNull PublishRelay<ChooseInstitutionAction> actionStream) {
        subscriptions.add(actionStream.subscribe(new Consumer<ChooseInstitutionAction>() {
            @Override
            public void accept(ChooseInstitutionAction chooseInstitutionAction) throws Exception {
                handleAction(chooseInstitutionAction);
            }
        }));
    }

    /**
     * clear() disposes everything in the composite but leaves it usable, so the same instance can
     * be attached again later.
     */
    public void detach() {
        subscriptions.clear();
    }

    public Observable<ChooseInstitutionState> stateStream() {
        return this.stateStream;
    }

    /**
     * The switch has no default branch, so any action type not listed here does nothing.
     */
    private void handleAction(@NonNull ChooseInstitutionAction action) {
        switch (action.getType()) {
            case VIEW_ON_SCREEN:
                analyticsManager.onFirebaseEvent(FirebaseEvent.ScreenView.InstitutionSelection.INSTANCE);
                fetchSiteList();
                break;
            // Runs the same fetch as VIEW_ON_SCREEN but sends no screen-view analytics event.
            case REQUEST:
                fetchSiteList();
                break;
            case CLICK:
                // The tapped institution is sent as a state first, and the tap event is logged
                // after it.
                stateStream.accept(ChooseInstitutionState.showInstitution(action.getInstitution()));
                analyticsManager.onFirebaseEvent(FirebaseEvent.InstitutionTap.INSTANCE);
                break;
            case FILTER:
                filterResults(action.getFullList(), action.getQuery());
                break;
            case FAQS:
                analyticsManager.onFirebaseEvent(FirebaseEvent.InstitutionsFAQsTap.INSTANCE);
                stateStream.accept(ChooseInstitutionState.showFAQs());
                break;
        }
    }

    /**
     * Emits progress and then reads the IDX flag on every call, so a flag change takes effect on
     * the next fetch without a new view model.
     */
    private void fetchSiteList() {
        stateStream.accept(ChooseInstitutionState.progress());
        if(featureFlag.getFeatureState(EAccountsFeatureFlags.IDX.INSTANCE.getFeatureFlag())) {
            fetchBothTSEAndIdxSites(); // fetch both TSE and IDX sites
        } else {
            fetchTSESitesOnly(); // fetch old TSE only
        }

    }

    /**
     * Zips the IDX and TSE requests so that one list arrives only after both finish. TSE entries
     * come first, then IDX entries, and this path applies no sorting. The progress state sent here
     * repeats the one fetchSiteList already sent.
     */
    private void fetchBothTSEAndIdxSites() {
        stateStream.accept(ChooseInstitutionState.progress());
        // A fresh list is made per call, captured by the zip function and read in onSuccess, so
        // region errors from one fetch never reach another fetch's onSuccess.
        List<BBException.RegionMissMatchError> regionsErrors = new ArrayList<>();
        // fetch IDX sites and suppress error while returning dummy in case of failure
        Single.zip(siteManager.fetchIDXInstitutions()
                        .onErrorResumeNext(this::handleIDXSitesApiFailure),
                siteManager.fetchSites(),
                (idxResult, siteResult) -> {
                    ArrayList<InstitutionWithEnvironment> updatedList = new ArrayList<>();
                    if (!siteResult.getInstitutionList().isEmpty())
                        updatedList.addAll(siteResult.getInstitutionList());

                    // Only the first TSE error is wrapped. If siteResult holds three errors, one
                    // RegionMissMatchError is queued, holding errors[0].
                    if (!siteResult.getErrors().isEmpty()) {
                        // error while fetching TSE sites. Report it as a regions error
                        BBException.RegionMissMatchError e =
                                new BBException.RegionMissMatchError(siteResult.getErrors().get(0));
                        // This zip function runs before compose(ioToMain), on the thread the
                        // sources emit on, so the error is held and sent from onSuccess.
                        regionsErrors.add(e);
                    }

                    // After an IDX failure, handleIDXSitesApiFailure supplies an empty list, so
                    // nothing is added here and the merged list holds only TSE entries. The IDX
                    // errors list is not read here, because the handler has already reported that
                    // error.
                    if (!idxResult.getInstitutionList().isEmpty()) { // add it only if it exists
                        updatedList.addAll(idxResult.getInstitutionList());
                    }

                    return updatedList;
                }).compose(scheduler.ioToMain())
                .subscribe(new BBObserver<ArrayList<InstitutionWithEnvironment>>(subscriptions) {
                    @Override
                    public void onError(@NonNull BBException error) {
                        Timber.e(error);
                        stateStream.accept(ChooseInstitutionState.error(error));
                    }

                    @Override
                    public void onSuccess(@NonNull ArrayList<InstitutionWithEnvironment> institutionList) {
                        // Region errors are emitted before the result, one state for each queued
                        // error; with none queued, only the result is sent.
                        for (BBException.RegionMissMatchError e : regionsErrors) {
                            stateStream.accept(ChooseInstitutionState.regionsError(e));
                        }
                        stateStream.accept(ChooseInstitutionState.result(institutionList));
                    }
                });
    }

    /**
     *
     * @param idx_error exception in case of failure from IDX APi
     *                  suppress the error and report it as a regions error
     *                   while returning an empty list
     */
    private Single<InstitutionListWithEnvironment> handleIDXSitesApiFailure(Throwable idx_error) {
        // report error while suppressing and returning empty list
        BBException.RegionMissMatchError e = new BBException.RegionMissMatchError(idx_error);

        // An empty list with the original error as its only entry replaces the failed IDX
        // response, so the zip can still combine with the TSE result.
        ArrayList<InstitutionWithEnvironment> institutions = new ArrayList<>();
        ArrayList<Throwable> errors = new ArrayList<>();
        errors.add(idx_error);
        // The regions error is sent from doOnSuccess, which runs before zip receives this value.
        // It therefore always reaches the relay before this fetch's result state.
        return Single.just(new InstitutionListWithEnvironment(institutions, errors))
                .compose(scheduler.ioToMain())
                .doOnSuccess(result -> stateStream.accept(ChooseInstitutionState.regionsError(e)));
    }

    /**
     * Emits progress again and then loads only TSE sites. Unlike the zipped path, the result is
     * sorted in place with InstitutionComparator before it is sent.
     */
    private void fetchTSESitesOnly() {
        stateStream.accept(ChooseInstitutionState.progress());
        // fetch old TSE only
        siteManager.fetchSites()
                .compose(scheduler.ioToMain())
                .subscribe(new BBObserver<InstitutionListWithEnvironment>(subscriptions) {
            @Override
            public void onSuccess(InstitutionListWithEnvironment institutionList) {
                try {
                    institutionList.getInstitutionList().sort(new InstitutionComparator());
                    // This regions error wraps a new, empty Exception rather than any of the
                    // returned errors, and it is sent before the result.
                    if (!institutionList.getErrors().isEmpty()) {
                        // error while fetching TSE sites. Report it as a regions error
                        BBException.RegionMissMatchError e =
                                new BBException.RegionMissMatchError(new Exception());
                        stateStream.accept(ChooseInstitutionState.regionsError(e));
                    }
                    stateStream.accept(ChooseInstitutionState.result(institutionList.getInstitutionList()));
                } catch (Throwable throwable) {
                    stateStream.accept(ChooseInstitutionState.sortError(BBExceptionKt.asBBException(throwable)));
                    onError(new BBException());
                }
            }

            @Override
            public void onError(@NonNull BBException error) {
                Timber.e(error);
                stateStream.accept(ChooseInstitutionState.error(error));
            }
        });
    }

    /**
     * Matching is case-insensitive and needs only one word to match. The query "first bank" keeps
     * "First Union" and "City Bank" but drops "Credit Co", and kept entries stay in their fullList
     * order.
     */
    private void filterResults(@NonNull List<InstitutionWithEnvironment> fullList, @NonNull String query) {
        List<String> queryWords = getWordsInQuery(query);
        // An empty query or one made only of spaces sends the full list unchanged through the
        // filter state.
        if (queryWords.isEmpty()){
            stateStream.accept(ChooseInstitutionState.filter(fullList));
            return;
        }

        List<InstitutionWithEnvironment> toReturn = new ArrayList<>();

        for (InstitutionWithEnvironment i : fullList) {
            for (String word : queryWords) {
                // Both sides are lower-cased with Locale.ENGLISH, so results do not depend on the
                // device locale. break stops at the first matching word, so each entry of fullList
                // is added at most once.
                if (i.getInstitution().getName().toLowerCase(Locale.ENGLISH)
                        .contains(word.toLowerCase(Locale.ENGLISH))) {
                    toReturn.add(i);
                    break;
                }
            }
        }
        stateStream.accept(ChooseInstitutionState.filter(toReturn));
    }

    private List<String> getWordsInQuery(@NonNull String query) {
        List<String> toReturn = new ArrayList<>();
        // Splits on single spaces only, so " a  b " gives empty pieces that are skipped, leaving
        // [a, b]; tabs and other whitespace stay inside words.
        for (String word : query.split(" ")) {
            if (!word.isEmpty()) {
                toReturn.add(word);
            }
        }
        return toReturn;
    }
}
