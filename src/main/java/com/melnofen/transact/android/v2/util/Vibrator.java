/*
 * Wraps the system vibrator service. The success pattern has nine steps, eight of 25 ms and one of
 * 50 ms, for 250 ms in total, each step paired with an amplitude from 0 (off) to 255; a repeat
 * index of -1 plays the pattern once. A failure is a single 300 ms buzz through the duration
 * overload.
 */
package com.melnofen.transact.android.v2.util;

import android.content.Context;
import android.os.VibrationEffect;

import androidx.annotation.NonNull;

import javax.inject.Inject;

public class Vibrator
{
    private static final long[] SUCCESS_PATTERN_LEGACY =    {0, 50, 100, 50};
    private static final long[] SUCCESS_TIMINGS =           {25, 25, 25, 25, 25, 25, 25, 25, 50};
    /**
     * Matches SUCCESS_TIMINGS index by index; the two arrays must keep the same length.
     */
    private static final int[] SUCCESS_AMPLITUDES =         {0, 100, 255, 0, 0, 0, 50, 100, 255};
    private static final long FAILURE_LENGTH = 300;

    private android.os.Vibrator vibrator;

    @Inject
    public Vibrator(@NonNull Context context)
    {
        vibrator = (android.os.Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void vibrateSuccess()
    {
        vibrator.vibrate(VibrationEffect.createWaveform(SUCCESS_TIMINGS, SUCCESS_AMPLITUDES, -1));
    }

    public void vibrateFailure()
    {
        vibrator.vibrate(FAILURE_LENGTH);
    }
}
