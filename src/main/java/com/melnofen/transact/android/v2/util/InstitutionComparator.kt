package com.melnofen.transact.android.v2.util

import com.melnofen.transact.android.v2.model.network.InstitutionWithEnvironment

/**
 * [Institution] comparator to sort list of InstitutionWithEnvironments in increasing order of name.
 */
class InstitutionComparator : Comparator<InstitutionWithEnvironment> {

  override fun compare(o1: InstitutionWithEnvironment, o2: InstitutionWithEnvironment): Int {
    // Names are ordered case-insensitively first; only names equal ignoring case are then compared
    // case-sensitively, so "abc" and "ABC" keep a fixed order.
    return o1.institution.name.compareTo(o2.institution.name, true)
      .takeIf { it != 0 }
      ?: (o1.institution.name.compareTo(o2.institution.name))
  }

}
