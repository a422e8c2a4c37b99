/*
 * Compound list row that inflates row_account into itself and exposes setters for the title,
 * description, balance, time period and divider. Every constructor calls init() after super, so
 * the child views are looked up once and the setters work right after construction. The content
 * description is rebuilt from the current text of three of the fields, so screen readers announce
 * the row as a single button.
 */
package com.melnofen.transact.android.v2.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.melnofen.transact.android.v2.R;

public class AccountRow extends RelativeLayout {

    public class Views {
        TextView title;
        TextView description;
        TextView balance;
        View divider;
        TextView timePeriod;

        public Views(@NonNull View root) {
            this.title = (TextView) root.findViewById(R.id.account_row_title);
            this.description = (TextView) root.findViewById(R.id.account_row_detail);
            this.balance = (TextView) root.findViewById(R.id.account_row_balance);
            this.divider = root.findViewById(R.id.account_row_divider);
            this.timePeriod = (TextView) root.findViewById(R.id.account_row_time_period);
        }
    }

    private void init() {
        // Passing attachToRoot true adds the layout's children under this RelativeLayout; the
        // returned root is this view, so the lookups search the inflated children.
        views = new Views(LayoutInflater.from(getContext()).inflate(R.layout.row_account, this, true));
    }

    private Views views;

    public AccountRow(Context context) {
        super(context);
        init();
    }

    public AccountRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AccountRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AccountRow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * textColor is a color resource id resolved through ContextCompat, not a packed ARGB value; a
     * raw color int would be looked up as an id.
     */
    public void setTitle(@Nullable String title, @ColorRes int textColor) {
        this.views.title.setText(title);
        this.views.title.setTextColor(ContextCompat.getColor(getContext(), textColor));
    }

    public void setDescription(@Nullable String description) {
        this.views.description.setText(description);
    }

    public void setBalance(@Nullable String balanceString, @ColorRes int textColor) {
        this.views.balance.setText(balanceString);
        this.views.balance.setTextColor(ContextCompat.getColor(getContext(), textColor));
    }

    public void showDivider(boolean show) {
        // GONE removes the divider from layout entirely, so no blank space remains where it was
        // hidden.
        this.views.divider.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    @SuppressLint("GetContentDescriptionOverride")
    public CharSequence getContentDescription() {
        // Reads the live text on each call, so it reflects the latest setter calls. The time
        // period text is not included. The accessibility_button string is appended so the row is
        // announced as actionable.
        return views.title.getText() + " "
                + views.description.getText() + " "
                + views.balance.getText() + " "
                + getContext().getString(R.string.accessibility_button);
    }

    public void setTimePeriod(@Nullable String timePeriod){
        // Unlike the title and balance setters, this leaves the text color and visibility
        // unchanged.
        this.views.timePeriod.setText(timePeriod);
    }
}
