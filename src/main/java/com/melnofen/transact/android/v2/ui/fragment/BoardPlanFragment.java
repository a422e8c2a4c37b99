/*
 * Shows one board plan: a header with expiration, a meals-left figure chosen through a spinner,
 * and a three-page ViewPager with transaction activity, remaining balances per period, and guest
 * balances per period. onCreateView reads the plan from the arguments, builds the header and
 * pages, subscribes handleState to the view model's state stream, and then attaches the action
 * relay. Each onResume sends a viewOnScreen action, and the resulting PROGRESS, RESULT and ERROR
 * states drive the activity page. Sort clicks send the current list back as an action, and the
 * sorted list returns as a TRANSACTION_SORT state. The fragment owns the transaction list that the
 * activity adapter displays, and onDestroyView tears down the view model link and the
 * subscriptions.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.databinding.FragmentBoardPlanBinding;
import com.melnofen.transact.android.v2.di.component.SignedInComponent;
import com.melnofen.transact.android.v2.model.network.BoardPlan;
import com.melnofen.transact.android.v2.model.network.BoardPlanBalance;
import com.melnofen.transact.android.v2.model.network.BoardPlanDayBalanceItem;
import com.melnofen.transact.android.v2.model.network.BoardPlanPeriodBalanceItem;
import com.melnofen.transact.android.v2.model.network.BoardPlanTransaction;
import com.melnofen.transact.android.v2.navigation.ToolbarManager;
import com.melnofen.transact.android.v2.navigation.ToolbarStyle;
import com.melnofen.transact.android.v2.ui.adapter.BoardPlanBalanceAdapter;
import com.melnofen.transact.android.v2.ui.adapter.BoardPlanBalanceSpinnerAdapter;
import com.melnofen.transact.android.v2.ui.adapter.BoardPlanTransactionsAdapter;
import com.melnofen.transact.android.v2.ui.adapter.HeaderItemDecoration;
import com.melnofen.transact.android.v2.ui.adapter.binder.BoardPlanTransactionBinder;
import com.melnofen.transact.android.v2.ui.adapter.items.BoardPlanBalanceAdapterItem;
import com.melnofen.transact.android.v2.ui.fragment.util.BoardPlanPeriodUtil;
import com.melnofen.transact.android.v2.ui.fragment.util.DateFormatProvider;
import com.melnofen.transact.android.v2.ui.view.AdapterDividerDelegate;
import com.melnofen.transact.android.v2.ui.view.DividerDecoration;
import com.melnofen.transact.android.v2.ui.view.SortView;
import com.melnofen.transact.android.v2.ui.view.SortView.SortState;
import com.melnofen.transact.android.v2.ui.view.TransactionRow;
import com.melnofen.transact.android.v2.ui.view.ViewPagerAdapter;
import com.melnofen.transact.android.v2.ui.view.binder.BoardPlanRowBinder;
import com.melnofen.transact.android.v2.util.BoardPlanBalancePreferences;
import com.melnofen.transact.android.v2.util.BoardPlanBalancePreferences.BoardPlanBalanceOption;
import com.melnofen.transact.android.v2.vm.BoardPlanViewModel;
import com.melnofen.transact.android.v2.vm.action.BoardPlanAction;
import com.melnofen.transact.android.v2.vm.state.BoardPlanState;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxrelay3.PublishRelay;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the row binder for the activity adapter: initViewPager passes this fragment to
 * BoardPlanTransactionsAdapter, so bind below is what fills each transaction row.
 */
public class BoardPlanFragment extends SignedInFragment implements BoardPlanTransactionBinder {

    public static final String TAG = BoardPlanFragment.class.getName();


    /**
     * Argument keys written by newInstance and read back in onCreateView.
     */
    private static final String KEY_BOARD_PLAN = "boardPlan";
    private static final String KEY_ENVIRONMENT_KEY = "KEY_ENVIRONMENT_KEY";

    /**
     * Created in onCreateView and filled partly by the Views constructor and partly by
     * initViewPager, so it is unusable before onCreateView runs.
     */
    private Views views;
    /**
     * Cleared rather than disposed in onDestroyView; a cleared CompositeDisposable still accepts
     * new subscriptions, so the next onCreateView on the same instance can add to it again.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * A PublishRelay delivers an action only to observers subscribed at the moment accept is
     * called; nothing sent earlier is replayed later.
     */
    private PublishRelay<BoardPlanAction> actionStream = PublishRelay.create();
    /**
     * The same list object is handed to the activity adapter and sent with every sort action, so
     * it is refilled in place with clear and addAll and never reassigned.
     */
    private List<BoardPlanTransaction> boardPlanTransactions = new ArrayList<>();
    private BoardPlan boardPlan;
    private String environmentKey;

    @Inject BoardPlanViewModel vm;
    @Inject BoardPlanRowBinder boardPlanBinder;
    @Inject DateFormatProvider dateFormatProvider;
    @Inject BoardPlanBalancePreferences boardPlanPreferences;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @return A new instance of fragment BoardPlanFragment.
     */
    public static BoardPlanFragment newInstance(@NonNull BoardPlan boardPlan, @NonNull String environmentKey) {
        // The plan and key travel in the arguments bundle, which the framework restores when it
        // recreates the fragment, so onCreateView reads them from there rather than from fields
        // set here.
        BoardPlanFragment fragment = new BoardPlanFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_BOARD_PLAN, boardPlan);
        args.putString(KEY_ENVIRONMENT_KEY, environmentKey);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order matters here: the header and pages must exist before any state can reach handleState,
     * and the first load is only requested later in onResume.
     */
    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentBoardPlanBinding binding = FragmentBoardPlanBinding.inflate(inflater);
        View layout = binding.getRoot();

        // getArguments is only populated when the fragment was made through newInstance; the plan
        // is needed immediately for the toolbar title and the header.
        boardPlan = getArguments().getParcelable(KEY_BOARD_PLAN);
        environmentKey = getArguments().getString(KEY_ENVIRONMENT_KEY);
        getToolbarManager().setTitle(boardPlan.getName());
        // Views only looks up the header views in the root layout; the list views inside the pages
        // are filled in by initViewPager.
        views = new Views(layout);
        setupViewForBoardPlan(boardPlan);

        initViewPager();

        // Subscribing before the action stream is attached means any state produced in response to
        // actions already has a handler waiting.
        subscriptions.add(
                vm.stateStream().subscribe(new Consumer<BoardPlanState>() {
                    @Override
                    public void accept(BoardPlanState boardPlanState) throws Exception {
                        handleState(boardPlanState);
                    }
                })
        );
        vm.attach(actionStream);

        return layout;
    }

    /**
     * Runs on every resume, not just the first, so coming back to this screen reloads the
     * transactions and passes through PROGRESS again.
     */
    @Override public void onResume() {
        super.onResume();
        actionStream.accept(
                BoardPlanAction.viewOnScreen(boardPlan)
        );
    }

    /**
     * The view model is detached and the state subscriptions are dropped before the views go away,
     * so no later state reaches handleState with views from the destroyed layout.
     */
    @Override public void onDestroyView() {
        vm.detach();
        subscriptions.clear();
        super.onDestroyView();
    }

    @Override public void resolveSignedInDependencies(@NonNull SignedInComponent signedInComponent) {
        signedInComponent.inject(this);
    }

    @NonNull @Override public ToolbarStyle getToolbarStyle() {
        return new ToolbarStyle.BrandedBehindLogo(brandedStyler);
    }

    @Override public ToolbarManager.UpMode shouldShowUpButton() {
        return ToolbarManager.UpMode.UP;
    }

    /**
     * Called by the activity adapter for each row. The count used is passed twice to
     * getQuantityString: once to pick the plural form and once as the format argument, so a count
     * of 3 selects the plural form and fills its number with 3.
     */
    @Override public void bind(@NonNull TransactionRow view,
                               @NonNull BoardPlanTransaction transaction) {
        view.showProgress(false);
        view.setDetail(transaction.getLocation());
        view.setDate(dateFormatProvider.formatTransactionTime(transaction));
        view.setTitle(transaction.getName());
        view.setBalance(getResources().getQuantityString(R.plurals.meals_used_plural, transaction.getCountUsed(), transaction.getCountUsed()), R.color.text_gray_1);
        view.setStatus(null);
    }

    /**
     * Dispatches on the state kind; every branch touches views, so this must only run while the
     * view exists, which the subscription lifetime in onCreateView and onDestroyView ensures.
     */
    private void handleState(@NonNull final BoardPlanState state) {
        switch (state.getState()) {
            case PROGRESS:
                showProgress(true);
                break;
            case RESULT:
                showProgress(false);
                List<BoardPlanTransaction> transactions = state.getTransactionList().getTransactions();

                // With no transactions, only the empty message is shown and the sort bar is hidden
                // as well, since there is nothing to sort.
                if (transactions.isEmpty()) {
                    views.activityEmpty.setVisibility(View.VISIBLE);
                    views.activity.setVisibility(View.GONE);
                    views.activitySort.setVisibility(View.GONE);
                } else {
                    views.activityEmpty.setVisibility(View.GONE);
                    views.activity.setVisibility(View.VISIBLE);
                    views.activitySort.setVisibility(View.VISIBLE);
                    // A freshly loaded list has no earlier order to animate from, so the whole
                    // adapter is rebound instead of diffed.
                    boardPlanTransactions.clear();
                    boardPlanTransactions.addAll(transactions);
                    views.activity.getAdapter().notifyDataSetChanged();
                }
                break;
            case ERROR:
                showProgress(false);
                // Retry sends the same viewOnScreen action that onResume does, so a retry goes
                // back through PROGRESS and RESULT or ERROR.
                showError(state.getError(), R.string.board_plan_transactions, new Retry() {
                    @Override public void onRetry() {
                        actionStream.accept(
                                BoardPlanAction.viewOnScreen(boardPlan)
                        );
                    }
                });
                break;
            case TRANSACTION_SORT:
                // The diff must be worked out against the list still on screen, so it runs before
                // the list is refilled. Passing true lets DiffUtil report reordered rows as
                // moves, which is what a sort produces.
                List<BoardPlanTransaction> sorted = new ArrayList<>(state.getSortedTransactions());
                DiffUtil.DiffResult sortDiff = DiffUtil.calculateDiff(new TransactionDiffer(boardPlanTransactions, sorted), true);
                // The list the adapter holds is refilled in place, so later sort clicks send the
                // sorted order and each sort starts from the current order.
                boardPlanTransactions.clear();
                boardPlanTransactions.addAll(sorted);
                sortDiff.dispatchUpdatesTo(views.activity.getAdapter());
                // The sort bar is set from the state so that its indicators match the order now on
                // screen.
                views.activitySort.setDateSort(state.getDateSort(), true);
                views.activitySort.setAmountSort(state.getAmountSort(), true);
                break;
            // Makes an unhandled state kind fail at once instead of silently leaving the screen
            // unchanged.
            default:
                throw new IllegalArgumentException("Don't know how to handle state of type " + state.getState().name() + ". Did you add a new state without a way to handle it ?");
        }
    }

    /**
     * Both identity and content use equals. During a sort every row is equal to one in the other
     * list, so DiffUtil reports only moves; a row whose fields differ would be reported as a
     * removal plus an insertion, not as a change.
     */
    public class TransactionDiffer extends DiffUtil.Callback {

        /**
         * Holds the passed lists by reference; the old list is the fragment's live transaction
         * list, so it must not change until calculateDiff has finished.
         */
        private List<BoardPlanTransaction> oldList;
        private List<BoardPlanTransaction> newList;

        public TransactionDiffer(@NonNull List<BoardPlanTransaction> oldList, @NonNull List<BoardPlanTransaction> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override public int getOldListSize() {
            return oldList.size();
        }

        @Override public int getNewListSize() {
            return newList.size();
        }

        @Override public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }

        @Override public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }
    }

    /**
     * Colours the header from the branded styler, using the behind-logo colour in night mode and
     * the brand colour otherwise, then fills the expiration and the meals-left figure.
     */
    private void setupViewForBoardPlan(@NonNull final BoardPlan boardPlan) {
        if (brandedStyler.isNightMode()) {
            views.boardPlanDetailBackground.setBackgroundColor(brandedStyler.getBehindLogoBrandColor());
            views.collapseView.setBackgroundColor(brandedStyler.getBehindLogoBrandColor());
            views.boardDetailContainer.setBackgroundColor(brandedStyler.getBehindLogoBrandColor());
            views.mealsLeft.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_gray_1));
            views.expiration.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_gray_1));
            views.tabLayout.setTabTextColors(ContextCompat.getColor(requireContext(), R.color.white_50), ContextCompat.getColor(requireContext(), R.color.palette_white));
        } else {
            views.boardPlanDetailBackground.setBackgroundColor(brandedStyler.getBrandColor());
            views.collapseView.setBackgroundColor(brandedStyler.getBrandColor());
            views.boardDetailContainer.setBackgroundColor(brandedStyler.getBrandColor());
            views.mealsLeft.setTextColor(brandedStyler.getTextOnBrandColor());
            views.expiration.setTextColor(brandedStyler.getTextOnBrandColor());
            views.tabLayout.setTabTextColors(ContextCompat.getColor(requireContext(), R.color.hsl_28_gray), brandedStyler.getBehindLogoBrandColor());
        }


        views.expiration.setText(dateFormatProvider.getExpirationLong(boardPlan));
        // Without a balance the spinner gets neither an adapter nor a listener, and the meals-left
        // text stays at not applicable.
        BoardPlanBalance balance = boardPlan.getBalance().or(null);
        if (balance == null) {
            views.mealsLeft.setText(R.string.not_applicable);
            return;
        }
        // The spinner positions line up one-for-one with this list; the listener and the
        // preselection below both index into it.
        final List<BoardPlanBalanceOption> validOptions =
                BoardPlanPeriodUtil.INSTANCE.validPeriods(balance);
        views.balanceSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the balance again from the plan instead of capturing the outer local, and
                // ignores positions beyond the option list.
                BoardPlanBalance balance = boardPlan.getBalance().or(null);
                if(balance == null) {
                    return;
                }
                if(position >= validOptions.size()) {
                    return;
                }
                BoardPlanBalanceOption option = validOptions.get(position);
                views.mealsLeft.setText(boardPlanBinder.balanceStringForBoardPlan(balance, option));
                // Choosing an option persists it, so the next visit preselects it through
                // getOptionForBoardPlan below.
                boardPlanPreferences.setOptionForBoardPlan(boardPlan, option);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // The listener is attached before the adapter and the selection are set, so the spinner's
        // selection callback already has a handler.
        BoardPlanBalanceSpinnerAdapter adapter = new BoardPlanBalanceSpinnerAdapter(brandedStyler);
        adapter.setItems(validOptions);
        views.balanceSelector.setAdapter(adapter);
        // UNLIMITED shows fixed text and leaves the spinner alone. Any other option is looked up
        // in validOptions and selected, and the meals text then comes from the listener once the
        // spinner reports that selection; for options [A, B] with B stored, position 1 is
        // selected.
        BoardPlanBalanceOption selectedOption = boardPlanPreferences.getOptionForBoardPlan(boardPlan);
        if(selectedOption.equals(BoardPlanBalanceOption.UNLIMITED)) {
            views.mealsLeft.setText(R.string.unlimited_meals);
        } else {
            int position = validOptions.indexOf(selectedOption);
            views.balanceSelector.setSelection(position);
        }
    }

    /**
     * Builds the three pages from the same recycler layout. Only the activity page keeps its sort
     * bar. The remaining and guest pages are filled once from the plan here and are not updated by
     * later states.
     */
    private void initViewPager() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent because the pager adds the page views itself once its adapter
        // is set.
        View activityPage = inflater.inflate(R.layout.account_detail_recycler, null);
        views.activity = activityPage.findViewById(R.id.account_detail_recycler);
        views.activitySort = activityPage.findViewById(R.id.account_detail_sort);
        BoardPlanTransactionsAdapter adapter = new BoardPlanTransactionsAdapter(boardPlanTransactions, this);
        views.activity.setAdapter(adapter);
        views.activity.addItemDecoration(new DividerDecoration(requireContext(), R.drawable.default_divider, new AdapterDividerDelegate(adapter)));
        views.activityEmpty = activityPage.findViewById(R.id.account_detail_empty);
        views.activityEmpty.setText(getString(R.string.transaction_activity_empty));
        // Starts with the empty message visible until the first RESULT state decides between the
        // message and the list.
        views.activityEmpty.setVisibility(View.VISIBLE);
        // The amount column is relabelled as a count because these rows show the number of meals
        // used, not money.
        views.activitySort.setAmountText(getString(R.string.count));
        views.activitySort.setListener(new SortView.SortListener() {
            // Sends the list currently on screen together with the column's current sort state;
            // the sorted result comes back as TRANSACTION_SORT.
            @Override public void onAmountClick(@NonNull SortState currentState) {
                actionStream.accept(
                        BoardPlanAction.sortTransactionsAmountClick(boardPlanTransactions, currentState)
                );
            }

            @Override public void onDateClick(@NonNull SortState currentState) {
                actionStream.accept(
                        BoardPlanAction.sortTransactionsDateClick(boardPlanTransactions, currentState)
                );
            }
        });

        View remainingPage = inflater.inflate(R.layout.account_detail_recycler, null);
        remainingPage.findViewById(R.id.account_detail_sort).setVisibility(View.GONE);
        views.remaining = remainingPage.findViewById(R.id.account_detail_recycler);
        BoardPlanBalanceAdapter remainingAdapter = new BoardPlanBalanceAdapter(generateRegularBalanceItems(boardPlan));
        views.remaining.setAdapter(remainingAdapter);
        views.remaining.addItemDecoration(new DividerDecoration(requireContext(), R.drawable.default_divider, new AdapterDividerDelegate(remainingAdapter)));
        views.remaining.addItemDecoration(new HeaderItemDecoration(remainingAdapter));
        views.remainingEmpty = remainingPage.findViewById(R.id.account_detail_empty);
        views.remainingEmpty.setText(getString(R.string.board_plan_balance_empty));
        // The empty message is decided once, from the item count the generator produced for this
        // plan.
        views.remainingEmpty.setVisibility(remainingAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

        View guestPage = inflater.inflate(R.layout.account_detail_recycler, null);
        guestPage.findViewById(R.id.account_detail_sort).setVisibility(View.GONE);
        views.guest = guestPage.findViewById(R.id.account_detail_recycler);
        BoardPlanBalanceAdapter guestAdapter = new BoardPlanBalanceAdapter(generateGuestAdapterItems(boardPlan));
        views.guest.setAdapter(guestAdapter);
        views.guest.addItemDecoration(new DividerDecoration(requireContext(), R.drawable.default_divider, new AdapterDividerDelegate(guestAdapter)));
        views.guest.addItemDecoration(new HeaderItemDecoration(guestAdapter));
        views.guestEmpty = guestPage.findViewById(R.id.account_detail_empty);
        views.guestEmpty.setText(getString(R.string.board_plan_balance_empty));
        views.guestEmpty.setVisibility(guestAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);

        // The page array and the title array are matched by index, so the tabs read activity,
        // remaining and guest in that order.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(new View[] {activityPage, remainingPage, guestPage}, new String[]{getString(R.string.acitvity), getString(R.string.remaining), getString(R.string.guest)});
        // The TabLayout is linked before the pager has an adapter; by default it watches for the
        // adapter being set and builds its tabs from the page titles then.
        views.tabLayout.setupWithViewPager(views.viewPager);
        views.viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Only the pager and tabs are swapped for the progress view; the header with the balance and
     * expiration stays visible while loading.
     */
    private void showProgress(boolean show) {
        views.progress.setVisibility(show ? View.VISIBLE : View.GONE);
        views.viewPager.setVisibility(show ? View.GONE : View.VISIBLE);
        views.tabLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Holds the header views found in the fragment's root layout; the page recycler views, their
     * empty texts and the sort bar are filled in by initViewPager from the separately inflated
     * pages.
     */
    public class Views {
        View progress;
        RecyclerView activity;
        TextView activityEmpty;
        View collapseView;
        TextView mealsLeft;
        TextView expiration;
        RecyclerView remaining;
        TextView remainingEmpty;
        RecyclerView guest;
        TextView guestEmpty;
        SortView activitySort;
        ViewPager viewPager;
        TabLayout tabLayout;
        Spinner balanceSelector;
        RelativeLayout boardDetailContainer, boardPlanDetailBackground;

        public Views(@NonNull View view) {
            progress = view.findViewById(R.id.progress);
            collapseView = view.findViewById(R.id.collapsing_board_plan);
            mealsLeft = view.findViewById(R.id.board_plan_meals_left);
            expiration = view.findViewById(R.id.board_plan_expires);
            viewPager = view.findViewById(R.id.board_plan_view_pager);
            tabLayout = view.findViewById(R.id.board_plan_tab_layout);
            balanceSelector = view.findViewById(R.id.board_plan_selection_spinner);
            boardDetailContainer = view.findViewById(R.id.board_details_container);
            boardPlanDetailBackground = view.findViewById(R.id.board_plan_detail_background);
        }
    }

    /**
     * Produces one item per period with that period's guest balance. Unlike the remaining page, no
     * per-day totals are inserted; with no balance or no periods the list is empty.
     */
    private List<BoardPlanBalanceAdapterItem> generateGuestAdapterItems(@NonNull BoardPlan boardPlan) {
        List<BoardPlanBalanceAdapterItem> items = new ArrayList<>();
        BoardPlanBalance balance = boardPlan.getBalance().or(null);
        if(balance == null) {
            return items;
        }
        List<BoardPlanPeriodBalanceItem> periodBalanceItems = balance.getPeriodBalanceItems();
        if(periodBalanceItems.isEmpty()) {
            return items;
        }


        for(BoardPlanPeriodBalanceItem item : periodBalanceItems) {
            items.add(new BoardPlanBalanceAdapterItem(item.getDayOfWeek(), item.getGuestBalance(), getString(R.string.board_plan_period_format, item.getPeriod())));
        }

        return items;
    }

    /**
     * Produces one item per period with its regular balance, then inserts a day-remaining total
     * after the last period of each day, taken from the day balance items.
     */
    private List<BoardPlanBalanceAdapterItem> generateRegularBalanceItems(@NonNull BoardPlan boardPlan) {
        List<BoardPlanBalanceAdapterItem> items = new ArrayList<>();
        BoardPlanBalance balance = boardPlan.getBalance().or(null);
        if(balance == null) {
            return items;
        }
        List<BoardPlanPeriodBalanceItem> periodBalanceItems = balance.getPeriodBalanceItems();
        if (periodBalanceItems.isEmpty()) {
            return items;
        }

        for (BoardPlanPeriodBalanceItem item : periodBalanceItems) {
            items.add(new BoardPlanBalanceAdapterItem(item.getDayOfWeek(), item.getRegularBalance(), getString(R.string.board_plan_period_format, item.getPeriod())));
        }

        // dayCounter advances once per day group and indexes both DaysOfWeek.values() and
        // dayItems. The day of each total therefore comes from its group's position, not from the
        // periods' own day, and dayItems.get throws if the periods form more day groups than there
        // are day items.
        int dayCounter = 0;
        List<BoardPlanDayBalanceItem> dayItems = balance.getDayBalanceItems();
        if (balance.getDayBalanceItems().isEmpty()) {
            return items;
        }

        // Insert a day total after the last period of each day
        for (int i = 0; i < items.size(); i++) {
            // Checking the last index first stops get(i + 1) from reading past the end. Because a
            // total is inserted at i + 1, the extra i++ skips it. Example: [Mon-a, Mon-b, Tue-a]
            // gives a total inserted at 2 at i = 1, then Tue-a at 3 is last, so a total goes in at
            // 4, giving [Mon-a, Mon-b, total, Tue-a, total].
            if (i == items.size() - 1 || items.get(i).getDay() != items.get(i + 1).getDay()) {
                BoardPlanBalance.DaysOfWeek daysOfWeek = BoardPlanBalance.DaysOfWeek.values()[dayCounter];
                int balanceint = dayItems.get(dayCounter).getBalance();
                String title = getString(R.string.day_remaining);
                items.add(i + 1, new BoardPlanBalanceAdapterItem(daysOfWeek, balanceint, title));
                dayCounter++;
                i++;
            }
        }

        return items;
    }
}
