/*
 * Describes events on the portal picker: the screen appearing for an institution, or a click on
 * one portal together with its identity service. Both constructors set institutionWithEnvironment,
 * so getInstitutionWithEnvironment works for either type without a check, while the other getters
 * call typeCheck and throw IllegalStateException on the wrong type. The VIEW_ON_SCREEN constructor
 * copies the institution id at construction, and getInstitutionName reads the name from the held
 * institution on each call.
 */
package com.melnofen.transact.android.v2.vm.action;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.model.network.InstitutionWithEnvironment;
import com.melnofen.transact.android.v2.model.roomCompatible.IIdentityService;
import com.melnofen.transact.android.v2.model.roomCompatible.IPortal;

public class ChoosePortalAction {

    public enum Type{
        VIEW_ON_SCREEN, CLICK_PORTAL
    }

    private final Type type;
    private final InstitutionWithEnvironment institutionWithEnvironment;
    private IPortal portal;
    private IIdentityService identityService;
    /**
     * Set only by the VIEW_ON_SCREEN constructor; a CLICK_PORTAL action leaves it null, and the
     * type check in getInstitutionId keeps that null from being returned.
     */
    private String institutionId;

    public static ChoosePortalAction viewOnScreen(InstitutionWithEnvironment institutionWithEnvironment){
        return new ChoosePortalAction(institutionWithEnvironment);
    }

    public static ChoosePortalAction click(@NonNull IPortal portal, @NonNull IIdentityService identity, @NonNull InstitutionWithEnvironment institutionWithEnvironment){
        return new ChoosePortalAction(portal, identity, institutionWithEnvironment);
    }

    private ChoosePortalAction(@NonNull InstitutionWithEnvironment institutionWithEnvironment){
        this.type = Type.VIEW_ON_SCREEN;
        this.institutionWithEnvironment = institutionWithEnvironment;
        // Dereferences the institution right away, so a null argument fails here at creation
        // rather than at the first getter call.
        this.institutionId = institutionWithEnvironment.getInstitution().getInstitutionId();
    }

    private ChoosePortalAction(@NonNull IPortal portal, @NonNull IIdentityService identityService, @NonNull InstitutionWithEnvironment institutionWithEnvironment){
        this.type = Type.CLICK_PORTAL;
        this.identityService = identityService;
        this.portal = portal;
        this.institutionWithEnvironment = institutionWithEnvironment;
    }

    public Type getType() {
        return type;
    }

    public InstitutionWithEnvironment getInstitutionWithEnvironment(){
        return institutionWithEnvironment;
    }

    @NonNull
    public String getInstitutionId() {
        typeCheck(Type.VIEW_ON_SCREEN);
        return institutionId;
    }

    @NonNull
    public IPortal getPortal() {
        typeCheck(Type.CLICK_PORTAL);
        return portal;
    }

    @NonNull
    public IIdentityService getIdentityService() {
        typeCheck(Type.CLICK_PORTAL);
        return identityService;
    }

    @NonNull
    public String getInstitutionName() {
        // Derived on each call from the held institution rather than from a stored field, and
        // allowed only for CLICK_PORTAL.
        typeCheck(Type.CLICK_PORTAL);
        return institutionWithEnvironment.getInstitution().getName();
    }

    private void typeCheck(@NonNull Type requiredType){
        if(type != requiredType){
            throw  new IllegalStateException("Operation requires type "+requiredType.name()+". Current type is "+type+".");
        }
    }
}
