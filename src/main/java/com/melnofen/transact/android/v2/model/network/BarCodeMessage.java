/*
 * Reads only the BarCodeType value nested under MobileCredentialDesign, ignoring all other
 * elements because the root is not strict.
 */
package com.melnofen.transact.android.v2.model.network;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(strict = false, name = "BarCodeMessage")
public class BarCodeMessage {

    @Element(name="BarCodeType")
    @Path("MobileCredentialDesign")
    public String barCodeType;

    public BarCodeMessage(@Element(name = "BarCodeType") @Path("MobileCredentialDesign") String barCodeType) {
        this.barCodeType = barCodeType;
    }
}
