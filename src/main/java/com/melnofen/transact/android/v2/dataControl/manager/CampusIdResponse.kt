package com.melnofen.transact.android.v2.dataControl.manager

/**
 * getCampusId returns CampusIdNotPresent both for a missing-credential server error and for a
 * credential it cannot use.
 */
sealed class CampusIdResponse {

    /**
     * Campus id provided by server
     */
    data class CampusId(
        val campusIdHeader: CampusIdHeader,
        val campusIdPhone: CampusIdDevice?,
        val campusIdWatch: CampusIdDevice?
    ): CampusIdResponse()

    /**
     * Stands for no usable campus id on server
     */
    object CampusIdNotPresent: CampusIdResponse()
}
