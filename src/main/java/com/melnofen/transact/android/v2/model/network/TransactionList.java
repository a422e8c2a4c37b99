/*
 * Parses a Transactions wrapper element into Transaction entries and returns that list as parsed,
 * in document order.
 */
package com.melnofen.transact.android.v2.model.network;

import androidx.annotation.NonNull;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class TransactionList {
    @ElementList(name = "Transactions")
    private List<Transaction> transactions;

    public TransactionList(@ElementList(name = "Transactions") @NonNull List<Transaction> transactions) {
        this.transactions = transactions;
    }

    @NonNull
    public List<Transaction> getTransactions() {
        return transactions;
    }
}
