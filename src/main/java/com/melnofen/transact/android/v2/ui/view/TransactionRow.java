/*
 * Inflates a transaction row layout into itself and exposes setters that fill its title, detail,
 * date, balance and status, hiding the date and status when given null. A progress mode swaps the
 * content area for a progress container.
 */
package com.melnofen.transact.android.v2.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.melnofen.transact.android.v2.R;

public class TransactionRow extends RelativeLayout
{
	public TransactionRow(Context context)
	{
		super(context);

		init();
	}

	public TransactionRow(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		init();
	}

	public TransactionRow(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		init();
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public TransactionRow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);

		init();
	}

	/**
	 * Set by init in every constructor, so the setters can rely on it.
	 */
	private Views views;

	private void init()
	{
		View root = View.inflate(getContext(), R.layout.row_transaction, this);
		views = new Views(root);
	}

	public void setTitle(@Nullable String title)
	{
		views.title.setText(title);
	}

	public void setBalance(@Nullable String balance, @ColorRes int colorRes)
	{
		views.balance.setText(balance);
		// colorRes is a color resource id resolved against the context on each call, not a color
		// value.
		views.balance.setTextColor(ContextCompat.getColor(getContext(), colorRes));
	}

	public void setDetail(@Nullable String detail)
	{
		views.detail.setText(detail);
	}

	public void setDate(@Nullable String date)
	{
		// A null date hides the field with GONE so it takes no space; any other string, including
		// an empty one, is shown.
		if (date == null)
		{
			views.date.setVisibility(GONE);
		}
		else
		{
			views.date.setText(date);
			views.date.setVisibility(VISIBLE);
		}
	}

	public void setStatus(@Nullable String status)
	{
		views.status.setText(status);
		// The text is set before hiding, so a null status also clears the old text.
		views.status.setVisibility(status == null ? GONE : VISIBLE);
	}

	public void showProgress(boolean show)
	{
		views.progressContainer.setVisibility(show ? VISIBLE : GONE);
		// Content goes INVISIBLE rather than GONE so it still takes its space and the row keeps
		// its size while the progress view shows.
		views.contentContainer.setVisibility(show ? INVISIBLE : VISIBLE);
	}

	public class Views
	{
		TextView title;
		TextView detail;
		TextView date;
		TextView balance;
		TextView status;

		ViewGroup contentContainer;
		ViewGroup progressContainer;

		public Views(@NonNull View view)
		{
			title = view.findViewById(R.id.transaction_title);
			detail = view.findViewById(R.id.transaction_detail);
			date = view.findViewById(R.id.transaction_date);
			balance = view.findViewById(R.id.transaction_balance);
			status = view.findViewById(R.id.transaction_status);

			contentContainer = view.findViewById(R.id.row_transaction_content_container);
			progressContainer = view.findViewById(R.id.row_transaction_progress);
		}
	}
}
