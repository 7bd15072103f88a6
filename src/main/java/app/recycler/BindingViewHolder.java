/*
 * ViewHolder for a layout inflated from resId without being attached to parent, exposing the
 * binding made from that view.
 */
package app.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    /**
     * Field initializers run after the super constructor, so itemView is already the inflated view
     * when it is bound.
     */
    private T binding = DataBindingUtil.bind(itemView);

    public BindingViewHolder(Context context, ViewGroup parent, int resId) {
        super(LayoutInflater.from(context).inflate(resId, parent, false));
    }

    public final T getBinding() {
        return this.binding;
    }
}
