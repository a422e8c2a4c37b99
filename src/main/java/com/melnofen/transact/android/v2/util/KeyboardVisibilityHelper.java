/*
 * Reports whether the soft keyboard is showing by watching global layout passes on a view. On each
 * pass it compares the bottom of the visible display frame with the root view's height. A non-null
 * listener starts observing and null stops it; isListenerSet keeps start from registering twice.
 * Each callback detaches the layout listener before notifying and reattaches it afterward, but
 * only if a listener is present.
 */
package com.melnofen.transact.android.v2.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class KeyboardVisibilityHelper
{
    /**
     * The keyboard counts as visible when the hidden strip exceeds 15% of root height: for a 2000
     * px root the cutoff is 300, so a frame bottom of 1200 leaves 800 and reports visible.
     */
    private static final float KEYBOARD_HEIGHT_FRACTION_CUTOFF = .15f;

    private View view;
    private OnVisibilityChangeListener listener;
    private boolean isListenerSet = false;
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new KeyboardLayoutListener();

    public KeyboardVisibilityHelper(@NonNull View view)
    {
        this.view = view;
    }

    public void setOnVisibilityChangeListener(@Nullable OnVisibilityChangeListener listener)
    {
        this.listener = listener;
        if(listener != null)
        {
            start();
        }
        else
        {
            stop();
        }
    }

    public interface OnVisibilityChangeListener
    {
        public void onVisibilityChange(boolean areVisible);
    }

    public void start()
    {
        if(isListenerSet)
        {
            return;
        }

        view.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        isListenerSet = true;
    }

    /**
     * Removes the listener and clears the flag unconditionally, so a later start registers again.
     */
    public void stop()
    {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        isListenerSet = false;
    }

    public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
    {
        /**
         * Private constructor: only the helper creates it, and it reads the outer view and
         * listener fields.
         */
        private KeyboardLayoutListener()
        {
        }

        @Override
        public void onGlobalLayout()
        {
            Rect r = new Rect();
            view.getWindowVisibleDisplayFrame(r);
            int screenHeight = view.getRootView().getHeight();

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            int keypadHeight = screenHeight - r.bottom;
            // Detached here; if no listener is set, the observer stays off until start is called
            // again.
            stop();

            if(listener != null)
            {
                if (keypadHeight > screenHeight * KEYBOARD_HEIGHT_FRACTION_CUTOFF)
                { // 0.15 ratio is perhaps enough to determine keypad height.
                    // keyboard is opened
                    listener.onVisibilityChange(true);
                }
                else
                {
                    // Keyboard is closed
                    listener.onVisibilityChange(false);
                }

                start();
            }
        }
    }
}
