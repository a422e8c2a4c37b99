package com.livefront.debugger.environment

/**
 * Represents the base Environment to be implemented by Environments
 */
interface Environment {

    /**
     * Human-readable label; only key is documented as unique.
     */
    val environmentName: String

    /**
     * [key] is a unique representation of the Environment
     */
    val key: String
}
