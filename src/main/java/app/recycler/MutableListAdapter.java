/*
 * Adapter base whose items live in the list a subclass returns from getItems; each mutator edits
 * that list and then sends the notification that matches the change.
 */
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class MutableListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public MutableListAdapter(List<T> list) {
    }

    public abstract List<T> getItems();

    public final T getItem(int index) {
        return this.getItems().get(index);
    }

    public final void addItem(T element) {
        this.getItems().add(element);
        // After the add, the new element is last, so size - 1 is its position; for example, 4 when
        // the list grows to five items.
        notifyItemInserted(this.getItems().size() - 1);
    }

    public final void addItems(List<? extends T> list) {
        this.getItems().addAll(list);
        // Bulk adds redraw every row instead of reporting the inserted range.
        notifyDataSetChanged();
    }

    public final void removeItem(int index) {
        this.getItems().remove(index);
        notifyItemRemoved(index);
    }

    public final void clearItems() {
        this.getItems().clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.getItems().size();
    }
}
