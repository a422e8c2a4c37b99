/*
 * Wraps the list of accounts read from the XML "Accounts" element list, giving read-only access to
 * the list passed in.
 */
package com.melnofen.transact.android.v2.model.network;

import androidx.annotation.NonNull;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class AccountList {

    /**
     * Each entry is mapped by Simple XML into an Account.
     */
    @ElementList(name = "Accounts")
    private List<Account> accounts;

    public AccountList(
            @ElementList(name = "Accounts")
            @NonNull List<Account> accounts) {
        this.accounts = accounts;
    }

    @NonNull
    public List<Account> getAccounts() {
        return accounts;
    }
}
