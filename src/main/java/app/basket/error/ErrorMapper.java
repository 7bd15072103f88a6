/*
 * Turns any Throwable into an ErrorResult by testing AppException subclasses in a fixed order and
 * picking the matching ErrorType, whose code and message then fill the result. For an AppException
 * the exception's own debug info is carried over. Anything else, including a null throwable,
 * becomes Unknown with empty debug info.
 */
package app.basket.error;

import app.biometric.error.EncryptionException;
import app.biometric.error.AppException;
import app.biometric.error.NotAvailableException;
import app.biometric.error.AuthenticationFailureException;
import app.biometric.error.NotFoundException;
import app.biometric.error.UnknownException;
import app.biometric.error.CameraStartException;
import app.biometric.error.DecryptionException;
import app.biometric.error.CanceledException;
import app.biometric.error.ValidationException;

/**
 * 例外に対するエラーマッパーです。
 */
public final class ErrorMapper {
  public final ErrorResult toErrorResult(Throwable throwable) {
    // The cast yields null both for a null throwable and for any non-AppException, because
    // instanceof is false for null.
    AppException it = (AppException) (!(throwable instanceof AppException) ? null : throwable);
    if (it != null) {
      ErrorType errorType;
      if (it instanceof ValidationException) {
        errorType = ErrorType.IllegalArgument;
      } else if (it instanceof CameraStartException) {
        errorType = ErrorType.StartCameraDeviceFailure;
      } else if (it instanceof AuthenticationFailureException) {
        errorType = ErrorType.AuthenticationFailure;
      } else if (it instanceof NotAvailableException) {
        errorType = ErrorType.NotAvailable;
      } else if (it instanceof NotFoundException) {
        errorType = ErrorType.NotFound;
      } else if (it instanceof CanceledException) {
        errorType = ErrorType.Canceled;
      } else if (it instanceof UnknownException) {
        errorType = ErrorType.Unknown;
      } else if (it instanceof EncryptionException) {
        errorType = ErrorType.EncryptFailure;
      } else if (it instanceof DecryptionException) {
        errorType = ErrorType.DecryptFailure;
      } else {
        // Any other AppException subclass still keeps its debug info, but under the Unknown code.
        return ErrorType.buildResult(ErrorType.Unknown, null, null, it.getDebugInfo(), 3, null);
      }
      // Mask 3 discards the code and message overrides, so the ErrorType's defaults supply them
      // and only the debug info is passed through.
      return ErrorType.buildResult(errorType, null, null, it.getDebugInfo(), 3, null);
    }
    // Mask 7 also drops the debug info, so the result carries code -999 and an empty debug string.
    return ErrorType.buildResult(ErrorType.Unknown, null, null, null, 7, null);
  }
}
