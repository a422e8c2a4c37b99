/*
 * Marker type that IDXBaseViewModel requires of every state it publishes.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

interface IDXState {}
