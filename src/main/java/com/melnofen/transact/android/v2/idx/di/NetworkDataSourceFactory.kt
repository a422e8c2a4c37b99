/*
 * Wraps the APiService resolved from the Koin scope in a NetworkDataSource, which
 * networkDataSourceModuleBlock registers as the IDataSource.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.api.APiService
import com.melnofen.transact.android.v2.idx.datasource.NetworkDataSource
import org.koin.core.scope.Scope

/**
 * * Construct the NetworkDataSource
 */
fun Scope.networkDataSourcesFactory(): NetworkDataSource {
   return NetworkDataSource(get<APiService>())
}
