/*
 * Shows the accounts that have low-balance alerts, using one loop between this fragment and
 * LowBalanceAlertsViewModel. Lifecycle events, list taps and callbacks from the configuration
 * dialog all become LowBalanceAlertAction values on actionStream. The view model is attached to
 * that relay and sends back states, which handleState turns into progress, empty, error or list
 * views, or into opening LowBalanceConfigurationFragment. The items last shown are kept in
 * currentItems and saved with instance state, then passed back in ViewStarted. Both subscriptions
 * live only as long as the view: they start in onViewCreated and are cleared in onDestroyView.
 */
package com.melnofen.transact.android.v2.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.databinding.FragmentLowBalanceAlertsBinding
import com.melnofen.transact.android.v2.di.component.SignedInComponent
import com.melnofen.transact.android.v2.model.domain.LowBalanceAccount
import com.melnofen.transact.android.v2.model.domain.LowBalanceResponse
import com.melnofen.transact.android.v2.navigation.ToolbarManager
import com.melnofen.transact.android.v2.navigation.ToolbarStyle
import com.melnofen.transact.android.v2.ui.adapter.LowBalanceAccountAdapterItem
import com.melnofen.transact.android.v2.ui.adapter.LowBalanceAccountsAdapter
import com.melnofen.transact.android.v2.ui.view.TransactDialog
import com.melnofen.transact.android.v2.ui.view.TransactDialogViewBinding
import com.melnofen.transact.android.v2.util.filterEmissions
import com.melnofen.transact.android.v2.vm.LowBalanceAlertAction
import com.melnofen.transact.android.v2.vm.LowBalanceAlertState
import com.melnofen.transact.android.v2.vm.LowBalanceAlertsViewModel
import com.evernote.android.state.State
import com.evernote.android.state.bundlers.BundlerListParcelable
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class LowBalanceAlertsFragment : SignedInFragment(), LowBalanceConfigurationFragment.LowBalanceUpdatedListener {

    @Inject
    lateinit var vm: LowBalanceAlertsViewModel
    /**
     * Cleared rather than disposed in onDestroyView, so the same container can take new
     * subscriptions when the view is created again.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * A PublishRelay does not replay, so an action sent before anything subscribes is lost;
     * onViewCreated sends ViewStarted only after vm.attach and the state subscription.
     */
    private val actionStream = PublishRelay.create<LowBalanceAlertAction>()

    /**
     * Lazy, so brandedStyler is first read when initViews sets the adapter on the recycler.
     */
    private val adapter by lazy {
        LowBalanceAccountsAdapter(brandedStyler)
    }

    private var _binding: FragmentLowBalanceAlertsBinding? = null
    /**
     * Only valid between onCreateView and the end of onDestroyView; outside that window the !!
     * throws.
     */
    private val binding: FragmentLowBalanceAlertsBinding get() = _binding!!

    /**
     * Saved and restored through the state library with a parcelable-list bundler, so the last
     * list shown survives recreation and is passed back in ViewStarted.
     */
    @State(BundlerListParcelable::class)
    var currentItems: List<LowBalanceAccountAdapterItem>? = null

    override val toolbarStyle: ToolbarStyle.BrandedBehindLogo
        get() = ToolbarStyle.BrandedBehindLogo(brandedStyler)

    override fun shouldShowUpButton(): ToolbarManager.UpMode = ToolbarManager.UpMode.UP

    override fun resolveSignedInDependencies(component: SignedInComponent) {
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLowBalanceAlertsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        vm.attach(actionStream)
        vm.stateObservable.subscribe { handleState(it) }.addTo(subscriptions)
        // Sent last so the view model already holds the relay and states already have a
        // subscriber; currentItems is null on a first start.
        actionStream.accept(LowBalanceAlertAction.ViewStarted(currentItems))
    }

    private fun initViews() {
        binding.lbaProgress.setSpinnerColor(brandedStyler.brandColor)
        binding.lbaRecycler.adapter = adapter
        // Each tap carries the adapter's whole current list as well as the tapped account and its
        // saved payment methods.
        val clicks = adapter.clickStream.filterEmissions().map { item ->
            LowBalanceAlertAction.AccountClick(item.account, item.savedPaymentMethods, adapter.currentList)
        }
        clicks.subscribe(actionStream).addTo(subscriptions)
    }

    override fun onResume() {
        super.onResume()
        toolbarManager.setTitle(getString(R.string.title_low_balance_alerts))
        actionStream.accept(LowBalanceAlertAction.ViewOnScreen)
    }

    /**
     * The view model is detached and the subscriptions cleared before the binding is dropped, so
     * no state reaches handleState once binding would throw. Unsetting the adapter drops the
     * recycler's hold on it.
     */
    override fun onDestroyView() {
        vm.detach()
        subscriptions.clear()
        binding.lbaRecycler.adapter = null
        super.onDestroyView()
        _binding = null
    }

    /**
     * Called by the configuration dialog, which is opened with this fragment as its target, and
     * paired with the list currently on screen.
     */
    override fun lowBalanceAccountUpdated(updatedAccount: LowBalanceAccount) {
        actionStream.accept(LowBalanceAlertAction.AccountUpdated(updatedAccount, adapter.currentList))
    }

    /**
     * Shows the error first. If the failed update still returned a response, AccountRefreshed
     * passes it on so the list can be updated.
     */
    override fun lowBalanceAccountHasError(updatedAccount: LowBalanceAccount, title: String, message: String, lowBalanceResponse: LowBalanceResponse?) {
        TransactDialog.create(
            requireContext(),
            TransactDialogViewBinding(
                title = title,
                message = message,
                confirm = getString(R.string.okay),
                brandedStyler = brandedStyler
            )
        ).show()
        lowBalanceResponse?.let { response ->
            actionStream.accept(LowBalanceAlertAction.AccountRefreshed(response))
        }
    }

    /**
     * An exhaustive when over the state types; a new state type will not compile until it is
     * handled here.
     */
    private fun handleState(state: LowBalanceAlertState) {
        when (state) {
            LowBalanceAlertState.ShowProgress -> showProgress()
            LowBalanceAlertState.ShowEmpty -> showEmpty()
            is LowBalanceAlertState.ShowError -> showError(state)
            is LowBalanceAlertState.ShowAccounts -> showAccounts(state)
            is LowBalanceAlertState.NavigateAccountDetail -> navigateAccountDetail(state)
        }
    }

    /**
     * showNow commits the dialog transaction at once instead of queueing it.
     */
    private fun navigateAccountDetail(state: LowBalanceAlertState.NavigateAccountDetail) {
        LowBalanceConfigurationFragment.newInstance(
            LowBalanceConfigurationFragment.Arguments(
                state.account, state.paymentMethods, state.aggregatedSmsAlerts, state.aggregatedEmailAlerts
            ), target = this
        ).showNow(requireFragmentManager(), LowBalanceConfigurationFragment.TAG)
    }

    /**
     * Stores the items so they are saved with instance state; submitList then compares them with
     * the old list.
     */
    private fun showAccounts(state: LowBalanceAlertState.ShowAccounts) {
        binding.lbaProgress.visibility = GONE
        binding.lbaEmpty.visibility = GONE
        currentItems = state.items
        adapter.submitList(state.items)
    }

    private fun showEmpty() {
        binding.lbaProgress.visibility = GONE
        binding.lbaEmpty.visibility = VISIBLE
    }

    private fun showProgress() {
        binding.lbaProgress.visibility = VISIBLE
        binding.lbaEmpty.visibility = GONE
    }

    /**
     * Shows the empty view under the error; the error's retry callback sends RetryClick into the
     * same action stream.
     */
    private fun showError(state: LowBalanceAlertState.ShowError) {
        showEmpty()
        showError(
            state.error,
            R.string.title_low_balance_alerts,
            object : Retry {
                override fun onRetry() {
                    actionStream.accept(LowBalanceAlertAction.RetryClick)
                }
            }
        )
    }

    companion object {
        val TAG: String = LowBalanceAlertsFragment::class.java.simpleName
        fun newInstance() = LowBalanceAlertsFragment()
    }

}
