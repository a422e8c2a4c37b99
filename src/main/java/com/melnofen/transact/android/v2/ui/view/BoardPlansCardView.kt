/*
 * Renders a card of board plans that switches between a loading skeleton, a tappable error, a list
 * of plan rows and being hidden, according to the binding passed to bind. Taps on the error view
 * and on each plan row become BoardPlansCardClick events pushed into one relay, which callers read
 * through clicks. On each result, all rows are rebuilt from scratch, and each row is filled by
 * BoardPlanRowBinder using the shared date formatter and balance preferences.
 */
package com.melnofen.transact.android.v2.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.melnofen.transact.android.v2.R
import com.melnofen.transact.android.v2.model.network.BoardPlan
import com.melnofen.transact.android.v2.ui.fragment.util.DateFormatProvider
import com.melnofen.transact.android.v2.ui.view.binder.BoardPlanRowBinder
import com.melnofen.transact.android.v2.util.BoardPlanBalancePreferences
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.JvmOverloads

class BoardPlansCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Every click source of the card, including rows added later, feeds this single relay.
     */
    private val internalClickRelay = PublishRelay.create<BoardPlansCardClick>()
    /**
     * hide() lets callers listen but not push events.
     */
    val clicks: Observable<BoardPlansCardClick> = internalClickRelay.hide()
    private val stringFormatter = DateFormatProvider(context)
    private val boardPlanBinder = BoardPlanRowBinder(context, stringFormatter, BoardPlanBalancePreferences(context))

    /**
     * Inflating with this card as parent attaches the layout's children to the card. Property
     * initializers run in order, so this must come before the lookups below.
     */
    private var root = View.inflate(context, R.layout.view_board_plans_card, this)
    private var boardPlansSkeleton: RelativeLayout = root.findViewById(R.id.boardPlansSkeleton)
    private var boardPlansRowContainer: LinearLayout = root.findViewById(R.id.boardPlansRowContainer)
    private var boardPlansError: LinearLayout = root.findViewById(R.id.boardPlansError)

    init {
        orientation = VERTICAL
        setBackgroundResource(R.drawable.bg_white_card)

        // Any tap on the error view emits RetryClick, whatever state the card is in.
        boardPlansError.clicks()
                .map { BoardPlansCardClick.RetryClick }
                .subscribe(internalClickRelay)
    }

    fun bind(binding: BoardPlansCardViewBinding) {
        // The binding base class is open rather than sealed, so the else branch shows the error
        // state for any other subclass.
        when (binding) {
            is BoardPlansCardViewBinding.Skeleton -> bindSkeleton()
            is BoardPlansCardViewBinding.Error -> bindError()
            is BoardPlansCardViewBinding.BoardPlansResult -> bindBoardPlansResult(binding)
            is BoardPlansCardViewBinding.Hidden -> bindHidden()
            else -> bindError()
        }
    }

    /**
     * Only the card itself is hidden. Each visible state sets all three children again, so their
     * old visibility does not leak through.
     */
    private fun bindHidden() {
        visibility = GONE
    }

    private fun bindError() {
        visibility = VISIBLE
        boardPlansSkeleton.visibility = GONE
        boardPlansRowContainer.visibility = GONE
        boardPlansError.visibility = VISIBLE
    }

    private fun bindSkeleton() {
        visibility = VISIBLE
        boardPlansSkeleton.visibility = VISIBLE
        boardPlansRowContainer.visibility = GONE
        boardPlansError.visibility = GONE
    }

    private fun bindBoardPlansResult(binding: BoardPlansCardViewBinding.BoardPlansResult) {
        visibility = VISIBLE
        val boardPlans = binding.boardPlans
        val inflater = LayoutInflater.from(context)
        boardPlansSkeleton.visibility = GONE
        boardPlansError.visibility = GONE

        boardPlansRowContainer.visibility = VISIBLE
        // Clearing the container first keeps repeated result binds from stacking rows.
        boardPlansRowContainer.removeAllViews()

        // An empty list gets one placeholder row with a gray title and a contact-admin
        // description, and no divider.
        if (boardPlans.isEmpty()) {
            (inflater.inflate(R.layout.row_account_inflatable, boardPlansRowContainer, false) as AccountRow).apply {
                setTitle(context.getString(R.string.no_board_plans), R.color.text_gray_2)
                setBalance("", R.color.text_gray_2)
                setDescription(context.getString(R.string.contact_admin_board_plans))
                showDivider(false)
                boardPlansRowContainer.addView(this)
            }
        } else {
            // This uses the same filter as the loop below. It exists only to find each shown
            // plan's position for the divider.
            val shownPlans = boardPlans.filter { it.isActive || !stringFormatter.isBoardPlanPastEndDate(it) }
            boardPlans.forEach { boardPlan ->
                // Inactive plans that are past their end date are not shown
                if (boardPlan.isActive || !stringFormatter.isBoardPlanPastEndDate(boardPlan)) {
                    inflateRowForBoardPlan(boardPlan, inflater).also {
                        // The divider follows position among the shown plans: with 3 shown plans,
                        // the plans at indices 0 and 1 get one and index 2 does not.
                        it.showDivider(shownPlans.indexOf(boardPlan) < (shownPlans.size - 1))
                        boardPlansRowContainer.addView(it)
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun inflateRowForBoardPlan(boardPlan: BoardPlan, inflater: LayoutInflater): AccountRow {
        val row = inflater.inflate(R.layout.row_account_inflatable, boardPlansRowContainer, false) as AccountRow
        // The binder fills the row's title, balance and description from the plan.
        boardPlanBinder.bindBoardPlanRow(row, boardPlan)

        // The click carries the plan captured when this row was built, so a rebind creates new
        // rows rather than reusing old ones.
        row.clicks()
                .map { BoardPlansCardClick.BoardPlanClick(boardPlan) }
                .subscribe(internalClickRelay)

        return row
    }
}
