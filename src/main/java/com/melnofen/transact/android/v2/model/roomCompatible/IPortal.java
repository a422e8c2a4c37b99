/*
 * Declares a portal that can be passed in a Parcel, exposing its name, URL, id and the identity
 * services it offers.
 */
package com.melnofen.transact.android.v2.model.roomCompatible;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public interface IPortal extends Parcelable {
  @NonNull
  String getName();

  @NonNull
  List<IdentityService> getIdentityServices();

  @NonNull
  String getUrl();

  @NonNull
  String getId();
}
