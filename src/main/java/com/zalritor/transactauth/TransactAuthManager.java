/*
 * Wraps MSAL's multiple-account public client to sign users into an Azure AD B2C authority, fetch
 * access tokens interactively or silently, and remove cached accounts. Each entry point first gets
 * an application object, either by creating one from the raw configuration resource or by reusing
 * the shared b2cApp field. It then lists the cached accounts and acts on them inside nested
 * asynchronous callbacks. Both token paths prune every cached account whose subject differs from
 * the signed-in one before they report success. Outcomes reach callers through AuthListener or
 * LogoutListener, with MSAL exceptions rewrapped as TransactAuthMSALException, and the users list
 * is rebuilt or trimmed along the way.
 */
package com.zalritor.transactauth;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.microsoft.identity.client.AcquireTokenParameters;
import com.microsoft.identity.client.AcquireTokenSilentParameters;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.Prompt;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.exception.MsalClientException;
import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalServiceException;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The TransactAuthManager class provides most of the implementation details for using MSAL in your project.
 * Main entry points:
 *  1. Constructor - pass in your raw file id (for MSAL config) and your B2CConfiguration
 *  2. acquireToken - this starts your interactive auth flow (should be called to display the login screen)
 *  3. acquireTokenSilently - this attempts to acquire token silently
 *  4. logout - this signs out and removes your users
 */
public class TransactAuthManager implements ITransactAuthManager {
    /**
     * Log tag passed to every Log call in this class.
     */
    public static final String TAG = "TransactAuthManager";

    /**
     * Raw resource id handed to createMultipleAccountPublicClientApplication each time an
     * application object is built, in the token paths and in the removal paths when b2cApp is
     * still null.
     */
    public final int rawFile;
    /**
     * Supplies the authority, through getAuthorityFromPolicyName, and the scopes used by both the
     * interactive and the silent token requests.
     */
    public final B2CConfiguration b2CConfiguration;

    /**
     * Shared application object. acquireToken and acquireTokenSilently replace it with a newly
     * created one on every call, while the two removal entry points create one only when it is
     * still null. logout and the find/remove helpers read it directly and rely on an earlier call
     * having set it.
     */
    public IMultipleAccountPublicClientApplication b2cApp;
    /**
     * Cached users built from MSAL accounts by B2CUser.getB2CUsersFromAccountList; it stays null
     * until a token path has listed accounts. logout iterates it, and the removal paths drop
     * entries once MSAL confirms a removal.
     */
    public List<B2CUser> users;

    /**
     * Only stores configuration; no MSAL work happens until one of the entry points is called.
     */
    public TransactAuthManager(int rawFile, B2CConfiguration b2CConfiguration) {
        this.rawFile = rawFile;
        this.b2CConfiguration = b2CConfiguration;
    }

    /**
     * Starts the interactive login process (displaying the login screen)
     * @param activity - the activity that is contextual to this call (login screen displays over this activity)
     * @param domainHint - sent to Azure B2C as the domain_hint query parameter; null sends none.
     * @param authListener - a login listener that will return a success, error or cancel status.
     */
    @Override
    public void acquireToken(final Activity activity, final String domainHint, final AuthListener authListener) {
        // A fresh application is created on every call, with the activity as its context, and the
        // flow continues in onCreated. A creation failure goes straight to onAuthError with MSAL's
        // error code and message.
        PublicClientApplication.createMultipleAccountPublicClientApplication(activity,
                rawFile,
                new IPublicClientApplication.IMultipleAccountApplicationCreatedListener() {
                    @Override
                    public void onCreated(IMultipleAccountPublicClientApplication application) {
                        Log.d(TAG, "IMultipleAccountApplicationCreatedListener onCreated");
                        // Stored before loading accounts because loadAccountsForAcquireToken and
                        // the later cleanup step read the b2cApp field rather than this parameter.
                        b2cApp = application;
                        loadAccountsForAcquireToken(activity, domainHint, authListener);
                    }

                    @Override
                    public void onError(MsalException exception) {
                        Log.d(TAG, "IMultipleAccountApplicationCreatedListener onError");
                        authListener.onAuthError(new TransactAuthMSALException(exception.getErrorCode(), exception.getMessage()));
                    }
                });
    }

    /**
     * Second step of the interactive flow: it lists the cached accounts, then starts an
     * interactive request with Prompt.LOGIN, so a login screen is shown even when an account is
     * already cached. If b2cApp is null the method only logs, and authListener is never called.
     */
    public final void loadAccountsForAcquireToken(final Activity activity, final String domainHint, final AuthListener authListener) {
        if (b2cApp == null) {
            Log.d(TAG, "IMultipleAccountPublicClientApplication creation failed");
        } else {
            b2cApp.getAccounts(new IPublicClientApplication.LoadAccountsCallback() {
                @Override
                public void onTaskCompleted(List<IAccount> result) {
                    Log.d(TAG, "Number of Accounts found [AcquireToken] " + result.size());
                    Log.d(TAG, "IMultipleAccountPublicClientApplication getAccounts onTaskCompleted");
                    // At this point users reflects the cache as it was before login; onSuccess
                    // rebuilds it once the signed-in account is known.
                    users = B2CUser.getB2CUsersFromAccountList(result);
                    AcquireTokenParameters.Builder builder = new AcquireTokenParameters.Builder()
                            .startAuthorizationFromActivity(activity)
                            .fromAuthority(b2CConfiguration.getAuthorityFromPolicyName())
                            .withScopes(b2CConfiguration.getScopes())
                            .withPrompt(Prompt.LOGIN)
                            .withCallback(new AuthenticationCallback() {
                                @Override
                                public void onSuccess(IAuthenticationResult authenticationResult) {
                                    Log.d(TAG, "AuthenticationCallback onSuccess");
                                    Log.d(TAG, "Successfully authenticated");

                                    final String accessToken = authenticationResult.getAccessToken();
                                    final String accountId = authenticationResult.getAccount().getId();

                                    // Builds the post-login account list: every cached account
                                    // whose id differs from the new account's id, then the
                                    // returned account appended. Example: cached ids [a, b] with a
                                    // login that returns b gives [a, b'], where b' is the fresh
                                    // account object, so that id appears once.
                                    List<IAccount> signedInAccounts = new ArrayList<>();
                                    for (IAccount cachedAccount : result) {
                                        if (!cachedAccount.getId().equals(accountId)) {
                                            signedInAccounts.add(cachedAccount);
                                        }
                                    }
                                    signedInAccounts.add(authenticationResult.getAccount());
                                    users = B2CUser.getB2CUsersFromAccountList(signedInAccounts);

                                    // Prunes the cached accounts whose subject differs from the
                                    // signed-in one before success is reported. b2cApp is already
                                    // set here, so this goes straight to the account lookup
                                    // without creating another application.
                                    removeAllExceptForAccountId(accountId, activity, new LogoutListener() {
                                        @Override
                                        public void onRemoved() {
                                            Log.d(TAG, "Successfully cleaned up other accounts");
                                            // The access token and account id were captured before
                                            // cleanup started, so they are still available after
                                            // the asynchronous removals finish.
                                            authListener.onAuthSuccess(accessToken, accountId);
                                        }

                                        @Override
                                        public void onError(TransactAuthMSALException e) {
                                            Log.w(TAG, "Error cleaning up accounts: " + e);
                                            // Still call success since auth worked
                                            authListener.onAuthSuccess(accessToken, accountId);
                                        }
                                    });
                                }

                                @Override
                                public void onError(MsalException exception) {
                                    Log.d(TAG, "AuthenticationCallback onError");
                                    Log.d(TAG, "Authentication failed: " + exception.getMessage());
                                    // The B2C error code in the message only adds a log line here.
                                    // The error is still forwarded to the listener in every case,
                                    // unlike getAuthInteractiveCallback, which forwards nothing
                                    // for that code.
                                    if (exception.getMessage().contains("AADB2C90118")) {
                                        Log.d(TAG, "exception contains B2C_PASSWORD_CHANGE");
                                    }
                                    authListener.onAuthError(new TransactAuthMSALException(exception.getErrorCode(), exception.getMessage()));
                                }

                                @Override
                                public void onCancel() {
                                    Log.d(TAG, "User cancelled login.");
                                    authListener.onAuthCancel();
                                }
                            });

                    if (domainHint != null) {
                        List<Map.Entry<String, String>> queryParams = new ArrayList<>();
                        queryParams.add(new AbstractMap.SimpleEntry<>("domain_hint", domainHint));
                        builder.withAuthorizationQueryStringParameters(queryParams);
                    }
                    // build() runs after the optional query parameters are attached, so the hint
                    // is part of the request. The result arrives only through the callback set
                    // above.
                    AcquireTokenParameters acquireTokenParameters = builder.build();
                    b2cApp.acquireToken(acquireTokenParameters);
                }

                @Override
                public void onError(MsalException exception) {
                    Log.d(TAG, "IMultipleAccountPublicClientApplication getAccounts onError");
                    Log.d(TAG, exception.getMessage());
                    authListener.onAuthError(new TransactAuthMSALException(exception.getErrorCode(), exception.getMessage()));
                }
            });
        }
    }

    /**
     * Returns a callback that passes a token result to authListener without touching users or the
     * cached accounts, and without the cleanup step the other token paths perform.
     */
    public final AuthenticationCallback getAuthInteractiveCallback(final AuthListener authListener) {
        return new AuthenticationCallback() {
            @Override
            public void onSuccess(IAuthenticationResult authenticationResult) {

                Log.d(TAG, "AuthenticationCallback onSuccess");
                Log.d(TAG, "Successfully authenticated");
                Log.d(TAG, "IAuthenticationResult:" + authenticationResult.toString());
                Log.d(TAG, "access Token:");

                final String accessToken = authenticationResult.getAccessToken();

                // Reports the token together with the id of the account MSAL returned in the
                // result.
                authListener.onAuthSuccess(accessToken, authenticationResult.getAccount().getId());
            }

            @Override
            public void onError(MsalException exception) {
                Log.d(TAG, "AuthenticationCallback onError");
                Log.d(TAG, "Authentication failed: " + exception.getMessage());
                // When the message contains this B2C code, the callback only logs and returns, so
                // authListener receives neither success nor error. Every other failure is
                // classified for the log and then forwarded.
                if (exception.getMessage().contains("AADB2C90118")) {
                    Log.d(TAG, "exception contains B2C_PASSWORD_CHANGE");
                } else {
                    // The client/service split only changes the log text; all three branches
                    // report the same wrapped error.
                    if (exception instanceof MsalClientException) {
                        Log.d(TAG, "exception instanceof MsalClientException");
                    } else if (exception instanceof MsalServiceException) {
                        Log.d(TAG, "exception instanceof MsalServiceException");
                    } else {
                        Log.d(TAG, "exception");
                    }

                    authListener.onAuthError(new TransactAuthMSALException(exception.getErrorCode(), exception.getMessage()));
                }
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "User cancelled login.");
                authListener.onAuthCancel();
            }
        };
    }

    /**
     * Signs out every known user.
     *
     * @param logoutListener - called once per user when it is removed or fails to be removed.
     */
    @Override
    public void logout(final LogoutListener logoutListener) {
        // Starts one removal per user without waiting for the others. logoutListener can therefore
        // be called several times, once per user and in whatever order the removals complete. When
        // users is null or empty it is never called.
        if (users == null) {
            return;
        }
        // Each user signs out through B2CUser.signOutAsync using the shared b2cApp. A user is
        // dropped from users only after its own removal succeeds, so a user whose removal fails
        // stays in the list.
        for (final B2CUser user : users) {
            user.signOutAsync(b2cApp, new IMultipleAccountPublicClientApplication.RemoveAccountCallback() {
                @Override
                public void onRemoved() {
                    Log.d(TAG, "logout onRemoved");
                    users.remove(user);
                    logoutListener.onRemoved();
                }

                @Override
                public void onError(@NonNull MsalException exception) {
                    Log.d(TAG, "logout onError");
                    Log.d(TAG, exception.getMessage());
                    // The failure is rewrapped with MSAL's error code and message, and it does not
                    // stop the other users' removals, which were already started.
                    logoutListener.onError(new TransactAuthMSALException(exception.getErrorCode(), exception.getMessage()));
                }
            });
        }
    }

    /**
     * Remove a specific account from the cache
     *
     * @param accountId - the ID of the account to remove
     * @param logoutListener - callback for success/error
     */
    @Override
    public void removeAccountById(final String accountId, final Activity activity, final LogoutListener logoutListener) {
        // A missing or empty id is rejected before any MSAL work, with the invalid_parameter code
        // reported through onError.
        if (accountId == null || accountId.isEmpty()) {
            logoutListener.onError(new TransactAuthMSALException("invalid_parameter", "Account ID cannot be null or empty"));
            return;
        }

        if (b2cApp == null) {
            // Need to initialize the app first
            PublicClientApplication.createMultipleAccountPublicClientApplication(activity,
                    rawFile,
                    new IPublicClientApplication.IMultipleAccountApplicationCreatedListener() {
                        @Override
                        public void onCreated(IMultipleAccountPublicClientApplication application) {
                            Log.d(TAG, "IMultipleAccountApplicationCreatedListener [removeAccountById] onCreated");
                            // Stored so that later calls on this object reuse this application
                            // instead of creating another.
                            b2cApp = application;
                            findAndRemoveAccount(accountId, logoutListener);
                        }

                        @Override
                        public void onError(MsalException exception) {
                            Log.d(TAG, "IMultipleAccountApplicationCreatedListener [removeAccountById] onError: " + exception.getMessage());
                            logoutListener.onError(new TransactAuthMSALException(exception.getErrorCode(), exception.getMessage()));
                        }
                    });
        } else {
            // App already initialized, just remove the account
            findAndRemoveAccount(accountId, logoutListener);
        }
    }

    /**
     * Looks up the cached account whose id equals accountId and removes it. It needs b2cApp to be
     * non-null, which removeAccountById ensures before calling it. An id that matches no account
     * produces an account_not_found error, and nothing is removed.
     */
    public final void findAndRemoveAccount(final String accountId, final LogoutListener logoutListener) {
        b2cApp.getAccounts(new IPublicClientApplication.LoadAccountsCallback() {
            @Override
            public void onTaskCompleted(List<IAccount> accounts) {
                Log.d(TAG, "Found " + accounts.size() + " accounts");

                // Find the account with the matching ID
                IAccount accountToRemove = null;
                // The loop stops at the first match; ids are compared with equals, so they must
                // match exactly.
                for (IAccount account : accounts) {
                    if (account.getId().equals(accountId)) {
                        accountToRemove = account;
                        break;
                    }
                }

                if (accountToRemove == null) {
                    logoutListener.onError(new TransactAuthMSALException("account_not_found", "Account with ID " + accountId + " was not found"));
                    return;
                }

                // Remove the account
                b2cApp.removeAccount(accountToRemove, new IMultipleAccountPublicClientApplication.RemoveAccountCallback() {
                    @Override
                    public void onRemoved() {
                        Log.d(TAG, "Account successfully removed");

                        // Update internal user list if needed
                        if (users != null) {
                            // Drops every cached user whose id equals the removed account's id, so
                            // users stays in step with the MSAL cache.
                            users.removeIf(user -> user.getId().equals(accountId));
                        }

                        // Reported only after MSAL confirms the removal and users has been
                        // updated.
                        logoutListener.onRemoved();
                    }

                    @Override
                    public void onError(@NonNull MsalException exception) {
                        Log.d(TAG, "Error removing account: " + exception.getMessage());
                        logoutListener.onError(new TransactAuthMSALException(exception.getErrorCode(), exception.getMessage()));
                    }
                });
            }

            @Override
            public void onError(MsalException exception) {
                Log.d(TAG, "Error loading accounts: " + exception.getMessage());
                logoutListener.onError(new TransactAuthMSALException(exception.getErrorCode(), exception.getMessage()));
            }
        });
    }

    /**
     * Remove all accounts except for the specified account ID
     *
     * @param accountIdToKeep - the ID of the account to keep
     * @param logoutListener - callback for success/error
     */
    @Override
    public void removeAllExceptForAccountId(final String accountIdToKeep, final Activity activity, final LogoutListener logoutListener) {
        // Same guard as removeAccountById: it runs before any MSAL work and reports
        // invalid_parameter.
        if (accountIdToKeep == null || accountIdToKeep.isEmpty()) {
            logoutListener.onError(new TransactAuthMSALException("invalid_parameter", "Account ID cannot be null or empty"));
            return;
        }

        if (b2cApp == null) {
            // Need to initialize the app first
            PublicClientApplication.createMultipleAccountPublicClientApplication(activity,
                    rawFile,
                    new IPublicClientApplication.IMultipleAccountApplicationCreatedListener() {
                        @Override
                        public void onCreated(IMultipleAccountPublicClientApplication application) {
                            Log.d(TAG, "IMultipleAccountApplicationCreatedListener [removeAllExceptForAccountId] onCreated");
                            b2cApp = application;
                            // b2cApp is assigned first because findAndRemoveAllExceptAccount reads
                            // the field rather than this parameter.
                            findAndRemoveAllExceptAccount(accountIdToKeep, logoutListener);
                        }

                        @Override
                        public void onError(MsalException exception) {
                            Log.d(TAG, "IMultipleAccountApplicationCreatedListener [removeAllExceptForAccountId] onError: " + exception.getMessage());
                            logoutListener.onError(new TransactAuthMSALException(exception.getErrorCode(), exception.getMessage()));
                        }
                    });
        } else {
            // App already initialized, just find and remove accounts
            findAndRemoveAllExceptAccount(accountIdToKeep, logoutListener);
        }
    }

    /**
     * Keeps every cached account that shares the subject of the account with id accountIdToKeep
     * and removes the rest, one at a time. An empty cache counts as success. An id that is not in
     * a non-empty cache produces an account_not_found error, and nothing is removed.
     */
    public final void findAndRemoveAllExceptAccount(final String accountIdToKeep, final LogoutListener logoutListener) {
        b2cApp.getAccounts(new IPublicClientApplication.LoadAccountsCallback() {
            @Override
            public void onTaskCompleted(List<IAccount> accounts) {
                Log.d(TAG, "Found " + accounts.size() + " accounts");

                if (accounts.isEmpty()) {
                    logoutListener.onRemoved();
                    return;
                }

                // First, find the subject of the account to keep
                String subjectToKeep = null;
                // The subject comes from B2CUser.getSubjectFromAccount on the first account with
                // the wanted id. If that helper returns null for the matching account, the outcome
                // is the same account_not_found error as having no match.
                for (IAccount account : accounts) {
                    if (account.getId().equals(accountIdToKeep)) {
                        subjectToKeep = B2CUser.getSubjectFromAccount(account);
                        break;
                    }
                }

                if (subjectToKeep == null) {
                    logoutListener.onError(new TransactAuthMSALException("account_not_found", "Account with ID " + accountIdToKeep + " was not found"));
                    return;
                }

                // Build list of all accounts to remove (including duplicates)
                List<IAccount> accountsToRemove = new ArrayList<>();

                // Add all accounts that don't match the subject we want to keep
                for (IAccount account : accounts) {
                    // Accounts are compared by subject, not by id, so every account with the kept
                    // subject survives. Example: A(id k, subject s1), B(id x, subject s1) and C(id
                    // y, subject s2) with k kept give a removal list of [C]. An account whose
                    // subject is null never equals subjectToKeep, so it is removed too.
                    if (!subjectToKeep.equals(B2CUser.getSubjectFromAccount(account))) {
                        accountsToRemove.add(account);
                    }
                }

                // Every account shares the kept subject, so success is reported without any MSAL
                // removal, and users is left unchanged.
                if (accountsToRemove.isEmpty()) {
                    logoutListener.onRemoved();
                    return;
                }

                // Remove accounts one by one
                removeAccountsSequentially(accountsToRemove, 0, logoutListener);
            }

            @Override
            public void onError(MsalException exception) {
                Log.d(TAG, "Error loading accounts: " + exception.getMessage());
                logoutListener.onError(new TransactAuthMSALException(exception.getErrorCode(), exception.getMessage()));
            }
        });
    }

    /**
     * Removes accountsToRemove[index] and recurses from the removal callback, so the removals run
     * strictly one after another. A failed removal is logged and skipped. The method always ends
     * by calling onRemoved and never onError. Example: with three accounts the calls run index 0,
     * 1 and 2, and index 3 reaches the base case.
     */
    public final void removeAccountsSequentially(final List<IAccount> accountsToRemove, final int index, final LogoutListener logoutListener) {
        if (index >= accountsToRemove.size()) {
            // All accounts have been processed
            // Update internal user list if needed
            if (users != null) {
                // Rebuilds users, keeping only entries whose first account's subject matches none
                // of the accounts in the removal list. That list holds every attempted account,
                // whether its removal succeeded or not. A user with no accounts is not added, so
                // it is dropped as well.
                List<B2CUser> remainingUsers = new ArrayList<>();
                for (B2CUser user : users) {
                    if (!user.getAccounts().isEmpty()) {
                        String subjectOfUser = B2CUser.getSubjectFromAccount(user.getAccounts().get(0));
                        boolean shouldKeep = true;

                        for (IAccount removedAccount : accountsToRemove) {
                            if (subjectOfUser.equals(B2CUser.getSubjectFromAccount(removedAccount))) {
                                shouldKeep = false;
                                break;
                            }
                        }

                        if (shouldKeep) {
                            remainingUsers.add(user);
                        }
                    }
                }
                // users is replaced as a whole rather than edited in place, and this happens
                // before the listener is told.
                users = remainingUsers;
            }

            logoutListener.onRemoved();
            return;
        }

        // The callbacks below capture index, and each of them calls back with index + 1.
        IAccount accountToRemove = accountsToRemove.get(index);
        b2cApp.removeAccount(accountToRemove, new IMultipleAccountPublicClientApplication.RemoveAccountCallback() {
            @Override
            public void onRemoved() {
                Log.d(TAG, "Account successfully removed: " + index);
                // Continue with next account
                removeAccountsSequentially(accountsToRemove, index + 1, logoutListener);
            }

            @Override
            public void onError(@NonNull MsalException exception) {
                Log.d(TAG, "Error removing account: " + exception.getMessage());
                // Continue with next account even if this one failed
                removeAccountsSequentially(accountsToRemove, index + 1, logoutListener);
            }
        });
    }

    /**
     * Reports whether the user's first account shares a subject with any account in the list,
     * matching the inner loop of removeAccountsSequentially. A user with no accounts gives false.
     */
    public final boolean isAccountInRemovalList(B2CUser user, List<IAccount> accountsToRemove) {
        if (user.getAccounts().isEmpty()) {
            return false;
        }

        String userSubject = B2CUser.getSubjectFromAccount(user.getAccounts().get(0));

        for (IAccount accountToRemove : accountsToRemove) {
            if (userSubject.equals(B2CUser.getSubjectFromAccount(accountToRemove))) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void acquireTokenSilently(final Activity activity, final AuthListener authListener) {
        // Like acquireToken, this builds a new application on every call and continues in
        // onCreated. Its failure path wraps the whole exception rather than just the error code
        // and message.
        PublicClientApplication.createMultipleAccountPublicClientApplication(activity,
                rawFile,
                new IPublicClientApplication.IMultipleAccountApplicationCreatedListener() {
                    @Override
                    public void onCreated(IMultipleAccountPublicClientApplication application) {
                        Log.d(TAG, "IMultipleAccountApplicationCreatedListener [acquireTokenSilently] onCreated");
                        b2cApp = application;
                        loadAccountsForAcquireTokenSilently(activity, authListener);
                    }

                    @Override
                    public void onError(MsalException exception) {
                        authListener.onAuthError(new TransactAuthMSALException(exception));
                        Log.d(TAG, "IMultipleAccountApplicationCreatedListener [acquireTokenSilently] onError");
                        Log.d(TAG, exception.getMessage());
                    }
                });
    }

    /**
     * Lists the cached accounts and requests a token silently for the first one MSAL returns. A
     * null b2cApp only logs, and the listener is never called. An empty cache is reported as an
     * error with an empty code.
     */
    public final void loadAccountsForAcquireTokenSilently(final Activity activity, final AuthListener authListener) {
        if (b2cApp == null) {
            Log.d(TAG, "IMultipleAccountPublicClientApplication creation failed");
            return;
        }
        b2cApp.getAccounts(new IPublicClientApplication.LoadAccountsCallback() {
            @Override
            public void onTaskCompleted(List<IAccount> result) {
                if (result.isEmpty()) {
                    authListener.onAuthError(new TransactAuthMSALException("", "No Account found"));
                    return;
                }
                // The try block covers building and dispatching the silent request; any exception
                // thrown inside it is logged and reported through onAuthError instead of leaving
                // the callback.
                try {
                    users = B2CUser.getB2CUsersFromAccountList(result);
                    // With several cached accounts, only index 0 is tried. The others are removed
                    // afterwards if their subject differs from the subject of the account that
                    // succeeds.
                    IAccount account = result.get(0);

                    AcquireTokenSilentParameters.Builder builder = new AcquireTokenSilentParameters.Builder();
                    builder.withScopes(b2CConfiguration.getScopes())
                            .forAccount(account)
                            .fromAuthority(b2CConfiguration.getAuthorityFromPolicyName())
                            .withCallback(new AuthenticationCallback() {
                                @Override
                                public void onSuccess(IAuthenticationResult authenticationResult) {
                                    // Kept in locals so the cleanup listener can report them once
                                    // the removals finish, whichever way they end.
                                    String accessToken = authenticationResult.getAccessToken();
                                    String accountId = authenticationResult.getAccount().getId();

                                    // Clean up stale accounts before notifying success
                                    removeAllExceptForAccountId(accountId, activity, new LogoutListener() {
                                        @Override
                                        public void onRemoved() {
                                            Log.d(TAG, "Successfully cleaned up other accounts");
                                            authListener.onAuthSuccess(accessToken, accountId);
                                        }

                                        @Override
                                        public void onError(TransactAuthMSALException e) {
                                            Log.w(TAG, "Error cleaning up accounts: ");
                                            // Still call success since auth worked
                                            authListener.onAuthSuccess(accessToken, accountId);
                                        }
                                    });
                                }

                                @Override
                                public void onError(MsalException exception) {
                                    Log.d(TAG, "Authentication failed: " + exception.getMessage());
                                    authListener.onAuthError(new TransactAuthMSALException(exception.getErrorCode(), exception.getMessage()));
                                }

                                @Override
                                public void onCancel() {
                                    Log.d(TAG, "User cancelled login.");
                                    authListener.onAuthCancel();
                                }

                            });

                    AcquireTokenSilentParameters acquireTokenSilentParameters =
                            builder.build();
                    // The call is asynchronous; the outcome arrives only through the callback set
                    // on the builder.
                    b2cApp.acquireTokenSilentAsync(acquireTokenSilentParameters);

                } catch (Exception e) {
                    Log.e(TAG, "acquireTokenSilently failed", e);
                    authListener.onAuthError(new TransactAuthMSALException(e));
                }
            }

            @Override
            public void onError(MsalException exception) {
                Log.d(TAG, "IMultipleAccountPublicClientApplication getAccounts onError");
                Log.d(TAG, Objects.requireNonNull(exception.getMessage()));
                // A failure to list accounts is rewrapped with MSAL's error code and message, as
                // in the interactive path.
                authListener.onAuthError(new TransactAuthMSALException(exception.getErrorCode(), exception.getMessage()));
            }
        });
    }
}
