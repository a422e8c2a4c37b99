package com.zalritor.transactauth;

/**
 * Receives the outcome of a sign-out or account removal: success, or an error description.
 */
public interface LogoutListener {
    /**
     * Executed when the account removal finishes successfully
     */
    void onRemoved();

    /**
     * Executed when the account removal encounters an error
     * @param exception a TransactAuthMSALException object containing the error description
     */
    void onError(TransactAuthMSALException exception);
}
