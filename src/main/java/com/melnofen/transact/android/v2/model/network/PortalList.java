/*
 * Parses a ServicePortals wrapper element into entries of the Portal type from the roomCompatible
 * package, and returns the list unchanged.
 */
package com.melnofen.transact.android.v2.model.network;

import com.melnofen.transact.android.v2.model.roomCompatible.Portal;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class PortalList {
    @ElementList(name = "ServicePortals")
    private List<Portal> portalList;

    public PortalList(@ElementList(name = "ServicePortals") List<Portal> portals) {
        portalList = portals;
    }

    public List<Portal> getPortalList() {
        return portalList;
    }
}
