/*
 * Forwards a data-binding item-selection event together with a row position captured at
 * construction, so one callback can serve many AdapterViews.
 */
package app.ui.listener;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

public final class ItemSelectedListener implements AdapterViewBindingAdapter.OnItemSelected {
    final ItemSelectedCallback listener;
    final int position;

    public interface ItemSelectedCallback {
        void onItemChosen(int position, AdapterView<?> view, View selection, int index, long id);
    }

    public ItemSelectedListener(ItemSelectedCallback listener, int pos) {
        this.listener = listener;
        this.position = pos;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // position is the owning row fixed at construction, while pos is the index selected within
        // the AdapterView.
        listener.onItemChosen(position, parent, view, pos, id);
    }

}
