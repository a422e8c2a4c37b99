/*
 * Maps each campus ID status the server can report to the label and text color used to show it.
 * Each entry pairs the server's identifier with a string resource and a color resource, so a
 * matched status leads straight to its display resources.
 */
package com.melnofen.transact.android.v2.dataControl.manager

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.melnofen.transact.android.v2.R

/**
 * Various possible status strings returned from the campus ID endpoint.
 */
enum class CampusIdStatus(val serverId: String, @StringRes val displayStringRes: Int, @ColorRes val displayColorRes: Int) {
    /**
     * AUTHORIZED and DEVICE_PROVISIONING_PENDING share the activating label and gray color, so the
     * two look the same on screen.
     */
    AUTHORIZED("46859e36-4922-4cca-b3b9-adac8789880c", R.string.status_activating, R.color.text_gray_2),
    /**
     * PROVISIONED is the only green status and SUSPENDED the only red one; every other entry,
     * including the pending device states below, uses gray.
     */
    PROVISIONED("9ff66b73-4f58-4fe4-b884-c47f88d6a425", R.string.status_provisioned, R.color.success_green),
    SUSPENDED("4e07f4e1-014a-4ada-b117-8d644e1ecbf0", R.string.status_suspended, R.color.error_red),
    RETIRED("63edce48-b689-4aa8-aeb6-e6c204e623f3", R.string.status_retired, R.color.text_gray_2),

    DEVICE_PROVISIONING_PENDING("c482e457-7062-4140-920c-317b006b28e3", R.string.status_activating, R.color.text_gray_2),
    DEVICE_SUSPEND_PENDING("6a3ec90e-9dce-4f22-81ef-3c541aacdb5e", R.string.status_suspend_pending, R.color.text_gray_2),
    DEVICE_RESUME_PENDING("6971e248-aa10-42fa-8261-b791ff6e121b", R.string.status_resume_pending, R.color.text_gray_2),
    DEVICE_RETIRE_PENDING("2885c5fa-9123-474a-9984-e194ef1d81a1", R.string.status_retire_pending, R.color.text_gray_2),

    /**
     * The semicolon closes the entry list; the enum declares no members after it.
     */
    UNKNOWN("", R.string.status_unknown, R.color.text_gray_2)
    ;
}
