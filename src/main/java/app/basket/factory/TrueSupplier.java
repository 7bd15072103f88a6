/*
 * Default enabled provider for JsBridge. It is a zero-argument Kotlin function that always returns
 * true, so every bridge call is processed.
 */
package app.basket.factory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * True値を返るサプライヤ。
 */
final class TrueSupplier extends Lambda implements Function0 {
    public static final TrueSupplier INSTANCE = new TrueSupplier();

    TrueSupplier() {
        super(0);
    }

    public final boolean isEnabled() {
        return true;
    }

    @Override
    public Object invoke() {
        return isEnabled();
    }
}
