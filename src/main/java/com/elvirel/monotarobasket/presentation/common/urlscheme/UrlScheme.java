/*
 * Maps path strings to constants. fromPath returns the first constant whose path equals the
 * argument, or null when none matches. A null path also gets null, since every constant has a
 * non-null path.
 */
package com.elvirel.monotarobasket.presentation.common.urlscheme;

import kotlin.jvm.internal.Intrinsics;

public enum UrlScheme {
    P("p"),
    G("g"),
    S("s"),
    K("k"),
    HOME("");

    private final String path;

    public static final Companion companion = new Companion();

    public final String getPath() {
    return this.path;
}

    public static final class Companion {
    public final UrlScheme fromPath(String path) {
        for (UrlScheme scheme : UrlScheme.values()) {
        	if(Intrinsics.areEqual(path, scheme.getPath())) {
        		return scheme;
			}
        }

        return null;
    }

    private Companion() {
    }

}

    private UrlScheme(String path) {
        this.path = path;
    }

}
