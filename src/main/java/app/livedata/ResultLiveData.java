package app.livedata;

import androidx.databinding.ObservableField;

import com.google.common.base.Optional;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * Each registered callback holds its own subscription to source, keyed by the callback's hash
 * code. The same callback object must therefore be passed to both add and remove.
 */
public final class ResultLiveData<T> extends ObservableField<T> {
    private final HashMap<Integer, Disposable> subscriptions;
    private final Observable<Optional<T>> source;

    public ResultLiveData(Observable<Optional<T>> observable) {
        this.subscriptions = new HashMap();
        this.source = observable;
    }

    // Subscribes to the source for as long as the callback stays registered
    @Override
    public synchronized void addOnPropertyChangedCallback(androidx.databinding.Observable.OnPropertyChangedCallback callback) {
        super.addOnPropertyChangedCallback(callback);
        subscriptions.put(callback.hashCode(), source.subscribe(new Consumer<Object>() {
            public final void accept(Optional<T> result) {
                ResultLiveData.this.set(result.orNull());
            }

            // Untyped entry point: it casts to Optional and hands over to the typed accept above.
            @Override
            public void accept(Object o) {
                accept((Optional<T>) o);
            }
        }));
    }

    /**
     * Disposes the stored handle and drops the entry before the superclass sees the removal. A
     * callback with no entry goes straight to the superclass.
     */
    @Override
    public synchronized void removeOnPropertyChangedCallback(androidx.databinding.Observable.OnPropertyChangedCallback callback) {
        if (subscriptions.containsKey(callback.hashCode())) {
            Disposable subscription = subscriptions.get(callback.hashCode());
            if (subscription != null) {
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
