/*
 * Holds an institution's feature switches as public fields. Room fills them as embedded columns
 * inside LoginPortalInfo, getters expose them through the interface, and a Parcel round trip
 * copies them. Every flag starts false and the partner id starts null until set. writeToParcel and
 * the Parcel constructor must handle the same eleven fields in the same order.
 */
package com.melnofen.transact.android.v2.model.roomCompatible;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.melnofen.transact.android.v2.util.Optional;

public class InstitutionFeatures implements IInstitutionFeatures, Parcelable {

  /**
   * This field is named without the can prefix used by its getter canProcureMobileCredential. Room
   * takes column names from field names, so renaming any of these fields changes the stored
   * column.
   */
  public boolean procureMobileCredential;
  public boolean canMakeDeposits;
  public boolean hasBoardPlansView;
  public boolean supportsChangePin;
  public boolean supportsLostCard;
  public boolean supportsFoundCard;
  public boolean supportsSavedPayments;
  public boolean supportsLowBalanceAlerts;
  public boolean supportsPhotoUpload;
  public boolean supportsAddPaymentMethod;

  @Nullable
  public String publicPartnerId;

  @Override
  public boolean canProcureMobileCredential() {
    return procureMobileCredential;
  }

  @Override
  public boolean canMakeDeposits() {
    return canMakeDeposits;
  }

  @Override
  public boolean hasBoardPlansView() {
    return hasBoardPlansView;
  }

  @Override
  public boolean supportsChangePin() {
    return supportsChangePin;
  }

  @Override
  public boolean supportsLostCard() {
    return supportsLostCard;
  }

  @Override
  public boolean supportsFoundCard() {
    return supportsFoundCard;
  }

  @Override
  public boolean supportsSavedPayments() {
    return supportsSavedPayments;
  }

  @Override
  public boolean supportsLowBalanceAlerts() {
    return supportsLowBalanceAlerts;
  }

  @Override
  public boolean supportsPhotoUpload() {
    return supportsPhotoUpload;
  }

  @Override
  public boolean supportsAddPaymentMethod() {
    return supportsAddPaymentMethod;
  }

  @Override
  public Optional<String> getPublicPartnerId() {
    // Passes the nullable id through Optional.fromNullable instead of returning it raw.
    return Optional.fromNullable(publicPartnerId);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    // Each flag is stored as one byte, 1 for true and 0 for false. The ten bytes come before the
    // partner id string, in the order the Parcel constructor reads them back.
    dest.writeByte(this.procureMobileCredential ? (byte) 1 : (byte) 0);
    dest.writeByte(this.canMakeDeposits ? (byte) 1 : (byte) 0);
    dest.writeByte(this.hasBoardPlansView ? (byte) 1 : (byte) 0);
    dest.writeByte(this.supportsChangePin ? (byte) 1 : (byte) 0);
    dest.writeByte(this.supportsLostCard ? (byte) 1 : (byte) 0);
    dest.writeByte(this.supportsFoundCard ? (byte) 1 : (byte) 0);
    dest.writeByte(this.supportsSavedPayments ? (byte) 1 : (byte) 0);
    dest.writeByte(this.supportsLowBalanceAlerts ? (byte) 1 : (byte) 0);
    dest.writeByte(this.supportsPhotoUpload ? (byte) 1 : (byte) 0);
    dest.writeByte(this.supportsAddPaymentMethod ? (byte) 1 : (byte) 0);
    dest.writeString(this.publicPartnerId);
  }

  /**
   * LoginPortalInfo's field initializer calls this constructor, so a fresh instance has every flag
   * false and a null partner id.
   */
  public InstitutionFeatures() {
  }

  public InstitutionFeatures(final Parcel in) {
    // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes. Reading one
    // value out of order would shift every later flag and the partner id.
    this.procureMobileCredential = in.readByte() != 0;
    this.canMakeDeposits = in.readByte() != 0;
    this.hasBoardPlansView = in.readByte() != 0;
    this.supportsChangePin = in.readByte() != 0;
    this.supportsLostCard = in.readByte() != 0;
    this.supportsFoundCard = in.readByte() != 0;
    this.supportsSavedPayments = in.readByte() != 0;
    this.supportsLowBalanceAlerts = in.readByte() != 0;
    this.supportsPhotoUpload = in.readByte() != 0;
    this.supportsAddPaymentMethod = in.readByte() != 0;
    this.publicPartnerId = in.readString();
  }

  /**
   * Lets Android rebuild instances from a Parcel, as LoginPortalInfo does when it reads its
   * embedded features.
   */
  public static final Creator<InstitutionFeatures> CREATOR = new Creator<InstitutionFeatures>() {
    @Override
    public InstitutionFeatures createFromParcel(final Parcel source) {
      return new InstitutionFeatures(source);
    }

    @Override
    public InstitutionFeatures[] newArray(final int size) {
      return new InstitutionFeatures[size];
    }
  };
}
