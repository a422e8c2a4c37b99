/*
 * Empty marker interface; implementing it requires no members.
 */
package com.melnofen.transact.android.v2.idx.viewmodels

interface ITransactionUI {}
