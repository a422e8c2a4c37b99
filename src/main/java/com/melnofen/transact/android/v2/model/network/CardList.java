/*
 * Wraps the cards parsed from a Cards XML list. Equality and hashing delegate to that list and so
 * to Card.equals, which ignores device type.
 */
package com.melnofen.transact.android.v2.model.network;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class CardList {
    @ElementList(name = "Cards")
    private List<Card> Cards;

    /**
     * Simple XML hands the parsed list to this constructor by matching the Cards element name.
     */
    public CardList(@ElementList(name = "Cards") @NonNull List<Card> Cards) {
        this.Cards = Cards;
    }

    @NonNull
    public List<Card> getCards() {
        return Cards;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CardList cardList = (CardList) o;

        return Objects.equals(Cards, cardList.Cards);
    }

    @Override
    public int hashCode() {
        return Objects.hash(Cards);
    }
}
