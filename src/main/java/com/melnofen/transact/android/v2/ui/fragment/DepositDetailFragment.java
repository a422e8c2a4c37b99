/*
 * Shows one scheduled deposit's status, next date, amount and card digits, and lets the user
 * cancel the deposit from the menu. The deposit comes in as a parcelable argument. onCreateView
 * attaches the view model to an action relay and observes its state on the main thread; onResume
 * asks for the detail, and the cancel menu item sends a cancel action. handleState switches
 * between skeleton progress, shaded progress, the filled detail and error messages, and after a
 * successful cancel shows a snackbar and pops the back stack. The last loaded detail is kept in a
 * @State field and sent back with every viewOnScreen action.
 */
package com.melnofen.transact.android.v2.ui.fragment;

import android.os.Bundle;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.dataControl.network.scheduler.RxSchedulers;
import com.melnofen.transact.android.v2.databinding.FragmentDepositDetailBinding;
import com.melnofen.transact.android.v2.di.component.SignedInComponent;
import com.melnofen.transact.android.v2.model.network.DepositDetail;
import com.melnofen.transact.android.v2.model.network.ScheduledDeposit;
import com.melnofen.transact.android.v2.navigation.ToolbarManager;
import com.melnofen.transact.android.v2.navigation.ToolbarStyle;
import com.melnofen.transact.android.v2.vm.DepositDetailViewModel;
import com.melnofen.transact.android.v2.vm.action.DepositDetailAction;
import com.melnofen.transact.android.v2.vm.state.DepositDetailState;
import com.evernote.android.state.State;
import com.google.android.material.snackbar.Snackbar;
import com.jakewharton.rxrelay3.PublishRelay;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Currency;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Shows {@link DepositDetail}
 */
public class DepositDetailFragment extends SignedInFragment {

    public static final String TAG = DepositDetailFragment.class.getCanonicalName();
    /**
     * Argument key for the ScheduledDeposit that newInstance writes and onCreateView reads back.
     */
    private static final String KEY_DEPOSIT = "intro_deposit";
    private static final String OUTPUT_DATE_FORMAT = "MM/dd/yyyy";
    /**
     * Pattern used to parse the deposit's next scheduled date after formatDate has cut its
     * fraction to three digits.
     */
    private static final String SCHEDULED_DEPOSIT_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    /**
     * Set from each RESULT state and passed with every viewOnScreen action from onResume; the
     * error retry passes null instead of this value.
     */
    @State
    @Nullable
    DepositDetail depositDetail;
    @Inject
    DepositDetailViewModel vm;
    @Inject
    RxSchedulers schedulers;
    /**
     * Created once with the fragment and only cleared in onDestroyView, so the same container is
     * reused when the view is created again.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();
    private PublishRelay<DepositDetailAction> actionStream = PublishRelay.create();

    private ScheduledDeposit scheduledDeposit;
    private Views views;

    /**
     * Create a new {@link DepositDetailFragment}
     * @param deposit The deposit to show details for
     * @return The created {@link DepositDetailFragment}
     */
    public static DepositDetailFragment newInstance(@NonNull ScheduledDeposit deposit) {
        DepositDetailFragment fragment = new DepositDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_DEPOSIT, deposit);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        scheduledDeposit = getArguments().getParcelable(KEY_DEPOSIT);
        FragmentDepositDetailBinding binding = FragmentDepositDetailBinding.inflate(inflater);
        View view = binding.getRoot();

        views = new Views(view);
        vm.attach(actionStream);
        subscriptions.add(vm.stateStream()
                .observeOn(schedulers.mainThread())
                .subscribe(new Consumer<DepositDetailState>() {
                    @Override
                    public void accept(final DepositDetailState state) throws Exception {
                        handleState(state);
                    }
                }));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume with the deposit from the arguments and the last loaded detail,
        // which stays null until a RESULT has been received or restored.
        actionStream.accept(DepositDetailAction.viewOnScreen(scheduledDeposit, depositDetail));
    }

    @Override
    public void onDestroyView() {
        vm.detach();
        subscriptions.clear();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the cancel item to the menu; onOptionsItemSelected handles only that item and
        // returns false for every other id.
        inflater.inflate(R.menu.menu_deposit_detail, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_cancel_deposit:
                actionStream.accept(DepositDetailAction.cancelDepositClick(scheduledDeposit));
                return true;
        }

        return false;
    }

    @Override
    public void resolveSignedInDependencies(@NonNull SignedInComponent component) {
        component.inject(this);
    }

    @NonNull
    @Override
    public ToolbarStyle getToolbarStyle() {
        return new ToolbarStyle.Branded(brandedStyler);
    }

    @Override
    public ToolbarManager.UpMode shouldShowUpButton() {
        return ToolbarManager.UpMode.UP;
    }

    private void handleState(@NonNull DepositDetailState state) {
        switch (state.getState()) {
            case RESULT:
                showProgress(false);
                // Stores the result in the field and shows it in one step, so a later onResume
                // sends this detail along.
                displayDepositDetail(depositDetail = state.getResult());
                break;
            case DEPOSIT_ERROR:
                showShadedProgress(false);
                showError(state.getError(), R.string.deposit_details, new Retry() {
                    @Override
                    public void onRetry() {
                        // Retry sends null as the detail, so the view model gets no earlier detail
                        // with this request.
                        actionStream.accept(DepositDetailAction.viewOnScreen(scheduledDeposit, null));
                    }
                });
                break;
            case SKELETON_PROGRESS:
                showProgress(true);
                break;
            case FULL_PROGRESS:
                showShadedProgress(true);
                break;
            case CANCEL_ERROR:
                showShadedProgress(false);
                toast(getString(R.string.cancel_deposit_error));
                break;
            case CANCEL_SUCCESS:
                showShadedProgress(false);
                // getView() is non-null here because state is observed only between onCreateView
                // and onDestroyView; the snackbar is shown before the screen is popped.
                Snackbar.make(getView(), R.string.cancel_deposit_success, Snackbar.LENGTH_SHORT).show();
                getNavigationManager().popBackStack();
                break;
            default:
                // Any state without a case fails fast, so each new state type needs its own branch
                // here.
                throw new IllegalArgumentException("Don't know how to handle state of type " + state.getState().name() + ". Did you add a new state without a way to handle it?");
        }
    }

    private void displayDepositDetail(@NonNull DepositDetail depositDetail) {

        views.status.setText(depositDetail.getReadableState());
        views.dateScheduled.setText(formatDate(depositDetail.getNextScheduledDate()));
        views.amount.setText(formatBalance(depositDetail.getAmount(), depositDetail.getCurrencyCode()));
        views.paymentMethod.setText(depositDetail.getCardDigits());
    }

    @NonNull
    private String formatDate(@NonNull String date) {

        String formatted;
        try {
            // The regex keeps only the first three fraction digits, because otherwise all the
            // fraction digits would be read as one millisecond count: .1234567 would add about
            // 20.6 minutes instead of 0.123 seconds. Both formats use the default locale and time
            // zone. A string that still fails to parse is logged and shown as an empty date.
            formatted = new SimpleDateFormat(OUTPUT_DATE_FORMAT).format(
                    new SimpleDateFormat(SCHEDULED_DEPOSIT_FORMAT).parse(date.replaceFirst("(\\.\\d{3})\\d+", "$1")));
        } catch (ParseException e) {
            Timber.e(e);
            formatted = "";
        }
        return formatted;
    }

    @NonNull
    private String formatBalance(double balance, @NonNull String currencyCode) {

        Currency usd = Currency.getInstance(currencyCode);
        if (usd == null) {
            return "";
        }

        // Uses the default locale's currency format with the deposit's currency, so symbol
        // placement follows the device. The code is appended again after the number and the sign
        // is dropped: -25.5 in USD shows as $25.50 USD in a US locale.
        DecimalFormat currencyFormat = (DecimalFormat) NumberFormat.getCurrencyInstance();
        currencyFormat.setCurrency(usd);

        return String.format("%1$s %2$s", currencyFormat.format(Math.abs(balance)), currencyCode);
    }

    private void showProgress(boolean progress) {

        // Both fades run together, so the content and the skeleton progress cross-fade as the
        // visibilities below swap.
        TransitionManager.beginDelayedTransition(views.root, new TransitionSet()
                .setOrdering(TransitionSet.ORDERING_TOGETHER)
                .addTransition(new Fade(Fade.IN))
                .addTransition(new Fade(Fade.OUT))
        );

        views.contentContainer.setVisibility(progress ? View.GONE : View.VISIBLE);
        views.progress.setVisibility(progress ? View.VISIBLE : View.GONE);
    }

    /**
     * Views looked up once per onCreateView; root is the inflated root and serves as the scene
     * root for the progress transitions.
     */
    public class Views {
        ViewGroup root;
        View contentContainer;
        TextView status, dateScheduled, amount, paymentMethod;
        View progress;

        public Views(@NonNull View rootView) {
            root = (ViewGroup) rootView;
            contentContainer = rootView.findViewById(R.id.deposit_detail_content_container);
            status = rootView.findViewById(R.id.deposit_detail_status);
            dateScheduled = rootView.findViewById(R.id.deposit_detail_date_scheduled);
            amount = rootView.findViewById(R.id.deposit_detail_amount);
            paymentMethod = rootView.findViewById(R.id.deposit_detail_payment_method);
            progress = rootView.findViewById(R.id.deposit_detail_progress);
        }
    }
}
