/*
 * A Switch whose only change is overriding setOnCheckedChangeListener as public, passing the
 * listener, null included, straight to the superclass.
 */
package com.elvirel.monotarobasket.presentation.common.switchbutton

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.Switch

/**
 * リスナー設定をそのまま[Switch]に委譲するスイッチ
 */
class SilentSwitch(context: Context, attrs: AttributeSet) : Switch(context, attrs) {
    public override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        super.setOnCheckedChangeListener(listener)
    }
}
