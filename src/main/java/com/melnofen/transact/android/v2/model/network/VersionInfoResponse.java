/*
 * Reads a version-check response with a required Status text, an optional Url, and an optional
 * Message and Title nested under an Error element. getVersionStatus maps the raw status text to a
 * fixed set of states on each call and does not cache the result.
 */
package com.melnofen.transact.android.v2.model.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "VersionInfo")
public class VersionInfoResponse {

  /**
   * UNKNOWN is returned for any status text that matches none of the three known strings.
   */
  public enum VersionStatus {
    ACTIVE, RETIRE_PENDING, RETIRE, UNKNOWN
  }

  /**
   * These are compared against the lower-cased status, so they must stay lower case or their cases
   * can never match.
   */
  private static final String STATUS_ACTIVE = "active";
  private static final String STATUS_RETIRE = "retire";
  private static final String STATUS_RETIRE_PENDING = "retirepending";

  @Element(name = "Status")
  private String status;

  @Element(name = "Url", required = false)
  public final String url;

  @Element(name = "Message", required = false)
  @Path("Error")
  @Nullable
  public final String message;

  @Element(name = "Title", required = false)
  @Path("Error")
  @Nullable
  public final String title;

  public VersionInfoResponse(final @Element(name = "Status") String status,
      final @Element(name = "Url", required = false) String url,
      final @Element(name = "Message", required = false) @Path("Error") String message,
      final @Element(name = "Title", required = false) @Path("Error") String title) {
    this.status = status;
    this.url = url;
    this.message = message;
    this.title = title;
  }

  @NonNull
  public VersionStatus getVersionStatus() {
    // Lower-casing makes the match ignore case. For example, "RetirePending" becomes
    // "retirepending" and gives RETIRE_PENDING, while "retire-pending" matches no case and gives
    // UNKNOWN.
    switch (status.toLowerCase()) {
      case STATUS_ACTIVE:
        return VersionStatus.ACTIVE;
      case STATUS_RETIRE_PENDING:
        return VersionStatus.RETIRE_PENDING;
      case STATUS_RETIRE:
        return VersionStatus.RETIRE;
      default:
        return VersionStatus.UNKNOWN;
    }
  }
}
