/*
 * Describes events on the institution picker: a list request, a search filter carrying the full
 * list and a query, a click on one institution, the screen appearing, and navigation to FAQs. The
 * factories choose one of three private constructors. Each getter calls typeCheck against the
 * single type that sets its field, and a mismatch throws IllegalStateException naming both the
 * required and the current type.
 */
package com.melnofen.transact.android.v2.vm.action;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.model.network.InstitutionWithEnvironment;

import java.util.List;

public class ChooseInstitutionAction {

    public static ChooseInstitutionAction request(){
        return new ChooseInstitutionAction(Type.REQUEST);
    }

    public static ChooseInstitutionAction click(@NonNull InstitutionWithEnvironment institution){
        return new ChooseInstitutionAction(institution);
    }

    /**
     * FILTER carries both the unfiltered list and the query text, which are read back through
     * getFullList and getQuery.
     */
    public static ChooseInstitutionAction filter(@NonNull List<InstitutionWithEnvironment> fullList, @NonNull String query){
        return new ChooseInstitutionAction(fullList, query);
    }

    public static  ChooseInstitutionAction viewOnScreen(){
        return new ChooseInstitutionAction(Type.VIEW_ON_SCREEN);
    }

    public static ChooseInstitutionAction navigateToFAQs(){
        return new ChooseInstitutionAction(Type.FAQS);
    }

    /**
     * Used for the payload-free types REQUEST, VIEW_ON_SCREEN and FAQS.
     */
    private ChooseInstitutionAction(Type type){
        this.type = type;
    }

    private ChooseInstitutionAction(@NonNull InstitutionWithEnvironment institution){
        this.type = Type.CLICK;
        this.institution = institution;
    }

    private ChooseInstitutionAction(@NonNull List<InstitutionWithEnvironment> fullList, @NonNull String query){
        this.type = Type.FILTER;
        this.fullList = fullList;
        this.query = query;
    }

    public enum Type {
        REQUEST,
        FILTER,
        CLICK,
        VIEW_ON_SCREEN,
        FAQS
    }

    private final Type type;
    private InstitutionWithEnvironment institution;
    private List<InstitutionWithEnvironment> fullList;
    private String query;

    @NonNull
    public InstitutionWithEnvironment getInstitution() {
        typeCheck(Type.CLICK);
        return institution;
    }

    @NonNull
    public List<InstitutionWithEnvironment> getFullList() {
        typeCheck(Type.FILTER);
        return fullList;
    }

    @NonNull
    public String getQuery() {
        typeCheck(Type.FILTER);
        return query;
    }

    /**
     * Example: getQuery on a CLICK action throws "Operation requires type FILTER. Current type is
     * CLICK."
     */
    private void typeCheck(@NonNull Type requiredType){
        if(type != requiredType){
            throw  new IllegalStateException("Operation requires type "+requiredType.name()+". Current type is "+type+".");
        }
    }

    public Type getType() {

        return type;
    }
}
