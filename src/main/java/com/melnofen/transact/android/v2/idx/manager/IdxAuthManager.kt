/*
 * Forwards every ITransactAuthManager call to the wrapped instance through Kotlin class
 * delegation.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.zalritor.transactauth.ITransactAuthManager

class IdxAuthManager(transactAuthManager: ITransactAuthManager) :
    IAuthManager, ITransactAuthManager by transactAuthManager
