// Stand-in for androidx.databinding:databinding-runtime's DataBindingUtil (the runtime is not
// served by Maven Central): inflates or finds a bound layout and creates its binding class through
// DataBinderMapperImpl.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static DataBindingComponent sDefaultComponent = null;

    /**
     * This stub has no setDefaultComponent, so the default component stays null. The library lets
     * it be set.
     */
    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            return bindToAddedView(bindingComponent, parent, startChildren, layoutId);
        }
        return bind(bindingComponent, view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindToAddedView(sDefaultComponent, content, 0, layoutId);
    }

    /** The binding of a view whose root carries a layout/<name>_0 tag: the attached one, or a new one. */
    public static <T extends ViewDataBinding> T bind(View root) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        String layoutName = DataBinderMapperImpl.layoutNameOf(root.getTag());
        if (layoutName == null) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + root.getTag());
        }
        return DataBinderMapperImpl.getDataBinder(sDefaultComponent, root, layoutName);
    }

    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return DataBinderMapperImpl.getDataBinder(bindingComponent, root,
                root.getResources().getResourceEntryName(layoutId));
    }

    /** The binding already attached to view's root, or null. */
    public static <T extends ViewDataBinding> T getBinding(View view) {
        @SuppressWarnings("unchecked")
        T binding = (T) ViewDataBinding.getBinding(view);
        return binding;
    }

    private static <T extends ViewDataBinding> T bindToAddedView(DataBindingComponent component, ViewGroup parent,
            int startChildren, int layoutId) {
        int added = parent.getChildCount() - startChildren;
        // In this stub, any count but one throws. The library's DataBindingUtil also binds a
        // layout that adds several root views.
        if (added != 1) {
            throw new IllegalStateException("A bound layout must add exactly one view, not " + added);
        }
        return bind(component, parent.getChildAt(parent.getChildCount() - 1), layoutId);
    }
}
