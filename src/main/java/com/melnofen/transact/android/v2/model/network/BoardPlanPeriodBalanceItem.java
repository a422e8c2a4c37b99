/*
 * Holds one per-day, per-period entry of a board plan balance, with separate regular and guest
 * counts, as Simple XML reads it. The day stays as the raw server string and becomes a
 * BoardPlanBalance.DaysOfWeek value only when getDayOfWeek is called, so parceling and equality
 * work on the raw text. The Parcel constructor reads the four fields in the order writeToParcel
 * writes them.
 */
package com.melnofen.transact.android.v2.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "TSCustBoardPlanDayPeriodBalanceItem")
public class BoardPlanPeriodBalanceItem implements Parcelable {
    @Element(name = "DayOfWeek")
    private String dayOfWeek;

    @Element(name = "Period")
    private int period;

    /**
     * Read from <Regular><Balance>n</Balance></Regular>. guestBalance below follows the same
     * nesting under Guest.
     */
    @Path("Regular")
    @Element(name = "Balance")
    private int regularBalance;

    @Path("Guest")
    @Element(name = "Balance")
    private int guestBalance;

    public BoardPlanPeriodBalanceItem(
            @Element(name = "DayOfWeek") @NonNull String dayOfWeek,
            @Element(name = "Period") int period,
            @Path("Regular") @Element(name = "Balance") int regularBalance,
            @Path("Guest") @Element(name = "Balance") int guestBalance) {
        this.dayOfWeek = dayOfWeek;
        this.period = period;
        this.regularBalance = regularBalance;
        this.guestBalance = guestBalance;
    }

    /**
     * Scans the enum constants in declaration order and returns the first whose serverValue equals
     * the raw day, ignoring case. So "MONDAY" and "monday" both give MONDAY, while a name that
     * matches none gives UNKNOWN, and so does a null day, since equalsIgnoreCase(null) is false.
     */
    public BoardPlanBalance.DaysOfWeek getDayOfWeek() {
        for (BoardPlanBalance.DaysOfWeek day : BoardPlanBalance.DaysOfWeek.values()) {
            if (day.serverValue.equalsIgnoreCase(dayOfWeek)) {
                return day;
            }
        }

        return BoardPlanBalance.DaysOfWeek.UNKNOWN;
    }

    public int getPeriod() {
        return period;
    }

    public int getRegularBalance() {
        return regularBalance;
    }

    public int getGuestBalance() {
        return guestBalance;
    }

    @Override
    public void writeToParcel(Parcel destination, int flags) {
        destination.writeString(dayOfWeek);
        destination.writeInt(period);
        destination.writeInt(regularBalance);
        destination.writeInt(guestBalance);
    }

    public BoardPlanPeriodBalanceItem(@NonNull Parcel parcel) {
        dayOfWeek = parcel.readString();
        period = parcel.readInt();
        regularBalance = parcel.readInt();
        guestBalance = parcel.readInt();
    }

    public static final Parcelable.Creator<BoardPlanPeriodBalanceItem> CREATOR = new Parcelable.Creator<BoardPlanPeriodBalanceItem>() {
        @Override
        public BoardPlanPeriodBalanceItem createFromParcel(Parcel parcel) {
            return new BoardPlanPeriodBalanceItem(parcel);
        }

        @Override
        public BoardPlanPeriodBalanceItem[] newArray(int size) {
            return new BoardPlanPeriodBalanceItem[size];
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

        BoardPlanPeriodBalanceItem that = (BoardPlanPeriodBalanceItem) o;

        if (period != that.period) return false;
        if (regularBalance != that.regularBalance) return false;
        if (guestBalance != that.guestBalance) return false;
        // This compares the raw day string, so "Monday" and "MONDAY" make unequal items even
        // though getDayOfWeek maps both to MONDAY.
        return Objects.equals(dayOfWeek, that.dayOfWeek);
    }

    @Override
    public int hashCode() {
        return Objects.hash(dayOfWeek, period, regularBalance, guestBalance);
    }
}
