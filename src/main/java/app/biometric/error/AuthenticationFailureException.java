/*
 * The message is kept exactly as given for getDebugInfo. Only the copy passed to the superclass is
 * defaulted to empty when null.
 */
package app.biometric.error;

public final class AuthenticationFailureException extends AppException {
    private final String message;

    public AuthenticationFailureException(String message) {
        super(message != null ? message : "");
        this.message = message;
    }

    @Override
    public String getDebugInfo() {
        return this.message;
    }
}
