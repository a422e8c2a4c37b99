/*
 * Backs a spinner for choosing a balance period: getView draws the closed spinner with
 * brand-coloured text and a tinted dropdown arrow, and getDropDownView draws each option as plain
 * text. Both views go through bindView, which maps each BoardPlanBalanceOption to its string
 * resource. setItems copies the given options into the adapter's own list, which getCount and
 * getItem read.
 */
package com.melnofen.transact.android.v2.ui.adapter;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler;
import com.melnofen.transact.android.v2.util.BoardPlanBalancePreferences.BoardPlanBalanceOption;

import java.util.ArrayList;
import java.util.List;

public class BoardPlanBalanceSpinnerAdapter extends BaseAdapter {

    /**
     * Final and changed only through setItems, which copies the caller's list, so later changes to
     * that list are not seen here.
     */
    private final ArrayList<BoardPlanBalanceOption> items = new ArrayList<>();
    private BrandedStyler brandedStyler;

    public BoardPlanBalanceSpinnerAdapter(@NonNull BrandedStyler brandedStyler) {
        this.brandedStyler = brandedStyler;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled closed view is reused when given, but the label, text colour and arrow tint
        // are set again on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.board_plan_balance_selected, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.board_plan_selected_text);
        bindView((TextView) textView, position);
        // Holds a resolved colour value rather than a resource id: text_gray_1 in night mode,
        // otherwise the brand's on-brand text colour, and it tints both the arrow and the label.
        int textColorResId = brandedStyler.isNightMode() ? ContextCompat.getColor(convertView.getContext(), R.color.text_gray_1) : brandedStyler.getTextOnBrandColor();
        Drawable spinnerDrawableTinted = ContextCompat.getDrawable(parent.getContext(), R.drawable.ic_spinner_dropdown);
        spinnerDrawableTinted.setColorFilter(textColorResId, PorterDuff.Mode.SRC_ATOP);
        ((ImageView) convertView.findViewById(R.id.board_plan_selected_arrow)).setImageDrawable(spinnerDrawableTinted);
        textView.setTextColor(textColorResId);
        return convertView;
    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.board_plan_balance_option, parent, false);
        }
        // The whole option layout is cast to a TextView, so that layout's root must be one.
        bindView((TextView) convertView, position);
        return convertView;
    }

    public void setItems(@NonNull List<BoardPlanBalanceOption> periods) {
        this.items.clear();
        this.items.addAll(periods);
    }

    private void bindView(@NonNull TextView textView, int position) {
        Resources resources = textView.getContext().getResources();
        // An exception while resolving the label, such as a null option, an out-of-range position
        // or a missing string, leaves the text empty instead of failing the spinner.
        try {
            String fullText;
            switch ((BoardPlanBalanceOption) getItem(position)) {
                case TODAY:
                    fullText = resources.getString(R.string.today);
                    break;
                case THIS_WEEK:
                    fullText = resources.getString(R.string.this_week);
                    break;
                case THIS_MONTH:
                    fullText = resources.getString(R.string.this_month);
                    break;
                case THIS_SEMESTER_QUARTER:
                    fullText = resources.getString(R.string.this_semester_quarter);
                    break;
                case THIS_YEAR:
                    fullText = resources.getString(R.string.this_year);
                    break;
                case UNLIMITED:
                    fullText = resources.getString(R.string.unlimited_meals);
                    break;
                default:
                    throw new IncompatibleClassChangeError();
            }
            textView.setText(fullText);
        } catch (Exception e) {
            textView.setText("");
        }
    }
}
