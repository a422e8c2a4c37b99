/*
 * Describes one card read from a Card XML element: its number, whether it is marked lost, and an
 * optional device type string that getDeviceType maps to the DeviceType enum. Equality and hashing
 * use only the lost flag and the card number, so two cards that differ only in device type count
 * as equal.
 */
package com.melnofen.transact.android.v2.model.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "Card")
@Order(elements = { "CardNumber", "Lost" })
public class Card {

    private static final String TYPE_CARD = "card";
    private static final String TYPE_PHONE = "phone";
    private static final String TYPE_WATCH = "watch";

    public enum DeviceType {
        UNKNOWN,
        PHONE,
        CARD,
        WATCH
    }

    @Element(name = "Lost")
    boolean isLost;

    @Element(name = "CardNumber")
    String cardNumber;

    // required = false marks this element as optional. getDeviceType treats a null value as
    // UNKNOWN.
    @Element(name = "DeviceType", required = false)
    String deviceType;

    public Card(
            @Element(name = "Lost") boolean isLost,
            @Element(name = "CardNumber") @NonNull String cardNumber,
            @Element(name = "DeviceType") @Nullable String deviceType
    ) {
        this.isLost = isLost;
        this.cardNumber = cardNumber;
        this.deviceType = deviceType;
    }

    public boolean isLost() {
        return isLost;
    }

    @NonNull
    public String getCardNumber() {
        return cardNumber;
    }

    // Lower-cases the stored text before matching, so "Phone" becomes "phone" and maps to PHONE,
    // while any other text, such as "tablet", maps to UNKNOWN.
    public DeviceType getDeviceType() {
        if (deviceType == null) {
            return DeviceType.UNKNOWN;
        } else {
            switch (deviceType.toLowerCase()) {
                case TYPE_CARD:
                    return DeviceType.CARD;
                case TYPE_PHONE:
                    return DeviceType.PHONE;
                case TYPE_WATCH:
                    return DeviceType.WATCH;
                default:
                    return DeviceType.UNKNOWN;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Card card = (Card) o;

        if (isLost != card.isLost) return false;
        return Objects.equals(cardNumber, card.cardNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hash(isLost, cardNumber);
    }
}
