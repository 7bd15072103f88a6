// Stand-in for androidx.databinding:databinding-runtime's ObservableField (the runtime is not
// served by Maven Central): a value holder that notifies its callbacks when the value changes.
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {
    private T value;

    public ObservableField() {
    }

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
