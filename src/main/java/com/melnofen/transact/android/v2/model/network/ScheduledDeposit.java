/*
 * Holds one scheduled deposit job read from XML: state text, amount, currency code, next run time,
 * payment method name, id and job id. Instances come from XML through the annotated constructor or
 * from a Parcel through CREATOR, and writeToParcel writes them back in a fixed field order. equals
 * and hashCode use all seven fields, allow null strings and compare the amount by its exact double
 * value.
 */
package com.melnofen.transact.android.v2.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import org.simpleframework.xml.Element;

public class ScheduledDeposit implements Parcelable {
    @Element(name = "JobInstanceStateText")
    private String readableState;
    @Element(name = "DepositAmount")
    private double amount;
    @Element(name = "CurrencyIsoAlphabeticCode")
    private String currencyCode;
    /**
     * The next run time is kept as the server's text; no date parsing happens here.
     */
    @Element(name = "NextExecutionDateTime")
    private String nextScheduledDate;
    @Element(name = "PaymentMethodFriendlyName")
    private String paymentMethod;
    @Element(name = "Id")
    private String id;
    @Element(name = "JobId")
    private String jobId;

    /**
     * Each parameter's element name must match its field's annotation so Simple can pair them when
     * reading XML.
     */
    public ScheduledDeposit(@Element(name = "JobInstanceStateText") @NonNull String readableState,
                            @Element(name = "DepositAmount") double amount,
                            @Element(name = "CurrencyIsoAlphabeticCode") @NonNull String currencyCode,
                            @Element(name = "NextExecutionDateTime") @NonNull String nextScheduledDate,
                            @Element(name = "PaymentMethodFriendlyName") @NonNull String paymentMethod,
                            @Element(name = "Id") @NonNull String id,
                            @Element(name = "JobId") @NonNull String jobId) {
        this.readableState = readableState;
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.nextScheduledDate = nextScheduledDate;
        this.paymentMethod = paymentMethod;
        this.id = id;
        this.jobId = jobId;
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
    public String getId() {
        return id;
    }

    public String getJobId() {
        return jobId;
    }

    /**
     * Checks the amount first, then each string with a null-aware test that counts two nulls as
     * equal. Double.compare treats NaN as equal to NaN but 0.0 and -0.0 as different, unlike ==.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ScheduledDeposit that = (ScheduledDeposit) o;

        if (Double.compare(that.amount, amount) != 0) return false;
        if (readableState != null ? !readableState.equals(that.readableState) : that.readableState != null)
            return false;
        if (currencyCode != null ? !currencyCode.equals(that.currencyCode) : that.currencyCode != null)
            return false;
        if (nextScheduledDate != null ? !nextScheduledDate.equals(that.nextScheduledDate) : that.nextScheduledDate != null)
            return false;
        if (paymentMethod != null ? !paymentMethod.equals(that.paymentMethod) : that.paymentMethod != null)
            return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        return jobId != null ? jobId.equals(that.jobId) : that.jobId == null;
    }

    /**
     * A 31-based fold over the same seven fields that equals uses, so equal objects give equal
     * hashes. The amount enters through its IEEE bits with the high and low halves XORed. For
     * example, 0.0 adds 0, while -0.0 has only the sign bit set and folds to Integer.MIN_VALUE,
     * matching equals keeping them apart.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        result = readableState != null ? readableState.hashCode() : 0;
        temp = Double.doubleToLongBits(amount);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (currencyCode != null ? currencyCode.hashCode() : 0);
        result = 31 * result + (nextScheduledDate != null ? nextScheduledDate.hashCode() : 0);
        result = 31 * result + (paymentMethod != null ? paymentMethod.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (jobId != null ? jobId.hashCode() : 0);
        return result;
    }

    public static final Creator<ScheduledDeposit> CREATOR = new Creator<ScheduledDeposit>() {
        @Override
        public ScheduledDeposit createFromParcel(Parcel source) {
            return new ScheduledDeposit(source);
        }

        @Override
        public ScheduledDeposit[] newArray(int size) {
            return new ScheduledDeposit[size];
        }
    };

    /**
     * Reads state, amount, currency, next date, payment method, id and job id in exactly the order
     * writeToParcel writes them, so any change must be made on both sides.
     */
    public ScheduledDeposit(Parcel in) {
        readableState = in.readString();
        amount = in.readDouble();
        currencyCode = in.readString();
        nextScheduledDate = in.readString();
        paymentMethod = in.readString();
        id = in.readString();
        jobId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString accepts null, so a null field comes back as null after the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(readableState);
        dest.writeDouble(amount);
        dest.writeString(currencyCode);
        dest.writeString(nextScheduledDate);
        dest.writeString(paymentMethod);
        dest.writeString(id);
        dest.writeString(jobId);
    }
}
