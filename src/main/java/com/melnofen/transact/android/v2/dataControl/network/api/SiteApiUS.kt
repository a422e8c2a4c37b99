/*
 * Declares no members of its own; every call comes from SiteApi.
 */
package com.melnofen.transact.android.v2.dataControl.network.api

interface SiteApiUS : SiteApi
