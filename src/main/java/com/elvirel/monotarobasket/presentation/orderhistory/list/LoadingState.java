/*
 * Immutable value that holds one page request or the current paging status: a boolean flag, a page
 * number and a PageLoadType. The mask-taking constructor and copyWithDefaults fill each parameter
 * whose bit is set, either from a default or from an existing instance. copy and the main
 * constructor reject a null type. equals, hashCode and toString cover all three fields.
 */
package com.elvirel.monotarobasket.presentation.orderhistory.list;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * ローディングの状態を表すデータ.
 */
public final class LoadingState {
    private final boolean hasMore;
    private final int page;
    private final PageLoadType type;

    public LoadingState() {
        // Mask 7 sets all three bits, so the passed false, 0 and null are ignored and the result
        // is hasMore false, page 1, type InitialLoad.
        this(false, 0, null, 7, null);
    }

    public LoadingState(boolean z, int i, PageLoadType type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.hasMore = z;
        this.page = i;
        this.type = type;
    }

    /**
     * Bit 1 defaults hasMore to false, bit 2 defaults page to 1 and bit 4 defaults type to
     * InitialLoad; mask 1 with page 4 keeps page 4.
     */
    public LoadingState(boolean z, int i, PageLoadType pageLoadType, int i2, DefaultConstructorMarker marker) {
        this((i2 & 1) != 0 ? false : z, (i2 & 2) != 0 ? 1 : i, (i2 & 4) != 0 ? PageLoadType.InitialLoad : pageLoadType);
    }

    /**
     * Each set bit keeps the field of loadingState instead of the argument; mask 6 with z true
     * turns (false, 3, Paging) into (true, 3, Paging).
     */
    public static LoadingState copyWithDefaults(LoadingState loadingState, boolean z, int i, PageLoadType type, int i2, Object obj) {
        return loadingState.copy((i2 & 1) != 0 ? loadingState.hasMore : z, (i2 & 2) != 0 ? loadingState.page : i, (i2 & 4) != 0 ? loadingState.type : type);
    }

    public final LoadingState copy(boolean z, int i, PageLoadType type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        return new LoadingState(z, i, type);
    }

    public final boolean isHasMore() {
        return this.hasMore;
    }

    public final int getPage() {
        return this.page;
    }

    public final PageLoadType getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LoadingState) {
                LoadingState loadingState = (LoadingState) obj;
                if (this.hasMore == loadingState.hasMore) {
                    if ((this.page == loadingState.page) && Intrinsics.areEqual(this.type, loadingState.type)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hasMoreHash = this.hasMore ? 1 : 0;
        // For hasMore true and page 2 this gives (1 * 31 + 2) * 31 = 1023, before the type hash is
        // added.
        int i = ((hasMoreHash != 0 ? 1 : hasMoreHash) * 31 + this.page) * 31;
        PageLoadType pageLoadType = this.type;
        return i + (pageLoadType != null ? pageLoadType.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LoadingState(hasMore=");
        sb.append(this.hasMore);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(")");
        return sb.toString();
    }
}
