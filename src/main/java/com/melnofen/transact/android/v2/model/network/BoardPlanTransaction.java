/*
 * Records one board plan use as parsed from a BoardTransaction XML element: when it happened,
 * where, the use type name and how many were used. The time stamp stays as the server's text and
 * is not parsed here. Equality and hashing cover all four fields.
 */
package com.melnofen.transact.android.v2.model.network;

import androidx.annotation.NonNull;

import java.util.Objects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "BoardTransaction")
public class BoardPlanTransaction {
    @Element(name = "ActualDateTime")
    private String timeStamp;

    @Element(name = "Location")
    private String location;

    @Element(name = "BoardUseTypeName")
    private String name;

    @Element(name = "CountUsed")
    private int countUsed;

    /**
     * The parameter order differs from the field order. Simple XML matches each parameter to its
     * element by name, so this order does not affect parsing.
     */
    public BoardPlanTransaction(
            @Element(name = "ActualDateTime") @NonNull String timeStamp,
            @Element(name = "Location") @NonNull String location,
            @Element(name = "CountUsed") @NonNull int countUsed,
            @Element(name = "BoardUseTypeName") @NonNull String name
    ) {
        this.timeStamp = timeStamp;
        this.location = location;
        this.name = name;
        this.countUsed = countUsed;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public int getCountUsed() {
        return countUsed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BoardPlanTransaction that = (BoardPlanTransaction) o;

        if (countUsed != that.countUsed) return false;
        if (!Objects.equals(timeStamp, that.timeStamp)) return false;
        if (!Objects.equals(location, that.location)) return false;
        return Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(timeStamp, location, countUsed, name);
    }
}
