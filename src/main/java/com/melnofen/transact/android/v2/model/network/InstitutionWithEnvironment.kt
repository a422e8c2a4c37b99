/*
 * Tags an institution with its environment key so it can be parcelled and sorted by institution
 * name alone, ignoring the key.
 */
package com.melnofen.transact.android.v2.model.network

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InstitutionWithEnvironment(
        val institution: Institution,
        val environmentKey: String
) : Parcelable, Comparable<InstitutionWithEnvironment> {
    override fun compareTo(other: InstitutionWithEnvironment) =
            institution.name compareTo other.institution.name
}
