/*
 * Contract for a dialog that can be shown, dismissed and checked for visibility.
 */
package com.elvirel.monotarobasket.presentation.common.progress;

public interface ProgressDialog {

    void dismiss();

    boolean isShowing();

    void show();
}
