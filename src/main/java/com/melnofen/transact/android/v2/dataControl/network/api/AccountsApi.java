/*
 * Declares the account, board plan, scheduled deposit and credential calls as a Retrofit service
 * interface, where each method maps to one HTTP request on a path relative to the client's base
 * URL. Each method returns an RxJava Single that emits the parsed response once or signals an
 * error, and the request is only made when that Single is subscribed to.
 */
package com.melnofen.transact.android.v2.dataControl.network.api;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.model.network.AccountList;
import com.melnofen.transact.android.v2.model.network.BoardPlanBalance;
import com.melnofen.transact.android.v2.model.network.BoardPlanList;
import com.melnofen.transact.android.v2.model.network.BoardPlanTransactionList;
import com.melnofen.transact.android.v2.model.network.ChangePinRequestBody;
import com.melnofen.transact.android.v2.model.network.DepositDetail;
import com.melnofen.transact.android.v2.model.network.PasswordStatus;
import com.melnofen.transact.android.v2.model.network.ScheduledDepositList;
import com.melnofen.transact.android.v2.model.network.TransactionList;
import com.melnofen.transact.android.v2.model.network.UserCredentials;

import io.reactivex.rxjava3.core.Single;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AccountsApi {

    @GET("accounts")
    Single<AccountList> getAccounts();

    /**
     * Retrofit puts accountId into the {accountId} segment and URL-encodes it, so an id of "a b"
     * becomes "account/a%20b/transactions".
     */
    @GET("account/{accountId}/transactions")
    Single<TransactionList> getAccountTransactions(@Path("accountId") @NonNull String accountId);

    @GET("account/{accountId}/scheduleddeposits")
    Single<ScheduledDepositList> getScheduledDeposits(@Path("accountId") @NonNull String accountId);

    @GET("boardplans")
    Single<BoardPlanList> getBoardPlans();

    @GET("boardplan/{boardPlanId}/balance")
    Single<BoardPlanBalance> getBoardPlanBalance(@Path("boardPlanId") @NonNull String boardPlanId);

    @GET("boardplan/{boardPlanId}/transaction")
    Single<BoardPlanTransactionList> getBoardPlanTransactions(@Path("boardPlanId") @NonNull String boardPlanId);

    @GET("scheduleddeposit/{depositId}")
    Single<DepositDetail> getDepositDetail(@Path("depositId") @NonNull String depositId);

    /**
     * Returns the raw ResponseBody instead of a model, so callers get the body unparsed, while a
     * non-2xx status still fails the Single.
     */
    @DELETE("scheduleddeposit/{depositId}")
    Single<ResponseBody> cancelScheduledDeposit(@Path("depositId") @NonNull String depositId);

    /**
     * The body object is serialized by the converter configured on the Retrofit instance and sent
     * as the POST payload.
     */
    @POST("credentials/pin")
    Single<ResponseBody> changeUserPin(@Body @NonNull ChangePinRequestBody body);

    @POST("credentials/password")
    Single<PasswordStatus> changeUserPassword(@Body @NonNull UserCredentials body);
}
