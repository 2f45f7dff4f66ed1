// Stand-in for the Obsalio push SDK's optional value, which its user attributes are kept in: a value
// that may be absent.
package com.obsalio.internal;

public final class Optional<T> {
    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    public static <T> Optional<T> fromNullable(T value) {
        return new Optional<>(value);
    }
}
