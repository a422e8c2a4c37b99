package com.melnofen.transact.android.v2.ui.adapter.items;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.model.network.InstitutionWithEnvironment;
import com.melnofen.transact.android.v2.model.roomCompatible.IIdentityService;
import com.melnofen.transact.android.v2.model.roomCompatible.IPortal;
import com.melnofen.transact.android.v2.model.roomCompatible.Portal;

/**
 * Wraps an item that may require authentication.
 */

public class ChoosePortalAdapterItem {
    /**
     * The type decides which payload is set; for PORTAL identityService stays null, and for
     * IDENTITY_SERVICE portal stays null.
     */
    public enum Type {
        PORTAL, IDENTITY_SERVICE
    }

    /**
     * Final, so an item never switches between the two payloads after construction.
     */
    private final Type type;
    private IPortal portal;
    private IIdentityService identityService;
    private final InstitutionWithEnvironment institutionWithEnvironment;

    /**
     * Private, so the factories are the only way to build an item, and each item holds exactly one
     * payload.
     */
    private ChoosePortalAdapterItem(@NonNull Portal portal,
                                    InstitutionWithEnvironment institutionWithEnvironment) {
        this.type = Type.PORTAL;
        this.portal = portal;
        this.institutionWithEnvironment = institutionWithEnvironment;
    }

    private ChoosePortalAdapterItem(@NonNull IIdentityService identityService,
                                    InstitutionWithEnvironment institutionWithEnvironment) {
        this.type = Type.IDENTITY_SERVICE;
        this.identityService = identityService;
        this.institutionWithEnvironment = institutionWithEnvironment;
    }

    /**
     * Creates a {@link Type#PORTAL} Portal choose adapter item.
     *
     * @param portal The portal for the choose portal adapter tile.
     * @param ie The {@link InstitutionWithEnvironment} that has the portal id to link to a header.
     * @return A portal choose adapter item.
     */
    public static ChoosePortalAdapterItem portal(@NonNull Portal portal,
                                                 InstitutionWithEnvironment ie) {
        return new ChoosePortalAdapterItem(portal, ie);
    }

    /**
     * Creates a {@link Type#IDENTITY_SERVICE} Portal choose adapter item.
     *
     * @param identityService The identity service for the choose portal adapter tile.
     * @param ie The {@link InstitutionWithEnvironment} that has the portal id to link to a header.
     * @return A portal choose adapter item.
     */
    public static ChoosePortalAdapterItem identityService(@NonNull IIdentityService identityService,
                                                          InstitutionWithEnvironment ie) {
        return new ChoosePortalAdapterItem(identityService, ie);
    }

    /**
     * @return The {@link IPortal} for this item if it exists
     * @throws IllegalStateException If this item is not {@link Type#PORTAL}.
     */
    @NonNull
    public IPortal getPortal() {
        // An IDENTITY_SERVICE item throws IllegalStateException here instead of returning its null
        // portal.
        typeCheck(Type.PORTAL);
        return portal;
    }

    /**
     * @return The {@link IIdentityService} for this item if it exists
     * @throws IllegalStateException If this item is not {@link Type#IDENTITY_SERVICE}.
     */
    @NonNull
    public IIdentityService getIdentityService() {
        // A PORTAL item throws IllegalStateException here instead of returning its null identity
        // service.
        typeCheck(Type.IDENTITY_SERVICE);
        return identityService;
    }

    /**
     * @return The {@link InstitutionWithEnvironment} for this item.
     */
    @NonNull
    public InstitutionWithEnvironment getInstitutionWithEnvironment() {
        // Neither factory checks ie for null, so this returns whatever the caller passed.
        return institutionWithEnvironment;
    }

    @NonNull
    public Type getType() {
        return type;
    }

    /**
     * The message names both types, e.g. "Operation requires type PORTAL. Current type is
     * IDENTITY_SERVICE."
     */
    private void typeCheck(@NonNull Type type) {
        if (this.type != type) {
            throw new IllegalStateException("Operation requires type " + type.name() +
                    ". Current type is " + this.type + ".");
        }
    }
}
