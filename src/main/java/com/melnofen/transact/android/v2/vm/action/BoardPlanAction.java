/*
 * Carries a board-plan screen event: either the screen coming into view with its BoardPlan, or a
 * sort click carrying the transaction list and the current sort state. The Type set at
 * construction gates each getter through typeCheck, which throws IllegalStateException when the
 * field belongs to another type. Both constructors are private, so the three static factories are
 * the only way to build an instance.
 */
package com.melnofen.transact.android.v2.vm.action;

import androidx.annotation.NonNull;

import com.melnofen.transact.android.v2.model.network.BoardPlan;
import com.melnofen.transact.android.v2.model.network.BoardPlanTransaction;
import com.melnofen.transact.android.v2.ui.view.SortView;

import java.util.List;

public class BoardPlanAction {

    public enum Type{
        VIEW_ON_SCREEN, SORT_TRANSACTIONS_AMOUNT_CLICK, SORT_TRANSACTIONS_DATE_CLICK
    }

    private final Type type;
    private List<BoardPlanTransaction> transactions;
    private SortView.SortState currentSort;
    private BoardPlan boardPlan;

    @NonNull
    public static BoardPlanAction viewOnScreen(@NonNull BoardPlan boardPlan){
        return new BoardPlanAction(boardPlan);
    }

    @NonNull
    public static BoardPlanAction sortTransactionsDateClick(@NonNull List<BoardPlanTransaction> transactions, @NonNull SortView.SortState sortState){
        return new BoardPlanAction(Type.SORT_TRANSACTIONS_DATE_CLICK, transactions, sortState);
    }

    @NonNull
    public static BoardPlanAction sortTransactionsAmountClick(@NonNull List<BoardPlanTransaction> transactions, @NonNull SortView.SortState sortState){
        return new BoardPlanAction(Type.SORT_TRANSACTIONS_AMOUNT_CLICK, transactions, sortState);
    }

    private BoardPlanAction(@NonNull BoardPlan boardPlan){
        type = Type.VIEW_ON_SCREEN;
        this.boardPlan = boardPlan;
    }

    /**
     * Shared by both sort factories; the type is stored as given, so the date and amount variants
     * differ only in their tag.
     */
    private BoardPlanAction(@NonNull Type type, @NonNull List<BoardPlanTransaction> transactions, @NonNull SortView.SortState currentSort){
        this.type = type;
        this.transactions = transactions;
        this.currentSort = currentSort;
    }

    public Type getType() {
        return type;
    }

    public List<BoardPlanTransaction> getTransactions() {
        typeCheck(Type.SORT_TRANSACTIONS_AMOUNT_CLICK, Type.SORT_TRANSACTIONS_DATE_CLICK);
        return transactions;
    }

    public SortView.SortState getCurrentSort() {
        typeCheck(Type.SORT_TRANSACTIONS_AMOUNT_CLICK, Type.SORT_TRANSACTIONS_DATE_CLICK);
        return currentSort;
    }

    /**
     * Only VIEW_ON_SCREEN sets boardPlan; on a sort action this throws instead of returning null.
     */
    public BoardPlan getBoardPlan() {
        typeCheck(Type.VIEW_ON_SCREEN);
        return boardPlan;
    }

    /**
     * Returns as soon as the current type appears in legalTypes, otherwise it throws;
     * getTransactions on a VIEW_ON_SCREEN action, for example, scans two entries, finds no match
     * and throws.
     */
    private void typeCheck(@NonNull Type ... legalTypes){
        for(Type type : legalTypes){
            if(this.type == type){
                return;
            }
        }

        throw new IllegalStateException("Trying to access variable while not in the correct type");
    }
}
