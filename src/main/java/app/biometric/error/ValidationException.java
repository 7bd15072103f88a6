package app.biometric.error;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ValidationException extends AppException {
    private final String message;

    public ValidationException(String message) {
        // A null message reaches the superclass as "", so getMessage() never returns null here.
        super(message != null ? message : "");
        // assign our field from the constructor parameter, not from super.getMessage()
        this.message = message;
    }

    // Kotlin default-argument constructor
    public ValidationException(String message, int mask, DefaultConstructorMarker marker) {
        // Bit 0 of mask set means the message was omitted, so null is used.
        this((mask & 1) != 0 ? null : message);
    }

    @Override
    public String getDebugInfo() {
        return this.message;
    }
}
