/*
 * An activity base that builds its view binding lazily and sets the binding root as content after
 * the base bar setup. It can also pad one view, chosen by the subclass, by the system-bar insets.
 */
package com.norbelia.total.activity.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

/**
 * A screen whose content is a view binding, made on first use by the given inflate function; the
 * view getEdgeToEdgeFlexView names is padded by the system bars.
 */
public class BaseBindingActivity<VB extends ViewBinding> extends AGBaseActivity {

    private final Function1<LayoutInflater, VB> inflate;
    private VB binding;

    public BaseBindingActivity(Function1<LayoutInflater, VB> inflate) {
        this.inflate = inflate;
    }

    public VB getBinding() {
        // The first call inflates; later calls, including the one in onCreate, reuse that binding.
        if (binding == null) binding = inflate.invoke(getLayoutInflater());
        return binding;
    }

    public View getEdgeToEdgeFlexView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        // Asked after setContentView, so a subclass can return a view from getBinding(); returning
        // null skips the insets handling.
        View flex = getEdgeToEdgeFlexView();
        if (flex != null) {
            ViewCompat.setOnApplyWindowInsetsListener(flex, (view, insets) -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Overwrites the view's own padding; for example, a 60px status bar and a 120px
                // navigation bar give top 60 and bottom 120. The insets are returned unconsumed.
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return insets;
            });
        }
    }
}
