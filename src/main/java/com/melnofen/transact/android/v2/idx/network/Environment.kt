/*
 * Names the deployment environments and maps each one, together with an API resource, to the base
 * URL that AuthenticatedAPIProvider hands to Retrofit. The stored environment string is turned
 * into a constant through the from lookup. Both resources currently resolve to the same host for
 * each environment.
 */
package com.melnofen.transact.android.v2.idx.network

import com.melnofen.transact.android.v2.idx.utils.APIResources

enum class Environment(val value: String) {
    DEV("dev"),
    QA("qa"),
    QALT("qalt"),
    UAT("uat"),
    PROD("prod");

    //Enables the ability to search for something vs having to try each of them Individually
    companion object {
        /**
         * Compares against each constant's value, not its name, ignoring case. For example, "Prod"
         * returns PROD and "staging" returns null.
         */
        fun from(value: String): Environment? {
            return Environment.entries.find { it.value.equals(value, ignoreCase = true) }
        }
    }

    /**
     * Both when expressions are exhaustive over the enums, so adding an environment or resource
     * will not compile until every branch supplies a URL.
     */
    fun getBaseURLForAPIResource(apiResource: APIResources.APIResource): String {
        when (apiResource) {
            APIResources.APIResource.MC -> {
                return when (this) {
                    DEV -> "https://api-dev.backend.example/"
                    QA -> "https://api-qa.backend.example/"
                    QALT -> "https://api-qalt.backend.example/"
                    UAT -> "https://api-uat.staging.example"
                    PROD -> "https://api.platform.example/"
                }
            }
            APIResources.APIResource.CONSUMER_WEB -> {
                return when (this) {
                    DEV -> "https://api-dev.backend.example/"
                    QA -> "https://api-qa.backend.example/"
                    QALT -> "https://api-qalt.backend.example/"
                    UAT -> "https://api-uat.staging.example"
                    PROD -> "https://api.platform.example/"
                }
            }
        }
    }
}
