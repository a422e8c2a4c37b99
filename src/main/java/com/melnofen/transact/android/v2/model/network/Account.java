/*
 * Holds one account as read from XML by Simple XML and passed between Android components as a
 * Parcelable. Its fields are set only through the constructors, and a changed balance is produced
 * as a new object by updatedBalance. The deposit flag is kept as the raw XML string and turned
 * into a boolean only when it is read. The parcel write and read methods must list the fields in
 * the same order, and equals and hashCode compare every field.
 */
package com.melnofen.transact.android.v2.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class Account implements Parcelable {

    /**
     * The deposit flag counts as set only on an exact, case-sensitive match, so "true", "T" or
     * null all read as false.
     */
    private static final String TRUE = "TRUE";

    /**
     * Creates a new Account object from the updated balance passed in
     *
     * @param oldAccount the old account object to base the new one off of
     * @param updatedBalance the updated balance
     * @return a new Account object with same values as oldAccount, BUT a new updatedBalance
     */
    public static Account updatedBalance(@NonNull Account oldAccount, double updatedBalance) {
        // Every field is copied unchanged except the balance, and oldAccount itself is not
        // modified. For example, an account with balance 10.0 and updatedBalance 25.5 yields an
        // equal-in-all-else account with balance 25.5.
        return new Account(
                oldAccount.id,
                updatedBalance,
                oldAccount.name,
                oldAccount.type,
                oldAccount.currencyCode,
                oldAccount.creditLimit,
                oldAccount.depositMin,
                oldAccount.depositMax,
                oldAccount.currencyScale,
                oldAccount.isDepositAllowed);
    }

    @Element(name = "Balance")
    private double balance;

    @Element(name = "AccountName")
    private String name;

    @Element(name = "OwnershipType")
    private String type;

    @Element(name = "AccountId")
    private String id;

    @Element(name = "IsoAlphabeticCurrencyCode")
    private String currencyCode;

    @Element(name = "CreditLimit")
    private double creditLimit;

    @Element(name = "DepositMinimum")
    private double depositMin;

    @Element(name = "DepositMaximum")
    private double depositMax;

    @Element(name = "CurrencyScale")
    private int currencyScale;

    /**
     * Kept as the XML text rather than a boolean; isDepositAllowed converts it.
     */
    @Element(name = "DepositAllowed")
    private String isDepositAllowed;

    /**
     * Simple XML matches each parameter to its XML element by the annotation's name, so the
     * parameter order here does not have to follow the document order.
     */
    public Account(@Element(name = "AccountId") @NonNull String id,
                   @Element(name = "Balance") double balance,
                   @Element(name = "AccountName") @NonNull String name,
                   @Element(name = "OwnershipType") @NonNull String type,
                   @Element(name = "IsoAlphabeticCurrencyCode") @NonNull String currencyCode,
                   @Element(name = "CreditLimit") double creditLimit,
                   @Element(name = "DepositMinimum") double depositMin,
                   @Element(name = "DepositMaximum") double depositMax,
                   @Element(name = "CurrencyScale") int currencyScale,
                   @Element(name = "DepositAllowed") String isDepositAllowed) {
        this.balance = balance;
        this.name = name;
        this.type = type;
        this.id = id;
        this.currencyCode = currencyCode;
        this.creditLimit = creditLimit;
        this.depositMin = depositMin;
        this.depositMax = depositMax;
        this.currencyScale = currencyScale;
        this.isDepositAllowed = isDepositAllowed;
    }

    public double getBalance() {
        return balance;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getType() {
        return type;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public double getCreditLimit() {
        return creditLimit;
    }

    public double getDepositMin() {
        return depositMin;
    }

    public double getDepositMax() {
        return depositMax;
    }

    public int getCurrencyScale() {
        return currencyScale;
    }

    /**
     * True only when the stored text is exactly "TRUE"; a missing value gives false.
     */
    public boolean isDepositAllowed() {
        return TRUE.equals(this.isDepositAllowed);
    }

    /**
     * Android uses this to rebuild accounts from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<Account> CREATOR = new Parcelable.Creator<Account>() {
        public Account createFromParcel(Parcel source) {
            return new Account(source);
        }
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here (four doubles, four strings, the int, then the flag string) must
        // match the read order in the Parcel constructor exactly, or fields will be read into the
        // wrong members.
        dest.writeDouble(this.balance);
        dest.writeDouble(this.creditLimit);
        dest.writeDouble(this.depositMin);
        dest.writeDouble(this.depositMax);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.id);
        dest.writeString(this.currencyCode);
        dest.writeInt(this.currencyScale);
        dest.writeString(this.isDepositAllowed);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; adding a field means changing both methods
     * together.
     */
    public Account(Parcel in) {
        this.balance = in.readDouble();
        this.creditLimit = in.readDouble();
        this.depositMin = in.readDouble();
        this.depositMax = in.readDouble();
        this.name = in.readString();
        this.type = in.readString();
        this.id = in.readString();
        this.currencyCode = in.readString();
        this.currencyScale = in.readInt();
        this.isDepositAllowed = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Account account = (Account) o;
        // Double.compare is used, so two NaN values count as equal and 0.0 differs from -0.0,
        // which keeps equals in step with hashCode.
        return Double.compare(account.balance, balance) == 0 &&
                Double.compare(account.creditLimit, creditLimit) == 0 &&
                Double.compare(account.depositMin, depositMin) == 0 &&
                Double.compare(account.depositMax, depositMax) == 0 &&
                currencyScale == account.currencyScale &&
                Objects.equals(name, account.name) &&
                Objects.equals(type, account.type) &&
                Objects.equals(id, account.id) &&
                Objects.equals(currencyCode, account.currencyCode) &&
                Objects.equals(isDepositAllowed, account.isDepositAllowed);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal accounts share a hash.
        return Objects.hash(balance, creditLimit, depositMin, depositMax, name, type, id, currencyCode, currencyScale, isDepositAllowed);
    }
}
