/*
 * Joins strings with bare commas and no limit, so a and b become a,b.
 */
package app.data.util;

import kotlin.collections.CollectionsKt;

public final class StringListKt
{
    
    public static final String joinWithComma(final Iterable<String> $this$withComma) {
        return CollectionsKt.joinToString($this$withComma, ",", "", "", -1, "...", null);
    }
}
