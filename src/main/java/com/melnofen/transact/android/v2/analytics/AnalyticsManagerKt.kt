/*
 * Holds shared analytics constants: colour ints, screen-brightness direction labels and
 * user-property key names.
 */
@file:JvmName("AnalyticsManagerKt")

package com.melnofen.transact.android.v2.analytics

/**
 * The hex literal exceeds Int range, so it is a Long and needs toInt().
 */
private const val COLOR_ANALYTICS_PURPLE = 0xffe0b8ff.toInt()
private const val COLOR_ANALYTICS_GREEN = 0xffdcedc8.toInt()
private const val COLOR_ANALYTICS_BLUE = 0x9984c5e5.toInt()

const val BARCODE_SCREEN_BRIGHTNESS_INCREASE = "increase"
const val BARCODE_SCREEN_BRIGHTNESS_DECREASE = "decrease"

private const val USER_PROP_INSTITUTION_NAME = "institution_name"
private const val USER_PROP_SERVICE_PORTAL_NAME = "service_portal_name"
