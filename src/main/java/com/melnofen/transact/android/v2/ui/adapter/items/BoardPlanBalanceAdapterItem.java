/*
 * Holds one day's board plan balance, an integer plus display text, so it can be passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must use the same
 * field order: balance, text, then day.
 */
package com.melnofen.transact.android.v2.ui.adapter.items;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.model.network.BoardPlanBalance;

/**
 * An item for displaying a board plan
 */
public class BoardPlanBalanceAdapterItem implements Parcelable {
    
    /**
     * Android uses this to rebuild items from a Parcel through the Parcel constructor; newArray
     * returns an array of the given size with every slot null.
     */
    public static final Creator<BoardPlanBalanceAdapterItem> CREATOR =
            new Creator<BoardPlanBalanceAdapterItem>() {
        @Override
        public BoardPlanBalanceAdapterItem createFromParcel(Parcel in) {
            return new BoardPlanBalanceAdapterItem(in);
        }

        @Override
        public BoardPlanBalanceAdapterItem[] newArray(int size) {
            return new BoardPlanBalanceAdapterItem[size];
        }
    };

    private BoardPlanBalance.DaysOfWeek day;
    private int balance;
    private String text;

    public BoardPlanBalanceAdapterItem(
            @NonNull BoardPlanBalance.DaysOfWeek day,
            int balance,
            @NonNull String text) {
        this.day = day;
        this.balance = balance;
        this.text = text;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either order alone
     * would misassign values.
     */
    public BoardPlanBalanceAdapterItem(Parcel in) {
        balance = in.readInt();
        text = in.readString();
        day = (BoardPlanBalance.DaysOfWeek)in.readSerializable();
    }

    public BoardPlanBalance.DaysOfWeek getDay() {
        return day;
    }

    public int getBalance() {
        return balance;
    }

    public String getText() {
        return text;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(balance);
        parcel.writeString(text);
        // The enum travels through Java serialization and is cast back on read.
        parcel.writeSerializable(day);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
}
