/*
 * Shows one login tab per saved login portal for a given environment key and routes user actions
 * to LoginPortalsViewModel. onCreateView reads the key from the arguments and builds a pager whose
 * inner adapter reads the shared loginPortals list. It links the tabs to the pager and subscribes
 * to view-model states on the main thread. The view model is attached in onResume and detached in
 * onPause, so actions such as tab changes and the add-portal menu item only flow while the screen
 * is resumed. PORTALS states refill loginPortals and refresh the pager, tabs and menu. ADD_PORTAL
 * states open institution selection.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.databinding.FragmentPortalTabsBinding;
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo;
import com.melnofen.transact.android.v2.navigation.ToolbarManager;
import com.melnofen.transact.android.v2.navigation.ToolbarStyle;
import com.melnofen.transact.android.v2.vm.LoginPortalsViewModel;
import com.melnofen.transact.android.v2.vm.action.LoginPortalsAction;
import com.melnofen.transact.android.v2.vm.state.LoginPortalsState;
import com.evernote.android.state.State;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxrelay3.PublishRelay;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class LoginPortalsTabFragment extends BaseFragment {

  public static String TAG = LoginPortalsTabFragment.class.getName();
  public static String KEY_ENVIRONMENT_KEY = "KEY_ENVIRONMENT_KEY";

  /**
   * Once three portals exist, the add-portal menu is no longer inflated.
   */
  private static final int MAX_TABS = 3;

  public class Views {
    TabLayout tabLayout;
    ViewPager viewPager;

    public Views(@NonNull View rootView) {
      tabLayout = rootView.findViewById(R.id.portal_tabs);
      viewPager = rootView.findViewById(R.id.portal_view_pager);
    }
  }

  public static LoginPortalsTabFragment newInstance(@NonNull String environmentKey) {

    // The check is kept despite @NonNull, because the annotation alone does not stop a null from
    // being passed at runtime.
    if (environmentKey == null) {
      throw new IllegalArgumentException("Environment Key can not be null");
    }

    Bundle bundle = new Bundle();
    bundle.putString(KEY_ENVIRONMENT_KEY, environmentKey);

    LoginPortalsTabFragment fragment = new LoginPortalsTabFragment();
    fragment.setArguments(bundle);

    return fragment;
  }

  @Inject LoginPortalsViewModel vm;
  @Inject RxSchedulers schedulers;

  /**
   * Created fresh in each onCreateView and cleared in onDestroyView, so each view gets its own set
   * of subscriptions.
   */
  private CompositeDisposable subscriptions;
  private String environmentKey = null;
  private Views views;
  private PublishRelay<LoginPortalsAction> actionStream = PublishRelay.create();
  private List<ILoginPortalInfo> loginPortals = new ArrayList<>();
  @State Integer selectedPage = 0;

  private ViewPager.OnPageChangeListener pageChangeListener =
      new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
          // No interest
        }

        @Override
        public void onPageSelected(int position) {
          // The index is stored before the action is sent, so a PORTALS state that arrives in
          // response reselects this same page.
          selectedPage = position;
          actionStream.accept(LoginPortalsAction.tabClick());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
          // No interest
        }
      };

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {

    FragmentPortalTabsBinding binding = FragmentPortalTabsBinding.inflate(inflater);
    View rootView = binding.getRoot();
    getToolbarManager().showUpButton(ToolbarManager.UpMode.NONE);
    views = new LoginPortalsTabFragment.Views(rootView);

    // A missing key means the fragment was not built through newInstance(). This fails fast
    // instead of building adapters with no environment.
    environmentKey = getArguments().getString(KEY_ENVIRONMENT_KEY);

    if (environmentKey == null) {
      throw new IllegalStateException("Couldn't find a arguments. Did you instantiate this Fragment via newInstance() ?");
    }

    // The child fragment manager is used so that the per-portal LoginFragments belong to this
    // fragment, not to the activity.
    views.viewPager.setAdapter(new LoginPortalAdapter(getChildFragmentManager(), environmentKey));
    views.viewPager.addOnPageChangeListener(pageChangeListener);
    views.tabLayout.setupWithViewPager(views.viewPager);

    subscriptions = new CompositeDisposable();
    subscriptions.add(
        vm.stateStream()
          .observeOn(schedulers.mainThread())
          .subscribe(new Consumer<LoginPortalsState>() {
            @Override
            public void accept(LoginPortalsState chooseSiteState) throws Exception {
              handleState(chooseSiteState);
            }
          }));

    return rootView;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Restores the key saved by onSaveInstanceState before the superclass handles the rest of the
    // saved state.
    if(savedInstanceState != null) {
      environmentKey = savedInstanceState.getString(KEY_ENVIRONMENT_KEY);
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onResume() {
    // Attaching before sending viewOnScreen ensures the view model receives that action.
    vm.attach(actionStream);
    actionStream.accept(LoginPortalsAction.viewOnScreen());
    super.onResume();
  }

  @Override
  public void onPause() {
    vm.detach();
    super.onPause();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    getToolbarManager().setTitle(getString(R.string.title_login));
    // With fewer than MAX_TABS portals, for example two, the add item is inflated. With three,
    // only the default menu is shown.
    if(loginPortals.size() < MAX_TABS) {
      inflater.inflate(R.menu.menu_portal_tabs, menu);
    } else {
      super.onCreateOptionsMenu(menu, inflater);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_add) {
      hideKeyboard();
      actionStream.accept(LoginPortalsAction.addPortalClick());
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onDestroyView() {
    // Subscriptions are cleared before detaching and removing the listener, so no state arrives
    // for a view that is being destroyed.
    subscriptions.clear();
    vm.detach();
    views.viewPager.removeOnPageChangeListener(pageChangeListener);
    super.onDestroyView();
  }

  @NotNull
  @Override
  public ToolbarStyle getToolbarStyle() {
    return ToolbarStyle.Login.INSTANCE;
  }

  @Override
  public void resolveDependencies() {
    getFragmentComponent().inject(this);
  }

  private void handleState(@NonNull final LoginPortalsState state) {
    switch (state.getState()) {

      case PORTALS:
        // Rebuilds the options menu so the add item matches the new portal count.
        getActivity().invalidateOptionsMenu();
        displayPortals(state.getPortals());
        // The pager and tab strip both jump back to the stored page, because notifyDataSetChanged
        // rebuilds every page.
        views.viewPager.setCurrentItem(selectedPage);
        views.tabLayout.setScrollPosition(selectedPage, 0, true);
        break;
      case ADD_PORTAL:
        showAddPortal(state.isFirst());
        break;
      default:
        Timber.d("Don't know how to handle state " +
            state.getState().name() +
            ". Did you add a new state without a way to handle it?");
        break;
    }
  }

  private void displayPortals(@NonNull final List<ILoginPortalInfo> newPortals) {
    loginPortals.clear();
    loginPortals.addAll(newPortals);
    views.viewPager.getAdapter().notifyDataSetChanged();
    // With a single portal the tab strip is hidden. With two or more it is shown.
    views.tabLayout.setVisibility(loginPortals.size() == 1 ? View.GONE : View.VISIBLE);
  }

  private void showAddPortal(boolean isFirst) {
    // Adding a portal on top of existing ones goes on the back stack, so back returns here. The
    // first portal replaces this screen instead.
    if(!isFirst) {
      getNavigationManager().addFragmentToBackStack(
          ChooseInstitutionFragment.newInstance(isFirst),
          ChooseInstitutionFragment.TAG);
    } else {
      getNavigationManager().replaceFragment(
          ChooseInstitutionFragment.newInstance(isFirst),
          ChooseInstitutionFragment.TAG);
    }
  }

  @Override
  public void onSaveInstanceState(@NonNull final Bundle outState) {
    outState.putString(KEY_ENVIRONMENT_KEY, environmentKey);
    super.onSaveInstanceState(outState);
  }

  /**
   * The adapter reads the outer fragment's loginPortals list directly, so getCount and getItem
   * always reflect the last list passed to displayPortals.
   */
  public class LoginPortalAdapter extends FragmentPagerAdapter {

    private String environmentKey;

    public LoginPortalAdapter(FragmentManager fm, @NonNull String environmentKey) {
      super(fm);
      this.environmentKey = environmentKey;
    }

    @Override
    public int getCount() {
      return loginPortals.size();
    }

    @Override
    public long getItemId(int position) {
      // Derives the page id from the identity-service id string. FragmentPagerAdapter uses this id
      // to find an existing page fragment for a portal.
      return loginPortals.get(position).getIdentityService().getId().hashCode();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
      // Returning POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so removed
      // or reordered portals never leave stale pages.
      return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
      return loginPortals.get(position).getIdentityService().getReferenceText();
    }

    @Override
    public Fragment getItem(int position) {
      return LoginFragment.Companion.newInstance(loginPortals.get(position), environmentKey);
    }
  }
}
