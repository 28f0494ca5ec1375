/*
 * Stand-in for androidx.databinding's DataBindingUtil: finds a layout's binding class the way the
 * data binding compiler names it (res/layout/item_tips.xml -> <app package>.databinding.ItemTipsBinding)
 * and inflates through its static inflate(LayoutInflater, ViewGroup, boolean).
 */
package androidx.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class DataBindingUtil {
    private DataBindingUtil() {}

    /** Returns null for a layout that has no binding class, as the real one does. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        Context context = inflater.getContext();
        StringBuilder name = new StringBuilder(context.getPackageName()).append(".databinding.");
        for (String part : context.getResources().getResourceEntryName(layoutId).split("_")) {
            if (!part.isEmpty()) name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        Class<?> bindingClass;
        try {
            bindingClass = Class.forName(name.append("Binding").toString(), true, DataBindingUtil.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
        try {
            return (T) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, attachToParent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot inflate " + bindingClass.getName(), e);
        }
    }
}
