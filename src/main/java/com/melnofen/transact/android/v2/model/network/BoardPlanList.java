/*
 * Wraps the list of BoardPlan entries read from a BoardPlans XML element. Equality and hashing
 * delegate to the list, so two wrappers are equal when their lists hold equal plans in the same
 * order.
 */
package com.melnofen.transact.android.v2.model.network;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Objects;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class BoardPlanList {
    @ElementList(name = "BoardPlans")
    private List<BoardPlan> plans;

    /**
     * Simple XML passes the parsed list in here, matched by the BoardPlans element name.
     */
    public BoardPlanList(@ElementList(name = "BoardPlans") @NonNull List<BoardPlan> plans) {
        this.plans = plans;
    }

    @NonNull
    public List<BoardPlan> getPlans() {
        return plans;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BoardPlanList that = (BoardPlanList) o;

        return Objects.equals(plans, that.plans);
    }

    @Override
    public int hashCode() {
        return Objects.hash(plans);
    }
}
