/*
 * Registers 27 manager and helper types with a Koin Module by building each BeanDefinition
 * directly. Each block pairs a class with its definition function and picks Singleton or Factory.
 * It then wraps the definition in the matching instance factory and indexes it in the module under
 * that class. Singletons are also queued for eager creation when the module asks for it. The
 * file-level suppressions and the KoinInternalApi opt-in let this code reach internal Koin members
 * such as indexPrimaryType, _createdAtStart and prepareForCreationAtStart.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.manager.AccountDetailManager
import com.melnofen.transact.android.v2.idx.manager.AddMoneyManager
import com.melnofen.transact.android.v2.idx.manager.AddMoneyPaymentStatusManager
import com.melnofen.transact.android.v2.idx.manager.AuthManager
import com.melnofen.transact.android.v2.idx.manager.BarcodeManager
import com.melnofen.transact.android.v2.idx.manager.CardholderMappingManager
import com.melnofen.transact.android.v2.idx.manager.CredentialDetailManager
import com.melnofen.transact.android.v2.idx.manager.CredentialsListManager
import com.melnofen.transact.android.v2.idx.manager.CwApiManager
import com.melnofen.transact.android.v2.idx.manager.DataStoreManager
import com.melnofen.transact.android.v2.idx.manager.EnvironmentManager
import com.melnofen.transact.android.v2.idx.manager.IAccountsManager
import com.melnofen.transact.android.v2.idx.manager.IdxAuthManager
import com.melnofen.transact.android.v2.idx.manager.MobileCredentialManager
import com.melnofen.transact.android.v2.idx.manager.SamsungAidlManager
import com.melnofen.transact.android.v2.idx.manager.SamsungEnrollApiManager
import com.melnofen.transact.android.v2.idx.manager.SamsungTermsAndConditionsManager
import com.melnofen.transact.android.v2.idx.manager.SiteFeaturesManager
import com.melnofen.transact.android.v2.idx.manager.ThemeManager
import com.melnofen.transact.android.v2.idx.manager.TokenManager
import com.melnofen.transact.android.v2.idx.manager.WatchEligibilityManager
import com.melnofen.transact.android.v2.idx.mc.manager.AuthorizedWalletsManager
import com.melnofen.transact.android.v2.idx.mc.manager.EnrollDeviceManager
import com.melnofen.transact.android.v2.idx.mc.manager.VerifyAuthManager
import com.melnofen.transact.android.v2.idx.network.models.IdxJWTDecoder
import com.melnofen.transact.android.v2.idx.utils.TokenHelper
import com.melnofen.transact.android.v2.utils.BluetoothStateProvider
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind.Factory
import org.koin.core.definition.Kind.Singleton
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry.Companion.rootScopeQualifier
import kotlin.jvm.internal.Lambda

/**
 * Extends kotlin.jvm.internal.Lambda with arity 1 and implements Function1<Module, Unit>, so the
 * object itself is a function value that takes a Module. It holds no state of its own. Applying it
 * to another module registers the same 27 mappings there as well.
 */
internal object ManagerModuleLambda : Lambda<Unit>(1), Function1<Module, Unit> {
    /**
     * Runs each registration in order against the given module. Every definition uses
     * rootScopeQualifier, a null qualifier and an empty secondary-type list, so each type resolves
     * only by its exact class with no name, for example get<IAccountsManager>(), and not through a
     * supertype. SingleInstanceFactory builds once and hands every later request the cached
     * instance. FactoryInstanceFactory calls the definition again on every request, so two
     * injections of AccountDetailManager are separate objects. Of the 27 blocks, 15 are Singleton
     * and 12 are Factory.
     */
    override fun invoke(module: Module) {
        /*
         * AuthManager
         */
        BeanDefinition<AuthManager>(
            rootScopeQualifier, AuthManager::class, null,
            AuthManagerDefinition, Singleton, emptyList()
        )
            .let { SingleInstanceFactory(it) }
            .also { module.indexPrimaryType(it) }
            .also { if (module._createdAtStart) module.prepareForCreationAtStart(it) }
            .let { KoinDefinition(module, it) }

        /*
         * IdxAuthManager
         */
        BeanDefinition<IdxAuthManager>(
            rootScopeQualifier, IdxAuthManager::class, null,
            IdxAuthManagerDefinition, Singleton, emptyList()
        )
            .let { SingleInstanceFactory(it) }
            .also { module.indexPrimaryType(it) }
            .also { if (module._createdAtStart) module.prepareForCreationAtStart(it) }
            .let { KoinDefinition(module, it) }

        /*
         * IAccountsManager
         */
        BeanDefinition<IAccountsManager>(
            rootScopeQualifier, IAccountsManager::class, null,
            AccountsManagerDefinition, Factory, emptyList()
        )
            .let { FactoryInstanceFactory(it) }
            .also { module.indexPrimaryType(it) }
            .let { KoinDefinition(module, it) }

        /*
         * TokenHelper
         */
        BeanDefinition<TokenHelper>(
            rootScopeQualifier, TokenHelper::class, null,
            TokenHelperDefinition, Singleton, emptyList()
        )
            .let { SingleInstanceFactory(it) }
            .also { module.indexPrimaryType(it) }
            .also { if (module._createdAtStart) module.prepareForCreationAtStart(it) }
            .let { KoinDefinition(module, it) }

        /*
         * Account Detail
         */
        BeanDefinition<AccountDetailManager>(
                rootScopeQualifier, AccountDetailManager::class, null,
                AccountDetailManagerDefinition, Factory, emptyList()
        )
                .let { FactoryInstanceFactory(it) }
                .also { module.indexPrimaryType(it) }
                .let { KoinDefinition(module, it) }

        /*
        * Data Store
        */
        BeanDefinition<DataStoreManager>(
                rootScopeQualifier, DataStoreManager::class, null,
                DataStoreManagerDefinition, Singleton, emptyList()
        )
                .let { SingleInstanceFactory(it) }
                .also { module.indexPrimaryType(it) }
                .also { if (module._createdAtStart) module.prepareForCreationAtStart(it) }
                .let { KoinDefinition(module, it) }

        /*
         * Credential List
         */
        BeanDefinition<CredentialsListManager>(
                rootScopeQualifier, CredentialsListManager::class, null,
                CredentialsListManagerDefinition, Factory, emptyList()
        )
                .let { FactoryInstanceFactory(it) }
                .also { module.indexPrimaryType(it) }
                .let { KoinDefinition(module, it) }

        /*
         * Credential Details
         */
        BeanDefinition<CredentialDetailManager>(
            rootScopeQualifier, CredentialDetailManager::class, null,
            CredentialDetailManagerDefinition, Factory, emptyList()
        )
            .let { FactoryInstanceFactory(it) }
            .also { module.indexPrimaryType(it) }
            .let { KoinDefinition(module, it) }
        /*
         * Cardholder Mapping
         */
        BeanDefinition<CardholderMappingManager>(
                rootScopeQualifier, CardholderMappingManager::class, null,
                CardholderMappingManagerFactory, Factory, emptyList()
        )
                .let { FactoryInstanceFactory(it) }
                .also { module.indexPrimaryType(it) }
                .let { KoinDefinition(module, it) }

        /*
         * ThemeManager
         */
        BeanDefinition<ThemeManager>(
                rootScopeQualifier, ThemeManager::class, null,
                ThemeManagerDefinition, Singleton, emptyList()
        )
                .let { SingleInstanceFactory(it) }
                .also { module.indexPrimaryType(it) }
                .also { if(module._createdAtStart) module.prepareForCreationAtStart(it) }
                .let { KoinDefinition(module, it) }

        /*
         * Verify Auth
         */
        BeanDefinition<VerifyAuthManager>(
            rootScopeQualifier, VerifyAuthManager::class, null,
            VerifyAuthManagerDefinition, Factory, emptyList()
        )
            .let { FactoryInstanceFactory(it) }
            .also { module.indexPrimaryType(it) }
            .let { KoinDefinition(module, it) }
        /*
         * Enroll a device
        */
        BeanDefinition<EnrollDeviceManager>(
            rootScopeQualifier, EnrollDeviceManager::class, null,
            EnrollDeviceManagerDefinition, Factory, emptyList()
        )
            .let { FactoryInstanceFactory(it) }
            .also { module.indexPrimaryType(it) }
            .let { KoinDefinition(module, it) }

        /*
         * EnvironmentManager
         */
        BeanDefinition<EnvironmentManager>(
            rootScopeQualifier, EnvironmentManager::class, null,
            EnvironmentManagerDefinition, Singleton, emptyList()
        )
            .let { SingleInstanceFactory(it) }
            .also { module.indexPrimaryType(it) }
            .also { if(module._createdAtStart) module.prepareForCreationAtStart(it) }
            .let { KoinDefinition(module, it) }

        /*
         * Mobile Credential manager
         */
        BeanDefinition<MobileCredentialManager>(
            rootScopeQualifier, MobileCredentialManager::class, null,
            MobileCredentialManagerDefinition, Factory, emptyList()
        )
            .let { FactoryInstanceFactory(it) }
            .also { module.indexPrimaryType(it) }
            .let { KoinDefinition(module, it) }

        /*
         * Samsung Enroll APi Manager
         */
        BeanDefinition<SamsungEnrollApiManager>(
            rootScopeQualifier, SamsungEnrollApiManager::class, null,
            SamsungEnrollApiManagerDefinition, Factory, emptyList()
        )
            .let { FactoryInstanceFactory(it) }
            .also { module.indexPrimaryType(it) }
            .let { KoinDefinition(module, it) }

        // SamsungTermsAndConditionsManager is a Singleton, while the neighbouring
        // SamsungEnrollApiManager is a Factory. Every holder of the terms manager therefore shares
        // one instance and any state in it, whereas each enroll-API request gets a fresh object.
        // When the module was created with createdAtStart true, prepareForCreationAtStart queues
        // this factory so Koin builds it while starting. Otherwise it is built on first
        // resolution.
        BeanDefinition<SamsungTermsAndConditionsManager>(
            rootScopeQualifier, SamsungTermsAndConditionsManager::class, null,
            SamsungTermsAndConditionsManagerDefinition, Singleton, emptyList()
        )
            .let { SingleInstanceFactory(it) }
            .also { module.indexPrimaryType(it) }
            .also { if(module._createdAtStart) module.prepareForCreationAtStart(it) }
            .let { KoinDefinition(module, it) }

        // AddMoneyManager is registered as a root-scope Singleton, so one instance lives as long
        // as the Koin container and is shared by every caller that resolves it. The
        // prepareForCreationAtStart step appears only in Singleton blocks, since a Factory kind
        // has no single instance to build in advance.
        BeanDefinition<AddMoneyManager>(
            rootScopeQualifier, AddMoneyManager::class, null,
            AddMoneyManagerDefinition, Singleton, emptyList()
        )
            .let { SingleInstanceFactory(it) }
            .also { module.indexPrimaryType(it) }
            .also { if(module._createdAtStart) module.prepareForCreationAtStart(it) }
            .let { KoinDefinition(module, it) }

        // AddMoneyPaymentStatusManager follows the same Singleton pattern as AddMoneyManager
        // above, each with its own definition function and its own mapping key, so resolving one
        // never yields the other. Changing either to Factory means swapping SingleInstanceFactory
        // for FactoryInstanceFactory and dropping the createdAtStart step together, as the Factory
        // blocks in this method show.
        BeanDefinition<AddMoneyPaymentStatusManager>(
            rootScopeQualifier, AddMoneyPaymentStatusManager::class, null,
            AddMoneyPaymentStatusManagerDefinition, Singleton, emptyList()
        )
            .let { SingleInstanceFactory(it) }
            .also { module.indexPrimaryType(it) }
            .also { if(module._createdAtStart) module.prepareForCreationAtStart(it) }
            .let { KoinDefinition(module, it) }

        /*
         * Samsung AIDL Manager
         */
        BeanDefinition<SamsungAidlManager>(
            rootScopeQualifier, SamsungAidlManager::class, null,
            SamsungAidlManagerDefinition, Singleton, emptyList()
        )
            .let { SingleInstanceFactory(it) }
            .also { module.indexPrimaryType(it) }
            .also { if(module._createdAtStart) module.prepareForCreationAtStart(it) }
            .let { KoinDefinition(module, it) }

        /*
         * BluetoothStateProvider
         */
        BeanDefinition<BluetoothStateProvider>(
            rootScopeQualifier, BluetoothStateProvider::class, null,
            BluetoothStateProviderDefinition, Singleton, emptyList()
        )
            .let { SingleInstanceFactory(it) }
            .also { module.indexPrimaryType(it) }
            .also { if(module._createdAtStart) module.prepareForCreationAtStart(it) }
            .let { KoinDefinition(module, it) }

        /*
         * Site Features
         */
        BeanDefinition<SiteFeaturesManager>(
            rootScopeQualifier, SiteFeaturesManager::class, null,
            SiteFeaturesManagerDefinition, Factory, emptyList()
        )
            .let { FactoryInstanceFactory(it) }
            .also { module.indexPrimaryType(it) }
            .let { KoinDefinition(module, it) }

        /*
         * Token Manager
        */
        BeanDefinition<TokenManager>(
            rootScopeQualifier, TokenManager::class, null,
            TokenManagerDefinition, Singleton, emptyList()
        )
            .let { SingleInstanceFactory(it) }
            .also { module.indexPrimaryType(it) }
            .also { if(module._createdAtStart) module.prepareForCreationAtStart(it) }
            .let { KoinDefinition(module, it) }

        /*
         * IdxJWTDecoder
         */
        BeanDefinition<IdxJWTDecoder>(
            rootScopeQualifier, IdxJWTDecoder::class, null,
            IdxJwtDecoderDefinition, Factory, emptyList()
        )
            .let { FactoryInstanceFactory(it) }
            .also { module.indexPrimaryType(it) }
            .let { KoinDefinition(module, it) }

        /*
         * CW-API-Manager
         */
        BeanDefinition<CwApiManager>(
                rootScopeQualifier, CwApiManager::class, null,
                CwApiManagerDefinition, Singleton, emptyList()
        )
                .let { SingleInstanceFactory(it) }
                .also { module.indexPrimaryType(it) }
                .also { if(module._createdAtStart) module.prepareForCreationAtStart(it) }
                .let { KoinDefinition(module, it) }


        // AuthorizedWalletsManager comes from the mc.manager package, like VerifyAuthManager and
        // EnrollDeviceManager, and all three are registered as Factory. Each resolution therefore
        // runs AuthorizedWalletsManagerDefinition anew, and no instance is cached in the root
        // scope. Factory blocks skip the createdAtStart check, so even an eager module leaves
        // these types to be built on demand.
        BeanDefinition<AuthorizedWalletsManager>(
            rootScopeQualifier, AuthorizedWalletsManager::class, null,
            AuthorizedWalletsManagerDefinition, Factory, emptyList()
        )
            .let { FactoryInstanceFactory(it) }
            .also { module.indexPrimaryType(it) }
            .let { KoinDefinition(module, it) }

        /*
         * Watch Eligibility
         */
        BeanDefinition<WatchEligibilityManager>(
            rootScopeQualifier, WatchEligibilityManager::class, null,
            WatchEligibilityManagerDefinition, Singleton, emptyList()
        )
            .let { SingleInstanceFactory(it) }
            .also { module.indexPrimaryType(it) }
            .also { if(module._createdAtStart) module.prepareForCreationAtStart(it) }
            .let { KoinDefinition(module, it) }

        // BarcodeManager is the last of the 15 singletons. Registration order here does not change
        // which instance a lookup returns, because each class has its own key. A newly added type
        // needs its own block whose kind matches its instance factory, with the createdAtStart
        // step only for Singleton. Pairing a Singleton kind with FactoryInstanceFactory, or the
        // reverse, would label one lifetime while delivering the other.
        BeanDefinition<BarcodeManager>(
            rootScopeQualifier, BarcodeManager::class, null,
            BarcodeManagerDefinition, Singleton, emptyList()
        )
            .let { SingleInstanceFactory(it) }
            .also { module.indexPrimaryType(it) }
            .also { if (module._createdAtStart) module.prepareForCreationAtStart(it) }
            .let { KoinDefinition(module, it) }
    }
}
