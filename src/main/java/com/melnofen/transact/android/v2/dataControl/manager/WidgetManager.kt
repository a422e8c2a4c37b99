/*
 * Loads one portal's accounts and board plans for a widget and merges them into a single list of
 * WidgetAccount items. getAccountsForPortal first tries the stored access token. If that attempt
 * fails, or there is no access token, it posts the refresh token to refreshuser, saves the
 * returned tokens to the database and retries with the new access token. The token in tokenWriter
 * must be set before each load starts. The caller gets Success, RefreshTokenInvalid or Error and
 * never a failed Single.
 */
package com.melnofen.transact.android.v2.dataControl.manager

import com.melnofen.transact.android.v2.dataControl.db.BBDao
import com.melnofen.transact.android.v2.dataControl.db.OauthTokenWriter
import com.melnofen.transact.android.v2.dataControl.network.api.NonAuthSiteApi
import com.melnofen.transact.android.v2.dataControl.network.api.WidgetApi
import com.melnofen.transact.android.v2.dataControl.network.environment.Environment
import com.melnofen.transact.android.v2.di.qualifier.WidgetOauthTokenWriter
import com.melnofen.transact.android.v2.model.domain.WidgetAccount
import com.melnofen.transact.android.v2.model.network.AccountList
import com.melnofen.transact.android.v2.model.network.BoardPlan
import com.melnofen.transact.android.v2.model.network.BoardPlanBalance
import com.melnofen.transact.android.v2.model.network.RefreshUserBody
import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo
import com.melnofen.transact.android.v2.ui.view.binder.AccountRowBinder
import com.melnofen.transact.android.v2.ui.view.binder.BoardPlanRowBinder
import com.melnofen.transact.android.v2.util.BoardPlanBalancePreferences
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.zipWith
import javax.inject.Inject

/**
 * All URLs are built by appending a path directly to the environment's base URL, so that base must
 * end with a separator.
 */
class WidgetManager @Inject constructor(
    private val environment: Environment,
    private val refreshApi: NonAuthSiteApi,
    @WidgetOauthTokenWriter private val tokenWriter: OauthTokenWriter,
    private val widgetApi: WidgetApi,
    private val db: BBDao,
    private val accountTransformer: AccountRowBinder,
    private val boardPlanTransformer: BoardPlanRowBinder,
    private val boardPlanPrefs: BoardPlanBalancePreferences
) {
    /** Gets accounts for the given portal, including board plans as special accounts. */
    fun getAccountsForPortal(portal: ILoginPortalInfo): Single<WidgetAccountsResult> {
        val baseUrl = environment.getBaseUrlForPortalInfo(portal)
        // A null value here makes the refresh path return RefreshTokenInvalid without any network
        // call.
        val refreshToken = portal.refreshToken.or(null)

        return if (portal.accessToken.isPresent) {
            // If portal has an access token, we should try it before doing anything else
            tokenWriter.setCurrentToken(portal.accessToken.get())
            // Any error from the first attempt, not only a rejected token, leads to one
            // refresh-and-retry.
            getBoardPlansAndAccounts(baseUrl, portal).map<WidgetAccountsResult> { WidgetAccountsResult.Success(it) }
                .onErrorResumeNext {
                    // If this fails, try to get a new access token
                    refreshUserThenGetBoardPlansAndAccounts(portal, baseUrl, refreshToken)
                }
        } else {
            // If we have no access token, then get a new one using the refresh token
            refreshUserThenGetBoardPlansAndAccounts(portal, baseUrl, portal.refreshToken.or(null))
        }
    }

    /** Get accounts and board plans, and zip them into one result. */
    private fun getBoardPlansAndAccounts(baseUrl: String, portal: ILoginPortalInfo): Single<List<WidgetAccount>> {
        // zipWith needs both sources to succeed, and an error from either one fails the whole
        // load. Accounts come before board plans, so 2 accounts and 1 plan give 3 items with the
        // accounts first.
        return getAccounts(baseUrl, portal).zipWith(getBoardPlans(baseUrl, portal), { accounts, boardPlans ->
            accounts + boardPlans
        })
    }

    /** Use the refresh token to get an access token, then get accounts and board plans. */
    private fun refreshUserThenGetBoardPlansAndAccounts(
        portal: ILoginPortalInfo,
        baseUrl: String,
        refreshToken: String?
    ): Single<WidgetAccountsResult> {
        // Checked before any request is built, so a portal with no refresh token is reported as
        // invalid right away.
        if (refreshToken == null) {
            return Single.just(WidgetAccountsResult.RefreshTokenInvalid)
        }

        // A base of api/ gives api/refreshuser.
        val url = baseUrl + "refreshuser"
        return refreshApi.refreshUser(url, RefreshUserBody(refreshToken))
            .map<RefreshUserResult> {
                // The new pair is persisted under the identity service and portal ids before the
                // retry. If this write throws, the error falls into the onErrorReturn below and is
                // reported as RefreshTokenInvalid.
                db.setTokensForPortal(portal.identityService.id, portal.portal.id, it.accessToken, it.refreshToken)
                RefreshUserResult.AccessTokenFound(it.accessToken)
            }
            .onErrorReturn {
                // This sits before flatMap, so it converts only refresh failures. Errors from the
                // later account load reach the final onErrorReturn instead.
                RefreshUserResult.RefreshTokenInvalid
            }
            .flatMap { refreshResult: RefreshUserResult ->
                when (refreshResult) {
                    is RefreshUserResult.AccessTokenFound -> {
                        // The fresh token must be set before getBoardPlansAndAccounts subscribes.
                        tokenWriter.setCurrentToken(refreshResult.accessToken)
                        getBoardPlansAndAccounts(baseUrl, portal).map<WidgetAccountsResult> { WidgetAccountsResult.Success(it) }
                    }
                    RefreshUserResult.RefreshTokenInvalid -> {
                        Single.just(WidgetAccountsResult.RefreshTokenInvalid)
                    }
                }
            }
            .doOnSuccess { tokenWriter.clearToken() }
            .onErrorReturn { tokenWriter.clearToken(); WidgetAccountsResult.Error }

    }

    /**
     * Each network account becomes a widget row. The balance text and colour come from
     * AccountRowBinder, and the row is tagged with the portal's ids so it can be traced back to
     * its portal.
     */
    private fun getAccounts(baseUrl: String, portalInfo: ILoginPortalInfo): Single<List<WidgetAccount.Account>> {
        val url = baseUrl + "accounts"
        return widgetApi.getAccounts(url)
            .map { accountList: AccountList ->
                accountList.accounts.map { account ->
                    WidgetAccount.Account(
                        id = account.id,
                        displayName = account.name,
                        balanceString = accountTransformer.getBalanceString(account),
                        balanceDisplayColor = accountTransformer.getBalanceColorWidget(account.balance),
                        identityServiceId = portalInfo.identityService.id,
                        portalId = portalInfo.portal.id
                    )
                }
            }
    }

    /**
     * One balance request is made per plan, so n plans cost n+1 requests. The final list may not
     * keep the server's plan order, because flatMapSingle emits results as they arrive.
     */
    private fun getBoardPlans(baseUrl: String, portal: ILoginPortalInfo): Single<List<WidgetAccount.BoardPlan>> {
        val url = "${baseUrl}boardplans"
        return widgetApi.getBoardPlans(url)
            .flatMapObservable { listOfBoardPlans ->
                Observable.fromIterable(listOfBoardPlans.plans)
            }
            // Run in parallel because we make a request for board plan balance within this
            .flatMapSingle { boardPlan: BoardPlan ->
                val balanceUrl = "${baseUrl}boardplan/${boardPlan.id}/balance"
                // If the balance request fails, the plan is kept without a balance.
                widgetApi.getBoardPlanBalance(balanceUrl).map { boardPlanWithBalance: BoardPlanBalance ->
                    boardPlan.setBalance(boardPlanWithBalance)
                    // setBalance changes the plan object itself, so the same instance is passed
                    // on. On error, the plan is passed on unchanged and has no balance.
                    boardPlan
                }.onErrorReturnItem(boardPlan)
            }
            .flatMap { boardPlan: BoardPlan ->
                val balance = boardPlan.balance.or(null) ?: return@flatMap Observable.empty<WidgetAccount.BoardPlan>()

                // Only plans that ended up with a balance get this far, because the line above
                // drops the rest. The stored per-plan option then picks both the balance text and
                // its colour.
                val currentBalanceSetting = boardPlanPrefs.getOptionForBoardPlan(boardPlan)

                Observable.just(
                    WidgetAccount.BoardPlan(
                        id = boardPlan.id,
                        displayName = boardPlan.name,
                        balanceString = boardPlanTransformer.balanceStringForBoardPlan(balance, currentBalanceSetting),
                        balanceDisplayColor = boardPlanTransformer.colorForBalanceWidget(boardPlan, currentBalanceSetting),
                        portalId = portal.portal.id,
                        identityServiceId = portal.identityService.id
                    )
                )
            }
            .toList()
    }
}
