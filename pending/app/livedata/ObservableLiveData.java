package app.livedata;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import d.a.i_2;
import d.a.s.b_2;
import d.a.u.d_2;

import java.util.HashMap;

/**
 * Works like ResultLiveData, but sets each emitted item as is rather than taking e() of it.
 */
public final class ObservableLiveData<T> extends ObservableField<T> {
    private final HashMap<Integer, b_2> subscriptions = new HashMap<>();
    private final i_2<T> source;

    public ObservableLiveData(i_2<T> observable) {
        source = observable;
    }

    // Subscribes to the source for as long as the callback stays registered
    @Override
    public synchronized void b(Observable.OnPropertyChangedCallback callback) {
        super.b(callback);
        // There is one subscription per callback, keyed by its hash code. Both methods are
        // synchronized because HashMap is not thread-safe.
        subscriptions.put(callback.hashCode(), source.L(new d_2() {
            @Override
            public final void g(Object result) {
                // This is an unchecked cast, so an item of the wrong type fails only where the
                // value is later read as T.
                ObservableLiveData.this.set((T) result);
            }
        }));
    }

    @Override
    public synchronized void l(Observable.OnPropertyChangedCallback callback) {
        if (subscriptions.containsKey(callback.hashCode())) {
            b_2 subscription = subscriptions.get(callback.hashCode());
            if (subscription != null) {
                subscription.h();
            }
            subscriptions.remove(callback.hashCode());
        }
        super.l(callback);
    }

    @Override
    public void set(T value) {
        super.set(value);
    }
}
