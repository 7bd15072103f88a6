/*
 * The message is kept as given for getDebugInfo, and only the superclass copy replaces null with
 * empty text.
 */
package app.biometric.error;

public final class NotAvailableException extends AppException {
    private final String message;

    public NotAvailableException(String message) {
        super(message != null ? message : "");
        this.message = message;
    }

    @Override
    public String getDebugInfo() {
        return this.message;
    }

}
