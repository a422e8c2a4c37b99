/*
 * Vertical list row that shows one line of identity-service text above a divider and implements
 * IIdentityServiceRow so callers can fill it through that interface. Every constructor runs
 * init(), which inflates row_identity_service into this layout and caches the title and divider
 * views. The setters then write straight into the cached views.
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
import com.melnofen.transact.android.v2.ui.view.Interface.IIdentityServiceRow;

public class IdentityServiceRow extends LinearLayout implements IIdentityServiceRow {

    public class Views {
        TextView text;
        View divider;

        public Views(@NonNull View v) {
            this.text = (TextView) v.findViewById(R.id.identity_service_title);
            this.divider = v.findViewById(R.id.identity_service_divider);
        }
    }

    private Views views;

    public IdentityServiceRow(Context context) {
        super(context);
        init();
    }

    public IdentityServiceRow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IdentityServiceRow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public IdentityServiceRow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Static View.inflate with a parent attaches the layout to this view and returns it, so
        // the lookups search this row's children; vertical orientation stacks the text above the
        // divider.
        this.views = new Views(inflate(getContext(), R.layout.row_identity_service, this));
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    public void setText(@Nullable String text) {
        this.views.text.setText(text);
    }

    @Override
    public void showDivider(boolean show) {
        // GONE leaves no gap, so hiding the divider on one row does not shift the row's height by
        // a blank line.
        views.divider.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
