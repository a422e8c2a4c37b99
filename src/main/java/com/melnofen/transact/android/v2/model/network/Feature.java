/*
 * Wraps one feature flag from the server, a feature id plus an availability text, read from XML
 * through the annotated constructor.
 */
package com.melnofen.transact.android.v2.model.network;

import androidx.annotation.NonNull;

import org.simpleframework.xml.Element;

public class Feature {
    private static final String TRUE = "TRUE";
    @Element(name = "FeatureAvailable")
    private String featureAvailable;
    @Element(name = "FeatureId")
    private String featureId;

    public static final String PROCURE_MOBILE_CREDENTIAL = "22d115ef-4136-42b5-a9e6-cd166aa547c6";

    public Feature(@Element(name = "FeatureAvailable") @NonNull String featureAvailable,
                   @Element(name = "FeatureId") @NonNull String featureName) {
        this.featureAvailable = featureAvailable;
        this.featureId = featureName;
    }

    /**
     * Only an exact, case-sensitive match counts, so "TRUE" gives true while "true" gives false.
     */
    public boolean isFeatureAvailable() {
        return featureAvailable.equals(TRUE);
    }

    public String getFeatureId() {
        return featureId;
    }
}
