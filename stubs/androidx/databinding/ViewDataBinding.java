/*
 * Stand-in for androidx.databinding's ViewDataBinding (the data binding runtime is not served on
 * Maven Central): a binding holds its layout's root view and the lifecycle owner its LiveData
 * expressions observe with; setVariable is how generic code hands a layout variable in.
 */
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    private final View root;
    private LifecycleOwner lifecycleOwner;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /** Returns false when the layout has no variable with that id. */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
