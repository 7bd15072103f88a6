/*
 * new CameraStartException(null) gives an empty getMessage, but getDebugInfo returns null, not
 * empty.
 */
package app.biometric.error;

public final class CameraStartException extends AppException {
    private final String message;

    public CameraStartException(String message) {
        super(message != null ? message : "");
        this.message = message;
    }


    @Override
    public String getDebugInfo() {
        return this.message;
    }
}
