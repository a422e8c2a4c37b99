/*
 * Wraps the transactions parsed from the BoardTransactions list of a BoardTransactionList root.
 * With no equals or hashCode of its own, two instances are equal only when they are the same
 * object.
 */
package com.melnofen.transact.android.v2.model.network;

import androidx.annotation.NonNull;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "BoardTransactionList")
public class BoardPlanTransactionList {
    @ElementList(name = "BoardTransactions")
    private List<BoardPlanTransaction> transactions;

    public BoardPlanTransactionList(
            @ElementList(name = "BoardTransactions") @NonNull List<BoardPlanTransaction> transactions
    ) {
        this.transactions = transactions;
    }

    @NonNull
    public List<BoardPlanTransaction> getTransactions() {
        return transactions;
    }
}
