/*
 * Is a Koin module body that registers a factory, so each IDataSource request builds a new
 * NetworkDataSource.
 */
package com.melnofen.transact.android.v2.idx.di

import com.melnofen.transact.android.v2.idx.datasource.IDataSource
import org.koin.core.module.Module

/**
 * * Create Data Source Module
 */
val networkDataSourceModuleBlock: Module.() -> Unit = {
    factory<IDataSource> {
        networkDataSourcesFactory()
    }
}
