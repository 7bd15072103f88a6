/*
 * Checks whether Google Play services are available for the app context. When the problem is one
 * the user can resolve and a current Activity is known, it shows the platform error dialog on that
 * Activity. The dialog is kept in a field so that the next call dismisses it before checking
 * again, which keeps repeated calls from stacking dialogs.
 */
package app.playservices.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import app.playservices.barcode.PlayServiceSource;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.elvirel.monotarobasket.application.App;
import com.elvirel.monotarobasket.domain.model.GooglePlayServiceAvailability;

import kotlin.jvm.internal.Intrinsics;

/**
 * Google Play Service の状態をチェックし、必要であればダイアログを描画します。
 */
public final class PlayServiceChecker implements PlayServiceSource {

  private final Context context;
  /**
   * Holds the last error dialog shown, or null; it is replaced on each call that reaches
   * getErrorDialog.
   */
  private Dialog dialog;

  public PlayServiceChecker(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.context = context;
  }

  @Override
  public GooglePlayServiceAvailability getAvailability() {
    if (dialog != null) {
      if (dialog == null) {
        Intrinsics.throwNpe();
        throw null;
      }
      if (dialog.isShowing()) {
        if (dialog == null) {
          Intrinsics.throwNpe();
          throw null;
        }
        dialog.dismiss();
      }
    }
    final GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
    Intrinsics.checkExpressionValueIsNotNull(availability, "GoogleApiAvailability.getInstance()");
    int result = availability.isGooglePlayServicesAvailable(context);
    if (result == ConnectionResult.SUCCESS) {
      return GooglePlayServiceAvailability.OK;
    }
    // Only an App context can supply the current Activity; any other context leaves act null, so
    // no dialog is shown.
    final App app = context instanceof App ? (App) context : null;
    Activity act;
    if (app != null) {
      act = app.getCurrentActivity();
    } else {
      act = null;
    }
    if (availability.isUserResolvableError(result) && act != null) {
      // Google Play ServiceのアップデートをユーザーがCancelした場合はActivity自体もFinishさせる
      final Activity finishing = act;
      // 9000: request code of the resolution dialog
      dialog = availability.getErrorDialog(act, result, 9000);
      if (dialog != null) {
        dialog.setOnCancelListener(
            new DialogInterface.OnCancelListener() {
              @Override
              public final void onCancel(DialogInterface dialog) {
                finishing.finish();
              }
            });
      }
      if (dialog != null) {
        dialog.show();
      }
    }
    // Every code other than SUCCESS maps to NotInstalled, whether or not a dialog was shown; for
    // example, a version that needs an update also returns NotInstalled.
    return GooglePlayServiceAvailability.NotInstalled;
  }
}
