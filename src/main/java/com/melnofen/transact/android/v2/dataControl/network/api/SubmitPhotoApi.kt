/*
 * Retrofit interface on one profileinformation resource: a GET reads the photo-submission URL, and
 * a POST sends an email address.
 */
package com.melnofen.transact.android.v2.dataControl.network.api

import com.melnofen.transact.android.v2.model.network.AddEmailRequestJson
import com.melnofen.transact.android.v2.model.network.SubmitPhotoUrlJson

import io.reactivex.rxjava3.core.Single

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SubmitPhotoApi {
  @GET("json/profileinformation")
  fun getSubmitPhotoUrl(): Single<SubmitPhotoUrlJson>

  /**
   * Shares the GET's path, so only the HTTP method separates them; the reply stays an unparsed
   * body.
   */
  @POST("json/profileinformation")
  fun addSubmitPhotoEmail(@Body emailBody: AddEmailRequestJson): Single<ResponseBody>
}
