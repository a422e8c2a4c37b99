/*
 * Carries an error code and message to AuthListener and LogoutListener callbacks; it does not
 * extend Exception, so it is passed rather than thrown.
 */
package com.zalritor.transactauth;

import androidx.annotation.NonNull;

public class TransactAuthMSALException {
    @NonNull
    public final String errorMessage;
    @NonNull
    public final String errorCode;

    public TransactAuthMSALException() {
        this.errorCode = "";
        this.errorMessage = "";
    }

    /**
     * Null arguments become empty strings, keeping both NonNull fields non-null.
     */
    public TransactAuthMSALException(String errorCode, String errorMessage) {
        this.errorMessage = errorMessage != null ? errorMessage : "";
        this.errorCode = errorCode != null ? errorCode : "";
    }

    /**
     * Keeps only the wrapped message; the code stays empty.
     */
    public TransactAuthMSALException(Exception e) {
        this.errorCode = "";
        this.errorMessage = e.getMessage() != null ? e.getMessage() : "";
    }
}
