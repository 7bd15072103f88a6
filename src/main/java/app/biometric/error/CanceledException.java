/*
 * Carries an optional message: a null one becomes empty for getMessage but stays null for
 * getDebugInfo.
 */
package app.biometric.error;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CanceledException extends AppException {
    private final String message;

    public CanceledException(String message) {
        super(message != null ? message : "");
        this.message = message;
    }

    // Kotlin default-argument constructor
    public CanceledException(String message, int mask, DefaultConstructorMarker marker) {
        // The mask constructor drops the message whenever bit 0 is set, so mask 1 with "x" gives
        // null debug info.
        this((mask & 1) != 0 ? null : message);
    }

    @Override
    public String getDebugInfo() {
        return this.message;
    }
}
