/*
 * If the message is null, getMessage gives an empty message while getDebugInfo still returns null.
 */
package app.biometric.error;

public class ApiException extends AppException {
    private final String message;

    public ApiException(String message) {
        super(message != null ? message : "");
        this.message = message;
    }

    @Override
    public String getDebugInfo() {
        return this.message;
    }

}
