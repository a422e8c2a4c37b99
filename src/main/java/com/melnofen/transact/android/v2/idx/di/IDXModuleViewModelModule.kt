package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.manager.SubmitIdPhotoManager
import com.melnofen.transact.android.v2.idx.mc.viewmodels.AuthorizedWalletProvidersViewModel
import com.melnofen.transact.android.v2.idx.mc.viewmodels.VerifyAuthViewModel
import com.melnofen.transact.android.v2.idx.utils.AppDispatcherProvider
import com.melnofen.transact.android.v2.idx.utils.DispatcherProvider
import com.melnofen.transact.android.v2.idx.viewmodels.AccountDetailViewModel
import com.melnofen.transact.android.v2.idx.viewmodels.AccountTopUpViewModel
import com.melnofen.transact.android.v2.idx.viewmodels.AccountTransactionsViewModel
import com.melnofen.transact.android.v2.idx.viewmodels.AccountsViewModel
import com.melnofen.transact.android.v2.idx.viewmodels.AddMoneyPaymentTransactionViewModel
import com.melnofen.transact.android.v2.idx.viewmodels.ContinueToSignInViewModel
import com.melnofen.transact.android.v2.idx.viewmodels.CredentialDetailViewModel
import com.melnofen.transact.android.v2.idx.viewmodels.CredentialListViewModel
import com.melnofen.transact.android.v2.idx.viewmodels.EnrollDeviceViewModel
import com.melnofen.transact.android.v2.idx.viewmodels.FirebaseRemoteConfigCheckViewModel
import com.melnofen.transact.android.v2.idx.viewmodels.HomeViewModel
import com.melnofen.transact.android.v2.idx.viewmodels.MobileCredentialDetailViewModel
import com.melnofen.transact.android.v2.idx.viewmodels.MoreInformationViewModel
import com.melnofen.transact.android.v2.idx.viewmodels.SamsungSelectDeviceViewModel
import com.melnofen.transact.android.v2.idx.viewmodels.SettingsViewModel
import com.melnofen.transact.android.v2.idx.viewmodels.SitesAndOrgsViewModel
import com.melnofen.transact.android.v2.idx.viewmodels.SubmitIdPhotoViewModel
import com.melnofen.transact.android.v2.idx.viewmodels.TermsAndConditionsSamsungScreenViewModel
import com.melnofen.transact.android.v2.idx.viewmodels.TermsAndConditionsViewModel
import com.melnofen.transact.android.v2.idx.viewmodels.UnprovisionedWatchRowViewModel

import org.koin.core.module.Module

/**
 * This is an extension lambda, not a Module itself, so it only registers anything when it is run
 * on a Module, for example passed as the body of a module { } builder. Every entry is a factory,
 * so each resolution builds a new instance and nothing is shared between callers. That also holds
 * for DispatcherProvider and SubmitIdPhotoManager: two consumers never hold the same object. Each
 * entry is built by its *Definition object, which resolves its managers from the graph only when
 * it is requested, so the order of entries does not matter.
 */
internal val viewModelModuleBlock: Module.() -> Unit = {
    factory<DispatcherProvider> { AppDispatcherProvider() }
    factory(definition = SitesAndOrgsViewModelDefinition)
    factory(definition = MobileCredentialDetailViewModelDefinition)
    factory(definition = HomeViewModelDefinition)
    factory(definition = AccountTopUpViewModelDefinition)
    factory(definition = AccountsViewModelDefinition)
    factory(definition = AccountTransactionsViewModelDefinition)
    factory(definition = AccountDetailViewModelDefinition)
    factory(definition = CredentialListViewModelDefinition)
    factory(definition = CredentialDetailViewModelDefinition)
    factory(definition = VerifyAuthViewModelDefinition)
    factory(definition = EnrollDeviceViewModelDefinition)
    factory(definition = SettingsViewModelDefinition)
    factory(definition = SubmitIdPhotoManagerDefinition)
    factory(definition = ContinueToSignInViewModelDefinition)
    factory(definition = FirebaseRemoteConfigCheckViewModelDefinition)
    factory(definition = AuthorizedWalletProvidersViewModelDefinition)
    factory(definition = TermsAndConditionsViewModelDefinition)
    factory(definition = TermsAndConditionsSamsungScreenViewModelDefinition)
    factory(definition = SamsungSelectDeviceViewModelDefinition)
    factory(definition = UnprovisionedWatchRowViewModelDefinition)
    factory(definition = AddMoneyPaymentTransactionViewModelDefinition)
    factory(definition = MoreInformationViewModelDefinition)
    factory(definition = SubmitIdPhotoViewModelDefinition)
}
