/*
 * Unwraps the ResoucesXml element in two steps. The outer class maps the element, and the nested
 * ResourcesXml class takes its CDATA body as text, which getResourcesXmlText returns unparsed.
 */
package com.melnofen.transact.android.v2.model.network;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * Holds the raw resources XML text, delivered as CDATA inside a "Resources" element.
 */
@Root(name = "Resources")
public class PortalResourcesResponse {

    /**
     * This spelling must match the incoming tag exactly; the constructor parameter repeats it.
     */
    @Element(name = "ResoucesXml", data = true)
    private ResourcesXml resourcesXml;

    public PortalResourcesResponse(@Element(data = true, name = "ResoucesXml") ResourcesXml resourcesXml) {
        this.resourcesXml = resourcesXml;
    }

    public String getResourcesXmlText() {
        return resourcesXml.text;
    }

    @Root
    public static class ResourcesXml {
        @Text(data = true)
        private String text;

        public ResourcesXml(@Text(data = true) String text) {
            this.text = text;
        }
    }
}
