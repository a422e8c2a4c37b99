/*
 * Maps a MobileCredentialRetireResponse XML reply to a single IsDeleted flag.
 */
package com.melnofen.transact.android.v2.model.network;

import androidx.annotation.Keep;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Keep
@Root(name = DeleteMobileCredentialResponse.DELETE_MOBILE_CREDENTIAL_ROOT)
public class DeleteMobileCredentialResponse {

    public static final String DELETE_MOBILE_CREDENTIAL_ROOT = "MobileCredentialRetireResponse";

    @Element(name = "IsDeleted")
    public boolean isDeleted;
}
