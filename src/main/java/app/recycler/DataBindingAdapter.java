/*
 * Adapter base over an ObservableList that turns each list change event into the matching
 * RecyclerView notification, so code that edits the list updates the screen without calling notify
 * itself. The list is handed to BaseListAdapter for reads, and the context is kept for subclasses.
 */
package app.recycler;

import android.content.Context;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DataBindingAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseListAdapter<T, VH> {
    private final Context context;

    public final Context getContext() {
        return this.context;
    }

    public DataBindingAdapter(Context context, ObservableList<T> list) {
        // The superclass keeps this same list object, so the positions in each event match what
        // getItem returns.
        super(context, list);
        this.context = context;
        // Forwards every list change to the matching adapter notification
        list.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<T>>() {

            @Override
            public void onChanged(ObservableList<T> list) {
                // A whole-list event, such as the single one ObservableArrayList.setItems sends,
                // redraws every row.
                DataBindingAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<T> list, int positionStart, int itemCount) {
                DataBindingAdapter.this.notifyItemRangeChanged(positionStart, itemCount);

            }

            @Override
            public void onItemRangeInserted(ObservableList<T> list, int positionStart, int itemCount) {
                DataBindingAdapter.this.notifyItemRangeInserted(positionStart, itemCount);

            }

            @Override
            public void onItemRangeMoved(ObservableList<T> list, int fromPosition, int toPosition, int itemCount) {
                DataBindingAdapter.this.notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onItemRangeRemoved(ObservableList<T> list, int positionStart, int itemCount) {
                DataBindingAdapter.this.notifyItemRangeRemoved(positionStart, itemCount);

            }
        });
    }
}
