/*
 * Maps a mobile credential XML response into public fields through an annotated constructor.
 * Simple XML reads most values straight under the root, while several are taken from the nested
 * MobileCredentialDesign and MobileCredentialState elements through @Path. Because the root is not
 * strict, elements with no mapping are ignored instead of causing a failure. The four design
 * fields are optional and stay null when absent, while the other elements are required and their
 * absence makes reading fail. The constructor only stores what the parser passes in.
 */
package com.melnofen.transact.android.v2.model.network;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * A POJO to house and be subject for simpleframework.
 */
@Root(strict = false, name = "AndroidMobileCredential")
public class AndroidMobileCredential {

    /**
     * Read from the nested MobileCredentialDesign element; null when the element is absent.
     */
    @Element(name = "BackofCardText", required = false)
    @Path("MobileCredentialDesign")
    public String backOfCardText;

    @Element(name = "ObfuscatedCardNumber")
    public String obfuscatedCardNumber;

    @Element(name = "MobileCredentialId")
    public String credentialId;

    @Element(name="DeviceType")
    public String deviceType;

    @Element(name="OemType")
    public String oemType;

    @Element(name="CredentialType")
    public String credentialType;

    /**
     * The Id element inside MobileCredentialState, stored under this name; the constructor
     * receives it as statusId.
     */
    @Element(name="Id")
    @Path("MobileCredentialState")
    public String mobileCredentialState;

    @Element(name="CardNumberExpiration")
    public String expiresTimestamp;

    @Element(name="BarCodeType", required = false)
    @Path("MobileCredentialDesign")
    public String barCodeType;

    @Element(name="BarCodeValue", required = false)
    @Path("MobileCredentialDesign")
    public String barCodeValue;

    @Element(name="BarCodeMessage", required = false)
    @Path("MobileCredentialDesign")
    public String barCodeMessage;

    @Element(name="VirtualCardNumber")
    public String virtualCardNumber;

    public AndroidMobileCredential(
            @Element(name = "Id") @Path("MobileCredentialState") String statusId,
            @Element(name = "MobileCredentialId") String credentialId,
            @Element(name = "BackofCardText", required = false) @Path("MobileCredentialDesign") String backOfCardText,
            @Element(name = "ObfuscatedCardNumber") String obfuscatedCardNumber,
            @Element(name = "DeviceType") String deviceType,
            @Element(name = "OemType") String oemType,
            @Element(name = "CredentialType") String credentialType,
            @Element(name = "CardNumberExpiration") String expiresTimestamp,
            @Element(name = "BarCodeType", required = false) @Path("MobileCredentialDesign") String barCodeType,
            @Element(name = "BarCodeValue", required = false) @Path("MobileCredentialDesign") String barCodeValue,
            @Element(name = "BarCodeMessage", required = false) @Path("MobileCredentialDesign") String barCodeMessage,
            @Element(name = "VirtualCardNumber") String virtualCardNumber) {

        // statusId is the nested state Id, which is why it lands in mobileCredentialState rather
        // than a field of its own name.
        this.mobileCredentialState = statusId;
        this.credentialId = credentialId;
        this.backOfCardText = backOfCardText;
        this.obfuscatedCardNumber = obfuscatedCardNumber;
        this.deviceType = deviceType;
        this.oemType = oemType;
        this.credentialType = credentialType;
        this.expiresTimestamp = expiresTimestamp;
        this.barCodeType = barCodeType;
        this.barCodeValue = barCodeValue;
        this.barCodeMessage = barCodeMessage;
        this.virtualCardNumber = virtualCardNumber;

    }
}
