/*
 * Parcelable row model pairing display text with the login portal it stands for.
 */
package com.melnofen.transact.android.v2.ui.adapter

import android.os.Parcelable
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WidgetChooseLoginAdapterItem(
        val text: String,
        val portal: ILoginPortalInfo
) : BaseAdapterItem<WidgetChooseLoginItemType>, Parcelable {
    /**
     * The id is the portal's identity service id, so portals sharing one service also share a row
     * id.
     */
    override val id: String = portal.identityService.id
    override val itemType = WidgetChooseLoginItemType.LOGIN_ROW
}
