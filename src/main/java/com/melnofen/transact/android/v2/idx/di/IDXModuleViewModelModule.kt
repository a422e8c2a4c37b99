package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.manager.SubmitIdPhotoManager
import com.melnofen.transact.android.v2.idx.mc.viewmodels.AuthorizedWalletProvidersViewModel
import com.melnofen.transact.android.v2.idx.mc.viewmodels.VerifyAuthViewModel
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
 * for DispatcherProvider and SubmitIdPhotoManager: two consumers never hold the same object. All
 * constructors take no arguments, so no entry resolves another from the graph, and the order of
 * entries does not matter.
 */
internal val viewModelModule: Module.() -> Unit = {
    factory { DispatcherProvider() }
    factory { SitesAndOrgsViewModel() }
    factory { MobileCredentialDetailViewModel() }
    factory { HomeViewModel() }
    factory { AccountTopUpViewModel () }
    factory { AccountsViewModel () }
    factory { AccountTransactionsViewModel() }
    factory { AccountDetailViewModel() }
    factory { CredentialListViewModel() }
    factory { CredentialDetailViewModel() }
    factory { VerifyAuthViewModel() }
    factory { EnrollDeviceViewModel() }
    factory { SettingsViewModel() }
    factory { SubmitIdPhotoManager() }
    factory { ContinueToSignInViewModel() }
    factory { FirebaseRemoteConfigCheckViewModel() }
    factory { AuthorizedWalletProvidersViewModel() }
    factory { TermsAndConditionsViewModel() }
    factory { TermsAndConditionsSamsungScreenViewModel() }
    factory { SamsungSelectDeviceViewModel() }
    factory { UnprovisionedWatchRowViewModel() }
    factory { AddMoneyPaymentTransactionViewModel() }
    factory { MoreInformationViewModel() }
    factory { SubmitIdPhotoViewModel() }
}
