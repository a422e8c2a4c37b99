/*
 * Represents a board plan read from XML and passed between Android components as a Parcelable.
 * Five string fields come from XML through the annotated constructor, while the balance has no XML
 * mapping and is attached later with setBalance. It stays null until then, and getBalance wraps it
 * in an Optional. The active flag is kept as raw text and compared with "T" when queried. The
 * parcel methods write and read the fields, balance included, in the same order. equals and
 * hashCode cover every field, so attaching a balance changes both.
 */
package com.melnofen.transact.android.v2.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.transact.android.v2.util.Optional;

import java.util.Objects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class BoardPlan implements Parcelable, IBoardPlan {

    /**
     * The active flag is compared against this single-letter value, unlike the "TRUE" used for
     * account flags.
     */
    private static final String TRUE = "T";

    @Element(name = "IsActive")
    private String isActive;

    @Element(name = "BoardPlanName")
    private String name;

    @Element(name = "BoardPlanId")
    private String id;

    @Element(name = "ActiveFrom")
    private String activeFrom;

    @Element(name = "ActiveTo")
    private String activeTo;

    /**
     * Not part of the XML mapping; null until setBalance is called.
     */
    @Nullable
    private BoardPlanBalance balance;

    /**
     * Parameters are matched to elements by name, so activeTo coming before activeFrom here does
     * not affect parsing.
     */
    public BoardPlan(@Element(name = "IsActive") @NonNull String isActive,
                     @Element(name = "BoardPlanName") @NonNull String name,
                     @Element(name = "BoardPlanId") @NonNull String id,
                     @Element(name = "ActiveTo") @NonNull String activeTo,
                     @Element(name = "ActiveFrom") @NonNull String activeFrom) {
        this.isActive = isActive;
        this.name = name;
        this.id = id;
        this.activeTo = activeTo;
        this.activeFrom = activeFrom;
    }

    @Override
    public boolean isActive() {
        // Exact, case-sensitive match, so "t" or "TRUE" reads as inactive.
        return this.isActive.equals(TRUE);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Optional<BoardPlanBalance> getBalance() {
        // Wraps the balance, which is null until setBalance has been called.
        return Optional.fromNullable(balance);
    }

    /**
     * Sets the BoardPlanBalance for this board plan
     * @param balance The BoardPlanBalance to set
     */
    public void setBalance(@NonNull BoardPlanBalance balance){
        this.balance = balance;
    }

    @Override
    public String getActiveTo() {
        return activeTo;
    }

    @Override
    public String getActiveFrom() {
        return activeFrom;
    }

    public static final Parcelable.Creator<BoardPlan> CREATOR = new Parcelable.Creator<BoardPlan>() {
        public BoardPlan createFromParcel(Parcel source) {
            return new BoardPlan(source);
        }
        public BoardPlan[] newArray(int size) {
            return new BoardPlan[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.isActive);
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.activeFrom);
        dest.writeString(this.activeTo);
        // Written last, after the five strings; writeParcelable also accepts a null balance.
        dest.writeParcelable(this.balance, flags);
    }

    /**
     * Reads activeFrom before activeTo to match the write order, which differs from the XML
     * constructor's parameter order.
     */
    public BoardPlan(Parcel in) {
        this.isActive = in.readString();
        this.name = in.readString();
        this.id = in.readString();
        this.activeFrom = in.readString();
        this.activeTo = in.readString();
        // The BoardPlanBalance class loader is needed to rebuild the nested balance object.
        this.balance = in.readParcelable(BoardPlanBalance.class.getClassLoader());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BoardPlan boardPlan = (BoardPlan) o;
        // Balance is compared too, so the same plan with and without an attached balance is not
        // equal.
        return Objects.equals(isActive, boardPlan.isActive) &&
                Objects.equals(name, boardPlan.name) &&
                Objects.equals(id, boardPlan.id) &&
                Objects.equals(activeFrom, boardPlan.activeFrom) &&
                Objects.equals(activeTo, boardPlan.activeTo) &&
                Objects.equals(balance, boardPlan.balance);
    }

    @Override
    public int hashCode() {
        return Objects.hash(isActive, name, id, activeFrom, activeTo, balance);
    }
}
