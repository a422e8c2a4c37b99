package com.melnofen.transact.android.v2.ui.fragment

import com.melnofen.transact.android.v2.ui.view.CampusIdClick
import com.melnofen.transact.android.v2.ui.view.CampusIdFullDevice

import io.reactivex.rxjava3.functions.Function

/**
 * Ignores the emitted Unit and always returns the device's prebuilt more-information click.
 */
internal class MoreInformationClickFunction(
    private val campusIdFullDevice: CampusIdFullDevice,
) : Function<Unit, CampusIdClick.MoreInformation> {
    override fun apply(it: Unit): CampusIdClick.MoreInformation =
        campusIdFullDevice.moreInformationClick
}
