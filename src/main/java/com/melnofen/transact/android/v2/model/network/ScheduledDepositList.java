/*
 * Parses a ScheduledDeposits wrapper element into ScheduledDeposit entries and returns the parsed
 * list as is.
 */
package com.melnofen.transact.android.v2.model.network;

import androidx.annotation.NonNull;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class ScheduledDepositList {
    @ElementList(name = "ScheduledDeposits")
    private List<ScheduledDeposit> scheduledDeposits;

    public ScheduledDepositList(@ElementList(name = "ScheduledDeposits") @NonNull List<ScheduledDeposit> scheduledDeposits) {
        this.scheduledDeposits = scheduledDeposits;
    }

    /**
     * Returns the list instance the parser supplied, so a caller's changes are visible to every
     * later caller.
     */
    @NonNull
    public List<ScheduledDeposit> getScheduledDeposits() {
        return scheduledDeposits;
    }
}
