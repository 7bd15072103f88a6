/*
 * Shared Rx error consumer that only prints the throwable's stack trace; LoginPresenter's sync
 * uses it as its error handler.
 */
package com.elvirel.monotarobasket.presentation.login;

final class StackTraceLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final StackTraceLogger instance = new StackTraceLogger();

    StackTraceLogger() {
    }

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
