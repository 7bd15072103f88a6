/*
 * Abstract base binding for an order info row backed by a WebViewModel. It keeps only the root
 * ConstraintLayout and the model field, and leaves setViewModel to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.basket.factory.WebViewModel;

public abstract class OrderInfoItemBinding extends ViewDataBinding {
    public final ConstraintLayout mRoot;

    protected WebViewModel mViewModel;

    protected OrderInfoItemBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView titleText, final ImageView iconImage, final ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.mRoot = rootLayout;
    }

    public abstract void setViewModel(final WebViewModel viewModel);
}
