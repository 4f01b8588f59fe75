package com.wellebex.hybrid;

/**
 * What an {@link ActivityHook} answers: a value, or no action (a null value) so that the next hook
 * or the activity itself handles the call.
 */
public final class CallResult<T> {
    private final T value;

    public CallResult(T value) {
        this.value = value;
    }

    public boolean isNoAction() {
        return this.value == null;
    }

    public T getValue() {
        return this.value;
    }
}
