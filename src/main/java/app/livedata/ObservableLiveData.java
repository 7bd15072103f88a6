/*
 * Data-binding field kept in step with an RxJava Observable. Each registered property callback
 * starts its own subscription, and every emitted item is stored with set. Subscriptions are kept
 * in a map keyed by the callback's hash code, so removal must receive the same callback for its
 * subscription to be found and disposed.
 */
package app.livedata;

import androidx.databinding.ObservableField;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * Works like ResultLiveData, but sets each emitted item as is rather than taking orNull() of it.
 */
public final class ObservableLiveData<T> extends ObservableField<T> {
    private final HashMap<Integer, Disposable> subscriptions = new HashMap<>();
    private final Observable<T> source;

    public ObservableLiveData(Observable<T> observable) {
        source = observable;
    }

    // Subscribes to the source for as long as the callback stays registered
    @Override
    public synchronized void addOnPropertyChangedCallback(androidx.databinding.Observable.OnPropertyChangedCallback callback) {
        super.addOnPropertyChangedCallback(callback);
        // With two callbacks registered, each emission is set twice, once per subscription.
        subscriptions.put(callback.hashCode(), source.subscribe(new Consumer<Object>() {
            @Override
            public final void accept(Object result) {
                ObservableLiveData.this.set((T) result);
            }
        }));
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(androidx.databinding.Observable.OnPropertyChangedCallback callback) {
        if (subscriptions.containsKey(callback.hashCode())) {
            Disposable subscription = subscriptions.get(callback.hashCode());
            if (subscription != null) {
                // Disposing before the entry is dropped stops this subscription's emissions before
                // the superclass unregisters the callback.
                subscription.dispose();
            }
            subscriptions.remove(callback.hashCode());
        }
        super.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public void set(T value) {
        super.set(value);
    }
}
