/*
 * Maps the saved-payment-methods response: the method list plus an optional fee item with a type
 * name, a fixed price and a percentage. Simple sets these public fields directly, since there is
 * no annotated constructor.
 */
package com.melnofen.transact.android.v2.model.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root
public class SavedPaymentMethodResponseXml {

    @ElementList(name = "SavedPaymentMethods")
    public List<SavedPaymentMethodXmlItem> paymentMethods;

    @Element(name = "TypeName", required = false)
    @Path("ApplePayFeeItem")
    @Nullable
    public String feeTypeName;

    /**
     * An absent fee element leaves this double at 0.0, as it does the percentage below, while the
     * type name stays null.
     */
    @Element(name = "FixedPrice", required = false)
    @Path("ApplePayFeeItem")
    public double fixedPrice;

    @Element(name = "TransactionPercentage", required = false)
    @Path("ApplePayFeeItem")
    public double transactionPercentage;

    @NonNull
    public List<SavedPaymentMethodXmlItem> getList() {
        return this.paymentMethods;
    }
}
