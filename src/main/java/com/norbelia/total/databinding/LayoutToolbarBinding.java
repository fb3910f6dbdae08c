/*
 * Has only bind, for an already inflated view such as the include in ActivityWebviewBinding. bind
 * casts that view to Toolbar and throws ClassCastException if it is another type.
 */
package com.norbelia.total.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout_toolbar, whose root is the toolbar itself.
 */
public final class LayoutToolbarBinding implements ViewBinding {
    public final Toolbar agToolbar;

    private LayoutToolbarBinding(Toolbar agToolbar) {
        this.agToolbar = agToolbar;
    }

    @Override
    public Toolbar getRoot() {
        return agToolbar;
    }

    public static LayoutToolbarBinding bind(View rootView) {
        return new LayoutToolbarBinding((Toolbar) rootView);
    }
}
