package com.melnofen.transact.android.v2.idx.di

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.melnofen.transact.android.v2.idx.application.ApplicationProvider
import com.melnofen.transact.android.v2.idx.db.IdxDatabase
import com.melnofen.transact.android.v2.idx.db.MIGRATION_2_3
import com.melnofen.transact.android.v2.idx.db.MIGRATION_3_4
import com.melnofen.transact.android.v2.idx.manager.EnvironmentManager
import org.koin.dsl.module

val networkModule = module(moduleDeclaration = networkModuleBlock)

val networkDataSourceModule = module(moduleDeclaration = networkDataSourceModuleBlock)

val repositoryModule = module(moduleDeclaration = repositoryModuleBlock)

val managerModule = module(moduleDeclaration = managerModuleBlock)

val viewModelModule = module(moduleDeclaration = viewModelModuleBlock)

//Room
val databaseModule = module {
    // One database instance is shared by every consumer in the Koin container, so all of them use
    // the same Room connection.
    single<IdxDatabase> { provideIdxDatabase(get()) }
}

fun provideIdxDatabase(applicationContext: Context): IdxDatabase {
    // Room can only upgrade from version 2 or 3 here; an older installed schema with no migration
    // path fails when the database opens.
    return Room.databaseBuilder(
        applicationContext,
        IdxDatabase::class.java,
        "idx-database"
    )
        .addMigrations(
            MIGRATION_2_3, MIGRATION_3_4
        )
        .build()
}

//Application
val applicationModule = module {
    single<ApplicationProvider> { provideApplication(get()) }
}

fun provideApplication(context: Application): ApplicationProvider {
    // The running Application must implement ApplicationProvider, or this cast throws
    // ClassCastException.
    return context as ApplicationProvider
}

//EnvironmentManager
fun provideEnvironmentManager(context: Context): EnvironmentManager {
    return EnvironmentManager(context)
}
