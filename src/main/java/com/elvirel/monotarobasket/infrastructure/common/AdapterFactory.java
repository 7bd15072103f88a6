/*
 * Exposes one shared Moshi JsonAdapter.Factory, the EntityAdapterFactory singleton, through a
 * static getter and a Companion object whose getter delegates to it, so every caller, such as
 * MoshiProvider, receives the same factory instance.
 */
package com.elvirel.monotarobasket.infrastructure.common;

import com.squareup.moshi.JsonAdapter;

// FactoryMethodPattern
public abstract class AdapterFactory implements JsonAdapter.Factory {
    public static final Companion Companion = new Companion();
    private static final AdapterFactory defaultFactory = EntityAdapterFactory.INSTANCE;

    public static final AdapterFactory getDefaultFactory() {
        return defaultFactory;
    }

    public static final class Companion {
        private Companion() {}

        public final AdapterFactory getDefaultFactory() {
            return AdapterFactory.getDefaultFactory();
        }
    }
}
