/*
 * Binds a fixed list position to a checkable view so that one shared callback can tell which row
 * changed. When Android calls onCheckedChanged, the listener forwards the stored position along
 * with the view and its new checked state.
 */
package app.ui.listener;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final CheckedCallback listener;
    final int position;

    public interface CheckedCallback {
        void onItemChecked(int position, CompoundButton view, boolean isChecked);
    }

    public CheckedChangeListener(CheckedCallback listener, int pos) {
        this.listener = listener;
        this.position = pos;
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        listener.onItemChecked(position, view, isChecked);
    }
}
