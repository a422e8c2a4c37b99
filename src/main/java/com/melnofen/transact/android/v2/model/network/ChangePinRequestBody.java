/*
 * Carries the current and the new PIN as a UserCredentials XML body for a PIN change request.
 */
package com.melnofen.transact.android.v2.model.network;

import androidx.annotation.NonNull;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "UserCredentials")
@Order(elements = { "NewPinNumber", "PinNumber" })
public class ChangePinRequestBody {
    @Element(name = "PinNumber")
    private String pinNumber;

    @Element(name = "NewPinNumber")
    private String newPinNumber;

    public ChangePinRequestBody(@Element(name = "PinNumber") String pinNumber,
                                @Element(name = "NewPinNumber") String newPinNumber) {
        this.pinNumber = pinNumber;
        this.newPinNumber = newPinNumber;
    }

    @NonNull
    public String getPinNumber() {
        return pinNumber;
    }

    @NonNull
    public String getNewPinNumber() {
        return newPinNumber;
    }
}
