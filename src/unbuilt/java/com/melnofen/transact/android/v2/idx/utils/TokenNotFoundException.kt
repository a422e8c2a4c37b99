/*
 * Declares an exception type carrying only a caller-supplied message.
 */
package com.melnofen.transact.android.v2.idx.utils

/**
 * No cause parameter is offered; the message passes straight to Exception.
 */
class TokenNotFoundException(message: String) : Exception(message)
