/*
 * Read-only view of a board plan, including its active window, an active flag and an optional
 * balance.
 */
package com.melnofen.transact.android.v2.model.network;

import com.melnofen.transact.android.v2.util.Optional;

public interface IBoardPlan {

    String getId();

    String getName();

    String getActiveFrom();

    String getActiveTo();

    boolean isActive();

    Optional<BoardPlanBalance> getBalance();
}
