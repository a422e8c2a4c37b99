package com.zalritor.transactauth;

/**
 * Receives the outcome of one sign-in attempt: tokens on success, an error description, or a user
 * cancel.
 */
public interface AuthListener {
    /**
     * Executed when the authentication attempt is finished successfully
     * @param accessToken String access token
     * @param idToken String id token that is provided to provide information about the user
     */
    void onAuthSuccess(String accessToken, String idToken);

    /**
     * Executed when the authentication attempt encounters an error
     * @param exception TransactAuthMSALException class containing the error description
     */
    void onAuthError(TransactAuthMSALException exception);

    /**
     * Executed when the authentication attempt is cancelled by the user
     */
    void onAuthCancel();
}
