/*
 * Implements IAuthManager by delegating every ITransactAuthManager member to the given instance.
 */
package com.melnofen.transact.android.v2.idx.manager

import com.zalritor.transactauth.ITransactAuthManager

class AuthManager(transactAuthManager: ITransactAuthManager)
    : IAuthManager, ITransactAuthManager by transactAuthManager
