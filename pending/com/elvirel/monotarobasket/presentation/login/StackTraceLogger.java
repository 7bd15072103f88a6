package com.elvirel.monotarobasket.presentation.login;

/**
 * Shared error handler that only prints the stack trace; the error is not rethrown or shown.
 */
final class StackTraceLogger<T> implements d.a.u.d_2<Throwable> {
    public static final StackTraceLogger instance = new StackTraceLogger();

    StackTraceLogger() {
    }

    @Override
    public final void g(Throwable it) {
        it.printStackTrace();
    }
}
