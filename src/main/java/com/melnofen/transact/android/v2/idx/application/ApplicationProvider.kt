/*
 * Lets the host app supply version details, feature flags, a linking token whose getter may throw,
 * and an institutions-list action.
 */
package com.melnofen.transact.android.v2.idx.application

interface ApplicationProvider {
    val appVersionName: String
    val appVersionCode: Int
    val IDXAddMoneyFeatureFlagState: Boolean
    val IDXSubmitPhotFlagState: Boolean
    @get:Throws(WalletLinkingException::class, InterruptedException::class)
    val linkingToken: String?

    fun showInstitutionsList()
}
