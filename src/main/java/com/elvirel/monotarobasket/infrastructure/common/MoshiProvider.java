/*
 * Builds a new Moshi on every call; Moshi asks registered adapters in the order they were added,
 * so DateAdapter comes before the entity factory.
 */
package com.elvirel.monotarobasket.infrastructure.common;

import com.squareup.moshi.Moshi;

public final class MoshiProvider {
    public final Moshi provideMoshi() {
        return new Moshi.Builder()
                .add(new DateAdapter())
                .add(AdapterFactory.Companion.getDefaultFactory())
                .build();
    }
}
