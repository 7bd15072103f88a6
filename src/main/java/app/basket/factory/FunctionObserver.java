/*
 * Adapts a Kotlin one-argument function to an androidx Observer: onChanged passes each value to
 * the function and drops whatever it returns.
 */
package app.basket.factory;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

final class FunctionObserver implements Observer {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
