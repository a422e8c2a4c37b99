/*
 * Holds the result of a deposit as read from XML: the transaction id, the account id and the
 * resulting balance. It can pass between components as a Parcel, and the Parcel constructor reads
 * the fields in the order writeToParcel writes them. Instances compare by identity, since equals
 * is not overridden.
 */
package com.melnofen.transact.android.v2.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class DepositReceipt implements Parcelable {
    @Element(name = "TransactionId")
    private String transactionId;

    @Element(name = "AccountId")
    private String accountId;

    @Element(name = "Balance")
    private double balance;

    /**
     * The id parameter fills transactionId. Simple XML links it through the TransactionId
     * annotation, not the parameter name.
     */
    public DepositReceipt(
            @Element(name = "TransactionId") @NonNull String id,
            @Element(name = "AccountId") @NonNull String accountId,
            @Element(name = "Balance") double balance) {
        this.transactionId = id;
        this.accountId = accountId;
        this.balance = balance;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public double getBalance() {
        return balance;
    }

    public String getAccountId() {
        return accountId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel destination, int flags) {
        // Two strings, then the double; the Parcel constructor must read them in this same order.
        destination.writeString(transactionId);
        destination.writeString(accountId);
        destination.writeDouble(balance);
    }

    public DepositReceipt(@NonNull Parcel parcel) {
        transactionId = parcel.readString();
        accountId = parcel.readString();
        balance = parcel.readDouble();
    }

    public static final Creator<DepositReceipt> CREATOR = new Creator<DepositReceipt>() {
        @Override
        public DepositReceipt createFromParcel(Parcel source) {
            return new DepositReceipt(source);
        }

        @Override
        public DepositReceipt[] newArray(int size) {
            return new DepositReceipt[size];
        }
    };
}
