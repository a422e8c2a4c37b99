/*
 * Builds a SignedInUser from sign-in values and the portal and identity service chosen for login.
 * The username, token and customer id are copied as given, while the service and portal ids are
 * read from the LoginPortalInfo.
 */
package com.melnofen.transact.android.v2.model.transformer;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.model.roomCompatible.ILoginPortalInfo;
import com.melnofen.transact.android.v2.model.roomCompatible.SignedInUser;

import javax.inject.Inject;

public class SignedInUserTransformer {
    @Inject
    public SignedInUserTransformer() {}

    public SignedInUser transform(@NonNull String userName,
                                  @NonNull String accessToken,
                                  @NonNull String customerId,
                                  @NonNull ILoginPortalInfo loginPortalInfo) {

        SignedInUser signedInUser = new SignedInUser();
        signedInUser.username = userName;
        signedInUser.accessToken = accessToken;
        // getIdentityService() and getPortal() must both return non-null objects, or these id
        // reads throw NullPointerException.
        signedInUser.serviceId = loginPortalInfo.getIdentityService().getId();
        signedInUser.portalId = loginPortalInfo.getPortal().getId();
        signedInUser.customerId = customerId;

        return signedInUser;
    }
}
