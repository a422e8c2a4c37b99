/*
 * Represents one transaction parsed from XML: currency code, amount, retail timestamp text and
 * location. It is Serializable rather than Parcelable, so it travels through Java serialization.
 * equals and hashCode cover all four fields and allow nulls.
 */
package com.melnofen.transact.android.v2.model.network;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.simpleframework.xml.Element;

public class Transaction implements Serializable {
    @Element(name = "IsoAlphabeticCurrencyCode")
    private String currencyCode;
    @Element(name = "Amount")
    private double amount;
    @Element(name = "RetailTranDateTime")
    private String timestamp;
    @Element(name = "Location")
    private String location;

    public Transaction(@Element(name = "IsoAlphabeticCurrencyCode") @NonNull String currencyCode,
                       @Element(name = "Amount") double amount,
                       @Element(name = "RetailTranDateTime") @NonNull String timestamp,
                       @Element(name = "Location") @NonNull String location) {
        this.currencyCode = currencyCode;
        this.amount = amount;
        this.timestamp = timestamp;
        this.location = location;
    }

    @NonNull
    public String getCurrencyCode() {
        return currencyCode;
    }

    public double getAmount() {
        return amount;
    }

    @NonNull
    public String getTimestamp() {
        return timestamp;
    }

    @NonNull
    public String getLocation() {
        return location;
    }

    /**
     * The amount is compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
     * Each string must be equal or both null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Transaction that = (Transaction) o;

        if (Double.compare(that.amount, amount) != 0) return false;
        if (currencyCode != null ? !currencyCode.equals(that.currencyCode) : that.currencyCode != null)
            return false;
        if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null)
            return false;
        return location != null ? location.equals(that.location) : that.location == null;
    }

    /**
     * Folds the currency, the amount bits, the timestamp and the location with multiplier 31. For
     * example, with all strings null and amount 1.0, the bits 0x3FF0000000000000 fold to
     * 0x3FF00000. Two more multiplications by 31 follow for the null timestamp and location, with
     * int overflow wrapping.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        result = currencyCode != null ? currencyCode.hashCode() : 0;
        temp = Double.doubleToLongBits(amount);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = 31 * result + (location != null ? location.hashCode() : 0);
        return result;
    }
}
