/*
 * Holds the details of one scheduled deposit as Simple XML reads it: its state text, amount,
 * currency code, next run time, payment method name and the number part of the payment method.
 * Every value except the amount stays as the server's string, and nothing is parsed or formatted
 * here. The Parcel constructor reads the six fields in the order writeToParcel writes them, so
 * changing one side alone shifts every later value. No equals or hashCode is defined, so instances
 * compare by identity.
 */
package com.melnofen.transact.android.v2.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class DepositDetail implements Parcelable {
    @Element(name = "JobInstanceStateText")
    private String readableState;

    /**
     * Parsed as a double and parceled with writeDouble, so the value comes back from a Parcel
     * unchanged.
     */
    @Element(name = "DepositAmount")
    private double amount;

    @Element(name = "IsoAlphabeticCode")
    private String currencyCode;

    @Element(name = "NextExecutionDateTime")
    private String nextScheduledDate;

    @Element(name = "PaymentMethodFriendlyName")
    private String paymentMethod;

    @Element(name = "PaymentMethodNumberPart")
    private String cardDigits;

    /**
     * Simple XML matches each parameter to its element by name, so these annotations must keep the
     * same names as the fields' annotations.
     */
    public DepositDetail(
            @Element(name = "JobInstanceStateText") @NonNull String readableState,
            @Element(name = "DepositAmount") double amount,
            @Element(name = "IsoAlphabeticCode") @NonNull String currencyCode,
            @Element(name = "NextExecutionDateTime") @NonNull String nextScheduledDate,
            @Element(name = "PaymentMethodFriendlyName") @NonNull String paymentMethod,
            @Element(name = "PaymentMethodNumberPart") @NonNull String cardDigits) {
        this.readableState = readableState;
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.nextScheduledDate = nextScheduledDate;
        this.paymentMethod = paymentMethod;
        this.cardDigits = cardDigits;
    }

    @NonNull
    public String getReadableState() {
        return readableState;
    }

    public double getAmount() {
        return amount;
    }

    @NonNull
    public String getCurrencyCode() {
        return currencyCode;
    }

    @NonNull
    public String getNextScheduledDate() {
        return nextScheduledDate;
    }

    @NonNull
    public String getPaymentMethod() {
        return paymentMethod;
    }

    @NonNull
    public String getCardDigits() {
        return cardDigits;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel destination, int flags) {
        destination.writeString(readableState);
        destination.writeDouble(amount);
        destination.writeString(currencyCode);
        destination.writeString(nextScheduledDate);
        destination.writeString(paymentMethod);
        destination.writeString(cardDigits);
    }

    /**
     * Rebuilds the object for CREATOR, reading the strings and the double in the order
     * writeToParcel wrote them.
     */
    public DepositDetail(@NonNull Parcel parcel) {
        readableState = parcel.readString();
        amount = parcel.readDouble();
        currencyCode = parcel.readString();
        nextScheduledDate = parcel.readString();
        paymentMethod = parcel.readString();
        cardDigits = parcel.readString();
    }

    public static final Creator<DepositDetail> CREATOR = new Creator<DepositDetail>() {
        @Override
        public DepositDetail createFromParcel(Parcel source) {
            return new DepositDetail(source);
        }

        @Override
        public DepositDetail[] newArray(int size) {
            return new DepositDetail[size];
        }
    };
}
