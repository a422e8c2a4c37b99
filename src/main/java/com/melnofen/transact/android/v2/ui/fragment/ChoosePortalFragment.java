/*
 * Shows the portals of one institution, with each portal's identity services listed under it, and
 * turns a tap on an identity service into a login flow. The institution arrives as a parcelable
 * argument; onCreateView reads it, builds the list and subscribes to the view model's state
 * stream. onResume and the click callback push actions into a relay that the view model is
 * attached to. handleViewState renders progress, the flattened portal list or errors with retries,
 * and on SHOW_LOGIN replaces the whole task with LoginActivity. The view model is attached in
 * onCreateView and detached in onDestroyView.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.databinding.FragmentChoosePortalBinding;
import com.melnofen.transact.android.v2.model.network.InstitutionWithEnvironment;
import com.melnofen.transact.android.v2.model.roomCompatible.IIdentityService;
import com.melnofen.transact.android.v2.model.roomCompatible.IPortal;
import com.melnofen.transact.android.v2.model.roomCompatible.Portal;
import com.melnofen.transact.android.v2.navigation.ToolbarStyle;
import com.melnofen.transact.android.v2.ui.activity.LoginActivity;
import com.melnofen.transact.android.v2.ui.adapter.ChoosePortalAdapter;
import com.melnofen.transact.android.v2.ui.adapter.HeaderItemDecoration;
import com.melnofen.transact.android.v2.ui.adapter.items.ChoosePortalAdapterItem;
import com.melnofen.transact.android.v2.vm.ChoosePortalViewModel;
import com.melnofen.transact.android.v2.vm.action.ChoosePortalAction;
import com.melnofen.transact.android.v2.vm.state.ChoosePortalState;
import com.jakewharton.rxrelay3.PublishRelay;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Select portal and ident service for chosen institution
 */
public class ChoosePortalFragment extends BaseFragment implements ChoosePortalAdapter.ChoosePortalClickListener {

    public static final String TAG = ChoosePortalFragment.class.getCanonicalName();
    /**
     * Shared by newInstance and onCreateView; a fragment built without newInstance has no
     * arguments, and getArguments() would then be null in onCreateView.
     */
    private static final String KEY_INSTITUTION = "institution";

    @Inject
    ChoosePortalViewModel vm;
    @Inject
    RxSchedulers schedulers;
    private CompositeDisposable subscriptions;
    /**
     * Single relay for every UI action. It lives as long as the fragment, while the view model is
     * attached to it anew each time a view is created.
     */
    private PublishRelay<ChoosePortalAction> actionStream = PublishRelay.create();

    private ChoosePortalAdapter adapter;
    private InstitutionWithEnvironment institutionWithEnvironment;
    private Views views;

    /**
     * Creates a new ChoosePortalFragment
     *
     * @param institution  The institution a portal and identity service is to be selected for
     * @return             The created ChoosePortalFragment
     */
    public static ChoosePortalFragment newInstance(@NonNull InstitutionWithEnvironment institution) {
        ChoosePortalFragment fragment = new ChoosePortalFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_INSTITUTION, institution);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title texts and every list item depend on this value, so it is read before anything
        // else is set up.
        institutionWithEnvironment = getArguments().getParcelable(KEY_INSTITUTION);
        FragmentChoosePortalBinding binding = FragmentChoosePortalBinding.inflate(inflater);
        View view = binding.getRoot();
        views = new Views(view);
        views.backButton.setOnClickListener(v -> requireActivity().onBackPressed());
        adapter = new ChoosePortalAdapter(this);
        views.recycler.addItemDecoration(new HeaderItemDecoration(adapter));
        views.recycler.setAdapter(adapter);

        views.largeTitle.setText(institutionWithEnvironment.getInstitution().getName());
        views.toolbarTitle.setText(institutionWithEnvironment.getInstitution().getName());

        subscriptions = new CompositeDisposable();
        // Attaching here, before the state subscription and before onResume, means the view model
        // is already on the relay when the first viewOnScreen action is sent.
        vm.attach(actionStream);
        subscriptions.add(vm.stateStream()
                .observeOn(schedulers.mainThread())
                .subscribe(this::handleViewState));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, including a return from another screen, so the view model hears
        // about each return to this screen and not only the first display.
        actionStream.accept(ChoosePortalAction.viewOnScreen(institutionWithEnvironment));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears the shared toolbar title, since this screen shows the institution name in its own
        // large-title and toolbar-title views.
        getToolbarManager().setTitle("");
    }

    @Override
    public void onDestroyView() {
        vm.detach();
        // clear() disposes the state subscription; the next onCreateView makes a fresh
        // CompositeDisposable.
        subscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void resolveDependencies() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onIdentityServiceClick(@NonNull IIdentityService identityService,
                                       @NonNull IPortal portal,
                                       @NonNull InstitutionWithEnvironment institutionWithEnvironment) {
        actionStream.accept(ChoosePortalAction.click(portal, identityService, institutionWithEnvironment));
    }

    @NotNull
    @Override
    public ToolbarStyle getToolbarStyle() {
        return ToolbarStyle.None.INSTANCE;
    }

    /**
     * Types with no case here are ignored. The progress view is hidden only by RESULT and the two
     * error types.
     */
    private void handleViewState(@NonNull final ChoosePortalState state) {
        switch (state.getType()) {
            case PROGRESS:
                views.progress.setVisibility(View.VISIBLE);
                break;
            case SHOW_LOGIN:
                // The environment key goes both to the intent factory and into an extra. The
                // new-task and clear-task flags drop the current task, so back from the login
                // screen cannot return here, and finish() ends this activity as well.
                Intent intent = LoginActivity.Companion.newInstanceIntent(
                        requireActivity(), state.getEnvironmentKey());
                intent.putExtra("KEY_ENVIRONMENT_KEY", state.getEnvironmentKey());
                intent.putExtra("IS_TSE_INSTITUTION", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                requireActivity().finish();
                break;
            case RESULT:
                views.progress.setVisibility(View.GONE);
                List<ChoosePortalAdapterItem> items = new ArrayList<>();
                views.toolbarTitle.setText(institutionWithEnvironment.getInstitution().getName());
                views.largeTitle.setText(institutionWithEnvironment.getInstitution().getName());
                // Flattens portals into one list, each portal followed by its identity services:
                // two portals with one and two services give five items, P1, S1, P2, S2a, S2b.
                for (Portal portal : state.getResult()) {
                    items.add(ChoosePortalAdapterItem.portal(portal, institutionWithEnvironment));
                    for (IIdentityService service : portal.getIdentityServices()) {
                        items.add(ChoosePortalAdapterItem.identityService(service, institutionWithEnvironment));
                    }
                }
                adapter.setItems(items);
                views.container.requestLayout();
                break;
            case ERROR_RESOURCES:
                views.progress.setVisibility(View.GONE);
                showError(state.getResourcesError(), R.string.login_resources, new Retry() {
                    @Override
                    public void onRetry() {
                        // Retrying repeats the failed click, using the portal and identity service
                        // carried on the error state rather than a new selection.
                        actionStream.accept(ChoosePortalAction.click(
                                state.getClickedPortal(),
                                state.getClickedIdentityService(),
                                institutionWithEnvironment));
                    }
                });
                break;
            case ERROR_PORTALS:
                views.progress.setVisibility(View.GONE);
                showError(state.getPortalsError(), R.string.portals, new Retry() {
                    @Override
                    public void onRetry() {
                        // A failed portal load is retried by sending the same action that onResume
                        // sends.
                        actionStream.accept(ChoosePortalAction.viewOnScreen(institutionWithEnvironment));
                    }
                });
                break;
        }
    }

    /**
     * Looks up the screen's views once per onCreateView, so handleViewState can update them
     * without searching the hierarchy each time.
     */
    public class Views {
        View progress;
        RecyclerView recycler;
        MotionLayout container;
        TextView largeTitle;
        TextView toolbarTitle;
        ImageView backButton;

        public Views(@NonNull View rootView) {
            progress = rootView.findViewById(R.id.progress);
            recycler = rootView.findViewById(R.id.choose_portal_recycler);
            container = rootView.findViewById(R.id.container);
            largeTitle = rootView.findViewById(R.id.choosePortalLargeTitle);
            toolbarTitle = rootView.findViewById(R.id.choosePortalToolbarTitle);
            backButton = rootView.findViewById(R.id.backButton);
        }
    }
}
