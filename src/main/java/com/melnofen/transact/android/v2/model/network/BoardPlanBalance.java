/*
 * Holds a board plan's remaining balances as Simple XML parses them. It keeps one count each for
 * the week, month, semester-or-quarter and year, plus a list of per-day-and-period items and a
 * list of per-day items. Simple fills the object through the annotated constructor, whose
 * parameter annotations mirror the field annotations. The same data can pass between Android
 * components as a Parcel, so writeToParcel and the Parcel constructor must handle the fields in
 * the same order. Equality and hashing cover all six fields, and the lists are compared through
 * the item classes' own equals.
 */
package com.melnofen.transact.android.v2.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlinx.serialization.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root
@Serializable
public class BoardPlanBalance implements Parcelable {
    public static final int UNLIMITED_BALANCE = -2;

    @Path("WeekBalance")
    @Element(name = "Balance")
    int weekBalance;

    @Path("MonthBalance")
    @Element(name = "Balance")
    private int monthBalance;

    @Path("SemQtrBalance")
    @Element(name = "Balance")
    private int quarterOrSemesterBalance;

    @Path("YearBalance")
    @Element(name = "Balance")
    private int yearBalance;

    @ElementList(name = "CustBoardPlanDayPeriodBalance")
    private List<BoardPlanPeriodBalanceItem> periodBalanceItems;

    @ElementList(name = "DayBalance")
    private List<BoardPlanDayBalanceItem> dayBalanceItems;

    /**
     * Simple XML builds the object through this constructor and matches each parameter to its
     * field by the same path and element name, so these annotations must stay in step with the
     * fields' annotations.
     */
    public BoardPlanBalance(
            @Path("WeekBalance") @Element(name = "Balance") int weekBalance,
            @Path("MonthBalance") @Element(name = "Balance") int monthBalance,
            @Path("SemQtrBalance") @Element(name = "Balance") int quarterOrSemesterBalance,
            @Path("YearBalance") @Element(name = "Balance") int yearBalance,
            @ElementList(name = "CustBoardPlanDayPeriodBalance") @NonNull List<BoardPlanPeriodBalanceItem> periodBalanceItems,
            @ElementList(name = "DayBalance") List<BoardPlanDayBalanceItem> dayBalanceItems) {
        this.weekBalance = weekBalance;
        this.monthBalance = monthBalance;
        this.quarterOrSemesterBalance = quarterOrSemesterBalance;
        this.yearBalance = yearBalance;
        this.periodBalanceItems = periodBalanceItems;
        this.dayBalanceItems = dayBalanceItems;
    }

    public int getWeekBalance() {
        return weekBalance;
    }

    public int getMonthBalance() {
        return monthBalance;
    }

    public int quarterOrSemesterBalance() {
        return quarterOrSemesterBalance;
    }

    public int getYearBalance() {
        return yearBalance;
    }

    public List<BoardPlanPeriodBalanceItem> getPeriodBalanceItems() {
        return periodBalanceItems;
    }

    public List<BoardPlanDayBalanceItem> getDayBalanceItems() {
        return dayBalanceItems;
    }

    @Override
    public void writeToParcel(Parcel destination, int flags) {
        destination.writeInt(weekBalance);
        destination.writeInt(monthBalance);
        destination.writeInt(quarterOrSemesterBalance);
        destination.writeInt(yearBalance);
        // The lists are written after the four ints, and the Parcel constructor reads them back in
        // this exact order; reordering either side misreads every later value.
        destination.writeList(periodBalanceItems);
        destination.writeList(dayBalanceItems);
    }

    public static final Parcelable.Creator<BoardPlanBalance> CREATOR = new Parcelable.Creator<BoardPlanBalance>() {
        @Override
        public BoardPlanBalance createFromParcel(Parcel parcel) {
            return new BoardPlanBalance(parcel);
        }

        @Override
        public BoardPlanBalance[] newArray(int size) {
            return new BoardPlanBalance[size];
        }
    };

    public BoardPlanBalance(@NonNull Parcel parcel) {
        weekBalance = parcel.readInt();
        monthBalance = parcel.readInt();
        quarterOrSemesterBalance = parcel.readInt();
        yearBalance = parcel.readInt();
        // A fresh list is created before each readList because readList adds into the list it is
        // given. The class loader lets the parcel find each item class's CREATOR.
        periodBalanceItems = new ArrayList<>();
        parcel.readList(periodBalanceItems, BoardPlanPeriodBalanceItem.class.getClassLoader());
        dayBalanceItems = new ArrayList<>();
        parcel.readList(dayBalanceItems, BoardPlanDayBalanceItem.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BoardPlanBalance that = (BoardPlanBalance) o;

        if (weekBalance != that.weekBalance) return false;
        if (monthBalance != that.monthBalance) return false;
        if (quarterOrSemesterBalance != that.quarterOrSemesterBalance) return false;
        if (yearBalance != that.yearBalance) return false;
        if (!Objects.equals(periodBalanceItems, that.periodBalanceItems))
            return false;
        // Objects.equals also treats two null lists as equal and a null list as unequal to a
        // non-null one.
        return Objects.equals(dayBalanceItems, that.dayBalanceItems);
    }

    @Override
    public int hashCode() {
        return Objects.hash(weekBalance, monthBalance, quarterOrSemesterBalance, yearBalance, periodBalanceItems, dayBalanceItems);
    }

    /**
     * Day names as the server spells them. BoardPlanPeriodBalanceItem.getDayOfWeek matches its raw
     * day string against serverValue, ignoring case, and falls back to UNKNOWN when nothing
     * matches.
     */
    public enum DaysOfWeek {
        SUNDAY("Sunday"),
        MONDAY("Monday"),
        TUESDAY("Tuesday"),
        WEDNESDAY("Wednesday"),
        THURSDAY("Thursday"),
        FRIDAY("Friday"),
        SATURDAY("Saturday"),
        UNKNOWN("");

        public String serverValue;

        DaysOfWeek(@NonNull String serverValue) {
            this.serverValue = serverValue;
        }
    }
}
