/*
 * Stand-in for the runtime of the sealed-enum library (com.livefront.sealedenum), which the
 * registry does not serve: only the members the app calls or its shipped generated
 * EAccountsFeatureFlagsSealedEnum overrides.
 */
package com.livefront.sealedenum

import kotlin.reflect.KClass

/**
 * The constants of a sealed class (or enum) in a fixed order, with ordinal and name lookups.
 */
interface SealedEnum<T> {
    val values: List<T>

    fun ordinalOf(obj: T): Int

    fun nameOf(obj: T): String

    fun valueOf(name: String): T
}

/**
 * Wraps the constants of an enum class as a [SealedEnum]: ordinals and names are the enum's own.
 */
fun <E : Enum<E>> createSealedEnumFromEnumArray(
    values: Array<E>,
    enumClass: KClass<E>
): SealedEnum<E> = object : SealedEnum<E> {
    override val values: List<E> = values.toList()

    override fun ordinalOf(obj: E): Int = obj.ordinal

    override fun nameOf(obj: E): String = obj.name

    override fun valueOf(name: String): E = values.firstOrNull { it.name == name }
        ?: throw IllegalArgumentException("No enum constant ${enumClass.qualifiedName}.$name")
}
