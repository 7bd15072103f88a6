package app.recycler;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Keeps the caller's list itself, not a copy, so later changes to it show in getItem and in the
 * size getItemCount() returns.
 */
public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<T> items;

    public BaseListAdapter(Context context, List<T> list) {
        this.items = list;
    }

    public final T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
