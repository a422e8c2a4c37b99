package com.livefront.debugger.analytics

import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.android.parcel.Parcelize

/**
 * @param contextualInformation The map of relevant information to include with the event
 * @param identifier An identifier to link triggering events to this event
 * @param provider The provider responsible for tracking this event
 * @param eventColor The color to display the event in the event header
 */
@Parcelize
data class DebuggerAnalyticsEvent(
    val eventName: String,
    val contextualInformation: Map<String, String> = emptyMap(),
    val identifier: String? = null,
    val provider: String? = null,
    @ColorInt val eventColor: Int? = null
) : Parcelable
