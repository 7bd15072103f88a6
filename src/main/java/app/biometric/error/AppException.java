package app.biometric.error;

// Base class for all app exceptions
public class AppException extends RuntimeException {
    /**
     * Kept alongside Throwable's own message so that getDebugInfo() can be overridden
     * independently of getMessage().
     */
    private final String debugInfo;
    private final Throwable cause;

    public AppException() {
        this("", null);
    }

    public AppException(String debugInfo) {
        this(debugInfo, null);
    }

    // Constructor with debugInfo and cause
    public AppException(String debugInfo, Throwable cause) {
        super(debugInfo, cause);
        this.debugInfo = debugInfo;
        // getCause() returns this field, which always holds the same cause passed to super here.
        this.cause = cause;
    }

    // Get debug information if available
    public String getDebugInfo() {
        return this.debugInfo;
    }

    // Returns the cause given to the constructor
    @Override
    public Throwable getCause() {
        return this.cause;
    }
}
