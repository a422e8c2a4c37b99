/*
 * Vertical header row with a small and a large line of text, used through IRecyclerTitleRow. Every
 * constructor calls init(), which inflates row_recycler_title into this layout and caches both
 * text views. Each setter both sets the text and toggles visibility, so a row given only one line
 * collapses the other.
 */
package com.melnofen.transact.android.v2.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.view.Interface.IRecyclerTitleRow;

public class RecyclerTitleRow extends LinearLayout implements IRecyclerTitleRow {

    public class Views {
        TextView smallText;
        TextView largeText;

        public Views(@NonNull View v) {
            this.smallText = (TextView) v.findViewById(R.id.recycler_title_small);
            this.largeText = (TextView) v.findViewById(R.id.recycler_title_large);
        }
    }

    private Views views;

    public RecyclerTitleRow(Context context) {
        super(context);
        init();
    }

    public RecyclerTitleRow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecyclerTitleRow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RecyclerTitleRow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The inflated children are attached to this LinearLayout, and the orientation is set
        // after inflation so the two texts stack vertically.
        this.views = new Views(inflate(getContext(), R.layout.row_recycler_title, this));
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public void setSmallText(@Nullable String text) {
        this.views.smallText.setText(text);
        // Only null hides the view; an empty string keeps it VISIBLE, so blank text can still take
        // up space in the layout.
        this.views.smallText.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setLargeText(@Nullable String text) {
        this.views.largeText.setText(text);
        // Setting a non-null value after an earlier null makes the view visible again, so rows
        // reused in a recycler recover their second line.
        this.views.largeText.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }
}
