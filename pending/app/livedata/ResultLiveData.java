package app.livedata;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import b.b.b.a.e_2;

import d.a.i_2;
import d.a.s.b_2;
import d.a.u.d_2;

import java.util.HashMap;

/**
 * Each registered callback holds its own subscription to source, keyed by the callback's hash
 * code. The same callback object must therefore be passed to both b and l.
 */
public final class ResultLiveData<T> extends ObservableField<T> {
    private final HashMap<Integer, b_2> subscriptions;
    private final i_2<e_2<T>> source;

    public ResultLiveData(i_2<e_2<T>> observable) {
        this.subscriptions = new HashMap();
        this.source = observable;
    }

    // Subscribes to the source for as long as the callback stays registered
    @Override
    public synchronized void b(Observable.OnPropertyChangedCallback callback) {
        super.b(callback);
        subscriptions.put(callback.hashCode(), source.L(new d_2() {
            public final void g(e_2<T> result) {
                ResultLiveData.this.set(result.e());
            }

            // Untyped entry point: it casts to e_2 and hands over to the typed g above.
            @Override
            public void g(Object o) {
                g((e_2) o);
            }
        }));
    }

    /**
     * Calls h() on the stored handle and drops the entry before the superclass sees the removal. A
     * callback with no entry goes straight to super.l.
     */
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
