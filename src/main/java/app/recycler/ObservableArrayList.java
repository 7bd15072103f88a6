/*
 * ArrayList that reports its changes to registered ObservableList callbacks through a
 * ListChangeRegistry. Each overriding mutator lets ArrayList make the change first and then sends
 * an event with the affected start index and count. setItems instead replaces the whole contents
 * and sends one general change.
 */
package app.recycler;

import androidx.databinding.ListChangeRegistry;
import androidx.databinding.ObservableList;

import java.util.ArrayList;
import java.util.Collection;

public final class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private transient ListChangeRegistry listeners = new ListChangeRegistry();

    private final void notifyRangeInserted(int index, int size) {
        listeners.notifyInserted(this, index, size);
    }

    private final void notifyReset() {
        listeners.notifyChanged(this);
    }

    private final void notifyRangeRemoved(int index, int size) {
        listeners.notifyRemoved(this, index, size);
    }

    @Override
    public void add(int index, T element) {
        super.add(index, element);
        notifyRangeInserted(index, 1);
    }

    @Override
    public boolean add(T element) {
        super.add(element);
        // After an append, the new element sits at size - 1, for example index 3 when the list
        // reaches four items.
        notifyRangeInserted(this.size() - 1, 1);
        return true;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> elements) {
        boolean result = super.addAll(index, elements);
        if (result) {
            // Notifying only on a true result means adding an empty collection sends no event.
            notifyRangeInserted(index, elements.size());
        }
        return result;
    }

    @Override
    public boolean addAll(Collection<? extends T> elements) {
        // The size is read before adding, so the range starts at the old end; adding three items
        // to a list of five reports index 5 and count 3.
        int size = this.size();
        boolean result = super.addAll(elements);
        if (result) {
            notifyRangeInserted(size, this.size() - size);
        }
        return result;
    }

    public int baseSize() {
        return super.size();
    }

    @Override
    public void clear() {
        int size = this.size();
        super.clear();
        if (size != 0) {
            notifyRangeRemoved(0, size);
        }
    }

    @Override
    public void addOnListChangedCallback(ObservableList.OnListChangedCallback<? extends ObservableList<T>> callback) {
        listeners.add(callback);
    }

    @Override
    public void removeOnListChangedCallback(ObservableList.OnListChangedCallback<? extends ObservableList<T>> callback) {
        listeners.remove(callback);
    }

    public Object removeAt(int index) {
        return super.remove(index);
    }

    // Replaces the contents and sends a single change notification
    public final void setItems(Collection<? extends T> list) {
        // Calling the superclass methods directly skips the per-range events of clear and addAll,
        // leaving only the single reset event below.
        super.clear();
        super.addAll(list);
        notifyReset();
    }

    @Override
    public final T remove(int index) {
        // removeAt removes through ArrayList without sending an event, so exactly one removal
        // event goes out here, after the element is gone.
        T removed = (T)this.removeAt(index);
        notifyRangeRemoved(index, 1);
        return removed;
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        // Reports toIndex - fromIndex removed items starting at fromIndex; for example, 2 to 5
        // gives three.
        notifyRangeRemoved(fromIndex, toIndex - fromIndex);
    }

    @Override
    public T set(int index, T element) {
        T previous = super.set(index, element);
        listeners.notifyChanged(this, index, 1);
        return previous;
    }

    @Override
    public final int size() {
        return baseSize();
    }
}
