/*
 * Draws a placeholder shape filled with a dark-light-dark horizontal gradient that sweeps across
 * the view in an endless loop. While the view is visible the animator runs, and on each frame the
 * paint's shader is rebuilt from the animated offset and the view is invalidated. onDraw then only
 * fills the current shape with that paint. The shape is a circle, a rounded rect or a plain rect,
 * chosen by flags from layout attributes or setters.
 */
package com.melnofen.transact.android.v2.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.melnofen.transact.android.v2.R;

public class SkeletonView extends View implements ValueAnimator.AnimatorUpdateListener
{
	private Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * Offset in view widths. Sweeping from -1 to 2 moves the light center from half a width left
	 * of the view to half a width past its right edge, so each loop starts and ends on solid dark.
	 */
	private ValueAnimator animator = ValueAnimator.ofFloat(-1f, 2f);

	/**
	 * Starts at 0 by 0 because the view has no size during construction; onSizeChanged replaces it
	 * with the laid-out size.
	 */
	private RectF visibleBounds = new RectF(0, 0, getWidth(), getHeight());

	private int[] gradientColors;

	private boolean drawCircular = false;

	private boolean drawRoundRect = false;

	private float cornerRadius = 0;

	/**
	 * Valid only during init, which recycles it; stays null for the code-only constructor.
	 */
	private TypedArray attrsArray;

	public SkeletonView(@NonNull Context context)
	{
		super(context);
		init();
	}

	public SkeletonView(@NonNull Context context, @Nullable AttributeSet attrs)
	{
		super(context, attrs);
		attrsArray = context.getTheme().obtainStyledAttributes(
			attrs,
			R.styleable.SkeletonView,
			0, 0);

		init();
	}

	public SkeletonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		attrsArray = context.getTheme().obtainStyledAttributes(
			attrs,
			R.styleable.SkeletonView,
			0, 0);

		init();
	}

	public SkeletonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		attrsArray = context.getTheme().obtainStyledAttributes(
			attrs,
			R.styleable.SkeletonView,
			0, 0);

		init();
	}

	private void init()
	{
		// One full sweep every 1.25 s, linear and repeating forever; it only starts from
		// onVisibilityChanged.
		animator.setDuration(1250L);
		animator.setInterpolator(new LinearInterpolator());
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.addUpdateListener(this);

		// Views created from code have no styled attributes; keep the defaults
		if (attrsArray != null)
		{
			// Read by index into the SkeletonView styleable; absent attributes fall back to no
			// rounding and zero radius.
			drawRoundRect = attrsArray.getBoolean(1, false);
			cornerRadius = attrsArray.getDimension(0, 0);
		}

		gradientColors = new int[]
			{
				ResourcesCompat.getColor(getResources(), R.color.skeleton_gradient_dark, getContext().getTheme()),
				ResourcesCompat.getColor(getResources(), R.color.skeleton_gradient_light, getContext().getTheme()),
				ResourcesCompat.getColor(getResources(), R.color.skeleton_gradient_dark, getContext().getTheme())
			};

		if (attrsArray != null)
		{
			attrsArray.recycle();
		}
	}

	/**
	 * The setters only store the value; it shows on the next draw, which happens every frame while
	 * the animation runs.
	 */
	public void setDrawCircular(boolean drawCircular)
	{
		this.drawCircular = drawCircular;
	}

	public void setDrawRoundRect(boolean drawRoundRect)
	{
		this.drawRoundRect = drawRoundRect;
	}

	public void setRadius(float radius)
	{
		this.cornerRadius = radius;
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		if (drawCircular)
		{
			// Draw circle
			canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, gradientPaint);
		}
		else if (drawRoundRect)
		{
			// Draw rounded rect
			canvas.drawRoundRect(visibleBounds, cornerRadius, cornerRadius, gradientPaint);
		}
		else
		{
			// Draw rect
			canvas.drawRect(visibleBounds, gradientPaint);
		}
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation)
	{
		// Update the shader in order to create gradient animation
		if (isAttachedToWindow())
		{
			// A detached view cancels instead of redrawing, which stops the infinite loop for a
			// view no longer shown.
			updateGradientPaint((Float) animator.getAnimatedValue());
			invalidate();
		}
		else
		{
			animator.cancel();
		}
	}

	@Override
	public void onVisibilityChanged(@NonNull View changedView, int visibility)
	{
		super.onVisibilityChanged(changedView, visibility);
		if (visibility == VISIBLE)
		{
			animator.start();
		}
		else
		{
			animator.cancel();
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);

		visibleBounds = new RectF(0, 0, w, h);
	}

	private void updateGradientPaint(float value)
	{
		// For width 200 and value 0.5 the gradient spans x 100 to 300, putting the light center at
		// 200 on the right edge; CLAMP paints everything outside that span with the end color,
		// dark.
		float translationX = value * getWidth();
		gradientPaint.setShader(new LinearGradient(
			translationX, 0, translationX + getWidth(), 0,
			gradientColors,
			new float[]{0, 0.5f, 1},
			Shader.TileMode.CLAMP));
	}
}
