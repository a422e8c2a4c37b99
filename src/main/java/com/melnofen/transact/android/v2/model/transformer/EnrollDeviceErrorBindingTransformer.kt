/*
 * Turns each enrollment failure, reported as an EnrollDeviceResponse.Error, into an
 * EnrollDeviceErrorBinding that holds a localized title, a message and the resolution to offer.
 * All strings come from the injected Resources. Three cases format their message with codes
 * carried by the error. The unknown case reuses a binding built once at construction. Only
 * CanRevokeCredential yields the REVOKE resolution, and every other case yields OK.
 */
package com.melnofen.transact.android.v2.model.transformer

import android.content.res.Resources
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.dataControl.manager.EnrollDeviceResponse
import com.melnofen.transact.android.v2.ui.fragment.EnrollDeviceErrorBinding
import javax.inject.Inject

class EnrollDeviceErrorBindingTransformer @Inject constructor(
    private val res: Resources
) {
    /**
     * Resolved once when the transformer is created, so every UnknownError returns this same
     * instance instead of doing a fresh lookup; it is public, so callers can also use it directly.
     */
    val generalEnrollDeviceError: EnrollDeviceErrorBinding =
        EnrollDeviceErrorBinding(
            res.getString(R.string.ede_general_title),
            res.getString(R.string.ede_general_message),
            EnrollDeviceErrorBinding.Resolution.OK
        )

    /**
     * A pure lookup on the error's case that changes no state; every case except UnknownError
     * builds a new binding on each call.
     */
    fun transform(error: EnrollDeviceResponse.Error): EnrollDeviceErrorBinding {
        // The when is used as a value and has no else branch, so it must cover every Error
        // subtype; adding a subtype stops this from compiling until a branch is added here.
        return when (error) {
            EnrollDeviceResponse.Error.Temp6139Error -> {
                EnrollDeviceErrorBinding(
                    res.getString(R.string.ede_temp_6139_error_title),
                    res.getString(R.string.ede_temp_6139_error_message),
                    EnrollDeviceErrorBinding.Resolution.OK
                )
            }
            // This is the only case mapped to REVOKE instead of OK.
            EnrollDeviceResponse.Error.CanRevokeCredential -> {
                EnrollDeviceErrorBinding(
                    res.getString(R.string.ede_can_revoke_title),
                    res.getString(R.string.ede_can_revoke_message),
                    EnrollDeviceErrorBinding.Resolution.REVOKE
                )
            }
            EnrollDeviceResponse.Error.DeviceAlreadyHasCredential -> {
                EnrollDeviceErrorBinding(
                    res.getString(R.string.ede_device_has_id_title),
                    res.getString(R.string.ede_device_has_id_message),
                    EnrollDeviceErrorBinding.Resolution.OK
                )
            }
            EnrollDeviceResponse.Error.DeviceLimitExceeded -> {
                EnrollDeviceErrorBinding(
                    res.getString(R.string.ede_device_limit_title),
                    res.getString(R.string.ede_device_limit_message),
                    EnrollDeviceErrorBinding.Resolution.OK
                )
            }
            EnrollDeviceResponse.Error.SharingNotAllowed -> {
                EnrollDeviceErrorBinding(
                    res.getString(R.string.ede_sharing_not_allowed_title),
                    res.getString(R.string.ede_sharing_not_allowed_message),
                    EnrollDeviceErrorBinding.Resolution.OK
                )
            }
            EnrollDeviceResponse.Error.ImageNotFound -> {
                EnrollDeviceErrorBinding(
                    res.getString(R.string.ede_image_not_found_title),
                    res.getString(R.string.ede_image_not_found_message),
                    EnrollDeviceErrorBinding.Resolution.OK
                )
            }
            is EnrollDeviceResponse.Error.IdNotEnabled -> {
                // error.code is passed as the format argument of the message string, and the
                // school configuration case below does the same with its own code.
                EnrollDeviceErrorBinding(
                    res.getString(R.string.ede_card_not_enabled_title),
                    res.getString(R.string.ede_card_not_enabled_message_format, error.code),
                    EnrollDeviceErrorBinding.Resolution.OK
                )
            }
            is EnrollDeviceResponse.Error.SchoolConfigurationError -> {
                EnrollDeviceErrorBinding(
                    res.getString(R.string.ede_school_configuration_title),
                    res.getString(R.string.ede_school_configuration_message_format, error.code),
                    EnrollDeviceErrorBinding.Resolution.OK
                )
            }
            is EnrollDeviceResponse.Error.GeneralError -> {
                // The plural form is picked by how many codes there are, and all codes are joined
                // into a single format argument; for codes 12 and 40 the quantity is 2 and the
                // argument is "12, 40", while an empty list gives quantity 0 and an empty
                // argument.
                EnrollDeviceErrorBinding(
                    res.getString(R.string.ede_general_title),
                    res.getQuantityString(
                        R.plurals.ede_general_message_plural,
                        error.codes.size,
                        error.codes.joinToString(", ") { it.toString() }
                    ),
                    EnrollDeviceErrorBinding.Resolution.OK
                )
            }
            EnrollDeviceResponse.Error.UnknownError -> {
                generalEnrollDeviceError
            }
        }
    }
}
