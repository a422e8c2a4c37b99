package com.melnofen.transact.android.v2.navigation

/**
 * Holds boilerplate logic for signing the user out of the portal
 */
interface SignOutProvider {
    /**
     * Signs the user out of the portal
     */
    fun signOut(type: SignOutType)

    /**
     * Tells signOut whether the user chose to leave or an expired token forced it.
     */
    enum class SignOutType {
        USER_DRIVEN,
        EXPIRED_TOKEN
    }
}
