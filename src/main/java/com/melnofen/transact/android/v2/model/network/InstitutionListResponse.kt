/*
 * Wraps the institutions received together in one list for callers.
 */
package com.melnofen.transact.android.v2.model.network

import com.melnofen.transact.android.v2.idx.network.models.Institution

data class InstitutionListResponse(val institutions: List<Institution>)
