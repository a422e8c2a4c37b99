/*
 * Picks the barcode to show from a full campus ID view binding and keeps the
 * show-barcode-after-login flag. getBarcodeInfo chooses the phone device if present, otherwise the
 * watch. It then copies the first campus ID that has both a barcode type and a barcode value into
 * a BarcodeInfo. The flag is stored in shared preferences, and its getter logs each read.
 */
package com.melnofen.transact.android.v2.dataControl.manager

import com.melnofen.transact.android.v2.processor.BarcodeInfo
import com.melnofen.transact.android.v2.ui.view.CampusIdFullDevice
import com.melnofen.transact.android.v2.ui.view.CampusIdViewBinding
import javax.inject.Inject
import timber.log.Timber

class BarcodeShortcutManager @Inject constructor(
    prefs: SharedPreferencesManager,
) {

    /**
     * Stored in preferences, and false until it is first set.
     */
    private var barcodeAfterLogin: Boolean by prefs.getBooleanDelegate(
        key = SharedPreferencesManager.SharedPrefsKeys.SHOW_BARCODE_AFTER_LOGIN,
        defaultValue = false
    )

    fun getBarcodeInfo(viewBinding: CampusIdViewBinding.CampusIdFull): BarcodeInfo? {
        // The phone wins when both are present. With neither present, the result is null.
        val barcodeInfo = if (viewBinding.phone != null){
            getBarcodeInfoFromCampusIdFullDevice(viewBinding.phone)
        } else if (viewBinding.watch != null){
            getBarcodeInfoFromCampusIdFullDevice(viewBinding.watch)
        } else{
            null
        }
        Timber.d("barcodeInfo: $barcodeInfo")
        return barcodeInfo
    }

    /**
     * BarcodeInfo construction never yields null, so this returns the first campus ID that has a
     * barcode type and value, or null when none has them.
     */
    private fun getBarcodeInfoFromCampusIdFullDevice(campusIdFullDevice: CampusIdFullDevice): BarcodeInfo? =
        campusIdFullDevice
            .moreInformationClick.campusIds
            .filter { it.barcodeType != null && it.barcodeValue != null }
            .firstNotNullOfOrNull {
                BarcodeInfo(
                    name = it.name,
                    customerText = it.customerText,
                    imagePath = it.imagePath,
                    barcodeType = it.barcodeType,
                    barcodeValue = it.barcodeValue,
                    barcodeMessage = it.barcodeMessage
                )
            }

    /**
     * Reads and writes go straight through to the stored preference.
     */
    var showBarcodeAfterLogin: Boolean
        get() {
            Timber.d("getShowBarcodeAfterLogin:$barcodeAfterLogin")
            return barcodeAfterLogin
        }
        set(isEnabled) {
            barcodeAfterLogin = isEnabled
        }
}
