/*
 * Builds a SamsungSelectDeviceViewModel from three scope lookups. An AuthorizedWalletsManager is
 * resolved with the MC resource parameter from SamsungSelectDeviceMcParams, while
 * SamsungAidlManager and BluetoothStateProvider are resolved by type alone. The three results are
 * passed to the constructor in the same order as the lookups.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.manager.SamsungAidlManager
import com.melnofen.transact.android.v2.idx.mc.manager.AuthorizedWalletsManager
import com.melnofen.transact.android.v2.idx.viewmodels.SamsungSelectDeviceViewModel
import com.melnofen.transact.android.v2.utils.BluetoothStateProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SamsungSelectDeviceViewModelDefinition : (Scope, ParametersHolder) -> SamsungSelectDeviceViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): SamsungSelectDeviceViewModel {
        val aiwManager = scope.get<AuthorizedWalletsManager>(qualifier = null) {
            SamsungSelectDeviceMcParams()
        }
        // Unlike the wallet manager above, this lookup and the next one pass no parameters, so
        // their definitions must not need any.
        val samsungAidlManager = scope.get<SamsungAidlManager>(qualifier = null)
        val bluetoothStateProvider = scope.get<BluetoothStateProvider>(qualifier = null)

        return SamsungSelectDeviceViewModel(aiwManager, samsungAidlManager, bluetoothStateProvider)
    }
}
