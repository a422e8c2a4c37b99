/*
 * Carries deposit-detail screen events: the screen appearing for a scheduled deposit, possibly
 * with its detail already loaded, or a click to cancel a deposit. Each of the two private
 * constructors fixes one Type. Each getter's typeCheck accepts only that one type and throws
 * IllegalStateException for the other.
 */
package com.melnofen.transact.android.v2.vm.action;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.transact.android.v2.model.network.DepositDetail;
import com.melnofen.transact.android.v2.model.network.ScheduledDeposit;
import com.melnofen.transact.android.v2.util.Optional;

public class DepositDetailAction {

    public enum Type {
        VIEW_ON_SCREEN, CANCEL_DEPOSIT_CLICK
    }

    private final Type type;
    /**
     * Fetch and cancel targets are kept in separate fields, so each getter reads only what its own
     * type set.
     */
    private ScheduledDeposit depositToFetch;
    private ScheduledDeposit depositToCancel;
    /**
     * May be null for VIEW_ON_SCREEN and is never set for CANCEL_DEPOSIT_CLICK.
     */
    private DepositDetail currentDepositDetail;

    public static DepositDetailAction viewOnScreen(@NonNull ScheduledDeposit deposit, @Nullable DepositDetail currentDepositDetail){
        return new DepositDetailAction(deposit, currentDepositDetail);
    }

    public static DepositDetailAction cancelDepositClick(@NonNull ScheduledDeposit depositToCancel){
        return new DepositDetailAction(depositToCancel);
    }

    private DepositDetailAction(@Nullable ScheduledDeposit depositToCancel){
        this.type = Type.CANCEL_DEPOSIT_CLICK;
        this.depositToCancel = depositToCancel;
    }

    private DepositDetailAction(@NonNull ScheduledDeposit deposit, @Nullable DepositDetail currentDetail){
        this.type = Type.VIEW_ON_SCREEN;
        this.depositToFetch = deposit;
        this.currentDepositDetail = currentDetail;
    }

    public Type getType() {
        return type;
    }

    @NonNull
    public Optional<DepositDetail> getCurrentDepositDetail() {
        typeCheck(Type.VIEW_ON_SCREEN);
        // Wraps the stored detail, which may be null, so callers test for presence instead;
        // viewOnScreen(deposit, null), for example, yields an empty Optional.
        return Optional.fromNullable(currentDepositDetail);
    }

    @NonNull
    public ScheduledDeposit getDepositToFetch(){
        typeCheck(Type.VIEW_ON_SCREEN);
        return depositToFetch;
    }

    @NonNull
    public ScheduledDeposit getDepositToCancel(){
        typeCheck(Type.CANCEL_DEPOSIT_CLICK);
        return depositToCancel;
    }

    private void typeCheck(@NonNull Type requiredType){
        if(type != requiredType){
            throw  new IllegalStateException("Operation requires type "+requiredType.name()+". Current type is "+type+".");
        }
    }
}
