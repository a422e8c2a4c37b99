/*
 * Holds the user record that Simple XML reads from a response element: the user name, two tokens
 * and two flags, each bound by its element name, with getters that return the stored values
 * unchanged.
 */
package com.melnofen.transact.android.v2.model.network;

import androidx.annotation.NonNull;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class UserXml {
  @Element(name = "UserName")
  private String username;

  @Element(name = "AccessToken")
  private String accessToken;

  @Element(name = "RefreshToken")
  private String refreshToken;

  @Element(name = "TransactionSystemRegistrationIndicator")
  private Boolean isRegisteredUser;

  @Element(name = "MustChangePassword")
  private Boolean mustChangePassword;

  /**
   * Simple XML matches constructor parameters to elements by the names in their annotations, not
   * by position, so the refresh token can come before the access token here; each parameter name
   * must equal its field's annotation name.
   */
  public UserXml(@Element(name = "UserName") String username,
                 @Element(name = "RefreshToken") String refreshToken,
                 @Element(name = "AccessToken") String accessToken,
                 @Element(name = "TransactionSystemRegistrationIndicator") Boolean isRegisteredUser,
                 @Element(name = "MustChangePassword") Boolean mustChangePassword) {
    this.username = username;
    this.accessToken = accessToken;
    this.refreshToken = refreshToken;
    this.isRegisteredUser = isRegisteredUser;
    this.mustChangePassword = mustChangePassword;
  }

  @NonNull
  public String getUsername() {
    return username;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public String getRefreshToken() {
    return refreshToken;
  }

  /**
   * This is a boxed Boolean, so a caller that unboxes it gets a NullPointerException if null was
   * passed to the constructor.
   */
  public Boolean isRegisteredUser() {
    return isRegisteredUser;
  }

  public Boolean mustChangePassword() {
    return mustChangePassword;
  }
}
