/*
 * Sets every field annotated with ViewInject on the target to the view found under a root by the
 * annotation's id; activities search their window's decor view and fragments the root they pass.
 */
package com.milario.common.widget.dropmenu.ion;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Fills the fields marked with @ViewInject from the screen's views.
 */
public class ViewUtils {

    public static void injectViews(Activity activity, View mask) {
        inject(activity, activity.getWindow().getDecorView());
    }

    public static void injectFragmentViews(Object fragment, View root, View mask) {
        inject(fragment, root);
    }

    private static void inject(Object target, View root) {
        // Walks from the runtime class up through its superclasses, stopping before Object, so
        // annotated fields declared in parents are filled too.
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    // An id not found under root sets the field to null.
                    field.set(target, root.findViewById(inject.value()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
