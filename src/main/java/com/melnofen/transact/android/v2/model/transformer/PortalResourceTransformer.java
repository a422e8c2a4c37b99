/*
 * Turns a portal resources response into a PortalResourcesEntity that holds light and dark accent
 * colors and the names of saved logo files. apply() strips a CDATA wrapper from the response text
 * and parses the remaining XML into a ResourceList with the Simple XML Persister. It then reads
 * each item by name: colors go through Color.parseColor, and logos go to ImageFileWriter, whose
 * return value is kept as the file name. All four values must be found, or apply() throws.
 */
package com.melnofen.transact.android.v2.model.transformer;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.model.network.PortalResourcesResponse;
import com.melnofen.transact.android.v2.model.roomCompatible.IPortal;
import com.melnofen.transact.android.v2.model.roomCompatible.PortalResourcesEntity;
import com.melnofen.transact.android.v2.util.ImageFileWriter;

import java.util.List;

import javax.inject.Inject;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Persister;

public class PortalResourceTransformer {

    private static final String ACCENT_COLOR = "AccentColor";
    private static final String DARK_ACCENT_COLOR = "DarkModeAccentColor";
    private static final String FULL_LOGO = "FullLogo";
    private static final String DARK_FULL_LOGO = "DarkModeFullLogo";
    /**
     * apply() assumes the raw text starts and ends with these markers and cuts their lengths from
     * each end.
     */
    private static final String CDATA_PREFIX = "<![CDATA[";
    private static final String CDATA_SUFFIX = "]]>";

    @Root
    public static class ResourceItem {
        @Element(name = "Name")
        public String name;
        @Element(name = "MimeType")
        public String type;
        @Element(name = "Value")
        public String value;
    }

    @Root
    public static class ResourceList {
        /**
         * With the default non-inline form, the items sit inside a ResourceItems wrapper element.
         */
        @ElementList(name = "ResourceItems")
        public List<ResourceItem> items;
    }
    
    private Persister persister;
    private ImageFileWriter imageFileWriter;

    @Inject
    public PortalResourceTransformer(@NonNull Persister persister, @NonNull ImageFileWriter imageFileWriter) {
        this.persister = persister;
        this.imageFileWriter = imageFileWriter;
    }

    public PortalResourcesEntity apply(@NonNull PortalResourcesResponse portalResourcesResponse, @NonNull IPortal iPortal) throws Exception {

        String rawXml = portalResourcesResponse.getResourcesXmlText();
        // For example, <![CDATA[<x/>]]> loses 9 characters at the front and 3 at the back, leaving
        // <x/>. Text shorter than 12 characters makes substring throw
        // StringIndexOutOfBoundsException.
        rawXml = rawXml.substring(CDATA_PREFIX.length(), rawXml.length() - CDATA_SUFFIX.length());
        
        // A malformed document makes read throw, and the exception propagates out of apply().
        ResourceList resourceList = persister.read(ResourceList.class, rawXml);

        Integer lightAccentColor = null;
        Integer darkAccentColor = null;
        String lightLogoName = null;
        String darkLogoName = null;

        // Parse the accent colors and write the logo files
        for (ResourceItem item : resourceList.items) {

            // Names are matched exactly, and other items are skipped. A repeated name overwrites
            // the earlier value, and for logos the writer runs once per occurrence.
            switch (item.name) {

                case ACCENT_COLOR:
                    // parseColor accepts forms such as #RRGGBB or #AARRGGBB. For example, #FF0000
                    // gives opaque red. Any other text throws IllegalArgumentException, which
                    // aborts the whole transform.
                    lightAccentColor = Color.parseColor(item.value);
                break;
                case DARK_ACCENT_COLOR:
                    darkAccentColor = Color.parseColor(item.value);
                    break;
                case FULL_LOGO:
                    // Logo files are written during the loop, before the checks below. A later
                    // failure can therefore leave files already written.
                    lightLogoName = imageFileWriter.writePortalLogo(item.value, iPortal);
                    break;
                case DARK_FULL_LOGO:
                    darkLogoName = imageFileWriter.writePortalDarkLogo(item.value, iPortal);
                    break;
            }
        }

        // The four checks run in this order, so the message names the first missing value in this
        // sequence.
        if (lightLogoName == null) {
            throw new RuntimeException("Light mode logo must not be null.");
        }

        if (lightAccentColor == null) {
            throw new RuntimeException("Light mode color not be null.");
        }

        if (darkLogoName == null) {
            throw new RuntimeException("Dark mode logo must not be null.");
        } 

        if (darkAccentColor == null) {
            throw new RuntimeException("Dark mode color not be null.");
        }

        return new PortalResourcesEntity(lightAccentColor, darkAccentColor, lightLogoName, darkLogoName);
    }

}
