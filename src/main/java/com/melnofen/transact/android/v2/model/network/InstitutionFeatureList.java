/*
 * Holds an institution's feature flags, read from a Features wrapper element whose children each
 * become a Feature. getList returns the list the parser built, unchanged.
 */
package com.melnofen.transact.android.v2.model.network;

import androidx.annotation.NonNull;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class InstitutionFeatureList {
    @ElementList(name = "Features")
    private List<Feature> featureList;

    public InstitutionFeatureList(@ElementList(name = "Features") @NonNull List<Feature> featureList) {
        this.featureList = featureList;
    }

    public List<Feature> getList() {
        return this.featureList;
    }
}
