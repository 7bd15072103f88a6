package com.elvirel.monotarobasket.presentation.common.progress

/**
 * A view model that drives the progress indicator of the screen that hosts it. The screen hands
 * its [ProgressDialog] in; with none set, showing and hiding do nothing.
 */
interface HasProgressDialog {

    var progressDialog: ProgressDialog?

    val isProgressVisible: Boolean
        get() = ProgressDialogHelper.isShowing(this)

    fun showProgress(): Unit? = ProgressDialogHelper.show(this)

    fun hideProgress(): Unit? = ProgressDialogHelper.dismiss(this)
}
