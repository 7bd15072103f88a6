/*
 * Mapper that ignores its Boolean and throws the captured Throwable, so subscribeSaleCategory's
 * repeated write ends in the original error once that write succeeds.
 */
package com.elvirel.monotarobasket.presentation.notificationsetting;

final class SaleErrorRethrower implements io.reactivex.functions.Function<Boolean, Void> {
    final Throwable exception;

    SaleErrorRethrower(Throwable exception) {
        this.exception = exception;
    }

    public final Void rethrow(Boolean it) {
        // Returning RuntimeException from sneakyThrow lets this be a throw statement, so the
        // compiler sees that the method always exits by throwing.
        throw sneakyThrow(this.exception);
    }

    @Override
    public Void apply(Boolean value) {
        return rethrow(value);
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
