/*
 * Wraps a supplied navigation lambda as a named action; invoking it only calls that lambda.
 */
package com.melnofen.transact.android.v2.idx.navigation

internal class NavigateToInstitutionsList(private val navigateToInstitutionsList: () -> Unit) :
    () -> Unit {

    override fun invoke() {
        navigateToInstitutionsList()
    }

}
