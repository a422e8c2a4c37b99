/*
 * Declares a saved login choice for a portal: its resources, identity service, portal and
 * features. It also exposes the user name, institution name and both tokens as Optionals, and two
 * preference flags.
 */
package com.melnofen.transact.android.v2.model.roomCompatible;

import android.os.Parcelable;

import com.melnofen.transact.android.v2.util.Optional;

public interface ILoginPortalInfo extends Parcelable {

  IPortalResources getPortalResources();

  IIdentityService getIdentityService();

  IPortal getPortal();

  IInstitutionFeatures getInstitutionFeatures();

  Optional<String> getUsername();

  Optional<String> getInstitutionName();

  boolean shouldDisplayUsername();

  boolean hasUserConfirmedBioAuth();

  Optional<String> getAccessToken();

  Optional<String> getRefreshToken();
}
