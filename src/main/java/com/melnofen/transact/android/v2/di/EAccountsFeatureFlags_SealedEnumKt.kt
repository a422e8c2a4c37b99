/*
 * Gives flags enum-style ordinal and name, and gives the companion values, sealedEnum and valueOf,
 * all delegating to EAccountsFeatureFlagsSealedEnum.
 */
@file:JvmName("EAccountsFeatureFlags_SealedEnumKt")

package com.melnofen.transact.android.v2.di

val EAccountsFeatureFlags<*>.`ordinal`: Int
    get() = EAccountsFeatureFlagsSealedEnum.ordinalOf(this)

val EAccountsFeatureFlags<*>.`name`: String
    get() = EAccountsFeatureFlagsSealedEnum.nameOf(this)

val EAccountsFeatureFlags.Companion.`values`: List<EAccountsFeatureFlags<*>>
    get() = EAccountsFeatureFlagsSealedEnum.values

val EAccountsFeatureFlags.Companion.`sealedEnum`: EAccountsFeatureFlagsSealedEnum
    get() = EAccountsFeatureFlagsSealedEnum

/**
 * Throws IllegalArgumentException for any name that nameOf does not produce.
 */
fun EAccountsFeatureFlags.Companion.`valueOf`(name: String): EAccountsFeatureFlags<*> =
        EAccountsFeatureFlagsSealedEnum.valueOf(name)
