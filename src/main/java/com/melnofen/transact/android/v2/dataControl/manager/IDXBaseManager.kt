/*
 * Exposes idxBase, a nullable string persisted in shared preferences under the IDX_BASE key
 * through a delegate.
 */
package com.melnofen.transact.android.v2.dataControl.manager

import javax.inject.Inject

class IDXBaseManager @Inject constructor(prefs: SharedPreferencesManager) {
    var idxBase: String? by prefs.getStringDelegate(SharedPreferencesManager.SharedPrefsKeys.IDX_BASE, IDX_BASE_DEFAULT)

    companion object {
        // Default value handed to the preferences delegate for idxBase.
        const val IDX_BASE_DEFAULT = ""
    }
}
