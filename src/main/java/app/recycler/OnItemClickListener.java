/*
 * Callback receiving the clicked item, its view and its position in the list.
 */
package app.recycler;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(T item, View view, int position);
}
