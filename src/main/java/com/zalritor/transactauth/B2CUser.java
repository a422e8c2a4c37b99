package com.zalritor.transactauth;

import androidx.annotation.NonNull;

import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One B2C user: the cached accounts that share a subject ("sub" claim).
 */
public class B2CUser {
    private static final String SUBJECT_CLAIM = "sub";

    private final List<IAccount> accounts = new ArrayList<>();

    /**
     * Groups the accounts by subject, keeping the order in which each subject first appears.
     */
    public static List<B2CUser> getB2CUsersFromAccountList(List<IAccount> accounts) {
        Map<String, B2CUser> usersBySubject = new LinkedHashMap<>();
        for (IAccount account : accounts) {
            String subject = getSubjectFromAccount(account);
            B2CUser user = usersBySubject.get(subject);
            if (user == null) {
                user = new B2CUser();
                usersBySubject.put(subject, user);
            }
            user.accounts.add(account);
        }
        return new ArrayList<>(usersBySubject.values());
    }

    /**
     * The account's "sub" claim, or null when it has none.
     */
    public static String getSubjectFromAccount(IAccount account) {
        Map<String, ?> claims = account.getClaims();
        Object subject = claims == null ? null : claims.get(SUBJECT_CLAIM);
        return subject == null ? null : subject.toString();
    }

    public List<IAccount> getAccounts() {
        return accounts;
    }

    /**
     * The id of the user's first account.
     */
    public String getId() {
        return accounts.isEmpty() ? "" : accounts.get(0).getId();
    }

    /**
     * Removes every account of this user, one after another; the callback hears onRemoved once
     * all are removed, or onError at the first failure.
     */
    public void signOutAsync(IMultipleAccountPublicClientApplication application,
                             IMultipleAccountPublicClientApplication.RemoveAccountCallback callback) {
        removeFrom(application, 0, callback);
    }

    private void removeFrom(final IMultipleAccountPublicClientApplication application, final int index,
                            final IMultipleAccountPublicClientApplication.RemoveAccountCallback callback) {
        if (index >= accounts.size()) {
            callback.onRemoved();
            return;
        }
        application.removeAccount(accounts.get(index), new IMultipleAccountPublicClientApplication.RemoveAccountCallback() {
            @Override
            public void onRemoved() {
                removeFrom(application, index + 1, callback);
            }

            @Override
            public void onError(@NonNull MsalException exception) {
                callback.onError(exception);
            }
        });
    }
}
