/*
 * Wraps the single organisation-screen event, which is the screen appearing for a given
 * Institution. The type is always VIEW_ON_SCREEN, because the final field's initializer fixes it
 * and no constructor changes it, so the typeCheck in getInstitution never throws.
 */
package com.melnofen.transact.android.v2.vm.action;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.model.network.Institution;

public class ChooseOrganisationAction {
    public static ChooseOrganisationAction viewOnScreen(@NonNull Institution institution){
        return new ChooseOrganisationAction(institution);
    }

    private ChooseOrganisationAction(@NonNull Institution institution){
        this.institution = institution;
    }

    public enum Type {
        VIEW_ON_SCREEN
    }

    private final Type type = Type.VIEW_ON_SCREEN;
    private Institution institution;

    @NonNull
    public Institution getInstitution() {
        typeCheck(Type.VIEW_ON_SCREEN);
        return institution;
    }

    private void typeCheck(@NonNull Type requiredType){
        if(type != requiredType){
            throw  new IllegalStateException("Operation requires type "+requiredType.name()+". Current type is "+type+".");
        }
    }

    public Type getType() {

        return type;
    }
}
