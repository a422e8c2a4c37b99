/*
 * Describes one identity service a portal offers. It can be filled by Simple XML from three
 * elements, by Room as embedded columns inside LoginPortalInfo, or from a Parcel. The raw type
 * text is kept as received and turned into a Type case only when getType is called. equals and
 * hashCode compare all three strings, so services read from different sources are equal when their
 * text matches.
 */
package com.melnofen.transact.android.v2.model.roomCompatible;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class IdentityService implements Parcelable, IIdentityService {
  @ColumnInfo(name = "referenceText")
  @Element(name = "IdentityServiceReferenceText")
  public String referenceText;

  @NonNull
  @ColumnInfo(name = "id")
  @Element(name = "IdentityServiceId")
  public String id;

  @NonNull
  @ColumnInfo(name = "identityServiceType")
  @Element(name = "IdentityServiceType")
  public String type;

  /**
   * Simple XML uses this constructor, matching each parameter to its element by annotation name.
   */
  public IdentityService(@Element(name = "IdentityServiceReferenceText") String referenceText,
                         @Element(name = "IdentityServiceId") String id,
                         @Element(name = "IdentityServiceType") String type) {
    this.referenceText = referenceText;
    this.id = id;
    this.type = type;
  }

  @NonNull
  public String getReferenceText() {
    return referenceText;
  }

  @NonNull
  public String getId() {
    return id;
  }

  @Override
  @NonNull
  public Type getType() {
    // Compares the stored text with each case's server value, ignoring case, so "saml2" gives
    // SAML. A null type, or text that matches no case, falls through to UNKNOWN.
    for (final Type serviceType : Type.values()) {
      if (serviceType.serverValue.equalsIgnoreCase(type)) {
        return serviceType;
      }
    }

    return Type.UNKNOWN;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    final IdentityService other = (IdentityService) o;

    // referenceText may be null, so it is compared null-safely; id and type are dereferenced
    // directly because they are marked non-null.
    if (referenceText != null ? !referenceText.equals(other.referenceText)
                              : other.referenceText != null) {
      return false;
    }
    if (!id.equals(other.id)) {
      return false;
    }
    return type.equals(other.type);
  }

  @Override
  public int hashCode() {
    // Combines the same three fields as equals with the usual multiply-by-31 step, so equal
    // objects hash alike.
    int result = referenceText != null ? referenceText.hashCode() : 0;
    result = 31 * result + id.hashCode();
    result = 31 * result + type.hashCode();
    return result;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    // A Parcel keeps values by position only, so the order referenceText, id, type must match the
    // read order in the Parcel constructor.
    dest.writeString(referenceText);
    dest.writeString(id);
    dest.writeString(type);
  }

  public IdentityService(final Parcel in) {
    referenceText = in.readString();
    id = in.readString();
    type = in.readString();
  }

  public static final Creator<IdentityService> CREATOR = new Creator<IdentityService>() {
    @Override
    public IdentityService createFromParcel(final Parcel source) {
      return new IdentityService(source);
    }

    @Override
    public IdentityService[] newArray(final int size) {
      return new IdentityService[size];
    }
  };

  /**
   * Supported identity service types.
   */
  public enum Type {
    /**
     * Each case carries the exact text the server sends in IdentityServiceType.
     */
    SAML("SAML2"),
    LDAP("LDAP Version 3"),
    TRANSACT_SP("Transact SP Challenge/Response"),
    UNKNOWN("");

    private final String serverValue;

    Type(final String serverValue) {
      this.serverValue = serverValue;
    }
  }
}
