/*
 * Abstract base for progress layouts that holds the bound ProgressState and leaves its setter to
 * subclasses. The constructor accepts a ProgressBar but stores no field for it.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressStateBinding extends ViewDataBinding {
    protected com.elvirel.monotarobasket.presentation.common.progress.ProgressState mState;

    protected ProgressStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Returns the last value stored by a subclass setter, null until one is set.
     */
    public com.elvirel.monotarobasket.presentation.common.progress.ProgressState getState() {
        return mState;
    }

    /**
     * Implementations store the state in mState and schedule a rebind.
     */
    public abstract void setState(
            com.elvirel.monotarobasket.presentation.common.progress.ProgressState State);

}
