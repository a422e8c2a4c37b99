/*
 * Shows a searchable list of institutions with letter headers and routes the user's pick either to
 * an IDX sign-in activity or to a portal-choice screen. The fragment talks to
 * ChooseInstitutionViewModel only through messages. Gestures and lifecycle events go as
 * ChooseInstitutionAction values into a PublishRelay attached to the view model, and
 * ChooseInstitutionState values come back on the main thread into handleState. The last full
 * result and the scroll position are kept in @State fields, so onResume can redraw from them
 * instead of requesting again. Search filters are always computed against that full result.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.dataControl.db.BBDao;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.databinding.FragmentChooseInstitutionBinding;
import com.melnofen.transact.android.v2.idx.IDXSignInActivity;
import com.melnofen.transact.android.v2.idx.network.Environment;
import com.melnofen.transact.android.v2.model.network.InstitutionWithEnvironment;
import com.melnofen.transact.android.v2.navigation.ToolbarManager;
import com.melnofen.transact.android.v2.navigation.ToolbarStyle;
import com.melnofen.transact.android.v2.ui.adapter.InstitutionAdapter;
import com.melnofen.transact.android.v2.ui.adapter.items.InstitutionAdapterItem;
import com.melnofen.transact.android.v2.ui.fragment.util.AccessibilityUtils;
import com.melnofen.transact.android.v2.util.InstitutionComparator;
import com.melnofen.transact.android.v2.vm.ChooseInstitutionViewModel;
import com.melnofen.transact.android.v2.vm.action.ChooseInstitutionAction;
import com.melnofen.transact.android.v2.vm.state.ChooseInstitutionState;
import com.evernote.android.state.State;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jakewharton.rxrelay3.PublishRelay;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class ChooseInstitutionFragment extends BaseFragment implements InstitutionAdapter.InstitutionClickListener {
  public static String TAG = ChooseInstitutionFragment.class.getName();
  private static final String KEY_FIRST = "first";

  @Inject ChooseInstitutionViewModel vm;
  @Inject BBDao db;
  @Inject RxSchedulers schedulers;
  private Views views;
  private InstitutionAdapter adapter;
  private boolean isFirstPortal;

  /**
   * Lives as long as the fragment object, not its view. A PublishRelay keeps no backlog, so an
   * action reaches only the observers subscribed at the moment accept is called.
   */
  private PublishRelay<ChooseInstitutionAction> actionStream = PublishRelay.create();
  private CompositeDisposable subscriptions;
  private InstitutionAdapterItem titleItem;

  /**
   * Holds the unfiltered list from the last RESULT state. An empty list means nothing is loaded
   * yet, which is the test onResume and the PROGRESS branch use.
   */
  @State
  ArrayList<InstitutionWithEnvironment> fullResult = new ArrayList<>();

  @State
  Integer currentPosition = 0;

  /**
   * Create the fragment through this method, since onCreateView reads KEY_FIRST from the arguments
   * bundle and needs it to exist. Passing true gives no up button, the get-started title and a
   * welcome line; false gives an up arrow, the add-site title and no subtitle.
   */
  public static ChooseInstitutionFragment newInstance(boolean firstPortal) {
    Bundle bundle = new Bundle();
    ChooseInstitutionFragment fragment = new ChooseInstitutionFragment();
    bundle.putBoolean(KEY_FIRST, firstPortal);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    FragmentChooseInstitutionBinding binding = FragmentChooseInstitutionBinding.inflate(inflater);
    View itemView = binding.getRoot();
    views = new Views(itemView);
    adapter = new InstitutionAdapter(this);

    isFirstPortal = getArguments().getBoolean(KEY_FIRST);
    getToolbarManager().showUpButton(isFirstPortal ? ToolbarManager.UpMode.NONE : ToolbarManager.UpMode.UP);

    List<InstitutionAdapterItem> items = new ArrayList<>();
    // The title row is kept because addHeaderItems puts this same object at the top of every list
    // it builds, and onResume announces its large text.
    items.add(titleItem = InstitutionAdapterItem.title(getString(isFirstPortal ?
                                                             R.string.get_started : R.string.add_site),
                                                       isFirstPortal ? getString(R.string.welcome) : null));
    adapter.setItems(items);
    views.recycler.setAdapter(adapter);
    views.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {

      }

      @Override
      public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
        // Only the idle state is recorded, so a fling that settles at row 40 stores 40 once rather
        // than every row passed on the way.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
          if (layoutManager != null) {
            currentPosition = layoutManager.findFirstVisibleItemPosition();
          }
        }

      }
    });
    views.faqButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        actionStream.accept(ChooseInstitutionAction.navigateToFAQs());
      }
    });

    subscriptions = new CompositeDisposable();
    // The relay is attached before the state stream is subscribed. States are moved to the main
    // thread because handleState touches views.
    vm.attach(actionStream);
    subscriptions.add(vm.stateStream()
                        .observeOn(schedulers.mainThread())
                        .subscribe(new Consumer<ChooseInstitutionState>() {
                          @Override
                          public void accept(ChooseInstitutionState chooseSiteState) throws Exception {
                            handleState(chooseSiteState);
                          }
                        }));

    return itemView;
  }

  @Override
  public void onResume() {
    super.onResume();
    // viewOnScreen is sent on every resume. After that, an empty cache triggers a request, while a
    // filled cache is re-sorted, given headers and redrawn at the saved position without asking
    // the view model.
    actionStream.accept(ChooseInstitutionAction.viewOnScreen());
    if (null == fullResult) {
      return;
    }
    if (fullResult.isEmpty()) {
      actionStream.accept(ChooseInstitutionAction.request());
    } else {
      adapter.setItems(addHeaderItems(fullResult));
      views.recycler.scrollToPosition(currentPosition);
    }

    views.recycler.announceForAccessibility(titleItem.getLargeText());
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

    getToolbarManager().setTitle("");
    inflater.inflate(R.menu.menu_choose_institution, menu);
    SearchView searchView = ((SearchView) menu.findItem(R.id.action_search).getActionView());
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String newText) {
        return true;
      }

      @Override
      public boolean onQueryTextChange(String newText) {
        // Each keystroke sends the whole cached list with the query, so deleting characters widens
        // the result again instead of filtering an already filtered one. Submit returns true so
        // the key counts as handled.
        actionStream.accept(ChooseInstitutionAction
                              .filter(fullResult, newText));
        return true;
      }
    });
  }

  @Override
  public void onDestroyView() {
    // Subscriptions are cleared before the adapter is nulled, so a late state can't reach
    // handleState and call setItems on a null adapter.
    subscriptions.clear();
    views.recycler.setAdapter(null);
    adapter = null;
    vm.detach();
    super.onDestroyView();
  }

  @Override
  public void resolveDependencies() {
    getFragmentComponent().inject(this);
  }

  @Override
  public void onInstitutionClick(@NonNull InstitutionWithEnvironment institution) {
    actionStream.accept(ChooseInstitutionAction.click(institution));
  }

  @NotNull
  @Override
  public ToolbarStyle getToolbarStyle() {
    return ToolbarStyle.Intro.INSTANCE;
  }

  private void handleState(@NonNull final ChooseInstitutionState state) {
    switch (state.getState()) {
      case PROGRESS:
        // The spinner appears only while nothing is cached, so reloading over an existing list
        // keeps the rows and shows no spinner.
        if(fullResult != null && fullResult.isEmpty())
          views.progress.setVisibility(View.VISIBLE);
        break;
      case ERROR:
        views.progress.setVisibility(View.GONE);
        views.footer.setVisibility(View.VISIBLE);
        if (getDialog() != null) getDialog().dismiss();
        // ERROR and REGION_ERROR do the same clean-up and offer the same retry, a fresh request
        // action. They differ only in the message resource.
        showError(state.getError(), R.string.institutions, new BaseFragment.Retry() {
          @Override
          public void onRetry() {
            actionStream.accept(ChooseInstitutionAction.request());
          }
        });
        break;
      case SORT_ERROR:
        // A sort failure is only logged as an analytics event whose name and parameter key are the
        // same string resource, with the cause's message as the value. The screen is left
        // unchanged, and both the error and its cause must be non-null.
        Bundle params = new Bundle();
        params.putCharSequence(getString(R.string.institution_sort_error), state.getError().getCause().getMessage());
        FirebaseAnalytics.getInstance(requireContext()).logEvent(getString(R.string.institution_sort_error), params);
        break;
      case REGION_ERROR:
        views.progress.setVisibility(View.GONE);
        views.footer.setVisibility(View.VISIBLE);
        if (getDialog() != null) getDialog().dismiss();
        showError(state.getError(), R.string.something_went_wrong, new BaseFragment.Retry() {
          @Override
          public void onRetry() {
            actionStream.accept(ChooseInstitutionAction.request());
          }
        });
        break;
      case FILTER:
        adapter.setItems(addHeaderItems(state.getFilteredResult()));
        break;
      case RESULT:
        views.progress.setVisibility(View.GONE);
        views.footer.setVisibility(View.VISIBLE);
        // A copy is cached, and addHeaderItems later sorts the state's list and this cache
        // separately, each in place.
        fullResult = new ArrayList<>(state.getResult());
        adapter.setItems(addHeaderItems(state.getResult()));
        break;
      case SHOW_INSTITUTION:
        if (state.getClickedInstitution().getInstitution().getIsIdx()) {
          // The context is taken on the main thread before the work moves to a background
          // executor, because requireContext throws once the fragment is detached. The environment
          // passed is the one saved under ENVIRONMENT_KEY, or the PROD value when none is saved.
          final Context context = requireContext();
          ExecutorService executor = Executors.newSingleThreadExecutor();
          executor.execute(() -> {
            context.startActivity(IDXSignInActivity.Companion.newInstanceIntent(
                    context,
                    state.getClickedInstitution().getInstitution().getInstitutionId(),
                    state.getClickedInstitution().getInstitution().getName(),
                    state.getClickedInstitution().getInstitution().getSlug(),
                    context.getSharedPreferences("com.melnofen.transact.android.v2", Context.MODE_PRIVATE)
                            .getString("ENVIRONMENT_KEY", Environment.PROD.getValue()),
                    "",
                    "",
                    false
            ));
          });
          // shutdown lets the single queued task finish and then ends the executor's thread, so
          // each click leaves no idle thread behind.
          executor.shutdown();
        }else{
          getNavigationManager().addFragmentToBackStack(ChoosePortalFragment.newInstance(state.getClickedInstitution()), ChoosePortalFragment.TAG);
        }
        break;
      case VIEW_FAQS:
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.support_faqs_url))));
        break;
    }
  }

  /**
   * Sorts the given list in place with InstitutionComparator, so the list must be mutable and the
   * caller sees it reordered. It then adds an upper-case letter header whenever the lower-cased
   * first letter changes; '~' is only a starting value. For example, sorted Apex, alpha, Beta
   * gives title, A, Apex, alpha, B, Beta. Every name must be non-empty for charAt(0).
   */
  private List<InstitutionAdapterItem> addHeaderItems(@NonNull List<InstitutionWithEnvironment> sortedList) {
    char lastChar = '~';
    List<InstitutionAdapterItem> result = new ArrayList<>();
    sortedList.sort(new InstitutionComparator());
    result.add(titleItem);
    for (InstitutionWithEnvironment environment : sortedList) {
      char firstChar = environment.getInstitution().getName().toLowerCase().charAt(0);
      if (firstChar != lastChar) {
        result.add(InstitutionAdapterItem.header(String.valueOf(Character.toUpperCase(firstChar))));
        lastChar = firstChar;
      }
      result.add(InstitutionAdapterItem.institution(environment));
    }
    return result;
  }

  /**
   * Looks up the views once from the inflated root and marks the FAQ layout for accessibility as a
   * button.
   */
  public class Views {
    View progress;
    LinearLayout footer;
    ConstraintLayout faqButton;
    RecyclerView recycler;

    public Views(@NonNull View rootView) {
      progress = rootView.findViewById(R.id.progress);
      footer = rootView.findViewById(R.id.footer);
      faqButton = rootView.findViewById(R.id.faq_button_layout);
      AccessibilityUtils.INSTANCE.setButtonStateAndContentDescription(rootView.getContext(), faqButton, null, false);
      recycler = rootView.findViewById(R.id.choose_institution_recycler);
    }
  }
}
