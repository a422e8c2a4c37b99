/*
 * Declares the read side of an identity service that can be passed in a Parcel: its reference
 * text, id and parsed type.
 */
package com.melnofen.transact.android.v2.model.roomCompatible;

import android.os.Parcelable;

import androidx.annotation.NonNull;

public interface IIdentityService extends Parcelable {
  @NonNull
  String getReferenceText();

  @NonNull
  String getId();

  @NonNull
  IdentityService.Type getType();
}
