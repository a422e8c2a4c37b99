/*
 * Builds a WatchEligibilityManager from the Bluetooth state provider, an AuthorizedWalletsManager
 * and the SamsungAidlManager, all resolved from the calling scope.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.manager.SamsungAidlManager
import com.melnofen.transact.android.v2.idx.manager.WatchEligibilityManager
import com.melnofen.transact.android.v2.idx.mc.manager.AuthorizedWalletsManager
import com.melnofen.transact.android.v2.utils.BluetoothStateProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WatchEligibilityManagerDefinition : (Scope, ParametersHolder) -> WatchEligibilityManager {

    override fun invoke(scope: Scope, parameters: ParametersHolder): WatchEligibilityManager {
      // The wallets manager is looked up with McParametersDefinition, so the first parameter it
      // receives is the MC resource name; the other two lookups pass no parameters.
      return WatchEligibilityManager(
          scope.get<BluetoothStateProvider>(qualifier = null, parameters = null),
          scope.get<AuthorizedWalletsManager>(qualifier = null, parameters = McParametersDefinition),
          scope.get<SamsungAidlManager>(qualifier = null, parameters = null)
      )
    }
}
