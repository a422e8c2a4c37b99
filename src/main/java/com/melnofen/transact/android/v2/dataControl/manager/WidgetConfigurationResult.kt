package com.melnofen.transact.android.v2.dataControl.manager

/**
 * Either a widget's configuration or the absence of one
 */
sealed class WidgetConfigurationResult {
    data class Configured(val config: WidgetConfiguration) : WidgetConfigurationResult()
    /**
     * Carries no data, so one shared instance serves every widget.
     */
    object Unconfigured : WidgetConfigurationResult()
}
