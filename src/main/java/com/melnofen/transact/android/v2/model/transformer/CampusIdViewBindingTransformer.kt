/*
 * Turns a campus ID response into the view model for the full campus ID card: a header plus one
 * optional device entry each for phone and watch. toViewBinding first collects detail arguments
 * for every present device and reads the expand preference and active state. It then builds each
 * device entry through campusIdDeviceToCampusIdFullDevice. Expiry timestamps are tried against two
 * input patterns in turn and rendered as a short local date inside a string resource, and the
 * three date formats are fields reused across calls.
 */
package com.melnofen.transact.android.v2.model.transformer

import android.content.res.Resources

import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.dataControl.manager.CampusIdDevice
import com.melnofen.transact.android.v2.dataControl.manager.CampusIdResponse
import com.melnofen.transact.android.v2.dataControl.manager.CampusIdStatus
import com.melnofen.transact.android.v2.di.module.DeviceType
import com.melnofen.transact.android.v2.ui.fragment.CampusIdDetailFragment.CredentialDetailArg
import com.melnofen.transact.android.v2.ui.view.CampusIdClick.MoreInformation
import com.melnofen.transact.android.v2.ui.view.CampusIdClick.ViewInWalletClick
import com.melnofen.transact.android.v2.ui.view.CampusIdFullDevice
import com.melnofen.transact.android.v2.ui.view.CampusIdFullHeader
import com.melnofen.transact.android.v2.ui.view.CampusIdViewBinding.CampusIdFull
import com.melnofen.transact.android.v2.util.AccountsViewPreferences

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

class CampusIdViewBindingTransformer @Inject constructor(
    private val viewPreferences: AccountsViewPreferences,
    private val resources: Resources
) {
    /**
     * Primary expiry pattern, with seconds precision followed by a numeric RFC 822 zone offset;
     * Locale.US keeps parsing independent of the device language.
     */
    private val inputDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * Tried only when the primary pattern fails; it expects milliseconds before the offset.
     */
    private val alternateInputDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

    /**
     * Expiry is shown as month/day/two-digit year in the device's current zone, so an instant near
     * UTC midnight may fall on a different calendar day than in the response.
     */
    private val outputDateFormat = SimpleDateFormat("MM/dd/yy", Locale.US).apply {
        timeZone = Calendar.getInstance().timeZone // same as user device
    }

    fun toCampusIdViewBinding(campusId: CampusIdResponse.CampusId) =
        toViewBinding(campusId)

    private fun toViewBinding(campusId: CampusIdResponse.CampusId): CampusIdFull {
        // Entries are added phone first, then watch. The same list instance is later handed to
        // both device entries, so either device's more-information click carries every credential.
        val credentialDetailArgs = mutableListOf<CredentialDetailArg>()
        // Phone and watch entries differ only in their source device and DeviceType; a missing
        // backOfCardText becomes an empty string.
        if (campusId.campusIdPhone != null) {
            credentialDetailArgs.add(
                CredentialDetailArg(
                    name = "${campusId.campusIdHeader.firstName} ${campusId.campusIdHeader.lastName}",
                    customerText = campusId.campusIdHeader.customerDescription,
                    imagePath = campusId.campusIdHeader.customerImageFilePath,
                    credentialId = campusId.campusIdPhone.id,
                    obfuscatedCardNumber = campusId.campusIdPhone.obfuscatedCardNumber,
                    backOfCardText = campusId.campusIdPhone.backOfCardText ?: "",
                    oemId = campusId.campusIdPhone.oemId,
                    deviceType = DeviceType.PHONE,
                    barcodeMessage = campusId.campusIdPhone.barCodeMessage,
                    barcodeType = campusId.campusIdPhone.barCodeType,
                    barcodeValue = campusId.campusIdPhone.barCodeValue
                )
            )
        }
        if (campusId.campusIdWatch != null) {
            credentialDetailArgs.add(
                CredentialDetailArg(
                    name = "${campusId.campusIdHeader.firstName} ${campusId.campusIdHeader.lastName}",
                    customerText = campusId.campusIdHeader.customerDescription,
                    imagePath = campusId.campusIdHeader.customerImageFilePath,
                    credentialId = campusId.campusIdWatch.id,
                    obfuscatedCardNumber = campusId.campusIdWatch.obfuscatedCardNumber,
                    backOfCardText = campusId.campusIdWatch.backOfCardText ?: "",
                    oemId = campusId.campusIdWatch.oemId,
                    deviceType = DeviceType.WEARABLE,
                    barcodeMessage = campusId.campusIdWatch.barCodeMessage,
                    barcodeType = campusId.campusIdWatch.barCodeType,
                    barcodeValue = campusId.campusIdWatch.barCodeValue
                )
            )
        }
        // Whether the card opens expanded comes from stored view preferences, not from the
        // response.
        val expandOnLoad = viewPreferences.shouldShowCampusIdExpanded()
        // The card counts as valid if either device is PROVISIONED; an absent device compares as
        // null and so never matches.
        val isCardActive =
            (campusId.campusIdPhone?.status == CampusIdStatus.PROVISIONED) ||
                campusId.campusIdWatch?.status == CampusIdStatus.PROVISIONED
        // nameText here holds the first and last names joined by a space.
        val header = CampusIdFullHeader(
            showAsExpanded = expandOnLoad,
            showAsValid = isCardActive,
            nameText = "${campusId.campusIdHeader.firstName} ${campusId.campusIdHeader.lastName}",
            customerText = campusId.campusIdHeader.customerDescription,
            customerImageFilePath = campusId.campusIdHeader.customerImageFilePath,
            isPhoneSupported = campusId.campusIdHeader.isPhoneSupported,
            isWatchSupported = campusId.campusIdHeader.isWatchSupported
        )

        // Both calls run after the detail list is complete, so each MoreInformation gets all
        // entries; an absent device yields null for its slot.
        val phoneDevice = campusIdDeviceToCampusIdFullDevice(
            campusIdDevice = campusId.campusIdPhone,
            campusIds = credentialDetailArgs,
            campusId = campusId
        )

        val watchDevice = campusIdDeviceToCampusIdFullDevice(
            campusIdDevice = campusId.campusIdWatch,
            campusIds = credentialDetailArgs,
            campusId = campusId
        )
        return CampusIdFull(header, phoneDevice, watchDevice)
    }

    /**
     * Builds one device entry, or null when the device is absent. A timestamp matching neither
     * input pattern leaves expiresText empty rather than failing.
     */
    private fun campusIdDeviceToCampusIdFullDevice(
        campusIdDevice: CampusIdDevice?,
        campusIds: MutableList<CredentialDetailArg>,
        campusId: CampusIdResponse.CampusId
    ): CampusIdFullDevice? {
        return if (campusIdDevice != null) {
            val date: Date? = try {
                inputDateFormat.parse(campusIdDevice.expiresTimestamp)
            } catch (e: ParseException) {
                /**
                 * Falls through to alternate DateFormat
                 */
                try {
                    alternateInputDateFormat.parse(campusIdDevice.expiresTimestamp)
                } catch (secondParseException: ParseException) {
                    /**
                     * Falls through to returning null date and empty String
                     */
                    null
                }
            }

            // The formatted local date is inserted into the campus_id_expires_format string
            // resource.
            val expiresString =
                if (date == null) "" else resources.getString(
                    R.string.campus_id_expires_format,
                    outputDateFormat.format(date)
                ) ?: ""
            // The status color comes from the status's own displayColorRes, and the wallet click
            // carries the whole response rather than this device alone.
            CampusIdFullDevice(
                id = campusIdDevice.id,
                oemId = campusIdDevice.oemId,
                status = campusIdDevice.status,
                expiresText = expiresString,
                moreInformationClick = MoreInformation(campusIds),
                viewInWalletClick = ViewInWalletClick(campusId = campusId),
                statusColorRes = campusIdDevice.status.displayColorRes,
                deviceType = campusIdDevice.deviceType,
                virtualCardNumber = campusIdDevice.virtualCardNumber
            )
        } else {
            null
        }
    }
}
