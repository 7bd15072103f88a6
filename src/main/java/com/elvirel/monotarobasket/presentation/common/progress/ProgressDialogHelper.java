/*
 * Static helpers that act on the progress dialog of any HasProgressDialog and cope with it being
 * absent. dismiss and show return Unit when a dialog was present and acted on, and null when there
 * is none. isShowing reports false when there is no dialog.
 */
package com.elvirel.monotarobasket.presentation.common.progress;

import kotlin.Unit;

	public final class ProgressDialogHelper {
		public static Unit dismiss(HasProgressDialog hasProgressDialog) {
			ProgressDialog progressDialog = hasProgressDialog.getProgressDialog();
			if(progressDialog != null) {
				progressDialog.dismiss();
				return Unit.INSTANCE;
			} else {
				return null;
			}
		}

		public static boolean isShowing(HasProgressDialog hasProgressDialog) {
			ProgressDialog progressDialog = hasProgressDialog.getProgressDialog();
			return progressDialog != null ? progressDialog.isShowing() : false;
		}

		public static Unit show(HasProgressDialog hasProgressDialog) {
			ProgressDialog progressDialog = hasProgressDialog.getProgressDialog();
			if (progressDialog != null) {
				progressDialog.show();
				return Unit.INSTANCE;
			}
			else {
				return null;
			}
		}
	}
