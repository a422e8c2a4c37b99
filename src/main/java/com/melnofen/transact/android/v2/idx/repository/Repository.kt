/*
 * Wraps a data source's site lookup in a cold flow of network result states run on the IO
 * dispatcher; when online, each collection emits loading, then one success or error.
 */
package com.melnofen.transact.android.v2.idx.repository

import android.content.Context
import com.melnofen.transact.android.v2.idx.datasource.IDataSource
import com.melnofen.transact.android.v2.idx.network.NetWorkResult
import com.melnofen.transact.android.v2.idx.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class Repository(
    private val networkDataSource: IDataSource
) {
    suspend fun getSites(
        context: Context,
        institutionSlug: String
    ): Flow<NetWorkResult<SitesResponse>> = flow {
        if (Utils.hasInternetConnection(context)) {
            emit(NetWorkResult.Loading(true))
            try {
                val response = networkDataSource.getSites(institutionSlug)
                // A successful status with a null body still yields an error carrying the response
                // message.
                if (response.isSuccessful && response.body() != null) {
                    emit(NetWorkResult.Success(response.body()))
                } else emit(NetWorkResult.Error(response.message()))
            } catch (e: Exception) {
                e.printStackTrace()
                // Exceptions become an error state holding their text, so collectors see no throw.
                emit(NetWorkResult.Error(e.toString()))
            }
        } else emit(NetWorkResult.Error("No Internet Connection"))
    }.flowOn(Dispatchers.IO)
}
