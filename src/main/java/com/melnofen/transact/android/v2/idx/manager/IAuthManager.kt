/*
 * Internal interface that adds no members to ITransactAuthManager.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.zalritor.transactauth.ITransactAuthManager

internal interface IAuthManager: ITransactAuthManager
