package com.melnofen.transact.android.v2.idx.db

import kotlin.reflect.KClass

/**
 * Creates the generated implementation of [IdxDatabase].
 */
@Suppress(names = ["UNCHECKED_CAST", "FunctionName"])
public fun KClass<IdxDatabase>.instantiateImpl(): IdxDatabase = IdxDatabase_Impl() as IdxDatabase
