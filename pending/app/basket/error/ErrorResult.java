package app.basket.error;

public final class ErrorResult {
  private final int code;

  // Only the code is kept; message and debugInfo are not stored.
  public ErrorResult(int code, String message, String debugInfo) {
    this.code = code;
  }

  /**
   * Codes are not unique: several ErrorType constants share code 1.
   */
  public final int getCode() {
    return code;
  }
}
