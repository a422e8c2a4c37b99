/*
 * Parses an Institutions wrapper element into Institution entries and exposes that list as parsed,
 * with no sorting or filtering.
 */
package com.melnofen.transact.android.v2.model.network;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class InstitutionList {
    @ElementList(name = "Institutions")
    private List<Institution> institutionList;

    public InstitutionList(@ElementList(name = "Institutions") List<Institution> institutionList) {
        this.institutionList = institutionList;
    }

    public List<Institution> getInstitutionList() {
        return institutionList;
    }
}
