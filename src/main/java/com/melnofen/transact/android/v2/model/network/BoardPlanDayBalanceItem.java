/*
 * Wraps one balance count read from a DayBalance XML element. It passes between components as a
 * one-int Parcel, and its equality and hashing depend on that count alone.
 */
package com.melnofen.transact.android.v2.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "DayBalance")
public class BoardPlanDayBalanceItem implements Parcelable {
    @Element(name = "Balance")
    private int balance;

    /**
     * Simple XML builds the item through this constructor and matches the parameter by its Balance
     * element name.
     */
    public BoardPlanDayBalanceItem(@Element(name = "Balance") int balance) {
        this.balance = balance;
    }

    public int getBalance() {
        return balance;
    }

    @Override
    public void writeToParcel(Parcel destination, int flags) {
        destination.writeInt(balance);
    }

    /**
     * Reads back the single int that writeToParcel wrote; both sides must stay one int in the same
     * position.
     */
    public BoardPlanDayBalanceItem(Parcel parcel) {
        balance = parcel.readInt();
    }

    public static final Parcelable.Creator<BoardPlanDayBalanceItem> CREATOR = new Parcelable.Creator<BoardPlanDayBalanceItem>() {
        @Override
        public BoardPlanDayBalanceItem createFromParcel(Parcel parcel) {
            return new BoardPlanDayBalanceItem(parcel);
        }

        @Override
        public BoardPlanDayBalanceItem[] newArray(int size) {
            return new BoardPlanDayBalanceItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BoardPlanDayBalanceItem that = (BoardPlanDayBalanceItem) o;

        return balance == that.balance;
    }

    @Override
    public int hashCode() {
        return Objects.hash(balance);
    }
}
