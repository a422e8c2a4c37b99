package com.melnofen.transact.android.v2.ui.adapter.items;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.transact.android.v2.model.network.InstitutionWithEnvironment;

/**
 * One row of the institution list: a header, an institution or a title. The type fixes which
 * fields are set and which getters can be called without throwing.
 */
public class InstitutionAdapterItem {
    private String headerText;
    private String titleLarge;
    private String titleSmall;
    private InstitutionWithEnvironment institution;
    private final Type type;

    /**
     * The item type which the {@link InstitutionAdapter} handles when building views.
     */
    public enum Type {
        HEADER,
        INSTITUTION,
        TITLE
    }

    private InstitutionAdapterItem(@NonNull String headerText) {
        this.type = Type.HEADER;
        this.headerText = headerText;
    }

    private InstitutionAdapterItem(@NonNull InstitutionWithEnvironment institution) {
        this.type = Type.INSTITUTION;
        this.institution = institution;
    }

    /**
     * Public, unlike the other constructors, and both strings may be null.
     */
    public InstitutionAdapterItem(@Nullable String titleLarge, @Nullable String titleSmall) {
        this.type = Type.TITLE;
        this.titleLarge = titleLarge;
        this.titleSmall = titleSmall;
    }

    /**
     * Creates a {@link Type#HEADER} adapter item.
     *
     * @param headerText The text for the header adapter row.
     *
     * @return An adapter item for the institution adapter.
     */
    public static InstitutionAdapterItem header(@NonNull String headerText) {
        return new InstitutionAdapterItem(headerText);
    }

    /**
     * Creates a {@link Type#INSTITUTION} institution choose adapter item.
     *
     * @param institution The institution for the choose institution adapter tile.
     *
     * @return An institution choose adapter item.
     */
    public static InstitutionAdapterItem institution(@NonNull InstitutionWithEnvironment institution) {
        return new InstitutionAdapterItem(institution);
    }

    /**
     * Creates a {@link Type#TITLE} title choose adapter item.
     *
     * @param titleLarge The title for the adapter tile.
     * @param titleSmall The smaller text for the adapter tile.
     *
     * @return An institution choose adapter item.
     */
    public static InstitutionAdapterItem title(@Nullable String titleLarge, @Nullable String titleSmall) {
        return new InstitutionAdapterItem(titleLarge, titleSmall);
    }

    @NonNull
    public Type getType() {
        return type;
    }

    /**
     * @return The header text of this item if it exists.
     * @throws IllegalStateException If this item is not of type
     *                               {@link InstitutionAdapterItem.Type#HEADER}.
     */
    @NonNull
    public String getHeaderText() {
        // Only HEADER items carry header text; other types throw IllegalStateException.
        typeCheck(Type.HEADER);
        return headerText;
    }

    /**
     * @return The {@link InstitutionWithEnvironment} for this item if it exists
     * @throws IllegalStateException If this item is not {@link Type#INSTITUTION}.
     */
    @NonNull
    public InstitutionWithEnvironment getInstitution() {
        typeCheck(Type.INSTITUTION);
        return institution;
    }

    @Nullable
    public String getSmallText() {
        // Only TITLE items may ask for the small text, and even then it may be null.
        typeCheck(Type.TITLE);
        return titleSmall;
    }

    @Nullable
    public String getLargeText() {
        // Unlike the other getters, this accepts HEADER as well as TITLE; only INSTITUTION items
        // throw.
        checkHeaderOrTitleType(type);
        return titleLarge;
    }

    /**
     * Checks the type passed in, not this.type, so callers must pass the item's own type.
     */
    private void checkHeaderOrTitleType(@NonNull InstitutionAdapterItem.Type type) {
        if (type != InstitutionAdapterItem.Type.TITLE && type != InstitutionAdapterItem.Type.HEADER) {
            throw new IllegalStateException("Operation requires type " + Type.HEADER.name() + " or "
                    + Type.TITLE.name() + ". Current type is " + type + ".");
        }
    }

    private void typeCheck(@NonNull Type type) {
        if (this.type != type) {
            throw new IllegalStateException("Operation requires type " + type.name() +
                    ". Current type is " + this.type + ".");
        }
    }

    /**
     * Equality compares type, headerText and institution only; titleLarge and titleSmall are
     * ignored, so two TITLE items with different titles are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass is never equal to an instance of
        // this class.
        if (o == null || getClass() != o.getClass()) return false;

        InstitutionAdapterItem that = (InstitutionAdapterItem) o;

        if (type != that.type) {
            return false;
        }

        // Two null header texts count as equal, and a null never equals a non-null.
        if (headerText != null ? !headerText.equals(that.headerText) : that.headerText != null) {
            return false;
        }
        return institution != null ? institution.equals(that.institution) : that.institution == null;

    }

    @Override
    public int hashCode() {
        int result = type.hashCode();
        result = 31 * result + (headerText != null ? headerText.hashCode() : 0);
        result = 31 * result + (institution != null ? institution.hashCode() : 0);
        return result;
    }

}
