/*
 * Pairs a message with a URI. The URI is stored as given, with no null check, and returned by
 * getUri, while a null message becomes empty only for getMessage.
 */
package app.biometric.error;

import java.net.URI;

public final class UriException extends AppException {
    private final String message;
    private final URI uri;

    public UriException(URI uri, String message) {
        super(message != null ? message : "");
        this.uri = uri;
        this.message = message;
    }

    @Override
    public String getDebugInfo() {
        return this.message;
    }

    public final URI getUri() {
        return uri;
    }
}
