/*
 * Shows one account's details: a header with balance and deposit limits, two tab pages listing
 * transactions and scheduled deposits, and an add-money button. User events become
 * AccountDetailAction values pushed into a relay that the view model reads after attach. The view
 * model answers with AccountDetailState values, which handleState renders on the main thread. The
 * last lists and scroll positions are kept in @State fields so onResume can redisplay them instead
 * of requesting again. The Views holder is filled partly by its constructor and partly by
 * initViewPager, so the call order in onCreateView matters.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.dataControl.manager.DepositResult;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.databinding.FragmentAccountDetailBinding;
import com.melnofen.transact.android.v2.di.component.SignedInComponent;
import com.melnofen.transact.android.v2.model.network.Account;
import com.melnofen.transact.android.v2.model.network.ScheduledDeposit;
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo;
import com.melnofen.transact.android.v2.navigation.ToolbarManager;
import com.melnofen.transact.android.v2.navigation.ToolbarStyle;
import com.melnofen.transact.android.v2.ui.adapter.ScheduledDepositAdapter;
import com.melnofen.transact.android.v2.ui.adapter.TransactionAdapter;
import com.melnofen.transact.android.v2.ui.adapter.binder.ScheduledDepositBinder;
import com.melnofen.transact.android.v2.ui.adapter.binder.TransactionBinder;
import com.melnofen.transact.android.v2.ui.fragment.util.AccessibilityUtils;
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler;
import com.melnofen.transact.android.v2.ui.fragment.util.DateFormatProvider;
import com.melnofen.transact.android.v2.ui.view.AccountDetailCollapseView;
import com.melnofen.transact.android.v2.ui.view.AdapterDividerDelegate;
import com.melnofen.transact.android.v2.ui.view.DividerDecoration;
import com.melnofen.transact.android.v2.ui.view.SortView;
import com.melnofen.transact.android.v2.ui.view.ViewPagerAdapter;
import com.melnofen.transact.android.v2.util.ClickFilter;
import com.melnofen.transact.android.v2.vm.AccountDetailViewModel;
import com.melnofen.transact.android.v2.vm.action.AccountDetailAction;
import com.melnofen.transact.android.v2.vm.state.AccountDetailState;
import com.evernote.android.state.State;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxrelay3.PublishRelay;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;

import javax.inject.Inject;

import kotlin.Unit;

public class AccountDetailFragment extends SignedInFragment implements AddMoneyFragment.DepositSubmittedListener {

    private static final String KEY_ACCOUNT = "KEY_ACCOUNT";
    private static final String KEY_DOES_USER_HAVE_PAYMENT_METHODS = "KEY_DOES_USER_HAVE_PAYMENT_METHODS";
    private static final String KEY_ENVIRONMENT_KEY = "KEY_ENVIRONMENT_KEY";

    public static final String TAG = "AccountDetailFragment";

    /**
     * Cached copy of the last transaction result, replaced on each TRANSACTIONS_RESULT; onResume
     * reads it and the deposit list to decide between redisplaying and a fresh request.
     */
    @State ArrayList<TransactionAdapter.TransactionAdapterItem> transactionList = new ArrayList<>();
    /**
     * First visible row of the transactions list, updated only when scrolling stops and restored
     * in onResume when cached lists exist.
     */
    @State Integer currentTransactionsPosition = 0;
    @State ArrayList<ScheduledDepositAdapter.DepositAdapterItem> depositList = new ArrayList<>();
    @State Integer currentDepositsPosition = 0;


    @Inject AccountDetailViewModel vm;
    @Inject BrandedStyler brandedStyler;
    @Inject RxSchedulers schedulers;
    @Inject DateFormatProvider dateFormatProvider;
    @Inject ILoginPortalInfo portalInfo;
    private Account account;
    private TransactionAdapter transactionAdapter;
    private ScheduledDepositAdapter depositAdapter;
    private Views views;
    private boolean doesUserHavePaymentMethods;

    /**
     * Holds the state and click subscriptions made in onCreateView; onDestroyView clears it so the
     * next view does not receive old events.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Single channel for every user action sent to the view model; a PublishRelay drops values
     * that arrive before vm.attach subscribes to it.
     */
    private PublishRelay<AccountDetailAction> actionStream = PublishRelay.create();

    /**
     * Only the header, pager, tab and add-money views are found in the constructor; the list,
     * empty, error and sort fields stay null until initViewPager fills them from the two inflated
     * pages.
     */
    public class Views {
        View addMoneyContainer;
        RelativeLayout accountDetailContainer;
        RelativeLayout accountDetailBackground;
        AccountDetailCollapseView accountDetailView;
        ViewPager viewPager;
        TabLayout tabLayout;
        TextView addMoneyButton;

        RecyclerView transactions;
        TextView transactionsEmpty;
        View transactionsError;
        SortView transactionsSort;

        RecyclerView scheduledDeposits;
        TextView scheduledDepositsEmpty;
        View depositsError;
        SortView depositsSort;

        public Views(@NonNull View root) {
            accountDetailBackground = root.findViewById(R.id.account_detail_background);
            accountDetailContainer = root.findViewById(R.id.account_details_container);
            accountDetailView = root.findViewById(R.id.collapsing_account_detail);
            viewPager = root.findViewById(R.id.account_detail_view_pager);
            tabLayout = root.findViewById(R.id.account_detail_tab_layout);
            addMoneyButton = root.findViewById(R.id.account_detail_add_money);
            addMoneyContainer = root.findViewById(R.id.account_detail_add_money_container);
        }
    }

    public AccountDetailFragment() {
    }

    /**
     * Arguments are the only source of the account and payment-method flag, because onCreateView
     * reads them back from the bundle. A fragment made without this factory has no arguments, and
     * onCreateView would fail on them.
     */
    public static AccountDetailFragment newInstance(@NonNull Account account, boolean hasPaymentMethods, @NonNull String environmentKey) {
        AccountDetailFragment frag = new AccountDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_ACCOUNT, account);
        args.putBoolean(KEY_DOES_USER_HAVE_PAYMENT_METHODS, hasPaymentMethods);
        args.putString(KEY_ENVIRONMENT_KEY, environmentKey);
        frag.setArguments(args);
        return frag;
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        account = getArguments().getParcelable(KEY_ACCOUNT);
        doesUserHavePaymentMethods = getArguments().getBoolean(KEY_DOES_USER_HAVE_PAYMENT_METHODS);
        View root = FragmentAccountDetailBinding.inflate(inflater).getRoot();


        getToolbarManager().setTitle(account.getName());
        // Adapters are built only when null, so a recreated view reuses the same adapters and
        // their items for as long as this fragment object lives.
        if (transactionAdapter == null) {
            transactionAdapter = new TransactionAdapter(new TransactionBinder(account, dateFormatProvider));
        }
        if (depositAdapter == null) {
            depositAdapter = new ScheduledDepositAdapter(
              new ScheduledDepositBinder(dateFormatProvider, new ScheduledDepositBinder.DepositClickListener() {
                  @Override public void onDepositClick(@NonNull ScheduledDeposit deposit) {
                      actionStream.accept(AccountDetailAction.depositClick(deposit));
                  }
              })
            );
        }

        // The Views holder must exist before the three init calls below, since each of them reads
        // its fields.
        views = new Views(root);

        initViewPager();
        initAddMoneyButton();
        setupCollapsingView(account);

        // The relay is attached before the state subscription starts. onDestroyView detaches it
        // again, so each created view has exactly one attach and one detach.
        vm.attach(actionStream);
        subscriptions.add(vm.stateStream()
                .observeOn(schedulers.mainThread())
                .subscribe(this::handleState));

        // This listener relies on views.transactions, which is set only inside initViewPager. The
        // cast assumes a LinearLayoutManager, and the null check covers a list with no manager
        // set.
        views.transactions.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // only capture the position once scrolling has stopped
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (llm != null) {
                        currentTransactionsPosition = llm.findFirstVisibleItemPosition();
                    }
                }
            }
            @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) { }
        });

        // Same idle-only position capture as the transactions list, stored in
        // currentDepositsPosition for onResume.
        views.scheduledDeposits.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // only capture the position once scrolling has stopped
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (llm != null) {
                        currentDepositsPosition = llm.findFirstVisibleItemPosition();
                    }
                }
            }
            @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) { }
        });


        return root;
    }


    /**
     * viewOnScreen is sent on every resume. If both cached lists are empty, the full details are
     * requested; otherwise the cached lists are resubmitted and each list scrolls back to its
     * saved row. An account with no transactions and no deposits therefore requests again on every
     * resume.
     */
    @Override public void onResume() {
        super.onResume();

        actionStream.accept(AccountDetailAction.viewOnScreen());
        views.accountDetailView.announceForAccessibility(account.getName());

        if (transactionList.isEmpty() && depositList.isEmpty()) {
            actionStream.accept(AccountDetailAction.requestDetails(account, doesUserHavePaymentMethods));
        } else {
            transactionAdapter.submitList(transactionList);
            depositAdapter.submitList(depositList);
            views.transactions.scrollToPosition(currentTransactionsPosition);
            views.scheduledDeposits.scrollToPosition(currentDepositsPosition);
        }
    }

    /**
     * clear() disposes the current subscriptions but leaves the CompositeDisposable usable, so
     * onCreateView can add new ones if the view is created again.
     */
    @Override public void onDestroyView() {
        vm.detach();
        subscriptions.clear();
        super.onDestroyView();
    }

    @Override public void resolveSignedInDependencies(@NonNull SignedInComponent component) {
        component.inject(this);
    }

    @NonNull @Override public ToolbarStyle getToolbarStyle() {
        return new ToolbarStyle.BrandedBehindLogo(brandedStyler);
    }

    @Override public ToolbarManager.UpMode shouldShowUpButton() {
        return ToolbarManager.UpMode.UP;
    }

    /**
     * Called by AddMoneyFragment, which receives this fragment as its listener in
     * SHOW_ADD_DEPOSIT. The receipt goes to the view model together with the account from the
     * arguments.
     */
    @Override public void depositSubmitted(@NonNull DepositResult.Success depositReceipt) {
        actionStream.accept(AccountDetailAction.depositSubmitted(account, depositReceipt));
    }

    /**
     * Each state names one kind of update, and only the views for that update change. Any state
     * value without a case reaches the default branch and throws IllegalArgumentException.
     */
    private void handleState(@NonNull AccountDetailState state) {
        switch (state.getState()) {
            // An empty list shows the empty label and hides the sort bar, while a non-empty list
            // does the reverse. The error view is not touched here; TRANSACTIONS_PROGRESS hides it
            // before the result arrives.
            case TRANSACTIONS_RESULT:
                transactionAdapter.submitList(state.getTransactionList());
                views.transactionsEmpty.setVisibility(state.getTransactionList().isEmpty() ? View.VISIBLE : View.GONE);
                views.transactionsSort.setVisibility(state.getTransactionList().isEmpty() ? View.GONE : View.VISIBLE);
                views.transactionsSort.setAmountSort(state.getAmountSort(), false);
                views.transactionsSort.setDateSort(state.getDateSort(), false);
                views.transactions.scrollToPosition(0);

                // Keep track in case of configuration changes
                transactionList = new ArrayList<>(state.getTransactionList());

                break;
            // Shows the adapter's progress display and the sort bar while hiding the empty and
            // error views, so a retry from the error page clears that page.
            case TRANSACTIONS_PROGRESS:
                transactionAdapter.showProgress();
                views.transactionsEmpty.setVisibility(View.GONE);
                views.transactionsError.setVisibility(View.GONE);
                views.transactionsSort.setVisibility(View.VISIBLE);

                break;
            // The list is emptied and the error view shown, but transactionList keeps its previous
            // contents.
            case TRANSACTIONS_ERROR:
                transactionAdapter.submitList(new ArrayList<>());
                views.transactionsEmpty.setVisibility(View.GONE);
                views.transactionsError.setVisibility(View.VISIBLE);
                views.transactionsSort.setVisibility(View.GONE);

                break;
            case DEPOSITS_PROGRESS:
                depositAdapter.showProgress();
                views.scheduledDepositsEmpty.setVisibility(View.GONE);
                views.depositsError.setVisibility(View.GONE);
                views.depositsSort.setVisibility(View.VISIBLE);

                break;
            // Mirrors TRANSACTIONS_RESULT for deposits, except that both sort setters receive true
            // instead of false. It also updates the deposit cache read by onResume.
            case DEPOSITS_RESULT:
                depositAdapter.submitList(state.getScheduledDepositList());
                views.scheduledDepositsEmpty.setVisibility(state.getScheduledDepositList().isEmpty() ? View.VISIBLE : View.GONE);
                views.depositsSort.setVisibility(state.getScheduledDepositList().isEmpty() ? View.GONE : View.VISIBLE);
                views.depositsSort.setDateSort(state.getDateSort(), true);
                views.depositsSort.setAmountSort(state.getAmountSort(), true);
                views.scheduledDeposits.scrollToPosition(0);

                depositList = new ArrayList<>(state.getScheduledDepositList());
                break;
            // As with transactions, the adapter is emptied but the cached depositList is kept.
            case DEPOSITS_ERROR:
                depositAdapter.submitList(new ArrayList<>());
                views.depositsError.setVisibility(View.VISIBLE);
                views.scheduledDepositsEmpty.setVisibility(View.GONE);
                views.depositsSort.setVisibility(View.GONE);
                break;

            // Opens the add-money dialog with this fragment as its DepositSubmittedListener, which
            // is how depositSubmitted gets called.
            case SHOW_ADD_DEPOSIT:
                AddMoneyFragment.Companion.newInstance(account, this).show(getFragmentManager(), AddMoneyFragment.Companion.getTAG());
                break;
            case SHOW_ADD_MONEY:
                views.addMoneyContainer.setVisibility(state.shouldShowAddMoney() ? View.VISIBLE : View.GONE);
                break;
            // Only the header is redrawn from the state's account; the account field keeps the
            // argument value, and later requests still use it.
            case DISPLAY_ACCOUNT:
                setupCollapsingView(state.getAccount());
                break;
            case SHOW_DEPOSIT_DETAIL:
                getNavigationManager().addFragmentToBackStack(DepositDetailFragment.newInstance(state.getDepositToShow()), DepositDetailFragment.TAG);
                break;
            default:
                // An unknown state type stops the app here rather than being ignored.
                throw new IllegalArgumentException("Don't know how to handle state of type " + state.getState().name() + ". Did you add a new state without a way to handle it?");
        }
    }

    /**
     * Both pages come from the same account_detail_recycler layout, inflated twice, so each page
     * has its own recycler, empty label, error view, sort bar and retry text.
     */
    private void initViewPager() {

        LayoutInflater inflater = LayoutInflater.from(getContext());

        View rvDeposits = inflater.inflate(R.layout.account_detail_recycler, null);
        views.scheduledDeposits = rvDeposits.findViewById(R.id.account_detail_recycler);
        views.depositsError = rvDeposits.findViewById(R.id.account_error);
        views.scheduledDeposits.setAdapter(depositAdapter);
        views.scheduledDeposits.addItemDecoration(new DividerDecoration(requireContext(), R.drawable.default_divider, new AdapterDividerDelegate(depositAdapter)));
        views.scheduledDepositsEmpty = rvDeposits.findViewById(R.id.account_detail_empty);
        views.scheduledDepositsEmpty.setText(R.string.scheduled_deposits_empty);
        views.depositsSort = rvDeposits.findViewById(R.id.account_detail_sort);
        // Sort clicks send the adapter's current items and the bar's current state, so the view
        // model sorts exactly what is shown. The result returns as DEPOSITS_RESULT.
        views.depositsSort.setListener(new SortView.SortListener() {
            @Override public void onAmountClick(@NonNull SortView.SortState currentState) {
                actionStream.accept(AccountDetailAction.sortDepositsAmountClick(depositAdapter.currentItems(), currentState));
            }

            @Override public void onDateClick(@NonNull SortView.SortState currentState) {
                actionStream.accept(AccountDetailAction.sortDepositsDateClick(depositAdapter.currentItems(), currentState));
            }
        });

        TextView depositsRetry = rvDeposits.findViewById(R.id.account_error_retry);
        depositsRetry.setTextColor(brandedStyler.getBrandColor());
        // Tapping the error view re-requests the whole account detail, not only deposits, so both
        // pages reload.
        views.depositsError.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                actionStream.accept(AccountDetailAction.requestDetails(account, doesUserHavePaymentMethods));
            }
        });

        View rvTransactions = inflater.inflate(R.layout.account_detail_recycler, null);
        views.transactions = rvTransactions.findViewById(R.id.account_detail_recycler);
        views.transactions.setAdapter(transactionAdapter);
        views.transactions.addItemDecoration(new DividerDecoration(requireContext(), R.drawable.default_divider, new AdapterDividerDelegate(transactionAdapter)));
        views.transactionsError = rvTransactions.findViewById(R.id.account_error);
        views.transactionsEmpty = rvTransactions.findViewById(R.id.account_detail_empty);
        views.transactionsEmpty.setText(R.string.transactions_empty);
        views.transactionsSort = rvTransactions.findViewById(R.id.account_detail_sort);
        // Same pattern as the deposits sort bar; results return as TRANSACTIONS_RESULT.
        views.transactionsSort.setListener(new SortView.SortListener() {
            @Override public void onAmountClick(@NonNull SortView.SortState currentState) {
                actionStream.accept(AccountDetailAction.sortTransactionsAmountClick(transactionAdapter.currentItems(), currentState));
            }

            @Override public void onDateClick(@NonNull SortView.SortState currentState) {
                actionStream.accept(AccountDetailAction.sortTransactionsDateClick(transactionAdapter.currentItems(), currentState));
            }
        });

        TextView transactionsRetry = rvTransactions.findViewById(R.id.account_error_retry);
        transactionsRetry.setTextColor(brandedStyler.getBrandColor());
        // Same full-detail retry as the deposits error view.
        views.transactionsError.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                actionStream.accept(AccountDetailAction.requestDetails(account, doesUserHavePaymentMethods));
            }
        });


        // The order of pages and titles must match: index 0 is transactions and index 1 is
        // scheduled deposits.
        ViewPagerAdapter adapter = new ViewPagerAdapter(
          new View[] {rvTransactions, rvDeposits},
          new String[] {getString(R.string.transaction_activity), getString(R.string.scheduled_deposits)});

        // setupWithViewPager listens for adapter changes on the pager, so the tabs are built when
        // setAdapter runs on the next line.
        views.tabLayout.setupWithViewPager(views.viewPager);
        views.viewPager.setAdapter(adapter);

    }

    /**
     * Builds the header from an account. It runs once from onCreateView with the argument account,
     * and again for each DISPLAY_ACCOUNT state. The formatter starts from the default locale's
     * currency format and takes the account's currency.
     */
    private void setupCollapsingView(@NonNull Account account) {
        Currency currency = Currency.getInstance(account.getCurrencyCode());
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getCurrencyInstance();
        if (currency != null) {
            formatter.setCurrency(currency);
        }
        // The currency code is shown separately, so the symbol is left out of the amounts
        DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
        symbols.setCurrencySymbol("");
        formatter.setDecimalFormatSymbols(symbols);

        // Night mode paints the three header backgrounds with the behind-logo brand color, uses
        // gray header text, and uses half-white and white tab text for normal and selected tabs.
        // Day mode uses the plain brand color with its matching text color, and the behind-logo
        // color for the selected tab.
        if (brandedStyler.isNightMode()) {
            views.accountDetailBackground.setBackgroundColor(brandedStyler.getBehindLogoBrandColor());
            views.accountDetailView.setBackgroundColor(brandedStyler.getBehindLogoBrandColor());
            views.accountDetailContainer.setBackgroundColor(brandedStyler.getBehindLogoBrandColor());
            views.accountDetailView.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_gray_1));
            views.tabLayout.setTabTextColors(ContextCompat.getColor(requireContext(), R.color.white_50), ContextCompat.getColor(requireContext(), R.color.palette_white));

        } else {
            views.accountDetailBackground.setBackgroundColor(brandedStyler.getBrandColor());
            views.accountDetailView.setBackgroundColor(brandedStyler.getBrandColor());
            views.accountDetailContainer.setBackgroundColor(brandedStyler.getBrandColor());
            views.accountDetailView.setTextColor(brandedStyler.getTextOnBrandColor());
            views.tabLayout.setTabTextColors(ContextCompat.getColor(requireContext(), R.color.hsl_28_gray), brandedStyler.getBehindLogoBrandColor());
        }

        // With an en-US default locale and a balance of 1234.5, the symbol-free formatter yields
        // "1,234.50". The code appears separately through setCurrency.
        String balance = formatter.format(account.getBalance());
        String currencyCode = account.getCurrencyCode();
        // Each limit string puts the formatted amount and the currency code into a string
        // resource. For example, a minimum of 10 in USD is passed in as "10.00" and "USD".
        String minDeposit = getString(R.string.min_deposit_format, formatter.format(account.getDepositMin()), account.getCurrencyCode());
        String maxDeposit = getString(R.string.max_deposit_format, formatter.format(account.getDepositMax()), account.getCurrencyCode());
        String creditLimit = getString(R.string.credit_limit_format, formatter.format(account.getCreditLimit()), account.getCurrencyCode());


        views.accountDetailView.setBalance(balance);
        views.accountDetailView.setMinDeposit(minDeposit);
        views.accountDetailView.setMaxDeposit(maxDeposit);
        views.accountDetailView.setCreditLimit(creditLimit);
        views.accountDetailView.setCurrency(currencyCode);
    }

    /**
     * The button's visibility is driven separately by SHOW_ADD_MONEY states; this method only
     * styles it and wires its clicks.
     */
    private void initAddMoneyButton() {
        AccessibilityUtils.INSTANCE.setButtonStateAndContentDescription(getContext(), views.addMoneyButton, null, Boolean.FALSE);
        brandedStyler.styleSolidBackgroundTextView(views.addMoneyButton, true, true);
        
        // Clicks pass through ClickFilter(300L) before addDepositClick is sent. The subscription
        // sits in subscriptions, so onDestroyView stops it with the view.
        subscriptions.add(RxView
          .clicks(views.addMoneyButton)
          .observeOn(schedulers.mainThread())
          .filter(new ClickFilter<>(300L))
          .subscribe(new Consumer<Unit>() {
              @Override public void accept(@NonNull Unit unit) throws Exception {
                  actionStream.accept(AccountDetailAction.addDepositClick());
              }
          }));
    }
}
