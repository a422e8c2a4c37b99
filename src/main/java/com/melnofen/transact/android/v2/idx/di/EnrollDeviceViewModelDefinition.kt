/*
 * Koin factory for EnrollDeviceViewModel. It takes the ApplicationProvider from the scope by type
 * and resolves EnrollDeviceManager with EnrollDeviceManagerParams, so the manager is built against
 * the MC resource.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.application.ApplicationProvider
import com.melnofen.transact.android.v2.idx.mc.manager.EnrollDeviceManager
import com.melnofen.transact.android.v2.idx.viewmodels.EnrollDeviceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EnrollDeviceViewModelDefinition : Function2<Scope, ParametersHolder, EnrollDeviceViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EnrollDeviceViewModel {
        val applicationProvider = scope.get<ApplicationProvider>()
        // Each resolution invokes EnrollDeviceManagerParams again, so the manager definition gets
        // a new holder.
        val enrollDeviceManager = scope.get<EnrollDeviceManager>(parameters = EnrollDeviceManagerParams)
        return EnrollDeviceViewModel(applicationProvider, enrollDeviceManager)
    }
}
