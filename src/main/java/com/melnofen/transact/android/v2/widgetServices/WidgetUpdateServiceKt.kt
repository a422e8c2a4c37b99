/*
 * Pixel bounds to which Picasso resizes widget banner images.
 */
@file:JvmName("WidgetUpdateServiceKt")

package com.melnofen.transact.android.v2.widgetServices

const val MAX_HEIGHT = 340

const val MAX_WIDTH = 600
