/*
 * Immutable holder for an error's numeric code, message and debug text, built by ErrorType; only
 * the code is exposed.
 */
package app.basket.error;

public final class ErrorResult {
  private final int code;
  private final String message;
  private final String debugInfo;

  public ErrorResult(int code, String message, String debugInfo) {
    this.code = code;
    this.message = message;
    this.debugInfo = debugInfo;
  }

  public final int getCode() {
    return code;
  }
}
