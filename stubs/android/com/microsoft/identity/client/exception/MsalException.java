/*
 * Stand-in for the Microsoft identity sign-in library (MSAL), which cannot be had here: only the
 * members com.zalritor.transactauth calls. See PublicClientApplication for how it works.
 */
package com.microsoft.identity.client.exception;

/**
 * A sign-in failure: an error code and a message, both never null.
 */
public class MsalException extends Exception {
    private final String errorCode;

    public MsalException(String errorCode, String message) {
        super(message != null ? message : "");
        this.errorCode = errorCode != null ? errorCode : "";
    }

    public String getErrorCode() {
        return errorCode;
    }
}
