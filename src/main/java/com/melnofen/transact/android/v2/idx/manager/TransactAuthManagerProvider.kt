/*
 * Builds a fresh ITransactAuthManager for one of two API resources, consumer web or MC, in any of
 * the five Environment values. Each public getter logs the environment name, rejects null,
 * converts it with Environment.from and passes the enum to a private factory for its resource.
 * Each factory branch pairs a raw auth config resource with a B2CConfiguration made from the
 * shared policies array, a host, a client id and the scope list from
 * getScopeForAPiResourceAndEnvironment. The class keeps no state besides that array, so the
 * getters can be called in any order.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.melnofen.transact.android.v2.idx.R
import com.melnofen.transact.android.v2.idx.network.Environment
import com.melnofen.transact.android.v2.idx.utils.APIResources
import com.melnofen.transact.android.v2.idx.utils.APIResources.APIResource.CONSUMER_WEB
import com.melnofen.transact.android.v2.idx.utils.APIResources.APIResource.MC
import com.zalritor.transactauth.B2CConfiguration
import com.zalritor.transactauth.ITransactAuthManager
import com.zalritor.transactauth.TransactAuthManager
import timber.log.Timber

class TransactAuthManagerProvider {

    /**
     * One policy list shared by all ten configurations built below, so changing it affects every
     * environment and both resources at once.
     */
    private val policies = arrayOf("b2c_1a_zalritor")


    /**
     * The when is used as an expression over the Environment enum, so it must cover every
     * constant; adding an environment to the enum will not compile until a branch is added here
     * and in the other factory.
     */
    private fun getConsumerWebQAAuthManagerForEnv(environment: Environment): ITransactAuthManager {
        return when (environment) {
            Environment.DEV -> TransactAuthManager(
                R.raw.dev_auth_config_b2c,
                B2CConfiguration(
                    policies,
                    "auth-dev.identity.example",
                    "YOUR_DEV_CLIENT_ID",
                    getScopeForAPiResourceAndEnvironment(Environment.DEV, CONSUMER_WEB)
                )
            )
            Environment.QA -> TransactAuthManager(
                R.raw.qa_auth_config_b2c,
                B2CConfiguration(
                    policies,
                    "auth-qa.identity.example",
                    "YOUR_QA_CLIENT_ID",
                    getScopeForAPiResourceAndEnvironment(Environment.QA, CONSUMER_WEB)
                )
            )
            Environment.QALT -> TransactAuthManager(
                R.raw.qalt_auth_config_b2c,
                B2CConfiguration(
                    policies,
                    "auth-qalt.identity.example",
                    "YOUR_QA_CLIENT_ID",
                    getScopeForAPiResourceAndEnvironment(Environment.QALT, CONSUMER_WEB)
                )
            )
            Environment.UAT -> TransactAuthManager(
                R.raw.uat_auth_config_b2c,
                B2CConfiguration(
                    policies,
                    "auth-uat.identity.example",
                    "YOUR_UAT_CLIENT_ID",
                    getScopeForAPiResourceAndEnvironment(Environment.UAT, CONSUMER_WEB)
                )
            )
            Environment.PROD -> TransactAuthManager(
                R.raw.prod_auth_config_b2c,
                B2CConfiguration(
                    policies,
                    "auth.identity.example",
                    "YOUR_PROD_CLIENT_ID",
                    getScopeForAPiResourceAndEnvironment(Environment.PROD, CONSUMER_WEB)
                )
            )
        }
    }

    /**
     * Uses the same raw config, host and client id per environment as the consumer web factory;
     * only the scope passed into B2CConfiguration differs, coming from the MC branch of the scope
     * lookup.
     */
    private fun getMCTransactAuthManagerForEnv(environment: Environment): ITransactAuthManager {
        return when (environment) {
            Environment.DEV -> TransactAuthManager(
                R.raw.dev_auth_config_b2c,
                B2CConfiguration(
                    policies,
                    "auth-dev.identity.example",
                    "YOUR_DEV_CLIENT_ID",
                    getScopeForAPiResourceAndEnvironment(Environment.DEV, MC)
                )
            )
            Environment.QA -> TransactAuthManager(
                R.raw.qa_auth_config_b2c,
                B2CConfiguration(
                    policies,
                    "auth-qa.identity.example",
                    "YOUR_QA_CLIENT_ID",
                    getScopeForAPiResourceAndEnvironment(Environment.QA, MC)
                )
            )
            Environment.QALT -> TransactAuthManager(
                R.raw.qalt_auth_config_b2c,
                B2CConfiguration(
                    policies,
                    "auth-qalt.identity.example",
                    "YOUR_QA_CLIENT_ID",
                    getScopeForAPiResourceAndEnvironment(Environment.QALT, MC)
                )
            )
            Environment.UAT -> TransactAuthManager(
                R.raw.uat_auth_config_b2c,
                B2CConfiguration(
                    policies,
                    "auth-uat.identity.example",
                    "YOUR_UAT_CLIENT_ID",
                    getScopeForAPiResourceAndEnvironment(Environment.UAT, MC)
                )
            )
            Environment.PROD -> TransactAuthManager(
                R.raw.prod_auth_config_b2c,
                B2CConfiguration(
                    policies,
                    "auth.identity.example",
                    "YOUR_PROD_CLIENT_ID",
                    getScopeForAPiResourceAndEnvironment(Environment.PROD, MC)
                )
            )
        }
    }


    /**
     * Returns a one-element scope list chosen first by resource, then by environment; for example
     * (UAT, MC) yields the single UAT manage scope from the MC branch.
     */
    private fun getScopeForAPiResourceAndEnvironment(
        environment: Environment,
        aPiResource: APIResources.APIResource
    ): List<String> {

        // The inner returns leave the function directly from inside each resource branch, so the
        // outer when's own value is never used; both levels still have to be exhaustive to
        // compile.
        return when (aPiResource) {
            CONSUMER_WEB -> {
                return when (environment) {
                    Environment.DEV -> listOf("https://tenant-dev.example/YOUR_DEV_API_ID/apollo-admin-ui-email-read")
                    Environment.QA -> listOf("https://tenant-qa.example/CloudStoredValueConsumerPortal/Application.ReadWrite.All")
                    Environment.QALT -> listOf("https://tenant-qalt.example/CloudStoredValueConsumerPortal/Application.ReadWrite.All")
                    Environment.UAT -> listOf("https://tenant-uat.example/YOUR_UAT_API_ID/apollo-admin-ui-email-read")
                    Environment.PROD -> listOf("https://tenant.example/YOUR_PROD_API_ID/apollo-admin-ui-email-read")
                }
            }

            MC -> {
                return when (environment) {
                    Environment.DEV -> listOf("https://tenant-dev.example/api/mc/manage")
                    Environment.QA -> listOf("https://tenant-qa.example/api/mc/manage")
                    Environment.QALT -> listOf("https://tenant-qalt.example/api/mc/manage")
                    Environment.UAT -> listOf("https://tenant-uat.example/api/mc/manage")
                    Environment.PROD -> listOf("https://tenant.example/api/mc/manage")
                }
            }
        }
    }

    /**
     * A null name fails fast with IllegalArgumentException before any lookup, so callers get a
     * clear message instead of a failure further down.
     */
    fun getConsumerWebAuthManager(environment: String?): ITransactAuthManager {
        Timber.d("Value of environment: $environment")
        if (environment == null) {
            throw IllegalArgumentException("Environment can not be null")
        }
        // If Environment.from returns null for the given name, the !! throws a
        // NullPointerException instead of the IllegalArgumentException used for a null input.
        val environmentEnum = Environment.from(environment)!!

        return getConsumerWebQAAuthManagerForEnv(environmentEnum)
    }

    /**
     * Same checks and conversion as getConsumerWebAuthManager; only the factory differs, so the
     * manager carries the MC scope.
     */
    fun getMCAuthManager(environment: String?): ITransactAuthManager {
        Timber.d("Value of environment: $environment")
        if (environment == null) {
            throw IllegalArgumentException("Environment can not be null")
        }
        val environmentEnum = Environment.from(environment)!!

        return getMCTransactAuthManagerForEnv(environmentEnum)
    }


}
