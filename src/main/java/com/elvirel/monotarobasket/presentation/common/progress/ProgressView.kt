/*
 * Inflates the progress layout into this RelativeLayout and binds it to a privately owned
 * ProgressState; show, hide and isShowing only forward to that state.
 */
package com.elvirel.monotarobasket.presentation.common.progress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.databinding.ProgressStateBinding
import com.elvirel.monotarobasket.R

class ProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: ProgressStateBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_progress, this, true)
    private val progressState: ProgressState = ProgressState()

    /**
     * Runs after both property initializers, so the state is attached once both exist.
     */
    init {
        binding.state = progressState
    }

    fun show() {
        progressState.show()
    }

    fun isShowing(): Boolean = progressState.isShowing

    fun hide() {
        progressState.hide()
    }

}
