package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.datasource.IDataSource
import org.koin.dsl.module

/**
 * * Create Data Source Module
 */
val networkDataSourceModule = module {
    // A factory gives a new instance on every lookup, and callers get it only by asking for
    // IDataSource.
    factory<IDataSource> {
        networkDataSourcesFactory()
    }
}
