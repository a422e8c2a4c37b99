/*
 * Room table row holding one institution's names, slugs and organization, keyed by its id.
 */
package com.melnofen.transact.android.v2.idx.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * primaryColor defaults to a hex color when omitted, yet may still be null.
 */
@Entity
data class InstitutionInfo(
    @PrimaryKey val institutionId:String,
    val institutionName:String,
    val siteSlug:String,
    val institutionSlug:String,
    val userOrg:String,
    val primaryColor: String? = "#0D2D4E"
)
