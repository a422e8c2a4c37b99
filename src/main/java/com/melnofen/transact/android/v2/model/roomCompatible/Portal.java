/*
 * Describes a service portal. Simple XML builds it from Name, Url and ServicePortalId, plus a list
 * of identity services nested in an IdentityServiceList element. Room stores only the three string
 * columns because the list is marked @Ignore. As a Parcel the list is included. Room uses the
 * no-argument constructor, while the XML reader uses the annotated constructor, which Room is told
 * to skip.
 */
package com.melnofen.transact.android.v2.model.roomCompatible;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root
public class Portal implements Parcelable, IPortal {
  @ColumnInfo(name = "name")
  @Element(name = "Name")
  public String name;

  @ColumnInfo(name = "url")
  @Element(name = "Url")
  public String url;

  @ColumnInfo(name = "ServicePortalId")
  @Element(name = "ServicePortalId")
  public String portalId;

  /**
   * Room does not store this list, so a Portal that Room builds through the no-argument
   * constructor leaves it null.
   */
  @Ignore
  @ElementList(name = "IdentityServices")
  @Path("IdentityServiceList")
  public List<IdentityService> identityServices;

  public Portal() {
  }

  @Ignore
  public Portal(@Element(name = "Name") String name,
                @ElementList(name = "IdentityServices") @Path("IdentityServiceList") List<IdentityService> identityServices,
                @Element(name = "Url") String url,
                @Element(name = "ServicePortalId") String portalId) {
    this.name = name;
    this.identityServices = identityServices;
    this.url = url;
    this.portalId = portalId;
  }

  @NonNull
  @Override
  public String getName() {
    return name;
  }

  @NonNull
  @Override
  public List<IdentityService> getIdentityServices() {
    return identityServices;
  }

  @NonNull
  @Override
  public String getUrl() {
    return url;
  }

  @NonNull
  @Override
  public String getId() {
    return portalId;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    final Portal other = (Portal) o;

    // equals and hashCode use the name, list and url but not portalId, so two portals that differ
    // only in id compare equal.
    if (name != null ? !name.equals(other.name) : other.name != null) {
      return false;
    }
    if (identityServices != null ? !identityServices.equals(other.identityServices)
                                 : other.identityServices != null) {
      return false;
    }
    return url != null ? url.equals(other.url) : other.url == null;
  }

  @Override
  public int hashCode() {
    int result = name != null ? name.hashCode() : 0;
    result = 31 * result + (identityServices != null ? identityServices.hashCode() : 0);
    result = 31 * result + (url != null ? url.hashCode() : 0);
    return result;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    // The Parcel constructor reads these values in the same order: name, id, list, url.
    // writeTypedList writes each service without its class name, which is why reading needs
    // IdentityService.CREATOR; a null list comes back null.
    dest.writeString(this.name);
    dest.writeString(this.portalId);
    dest.writeTypedList(identityServices);
    dest.writeString(this.url);
  }

  public Portal(final Parcel in) {
    this.name = in.readString();
    this.portalId = in.readString();
    this.identityServices = in.createTypedArrayList(IdentityService.CREATOR);
    this.url = in.readString();
  }

  public static final Creator<Portal> CREATOR = new Creator<Portal>() {
    @Override
    public Portal createFromParcel(final Parcel source) {
      return new Portal(source);
    }

    @Override
    public Portal[] newArray(final int size) {
      return new Portal[size];
    }
  };
}
