/*
 * Institution record that kotlinx.serialization can read and write.
 */
package com.melnofen.transact.android.v2.idx.network.models

import kotlinx.serialization.Serializable

@Serializable
data class Institution(val id: String, val name: String, val slug: String)
