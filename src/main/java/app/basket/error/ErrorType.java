/*
 * Lists the error kinds with their default code and Japanese message, and builds ErrorResult
 * values in which caller overrides replace those defaults. Several kinds share code 1, so the code
 * alone cannot tell a camera, device, encryption or decryption failure apart.
 */
package app.basket.error;

public enum ErrorType {
  StartDeviceFailure(1, "ハードウェアの起動に失敗しました。", null),
  StartCameraDeviceFailure(1, "カメラの起動に失敗しました。", null),
  CommunicationFailure(2, "通信に失敗しました。", null),
  AuthenticationFailure(3, "認証に失敗しました。", null),
  Unknown(-999, "不明なエラーです。", null),
  /**
   * Canceled carries an empty message rather than null, so callers get "" unless they override it.
   */
  Canceled(-1, "", null),
  IllegalArgument(-2, "パラメータが正しくありません。", null),
  NotFound(-3, "見つかりませんでした。", null),
  NotAvailable(-4, "利用不可です。", null),
  EncryptFailure(1, "暗号化に失敗しました。", null),
  DecryptFailure(1, "復号化に失敗しました。", null);

  private final int code;
  private final String message;
  private final String debugInfo;

  ErrorType(int code, String message, String debugInfo) {
    this.code = code;
    this.message = message;
    this.debugInfo = debugInfo;
  }

  // Each set bit of mask replaces the matching override with null (1: code, 2: message, 4: debugInfo).
  public static ErrorResult buildResult(ErrorType errorType, Integer overrideCode,
      String overrideMessage, String overrideDebugInfo, int mask, Object marker) {
    // With mask 3 and debug "x", the code and message overrides become null and the result takes
    // this constant's code and message plus "x".
    return errorType.buildResult((mask & 1) != 0 ? null : overrideCode,
        (mask & 2) != 0 ? null : overrideMessage, (mask & 4) != 0 ? null : overrideDebugInfo);
  }

  public final ErrorResult buildResult(Integer overrideCode, String overrideMessage, String overrideDebugInfo) {
    // An override of 0 is kept, because only null falls back to the constant's code.
    int code = overrideCode != null ? overrideCode : this.code;
    String message = overrideMessage != null ? overrideMessage : this.message;
    // The debug text in the result is never null: when both the override and the constant's value
    // are null it becomes "".
    String debugInfo = overrideDebugInfo != null ? overrideDebugInfo : this.debugInfo != null ? this.debugInfo : "";
    return new ErrorResult(code, message, debugInfo);
  }
}
