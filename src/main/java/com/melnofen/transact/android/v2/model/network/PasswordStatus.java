/*
 * Turns the Status text of a password-change reply into a Status constant.
 */
package com.melnofen.transact.android.v2.model.network;

import androidx.annotation.NonNull;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "PasswordStatus")
public class PasswordStatus {

    @Element(name = "Status")
    private String status;

    public PasswordStatus(@Element(name = "Status") @NonNull String status) {
        this.status = status;
    }

    public enum Status {
        OLD_PASSWORD_INCORRECT("OldPasswordDidNotMatch"),
        NEW_PASSWORD_USED("NewPasswordBeenUsed"),
        NEW_PASSWORD_TOO_SHORT("NewPasswordTooShort"),
        SUCCESS("Success"),
        UNKNOWN("");

        public String serverValue;

        Status(@NonNull String serverValue) {
            this.serverValue = serverValue;
        }
    }

    /**
     * Scans the constants in declaration order and returns the first whose server value equals the
     * text ignoring case, so "success" gives SUCCESS. A null or unrecognised text falls through to
     * UNKNOWN.
     */
    @NonNull
    public Status getStatus() {
        for (Status status : Status.values()) {
            if (status.serverValue.equalsIgnoreCase(this.status)) {
                return status;
            }
        }
        return Status.UNKNOWN;
    }
}
