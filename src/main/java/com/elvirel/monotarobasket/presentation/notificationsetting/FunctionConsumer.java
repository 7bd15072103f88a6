/*
 * Adapts a Kotlin Function1 to an Rx Consumer: it invokes the function with each value and
 * discards whatever the function returns.
 */
package com.elvirel.monotarobasket.presentation.notificationsetting;

import kotlin.jvm.functions.Function1;

/**
 * 関数をConsumerとして呼び出すラッパー
 */
final class FunctionConsumer<T> implements io.reactivex.functions.Consumer<T> {
    private final Function1 function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(T value) {
        this.function.invoke(value);
    }
}
