/*
 * Draws sticky section headers over a RecyclerView using a StickyHeaderProvider, such as the
 * adapters above. getItemOffsets leaves a gap of sticky_header_height above each section's first
 * item, and onDrawOver paints the headers: one pinned at the top for the first visible child, and
 * one in the gap above every other visible child that opens a section. Headers are inflated,
 * measured and laid out on each draw because they are never attached to the RecyclerView.
 */
package com.melnofen.transact.android.v2.ui.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.transact.android.v2.R;

public class HeaderItemDecoration extends RecyclerView.ItemDecoration {

    public interface StickyHeaderProvider {
        boolean isTopItemInSection(int position);
        boolean isLastItemInSection(int position);
        @NonNull
        View inflateHeaderForPosition(@NonNull RecyclerView parent, int adapterPosition);
        boolean doesItemHaveHeader(int adapterPosition);
    }

    private StickyHeaderProvider headerProvider;

    public HeaderItemDecoration(@NonNull StickyHeaderProvider headerProvider) {
        this.headerProvider = headerProvider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int adapterPosition = parent.getChildAdapterPosition(view);
        // The in-list headers are drawn into this gap, at the child's top minus the header's
        // measured height.
        if (headerProvider.isTopItemInSection(adapterPosition)) {
            outRect.top = parent.getContext().getResources().getDimensionPixelSize(R.dimen.sticky_header_height);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        if (parent.getChildCount() == 0) {
            return;
        }

        // Handle the first item as a header.
        View childView = parent.getChildAt(0);
        int adapterPosition = parent.getChildAdapterPosition(childView);

        if (headerProvider.doesItemHaveHeader(adapterPosition)) {
            View headerView = headerProvider.inflateHeaderForPosition(parent, adapterPosition);
            fixLayoutSize(headerView, parent);

            float translateY = 0;
            // When the first visible row closes its section, the pinned header is pushed up as
            // that row leaves: a row at y = -40 with height 100 under an 80 px header gives min(0,
            // -20) = -20.
            if (headerProvider.isLastItemInSection(adapterPosition)) {
                translateY = Math.min(0, childView.getY() + childView.getHeight() - headerView.getHeight());
            }
            drawHeader(c, headerView, translateY);
        }


        // Starts at 1 because child 0 was already handled as the pinned header.
        for (int i = 1; i < parent.getChildCount(); i++) {
            childView = parent.getChildAt(i);
            adapterPosition = parent.getChildAdapterPosition(childView);

            if (headerProvider.isTopItemInSection(adapterPosition)) {
                View headerView = headerProvider.inflateHeaderForPosition(parent, adapterPosition);
                fixLayoutSize(headerView, parent);

                float translateY = childView.getTop() - headerView.getHeight();
                drawHeader(c, headerView, translateY);
            }
        }


    }

    /**
     * Measures the detached header to the RecyclerView's width minus horizontal padding with
     * unbounded height, then lays it out at the origin; without this its size stays zero and draw
     * paints nothing.
     */
    private void fixLayoutSize(@NonNull View header, @NonNull RecyclerView parent) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);

        header.measure(childWidth, childHeight);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }

    private void drawHeader(@NonNull Canvas c, @NonNull View headerView, float translateY) {
        // Saving and restoring the canvas keeps the translation from shifting anything drawn after
        // this header.
        c.save();
        c.translate(0, translateY);
        headerView.draw(c);
        c.restore();
    }
}
