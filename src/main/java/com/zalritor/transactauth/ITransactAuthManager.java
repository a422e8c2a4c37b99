package com.zalritor.transactauth;

import android.app.Activity;

/**
 * Sign-in and sign-out operations. Every method returns void, so outcomes reach the caller only
 * through the supplied listener: AuthListener for sign-in, LogoutListener for removal. Unlike the
 * account-removal methods, logout takes no Activity.
 */
public interface ITransactAuthManager {
    /**
     * Performs attempt to sign-in in a silent manner (no UI shown to the user).
     * @param activity the Activity instance that started the sign-in process
     * @param callback an implementation of the AuthListener to be executed when the sign-in attempt finishes
     */
    void acquireTokenSilently(Activity activity, AuthListener callback);

    /**
     * Executes a sign-in attempt that may require user input (may show a UI).
     * @param activity the Activity instance that started the sign-in process
     * @param userName String identifying represents user name that signal what account to authenticate.
     * @param callback an implementation of the AuthListener to be executed when the sign-in attempt finishes
     */
    void acquireToken(Activity activity, String userName, AuthListener callback);

    /**
     * Executes a sign-out attempt and removes data from the device associated with the user.
     * @param callback an implementation of the LogoutListener to be executed when the sign-out attempt finishes
     */
    void logout(LogoutListener callback);

    /**
     * Executes a sign-out attempt and removes data from the device associated with a given account id.
     * @param accountId String representing account ID.
     * @param activity the Activity instance that started the sign-out process
     * @param callback an implementation of the LogoutListener to be executed when the sign-out attempt finishes
     */
    void removeAccountById(String accountId, Activity activity, LogoutListener callback);

    /**
     * Executes a sign-out attempt and removes data from the device associated with all accounts except the
     * provided account ID.
     * @param accountId String representing account ID to keep logged-in.
     * @param activity the Activity instance that started the sign-out process
     * @param callback an implementation of the LogoutListener to be executed when the sign-out attempt finishes
     */
    void removeAllExceptForAccountId(String accountId, Activity activity, LogoutListener callback);
}
