/*
 * Carries a one-time token and a timed password as a TimedPasswordCredentials XML element,
 * readable back through the annotated constructor. There are no setters, so the values stay as
 * constructed.
 */
package com.melnofen.transact.android.v2.model.network;

import androidx.annotation.NonNull;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

/**
 * Serialized children come out as OneTimeToken, then TimedPassword.
 */
@Order(elements = {"OneTimeToken", "TimedPassword"})
@Root(name = "TimedPasswordCredentials")
public class TimedPasswordCredentials {

    @Element(name = "OneTimeToken")
    private String oneTimeToken;
    @Element(name = "TimedPassword")
    private String timedPassword;

    public TimedPasswordCredentials(@Element(name = "OneTimeToken") String oneTimeToken,
                                    @Element(name = "TimedPassword") String timedPassword) {
        this.oneTimeToken = oneTimeToken;
        this.timedPassword = timedPassword;
    }

    @NonNull
    public String getOneTimeToken() {
        return oneTimeToken;
    }

    @NonNull
    public String getTimedPassword() {
        return timedPassword;
    }
}
