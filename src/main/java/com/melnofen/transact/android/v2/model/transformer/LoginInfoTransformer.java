/*
 * Packs a portal, its identity service, its portal resources and an institution name into one
 * LoginPortalInfo. The interface-typed arguments are cast to their concrete entity classes before
 * being stored. The portal and service ids are also copied into their own fields next to the
 * objects.
 */
package com.melnofen.transact.android.v2.model.transformer;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.model.roomCompatible.IIdentityService;
import com.melnofen.transact.android.v2.model.roomCompatible.IPortal;
import com.melnofen.transact.android.v2.model.roomCompatible.IPortalResources;
import com.melnofen.transact.android.v2.model.roomCompatible.IdentityService;
import com.melnofen.transact.android.v2.model.roomCompatible.LoginPortalInfo;
import com.melnofen.transact.android.v2.model.roomCompatible.Portal;
import com.melnofen.transact.android.v2.model.roomCompatible.PortalResourcesEntity;

import javax.inject.Inject;

public class LoginInfoTransformer {

    @Inject
    public LoginInfoTransformer() {}

    public LoginPortalInfo transform(@NonNull IPortal portal,
                                     @NonNull IIdentityService identityService,
                                     @NonNull IPortalResources portalResources,
                                     @NonNull String institutionName) {

        LoginPortalInfo portalInfo = new LoginPortalInfo();
        // Callers must pass PortalResourcesEntity, Portal and IdentityService instances. Any other
        // implementation of these interfaces makes the casts throw ClassCastException.
        portalInfo.portalResources = (PortalResourcesEntity) portalResources;
        portalInfo.portal = (Portal) portal;
        portalInfo.identityService = (IdentityService) identityService;
        // The ids are read from the same objects stored above, so the id fields always match them.
        portalInfo.portalId = portal.getId();
        portalInfo.serviceId = identityService.getId();
        portalInfo.institutionName = institutionName;
        return portalInfo;
    }
}
