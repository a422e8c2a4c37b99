/*
 * Shows the onboarding pager and turns user interaction into IntroAction events for
 * IntroViewModel. onCreateView wires the pager and subscribes to the view model's state stream on
 * the main thread. It then attaches the action relay and reports the first page. Page changes, the
 * get-started button and onResume push actions into the shared relay. handleState reacts to the
 * states that come back and navigates to institution selection. onDestroyView detaches and clears
 * the subscriptions, which balances the setup made in onCreateView.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.databinding.FragmentIntroBinding;
import com.melnofen.transact.android.v2.navigation.AppLaunchCounter;
import com.melnofen.transact.android.v2.navigation.ToolbarStyle;
import com.melnofen.transact.android.v2.ui.adapter.IntroScreensAdapter;
import com.melnofen.transact.android.v2.vm.IntroViewModel;
import com.melnofen.transact.android.v2.vm.action.IntroAction;
import com.melnofen.transact.android.v2.vm.state.IntroState;
import com.jakewharton.rxrelay3.PublishRelay;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class IntroFragment extends BaseFragment {

  @SuppressWarnings("unused")
  public static final String TAG = IntroFragment.class.getName();

  /**
   * Holds the pager view looked up from the inflated root. It is rebuilt on each onCreateView, so
   * it is only valid while the view exists.
   */
  public class Views {
    ViewPager viewPager;

    public Views(@NonNull View rootView) {
      viewPager = rootView.findViewById(R.id.intro_view_pager);
    }
  }

  public static IntroFragment newInstance() {
    IntroFragment fragment = new IntroFragment();
    fragment.setArguments(new Bundle());
    return fragment;
  }

  @Inject IntroViewModel vm;
  @Inject RxSchedulers schedulers;
  @Inject AppLaunchCounter launchCounter;

  private Views views;

  /**
   * The composite disposable and relay live for the whole fragment instance. clear() in
   * onDestroyView keeps the composite reusable, so a recreated view can add new subscriptions to
   * it.
   */
  private CompositeDisposable subscriptions = new CompositeDisposable();
  private PublishRelay<IntroAction> actionStream = PublishRelay.create();

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {

    FragmentIntroBinding binding = FragmentIntroBinding.inflate(inflater);
    View rootView = binding.getRoot();
    views = new IntroFragment.Views(rootView);

    // The adapter's button callback does not navigate itself. It only emits an action, and
    // navigation happens once the view model answers with SHOW_GET_STARTED.
    IntroScreensAdapter adapter = new IntroScreensAdapter(new IntroScreensAdapter.IntroScreenClickListener() {
      @Override
      public void onGetStartedClick() {
        actionStream.accept(IntroAction.getStartedClick());
      }
    });

    // The adapter also acts as the page transformer. The true flag draws pages in reverse order,
    // and no hardware layer is used during the transform.
    views.viewPager.setPageTransformer(true, adapter, View.LAYER_TYPE_NONE);
    views.viewPager.setAdapter(adapter);
    // Keeps up to three pages on each side of the current one alive, so swiping between nearby
    // intro pages does not rebuild them.
    views.viewPager.setOffscreenPageLimit(3);
    views.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(final int position) {
        announcePageTitle(position);
        actionStream.accept(IntroAction.onBoardingScreenView(position));
      }
    });

    // The subscription is made before vm.attach, so states the view model emits in response to the
    // attached stream reach handleState.
    subscriptions.add(
        vm.stateStream()
          .observeOn(schedulers.mainThread())
          .subscribe(new Consumer<IntroState>() {
                       @Override
                       public void accept(IntroState introState) throws Exception {
                         handleState(introState);
                       }
                     }));

    vm.attach(actionStream);
    // onPageSelected does not fire for the page shown first. Page 0 is therefore announced and
    // reported by hand here.
    announcePageTitle(0);

    actionStream.accept(IntroAction.onBoardingScreenView(0));

    return rootView;
  }

  private void announcePageTitle(int position) {
    // The position is zero-based but the spoken text is one-based. For example, position 2 of a
    // four-page adapter is read as page 3 of 4. The content description is updated before the
    // focus event so that screen readers pick up the new text.
    views.viewPager.setContentDescription(getString(R.string.viewpager_introduction,
        position + 1,
        Objects.requireNonNull(views.viewPager.getAdapter()).getCount()));
    views.viewPager.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
  }

  @Override
  public void onResume() {
    super.onResume();
    actionStream.accept(IntroAction.viewOnScreen());
  }

  @Override
  public void onDestroyView() {
    // The view model is detached before the subscriptions are cleared, so no new actions are
    // handled while the view is being torn down.
    vm.detach();
    subscriptions.clear();
    super.onDestroyView();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // Blanks the toolbar title after the default menu setup, because the intro screen shows no
    // title.
    getToolbarManager().setTitle("");
  }

  @NotNull
  @Override
  public ToolbarStyle getToolbarStyle() {
    return ToolbarStyle.None.INSTANCE;
  }

  /**
   * SHOW_GET_STARTED is the only state handled. Any other state value throws, which makes an
   * unhandled new state fail loudly instead of being ignored.
   */
  private void handleState(@NonNull final IntroState state) {
    switch (state.getState()) {
      case SHOW_GET_STARTED:
        getNavigationManager().replaceFragmentWithAnimation(
            ChooseInstitutionFragment.newInstance(true),
            ChooseInstitutionFragment.TAG);
        break;
      default:
        throw new IllegalArgumentException("Don't know how to handle " +
            "state of type " + state.getState().name() +
            "." +
            " Did you add a new state without a way to handle it?");
    }
  }

  @Override
  public void resolveDependencies() {
    // Fills the @Inject fields from the fragment component. This must happen before onCreateView
    // uses vm or schedulers.
    getFragmentComponent().inject(this);
  }
}
