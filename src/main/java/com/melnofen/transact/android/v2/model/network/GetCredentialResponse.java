/*
 * Maps the credential-fetch response. It takes the owner's names, image text and an optional
 * reference text from the CredentialOwner element, and the credential entries from
 * MobileCredentials. Simple fills the public fields through the constructor, whose parameter
 * annotations must match the field ones.
 */
package com.melnofen.transact.android.v2.model.network;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * Non-strict, so response elements with no matching field are ignored instead of failing the read.
 */
@Root(strict = false)
public class GetCredentialResponse {

    public static String CREDENTIAL_TYPE_JUNO = "Desfire";

    @Element(name = "CustomerFirstName")
    @Path("CredentialOwner")
    public String customerFirstName;

    @Element(name = "CustomerLastName")
    @Path("CredentialOwner")
    public String customerLastName;

    @Element(name = "CustomerImage")
    @Path("CredentialOwner")
    public String customerImageBytes;

    /**
     * Optional: when the element is absent this field is null, unlike the three owner fields
     * above, which must be present.
     */
    @Element(required = false, name = "CustomerMobileCredentialReferenceText")
    @Path("CredentialOwner")
    public String customerDetailText;

    /**
     * Inline list: each AndroidMobileCredential element sits directly inside MobileCredentials,
     * with no extra wrapper element.
     */
    @ElementList(inline = true, name = "AndroidMobileCredential")
    @Path("MobileCredentials")
    public List<AndroidMobileCredential> androidMobileCredentials;

    public GetCredentialResponse(
            @Element(name = "CustomerFirstName") @Path("CredentialOwner") String customerFirstName,
            @Element(name = "CustomerLastName") @Path("CredentialOwner") String customerLastName,
            @Element(name = "CustomerImage") @Path("CredentialOwner") String customerImageBytes,
            @Element(required = false, name = "CustomerMobileCredentialReferenceText") @Path("CredentialOwner") String customerDetailText,
            @ElementList(inline = true, name = "AndroidMobileCredential") @Path("MobileCredentials") List<AndroidMobileCredential> androidMobileCredentials) {
        this.customerFirstName = customerFirstName;
        this.customerLastName = customerLastName;
        this.customerImageBytes = customerImageBytes;
        this.customerDetailText = customerDetailText;
        this.androidMobileCredentials = androidMobileCredentials;
    }
}
