/*
 * Builder-style dialog. The static create() returns an instance, and the chained setters only
 * store strings, listeners and a styler in fields. onCreate, which runs when the dialog is first
 * shown, inflates view_dialog and copies those fields into the views. Setters therefore have to be
 * called before the first show; later calls change the fields but not the displayed views. Confirm
 * clicks report BUTTON_POSITIVE and then dismiss the dialog, while deny clicks report
 * BUTTON_NEGATIVE and leave the dialog open.
 */
package com.melnofen.transact.android.v2.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.transact.android.v2.R;
import com.melnofen.transact.android.v2.ui.fragment.util.AccessibilityUtils;
import com.melnofen.transact.android.v2.ui.fragment.util.BrandedStyler;

@Deprecated
@SuppressWarnings("unused")
public class BlackboardDialog extends Dialog {

    /**
     * The constructor is private, so instances come from here and are configured by chaining, e.g.
     * create(ctx).title(t).confirm(label, listener).
     */
    public static BlackboardDialog create(@NonNull Context context) {
        BlackboardDialog dialog = new BlackboardDialog(context);
        return dialog;
    }

    public BlackboardDialog title(@Nullable String title) {
        this.title = title;
        return this;
    }

    public BlackboardDialog message(@Nullable String message) {
        this.message = message;
        return this;
    }

    public BlackboardDialog confirm(@NonNull String confirm, @NonNull DialogInterface.OnClickListener confirmListener) {
        this.confirm = confirm;
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * A null listener leaves the deny view without a click handler, because onCreate only wires
     * non-null listeners.
     */
    public BlackboardDialog deny(@Nullable String deny, @Nullable DialogInterface.OnClickListener denyListener) {
        this.deny = deny;
        this.denyListener = denyListener;
        return this;
    }

    public BlackboardDialog cancel(@NonNull DialogInterface.OnCancelListener dismissListener) {
        // Registered on the Dialog immediately. It fires on a cancel such as back or an outside
        // tap, not on the dismiss() issued by the confirm button.
        setOnCancelListener(dismissListener);
        return this;
    }

    public BlackboardDialog withStyler(@Nullable BrandedStyler styler) {
        this.brandedStyler = styler;
        return this;
    }

    public class Views {
        TextView title;
        TextView message;
        TextView confirm;
        TextView deny;

        public Views(@NonNull BlackboardDialog dialog) {
            this.title = (TextView) dialog.findViewById(R.id.dialog_title);
            this.message = (TextView) dialog.findViewById(R.id.dialog_message);
            this.confirm = (TextView) dialog.findViewById(R.id.dialog_confirm);
            this.deny = (TextView) dialog.findViewById(R.id.dialog_deny);

            // Runs after setContentView, because findViewById on a dialog only searches content
            // that is already set. Both buttons get their accessibility state here.
            AccessibilityUtils.INSTANCE.setButtonStateAndContentDescription(BlackboardDialog.this.getContext(), deny, null, false);
            AccessibilityUtils.INSTANCE.setButtonStateAndContentDescription(BlackboardDialog.this.getContext(), confirm, null, false);
        }
    }

    private String title;
    private String message;
    private String confirm;
    private String deny;
    private DialogInterface.OnClickListener confirmListener;
    private DialogInterface.OnClickListener denyListener;
    private Views views;
    private BrandedStyler brandedStyler;

    private BlackboardDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView; Android throws if a window feature is requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_dialog);

        this.views = new Views(this);
        views.title.setText(title);
        views.message.setText(message);
        views.confirm.setText(confirm);
        // A null deny label leaves that view empty but still visible.
        views.deny.setText(deny);

        if (confirmListener != null) {
            views.confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmListener.onClick(BlackboardDialog.this, Dialog.BUTTON_POSITIVE);
                    // The listener runs before dismiss(), so it sees the dialog still showing.
                    dismiss();
                }
            });

        }
        if (denyListener != null) {
            views.deny.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No dismiss() follows, so a deny listener must close the dialog itself if
                    // that is wanted.
                    denyListener.onClick(BlackboardDialog.this, Dialog.BUTTON_NEGATIVE);
                }
            });
        }

        if (brandedStyler != null) {
            // The value from getBrandColor is applied as a color int, and only to the confirm
            // text.
            views.confirm.setTextColor(brandedStyler.getBrandColor());
        }
    }
}
