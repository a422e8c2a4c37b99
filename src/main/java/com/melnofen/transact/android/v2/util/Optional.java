package com.melnofen.transact.android.v2.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.NoSuchElementException;

/**
 * A value that may be absent. {@link #or(Object)} accepts null as the fallback, so callers can
 * turn an absent value back into null.
 */
public final class Optional<T> {
    private static final Optional<?> ABSENT = new Optional<>(null);

    @Nullable
    private final T value;

    private Optional(@Nullable T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> absent() {
        return (Optional<T>) ABSENT;
    }

    public static <T> Optional<T> of(@NonNull T value) {
        if (value == null) {
            throw new NullPointerException("Optional.of(null)");
        }
        return new Optional<>(value);
    }

    public static <T> Optional<T> fromNullable(@Nullable T value) {
        return value == null ? Optional.<T>absent() : new Optional<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    /**
     * @throws NoSuchElementException when the value is absent
     */
    @NonNull
    public T get() {
        if (value == null) {
            throw new NoSuchElementException("Optional.get() on an absent value");
        }
        return value;
    }

    public T or(T defaultValue) {
        return value != null ? value : defaultValue;
    }
}
