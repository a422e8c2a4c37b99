package com.melnofen.transact.android.v2.dataControl.network.environment

import com.livefront.debugger.environment.Environment as DebuggerEnvironmentOption

/**
 * The backend environments the debugger can switch between. Each carries the base URL of its
 * non-portal API and the OAuth consumer credentials its requests are signed with.
 */
enum class EnvironmentOptions(
    override val environmentName: String,
    override val key: String,
    val baseUrl: String,
    val consumerKey: String,
    val consumerSecret: String
) : DebuggerEnvironmentOption {
    PRODUCTION("Production", "prod", "https://sites.platform.example/", "YOUR_PROD_CONSUMER_KEY", "YOUR_PROD_CONSUMER_SECRET"),
    QA("QA", "qa", "https://sites-qa.backend.example/", "YOUR_QA_CONSUMER_KEY", "YOUR_QA_CONSUMER_SECRET"),
    DEV("Dev", "dev", "https://sites-dev.backend.example/", "YOUR_DEV_CONSUMER_KEY", "YOUR_DEV_CONSUMER_SECRET"),
    UAT("UAT", "uat", "https://sites-uat.staging.example/", "YOUR_UAT_CONSUMER_KEY", "YOUR_UAT_CONSUMER_SECRET"),
    QALT("QALT", "qalt", "https://sites-qalt.backend.example/", "YOUR_QALT_CONSUMER_KEY", "YOUR_QALT_CONSUMER_SECRET")
}
