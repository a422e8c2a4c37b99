package com.melnofen.transact.android.v2.util;

import io.reactivex.rxjava3.functions.Predicate;

// Lets an emission through only if more than threshHoldMs has passed
// since the last one that was let through
public class ClickFilter<T> implements Predicate<T> {

    private long threshHoldMs;
    /**
     * Starts at 0, so the first emission always passes.
     */
    private long lastEmissionTime = 0;

    public ClickFilter(long threshHoldMs)
    {
        this.threshHoldMs = threshHoldMs;
    }

    @Override public boolean test(T t)
    {
        long currentTime = System.currentTimeMillis();

        // The test is strictly greater, so an emission exactly threshHoldMs later is dropped.
        // Rejected emissions do not move the window.
        if(currentTime - lastEmissionTime > threshHoldMs)
        {
            lastEmissionTime = currentTime;
            return true;
        }

        return false;
    }
}
