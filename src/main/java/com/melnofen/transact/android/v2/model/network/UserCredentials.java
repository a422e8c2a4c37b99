/*
 * Carries an identity service id, user name and password, plus an optional new password, as a
 * Simple XML body whose elements are written in the fixed order given by @Order. The
 * three-argument constructor passes a null new password. The four-argument constructor is the one
 * Simple XML can use when reading a body back, because its parameters carry the same element names
 * as the fields.
 */
package com.melnofen.transact.android.v2.model.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Sent to authenticate a user, and with a new password to change it. NewPassword is left out of
 * the XML when it is null.
 */
@Root(name = "UserCredentials")
@Order(elements = {"IdentityServiceId", "UserName", "Password", "NewPassword"})
public class UserCredentials {
    @Element(name = "IdentityServiceId")
    private String identityServiceId;

    @Element(name = "UserName")
    private String username;

    @Element(name = "Password")
    private String password;

    @Element(name = "NewPassword", required = false)
    private String newPassword;

    // The @NonNull marks are lint hints only, and nothing checks for null at runtime.
    public UserCredentials(@NonNull String identityServiceId,
                           @NonNull String username,
                           @NonNull String password) {
        this(identityServiceId, username, password, null);
    }

    // Each parameter's @Element name must equal its field's name for Simple to match them when it
    // builds the object from XML.
    public UserCredentials(@Element(name = "IdentityServiceId") String identityServiceId,
                           @Element(name = "UserName") String username,
                           @Element(name = "Password") String password,
                           @Element(name = "NewPassword", required = false) @Nullable String newPassword) {
        this.identityServiceId = identityServiceId;
        this.username = username;
        this.password = password;
        this.newPassword = newPassword;
    }

    @NonNull
    public String getIdentityServiceId() {
        return identityServiceId;
    }

    @NonNull
    public String getUsername() {
        return username;
    }

    @NonNull
    public String getPassword() {
        return password;
    }

    @Nullable
    public String getNewPassword() {
        return newPassword;
    }
}
