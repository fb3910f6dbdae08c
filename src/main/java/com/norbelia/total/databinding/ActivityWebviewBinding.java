/*
 * View binding for the web view layout. bind finds the included toolbar and the web view, throws
 * for whichever is missing, and wraps the toolbar in its own LayoutToolbarBinding. The root must
 * be a LinearLayout.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.screen.record.R;

/**
 * Binding for activity_webview: the toolbar include and the web view.
 */
public final class ActivityWebviewBinding implements ViewBinding {
    /**
     * Public here, where the other bindings keep their root field private; it is the same object
     * getRoot returns.
     */
    public final LinearLayout rootLayout;
    public final LayoutToolbarBinding includeToolbar;
    public final WebView webView;

    private ActivityWebviewBinding(LinearLayout rootLayout, LayoutToolbarBinding includeToolbar, WebView webView) {
        this.rootLayout = rootLayout;
        this.includeToolbar = includeToolbar;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_webview, null, false));
    }

    public static ActivityWebviewBinding bind(View rootView) {
        View toolbar = ViewBindings.findChildViewById(rootView, R.id.includeToolbar);
        WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
        if (toolbar == null || webView == null) {
            // When both are missing, the toolbar is the one reported, since it is tested first.
            int id = toolbar == null ? R.id.includeToolbar : R.id.webView;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The included view itself is passed on, so the include's root must be a Toolbar for the
        // cast in LayoutToolbarBinding.bind to succeed.
        return new ActivityWebviewBinding((LinearLayout) rootView, LayoutToolbarBinding.bind(toolbar), webView);
    }
}
