/*
 * Stores one saved login choice as a Room row keyed by portal id and service id. The portal, its
 * identity service, its resources and its feature switches are flattened in as embedded columns
 * beside the user name, tokens and two flags. The same object also travels between Android
 * components as a Parcel, writing the nested objects as Parcelables. equals and hashCode look at
 * the nested objects, the user name, the institution name and the display flag; the top-level ids,
 * tokens, biometric flag and stored password bytes are left out.
 */
package com.melnofen.transact.android.v2.model.roomCompatible;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Embedded;
import androidx.room.Entity;

import com.melnofen.transact.android.v2.util.Optional;

import java.util.Objects;

/**
 * The composite key allows one row per pair of portal and service; SignedInUser refers to a row
 * through the same two columns.
 */
@Entity(tableName = "LoginPortalInfo",
        primaryKeys = {
                "portalId",
                "serviceId"
        })
public class LoginPortalInfo implements Parcelable, ILoginPortalInfo {
  @NonNull
  public String serviceId;
  @NonNull
  public String portalId;

  @Embedded
  public PortalResourcesEntity portalResources;

  @Embedded
  public IdentityService identityService;

  @Embedded
  public Portal portal;

  // Initialised here so that instances built with the no-argument constructor start with all
  // features off rather than null; the Parcel constructor overwrites it with whatever was written.
  @Embedded
  public InstitutionFeatures institutionFeatures = new InstitutionFeatures();

  @Nullable
  public String username;

  @Nullable
  public String institutionName;

  @Nullable
  public String accessToken;

  @Nullable
  public String refreshToken;

  public boolean displayUsername;

  public boolean useBioAuth;

  // Although deprecated, this field is still written to and read from the Parcel, so it must keep
  // its place in both sequences.
  @Deprecated
  @Nullable
  public byte[] encryptedPassword;

  @NonNull
  @Override
  public IPortalResources getPortalResources() {
    return portalResources;
  }

  // Returns the concrete IdentityService, a narrower type than the interface declares, so callers
  // holding a LoginPortalInfo can reach its public fields without a cast.
  @NonNull
  @Override
  public IdentityService getIdentityService() {
    return identityService;
  }

  @NonNull
  @Override
  public Portal getPortal() {
    return portal;
  }

  @Override
  public Optional<String> getUsername() {
    return Optional.fromNullable(username);
  }

  public Optional<String> getInstitutionName() {
    return Optional.fromNullable(institutionName);
  }

  @Override
  public boolean shouldDisplayUsername() {
    return displayUsername;
  }

  public boolean hasUserConfirmedBioAuth() {
    return useBioAuth;
  }

  public Optional<String> getAccessToken() {
    return Optional.fromNullable(accessToken);
  }

  public Optional<String> getRefreshToken() {
    return Optional.fromNullable(refreshToken);
  }

  @Override
  public InstitutionFeatures getInstitutionFeatures() {
    return institutionFeatures;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    // Thirteen values are written in a fixed order, and the Parcel constructor must read them in
    // exactly this order because a Parcel keeps no field names.
    dest.writeString(this.serviceId);
    dest.writeString(this.portalId);
    // writeParcelable records the class name so that readParcelable can find the matching creator;
    // a null nested object is written as null and read back as null.
    dest.writeParcelable(this.identityService, flags);
    dest.writeParcelable(this.portal, flags);
    dest.writeParcelable(this.institutionFeatures, flags);
    dest.writeParcelable(this.portalResources, flags);
    dest.writeString(this.username);
    dest.writeString(this.accessToken);
    // writeByteArray accepts null and createByteArray returns null for it, so an absent password
    // stays absent across the round trip.
    dest.writeByteArray(this.encryptedPassword);
    dest.writeString(this.refreshToken);
    dest.writeByte(this.useBioAuth ? (byte) 1 : (byte) 0);
    dest.writeByte(this.displayUsername ? (byte) 1 : (byte) 0);
    dest.writeString(this.institutionName);
  }

  public LoginPortalInfo() {
  }

  public LoginPortalInfo(final Parcel in) {
    this.serviceId = in.readString();
    this.portalId = in.readString();
    // Each nested read passes its own class's loader so that the creator of that class can be
    // found.
    this.identityService = in.readParcelable(IdentityService.class.getClassLoader());
    this.portal = in.readParcelable(Portal.class.getClassLoader());
    this.institutionFeatures = in.readParcelable(InstitutionFeatures.class.getClassLoader());
    this.portalResources = in.readParcelable(PortalResourcesEntity.class.getClassLoader());
    this.username = in.readString();
    this.accessToken = in.readString();
    this.encryptedPassword = in.createByteArray();
    this.refreshToken = in.readString();
    this.useBioAuth = in.readByte() != 0;
    this.displayUsername = in.readByte() != 0;
    this.institutionName = in.readString();
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    final LoginPortalInfo that = (LoginPortalInfo) o;

    // The flag is compared with ==, and objects are compared with Objects.equals so that two nulls
    // count as equal.
    return displayUsername == that.displayUsername
           && Objects.equals(portalResources, that.portalResources)
           && Objects.equals(identityService, that.identityService)
           && Objects.equals(portal, that.portal)
           && Objects.equals(institutionFeatures, that.institutionFeatures)
           && Objects.equals(username, that.username)
           && Objects.equals(institutionName, that.institutionName);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields compared in equals, which keeps the hashes of equal objects equal.
    return Objects.hash(portalResources, identityService, portal, institutionFeatures, username, displayUsername, institutionName);
  }

  public static final Creator<LoginPortalInfo> CREATOR = new Creator<LoginPortalInfo>() {
    @Override
    public LoginPortalInfo createFromParcel(final Parcel source) {
      return new LoginPortalInfo(source);
    }

    @Override
    public LoginPortalInfo[] newArray(final int size) {
      return new LoginPortalInfo[size];
    }
  };
}
