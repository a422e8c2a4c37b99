/*
 * Stand-in for the Microsoft identity sign-in library (MSAL), which cannot be had here: only the
 * members com.zalritor.transactauth calls. See PublicClientApplication for how it works.
 */
package com.microsoft.identity.client.exception;

/**
 * A failure on the device side (configuration, cache).
 */
public class MsalClientException extends MsalException {
    public MsalClientException(String errorCode, String message) {
        super(errorCode, message);
    }
}
