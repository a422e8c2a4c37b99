/*
 * Carries a deposit request (an account, a saved payment method, an amount and a fee) as a Deposit
 * XML element and as a Parcelable. Simple XML writes it from the field annotations and reads it
 * back through the annotated constructor. CREATOR and writeToParcel move the same fields through a
 * Parcel, whose read order must mirror the write order. equals and hashCode cover all four fields.
 */
package com.melnofen.transact.android.v2.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Fixes the serialized child order as Account, Amount, FeeAmount, PaymentMethod. This differs from
 * both the field order and the constructor's argument order.
 */
@Order(elements = {"Account", "Amount", "FeeAmount", "PaymentMethod"})
@Root(name = "Deposit")
public class DepositRequestBody implements Parcelable {
    @Element(name = "Account")
    private AccountId account;
    @Element(name = "Amount")
    private double amount;
    @Element(name = "FeeAmount")
    private double feeAmount;
    @Element(name = "PaymentMethod")
    private SavedPaymentMethodId paymentMethod;

    public DepositRequestBody(@NonNull @Element(name = "Account") AccountId account,
                              @NonNull @Element(name = "PaymentMethod") SavedPaymentMethodId paymentMethod,
                              @Element(name = "Amount") double amount,
                              @Element(name = "FeeAmount") double feeAmount) {
        this.account = account;
        this.paymentMethod = paymentMethod;
        this.amount = amount;
        this.feeAmount = feeAmount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DepositRequestBody that = (DepositRequestBody) o;
        // Double.compare makes NaN equal to NaN and tells 0.0 from -0.0, which keeps equals
        // consistent with hashCode boxing the same doubles.
        return Double.compare(that.amount, amount) == 0 &&
                Double.compare(that.feeAmount, feeAmount) == 0 &&
                Objects.equals(account, that.account) &&
                Objects.equals(paymentMethod, that.paymentMethod);
    }

    @Override
    public int hashCode() {
        return Objects.hash(account, amount, feeAmount, paymentMethod);
    }

    public static final Creator<DepositRequestBody> CREATOR = new Creator<DepositRequestBody>() {
        @Override
        public DepositRequestBody createFromParcel(Parcel in) {
            return new DepositRequestBody(in);
        }

        @Override
        public DepositRequestBody[] newArray(int size) {
            return new DepositRequestBody[size];
        }
    };

    // Reads account, amount, fee and payment method in exactly the order writeToParcel writes
    // them. The class loaders of the two id types are passed so their Parcelables can be rebuilt.
    public DepositRequestBody(Parcel in) {
        account = in.readParcelable(AccountId.class.getClassLoader());
        amount = in.readDouble();
        feeAmount = in.readDouble();
        paymentMethod = in.readParcelable(SavedPaymentMethodId.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(account, flags);
        dest.writeDouble(amount);
        dest.writeDouble(feeAmount);
        dest.writeParcelable(paymentMethod, flags);
    }
}
