/*
 * NotificationSettingsMigratorImpl treats this exception from observeEnvLoaded as a false result
 * rather than a failure.
 */
package app.biometric.error;

public final class NotFoundException extends AppException {
    private final String message;

    public NotFoundException(String message) {
        super(message != null ? message : "");
        this.message = message;
    }

    @Override
    public String getDebugInfo() {
        return this.message;
    }

}
