/*
 * Wraps the campus-id server APIs: enrollment goes through the JSON API, while credential lookup
 * and retirement go through the XML API. Enrollment and retire-all first read the current user
 * from the local database to get the customer id, then build the request. Credential lookup is
 * keyed by this device's hardware id. It reduces the server's credential list to at most one phone
 * and one watch credential, writes the profile image to disk and returns either a full CampusId or
 * CampusIdNotPresent. The class keeps no mutable state of its own, so its calls may run in any
 * order.
 */
package com.melnofen.transact.android.v2.dataControl.manager

import com.melnofen.transact.android.v2.dataControl.db.BBDao
import com.melnofen.transact.android.v2.dataControl.network.BBException
import com.melnofen.transact.android.v2.dataControl.network.api.CampusIdApi
import com.melnofen.transact.android.v2.dataControl.network.api.CampusIdXmlApi
import com.melnofen.transact.android.v2.di.module.DeviceType
import com.melnofen.transact.android.v2.model.network.AndroidMobileCredential
import com.melnofen.transact.android.v2.model.network.BBErrorBody
import com.melnofen.transact.android.v2.model.network.DeleteAllMobileCredentialRequestBody
import com.melnofen.transact.android.v2.model.network.EnrollDeviceDataJson
import com.melnofen.transact.android.v2.model.network.EnrollDeviceRequestJson
import com.melnofen.transact.android.v2.model.network.EnrollDeviceResponseJson
import com.melnofen.transact.android.v2.model.network.GetCredentialResponse
import com.melnofen.transact.android.v2.model.network.MobileCredentialRequestBody
import com.melnofen.transact.android.v2.util.HardwareInfoProvider
import com.melnofen.transact.android.v2.util.ImageFileWriter
import com.melnofen.transact.android.v2.util.TimeProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.Locale
import javax.inject.Inject
import org.simpleframework.xml.core.Persister
import timber.log.Timber

class CampusIdManager @Inject constructor(
    private val api: CampusIdApi,
    private val xmlApi: CampusIdXmlApi,
    private val hardwareInfoProvider: HardwareInfoProvider,
    private val imageFileWriter: ImageFileWriter,
    private val db: BBDao,
    private val persister: Persister,
    private val walletProvidersManager: WalletProvidersManager,
    private val timeProvider: TimeProvider
) {
    /**
     * Enrolls the current user's device for a campus id.
     * @param gPayNonce nonce sent with the enrollment request
     * @param walletId unique identifier from wallet provider
     */
    fun enrollDevice(
        gPayNonce: String,
        walletId: String? = null,
        oemType: String? = null,
        oemId: String? = null,
        deviceModelName: String? = null,
        deviceType: String? = DeviceType.PHONE.deviceType
    ): Single<EnrollDeviceResponse> {
        // fromCallable defers the database read until subscription. A user without a customerId
        // makes the !! throw, and a null deviceType throws IllegalArgumentException; either way
        // the Single fails instead of sending a request.
        return Single
            .fromCallable { db.readCurrentUser() }
            .flatMap { user ->
                api.enrollDevice(
                    EnrollDeviceRequestJson(
                        nonce = gPayNonce,
                        data = EnrollDeviceDataJson(
                            deviceId = hardwareInfoProvider.getDeviceId(),
                            customerId = user.customerId!!,
                            oemId = oemId,
                            oemType = oemType,
                            deviceModelName = deviceModelName,
                            // Wearables are reported to the server as "watch"
                            deviceType = (deviceType ?: throw IllegalArgumentException("Device type can not be null")).let {
                                // Apart from the wearable case, the value is only lowercased, so
                                // "Phone" is sent as "phone".
                                if (it.lowercase(Locale.ROOT) == DeviceType.WEARABLE.deviceType) "watch" else it.lowercase(Locale.ROOT)
                            },
                            walletId = walletId
                        )
                    )
                )
            }
            .map { transformEnrollDeviceResponse(it) }
    }

    /**
     * Get full campus id info if available
     *
     * @see CampusIdDevice
     */
    fun getCampusId(): Single<CampusIdResponse> {

        // Anything thrown inside this map, including ServerError below, reaches subscribers as an
        // error signal.
        return xmlApi.getCredential(hardwareInfoProvider.getDeviceId())
            .map { response ->

                if(response.isSuccessful && response.body() != null) {
                    // A successful response with a null body does not enter this branch; it falls
                    // to the error branch below.
                    val credentialResponseXML = response.body()!!

                    val androidMobileCredentials = credentialResponseXML.androidMobileCredentials
                    // The match ignores case, and only the first credential of each type counts;
                    // later duplicates are ignored.
                    val watchCredential = androidMobileCredentials.firstOrNull {
                        it.deviceType.equals("Watch", true)
                    }
                    val phoneCredential = androidMobileCredentials.firstOrNull {
                        it.deviceType.equals("Phone", true)
                    }

                    // Process phone credentials
                    if (phoneCredential != null) {
                        // A phone credential of another type makes the whole result NotPresent,
                        // even when a valid watch credential exists.
                        if (phoneCredential.credentialType != GetCredentialResponse.CREDENTIAL_TYPE_JUNO)
                            return@map CampusIdResponse.CampusIdNotPresent
                    }

                    // Process watch credentials
                    if (watchCredential != null) {
                        if (watchCredential.credentialType != GetCredentialResponse.CREDENTIAL_TYPE_JUNO)
                            return@map CampusIdResponse.CampusIdNotPresent
                    }

                    // The phone's oemType wins over the watch's. With no phone and a watch of
                    // "Google", oemType is "Google". With neither device, or both oemTypes null,
                    // the result is NotPresent before any image is written.
                    val oemType = phoneCredential?.oemType ?: watchCredential?.oemType
                        ?: return@map CampusIdResponse.CampusIdNotPresent

                    // Support flags depend only on oemType, not on which device credentials were
                    // actually returned.
                    val isPhoneSupported = walletProvidersManager.isPhoneSupportedForOemType(oemType)
                    val isWatchSupported = walletProvidersManager.isWatchSupportedForOemType(oemType)


                    val customerFirstName = credentialResponseXML.customerFirstName
                    val customerLastName = credentialResponseXML.customerLastName
                    val customerDetailText = credentialResponseXML.customerDetailText

                    // Save profile picture as a file
                    val imagePath = imageFileWriter.writeProfileImageToDisk(
                        credentialResponseXML.customerImageBytes,
                        timeProvider.getCurrentTimeMillis().toString()
                    )

                    // The image path comes from writing the image bytes under a name made from the
                    // current time in milliseconds, so every successful lookup writes a file.
                    val campusIdHeader = CampusIdHeader(
                        firstName = customerFirstName,
                        lastName = customerLastName,
                        customerDescription = customerDetailText,
                        customerImageFilePath = imagePath,
                        isPhoneSupported = isPhoneSupported,
                        isWatchSupported = isWatchSupported,
                    )

                    // Each device field is null when no credential of that type was found.
                    CampusIdResponse.CampusId(
                        campusIdHeader = campusIdHeader,
                        campusIdPhone = transformCredentialToCampusIdDevice(phoneCredential, oemType),
                        campusIdWatch = transformCredentialToCampusIdDevice(watchCredential, oemType),
                    )

                } else {
                    // The raw error body may be null.
                    val errorBodyString = response.errorBody()?.string()

                    var errorResponse: BBErrorBody? = null

                    // A parse failure is only logged and leaves errorResponse null. That case then
                    // ends in ServerError with a null body and the HTTP status code.
                    try {
                        // parse error model
                        errorResponse = persister.read(BBErrorBody::class.java, errorBodyString)

                    } catch (e: Exception){
                        Timber.e(e)
                    }

                    // Only this one server reason becomes a business result; every other failure,
                    // known or not, throws.
                    if(errorResponse?.getReason() == BBErrorBody.Reason.CREDENTIAL_DOES_NOT_EXIST){// map server error to business error
                        CampusIdResponse.CampusIdNotPresent
                    } else {
                        throw BBException.ServerError(
                            errorResponse,
                            response.code()
                        )
                    }
                }
            }
    }

    /**
     * Returns null when the credential is null. Otherwise it copies the credential's fields, but
     * oemId comes from oemType, not from the credential.
     */
    private fun transformCredentialToCampusIdDevice(credential: AndroidMobileCredential?, oemType: String): CampusIdDevice? {

        // The comparison ignores case, so "Google" and "GOOGLE" both pick the first constant. Any
        // other value, including an unknown one, picks the second.
        val deviceId = if (oemType.lowercase(Locale.ROOT) == "google"){
            "WP10000001"
        } else {
            "SAMSUNG001"
        }

        return credential?.let { credential ->
            CampusIdDevice(
                id = credential.credentialId,
                backOfCardText = credential.backOfCardText,
                obfuscatedCardNumber = credential.obfuscatedCardNumber,
                expiresTimestamp = credential.expiresTimestamp,
                status = parseCredentialStatus(credential.mobileCredentialState),
                oemId = deviceId,
                deviceType = credential.deviceType,
                barCodeMessage = credential.barCodeMessage,
                barCodeValue = credential.barCodeValue,
                barCodeType = credential.barCodeType,
                virtualCardNumber = credential.virtualCardNumber
            )
        }
    }

    private fun parseCredentialStatus(statusId: String?): CampusIdStatus{
        // Matches serverId exactly, case included, in enum order. A null or unmatched statusId
        // gives UNKNOWN.
        return CampusIdStatus.values().firstOrNull { it.serverId ==  statusId } ?: CampusIdStatus.UNKNOWN
    }

    fun retireCredential(credentialId: String): Completable {
        // The response body is discarded; the Completable completes on emission or passes the
        // error through.
        return xmlApi.retireCredential(credentialId, MobileCredentialRequestBody(hardwareInfoProvider.getDeviceId())).ignoreElement()
    }

    fun retireAllCredentials(): Completable {
        // As in enrollDevice, the user is read at subscription; customerId is passed without a
        // null check.
        return Single
            .fromCallable { db.readCurrentUser() }
            .flatMap { user ->
                xmlApi.retireAllCredentials(DeleteAllMobileCredentialRequestBody(user.customerId))
            }.ignoreElement()
    }

    private fun transformEnrollDeviceResponse(responseJson: EnrollDeviceResponseJson): EnrollDeviceResponse {
        // Both fields must be present; if only one is set, the response is treated as an error.
        if (responseJson.digitizationRef != null && responseJson.termsBody != null) {
            return EnrollDeviceResponse.Success(
                responseJson.digitizationRef,
                responseJson.termsBody)
        }

        // A null error list gives UnknownError.
        val errors = responseJson.errors ?: return EnrollDeviceResponse.Error.UnknownError

        // The first recognized error code decides the result
        errors.map { it.code }.forEach { code ->
            when {
                // Codes are checked in list order, and the first one matching any branch returns
                // at once. For [6114, 6139] the result is DeviceLimitExceeded, because 6114 comes
                // first.
                code == 6139 -> return EnrollDeviceResponse.Error.Temp6139Error
                code in EnrollDeviceResponse.SCHOOL_CONFIGURATION_CODES -> return EnrollDeviceResponse.Error.SchoolConfigurationError(code)
                code in EnrollDeviceResponse.DEVICE_HAS_ID_CODES -> return EnrollDeviceResponse.Error.DeviceAlreadyHasCredential
                code in EnrollDeviceResponse.CAN_REVOKE_CREDENTIAL_CODES -> return EnrollDeviceResponse.Error.CanRevokeCredential
                code == 6110 -> return EnrollDeviceResponse.Error.IdNotEnabled(code)
                code == 6114 -> return EnrollDeviceResponse.Error.DeviceLimitExceeded
                code == 6118 -> return EnrollDeviceResponse.Error.SharingNotAllowed
                code == 6124 -> return EnrollDeviceResponse.Error.ImageNotFound
            }
        }

        // This is reached only when no code matched a branch. Then [1, 2] gives GeneralError([1,
        // 2]), keeping all codes in order, while an empty list gives UnknownError.
        return if (errors.isNotEmpty()) {
            EnrollDeviceResponse.Error.GeneralError(errors.map { it.code })
        } else {
            EnrollDeviceResponse.Error.UnknownError
        }
    }
}
