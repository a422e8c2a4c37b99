/*
 * Shows date and amount sort controls, each with an arrow icon, and tracks an up or down state for
 * both, starting at DOWN. A click on either control does not change its state. Instead it sets and
 * announces an accessibility description for the current state and passes that state to the
 * listener, and both steps are skipped when no listener is set. The state only changes through
 * setDateSort and setAmountSort, which rotate the matching icon so its orientation follows the
 * state.
 */
package com.melnofen.transact.android.v2.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.melnofen.transact.android.v2.R;

public class SortView extends RelativeLayout
{
	public enum SortState
	{
		UP,
		DOWN,
	}

	public interface SortListener
	{
		void onDateClick(@NonNull SortState sortState);

		void onAmountClick(@NonNull SortState sortState);
	}

	/**
	 * Child references from the inflated layout, filled in init by every constructor.
	 */
	private Views views;

	@Nullable
	private SortListener listener;

	private SortState dateState = SortState.DOWN;
	private SortState amountState = SortState.DOWN;

	public SortView(Context context)
	{
		super(context);

		init();
	}

	public SortView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		init();
	}

	public SortView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);

		init();
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public SortView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);

		init();
	}

	private void init()
	{
		View root = View.inflate(getContext(), R.layout.view_sort, this);
		views = new Views(root);

		views.amountLayout.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (listener != null)
				{
					// The announcement runs before the callback and uses the state held at click
					// time, before any state change the listener makes.
					announceAmountSortState(amountState, v);

					listener.onAmountClick(amountState);
				}
			}
		});

		views.dateLayout.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (listener != null)
				{
					announceDateSortState(dateState, v);

					listener.onDateClick(dateState);
				}
			}
		});
	}

	/**
	 * Sets the control's description to the ascending or descending text for the given state, then
	 * sends a focus event from the clicked view so accessibility services pick up the new
	 * description.
	 */
	private void announceDateSortState( SortState dateState, View v)
	{
		String dateMessage = dateState == SortState.UP ?
			getResources().getString(R.string.sort_by_date_ascending) :
			getResources().getString(R.string.sort_by_date_descending);

		views.dateLayout.setContentDescription(dateMessage);
		v.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
	}

	private void announceAmountSortState( SortState amountState, View v)
	{
		String amountMessage = amountState == SortState.UP ?
			getResources().getString(R.string.sort_by_amount_ascending) :
			getResources().getString(R.string.sort_by_amount_descending);

		views.amountLayout.setContentDescription(amountMessage);
		v.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
	}

	public void setListener(@Nullable SortListener listener)
	{
		this.listener = listener;
	}

	public SortState getDateState()
	{
		return dateState;
	}

	public SortState getAmountState()
	{
		return amountState;
	}

	public void setAmountText(@NonNull String amount)
	{
		views.amount.setText(amount);
	}

	/**
	 * The same state returns at once, so repeated calls neither rotate the icon nor restart the
	 * animation.
	 */
	public void setDateSort(@NonNull SortState state, boolean animated)
	{
		if (state == dateState) return;
		dateState = state;

		// The icon starts unrotated in DOWN. DOWN to UP turns it 0 to 180 degrees, and UP to DOWN
		// turns it 180 to 360, back to upright, each about its center.
		float fromDegrees = state == SortState.UP ? 0 : 180;
		float toDegrees = fromDegrees + 180;
		Animation animation = new RotateAnimation(fromDegrees, toDegrees,
			Animation.RELATIVE_TO_SELF, .5f,
			Animation.RELATIVE_TO_SELF, .5f);

		// Keeps the final rotation after the animation ends; without it the icon would snap back
		// to unrotated. A zero duration applies the turn at once.
		animation.setFillAfter(true);
		animation.setDuration(animated ? getResources().getInteger(android.R.integer.config_shortAnimTime) : 0);
		animation.setInterpolator(new LinearInterpolator());
		views.dateIcon.startAnimation(animation);
	}

	/**
	 * Mirrors setDateSort for the amount state and icon.
	 */
	public void setAmountSort(@NonNull SortState state, boolean animated)
	{
		if (state == amountState) return;
		amountState = state;

		float fromDegrees = state == SortState.UP ? 0 : 180;
		float toDegrees = fromDegrees + 180;
		Animation animation = new RotateAnimation(fromDegrees, toDegrees,
			Animation.RELATIVE_TO_SELF, .5f,
			Animation.RELATIVE_TO_SELF, .5f);

		animation.setFillAfter(true);
		animation.setDuration(animated ? getResources().getInteger(android.R.integer.config_shortAnimTime) : 0);
		animation.setInterpolator(new LinearInterpolator());
		views.amountIcon.startAnimation(animation);
	}

	/**
	 * Looks up the layout's children once by id so the setters and listeners reuse the references.
	 */
	public class Views
	{
		View date;
		TextView amount;

		ImageView dateIcon;
		ImageView amountIcon;

		LinearLayout dateLayout;
		LinearLayout amountLayout;

		public Views(@NonNull View view)
		{
			date = view.findViewById(R.id.sort_view_date);
			amount = view.findViewById(R.id.sort_view_amount);

			dateIcon = view.findViewById(R.id.sort_view_date_icon);
			amountIcon = view.findViewById(R.id.sort_view_amount_icon);

			dateLayout = view.findViewById(R.id.sort_view_date_layout);
			amountLayout = view.findViewById(R.id.sort_view_amount_layout);
		}
	}
}
