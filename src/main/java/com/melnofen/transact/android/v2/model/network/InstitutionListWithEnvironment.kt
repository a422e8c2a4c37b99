/*
 * Pairs an institution list with an error list that defaults to empty.
 */
package com.melnofen.transact.android.v2.model.network

data class InstitutionListWithEnvironment(
        val institutionList: List<InstitutionWithEnvironment>,
        val errors: MutableList<Throwable> = ArrayList()
)
