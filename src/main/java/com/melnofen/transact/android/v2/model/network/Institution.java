/*
 * Models one institution read from XML, with an id, a name and a short name; it sorts by name and
 * passes as a Parcelable. The isIdx flag and slug are set only through setters, and neither is in
 * the XML mapping or written to the Parcel. A copy rebuilt from a Parcel therefore has false and
 * an empty slug.
 */
package com.melnofen.transact.android.v2.model.network;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;

import androidx.annotation.NonNull;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class Institution implements Comparable<Institution>, Parcelable {
    @Element(name = "InstitutionId")
    private String institutionId;
    @Element(name = "Name")
    private String name;
    @Element(name = "ShortName")
    private String shortName;
    private boolean isIdx = false;
    private String slug = "";

    /**
     * Reads the three strings in the same order writeToParcel writes them; changing one side alone
     * shifts every field.
     */
    public Institution(Parcel in) {
        this.institutionId = in.readString();
        this.name = in.readString();
        this.shortName = in.readString();
    }

    public Institution(@Element(name = "InstitutionId") String institutionId,
                       @Element(name = "Name") String name,
                       @Element(name = "ShortName") String shortName) {
        this.institutionId = institutionId;
        this.name = name;
        this.shortName = shortName;
    }

    @NonNull
    public String getInstitutionId() {
        return institutionId;
    }

    @NonNull
    public String getName() {
        // Decodes HTML entities; for example, a stored "A &amp; B" comes back as "A & B".
        return String.valueOf(Html.fromHtml(name));
    }

    @NonNull
    public String getShortName() {
        return shortName;
    }

    /**
     * Compares the raw stored names, not the HTML-decoded ones from getName, lower-casing both
     * with the default locale. For example, "apple" sorts before "Banana".
     */
    @Override
    public int compareTo(@NonNull Institution o) {
        return this.name.toLowerCase().compareTo(o.name.toLowerCase());
    }


    public boolean getIsIdx() {
        return this.isIdx;
    }

    public void setIdx(boolean isIdx) {
        this.isIdx = isIdx;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getSlug() {
        return slug;
    }

    public static final Creator<Institution> CREATOR = new Creator<Institution>() {
        @Override
        public Institution createFromParcel(Parcel source) {
            return new Institution(source);
        }

        @Override
        public Institution[] newArray(int size) {
            return new Institution[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.institutionId);
        dest.writeString(this.name);
        dest.writeString(this.shortName);

    }
}
