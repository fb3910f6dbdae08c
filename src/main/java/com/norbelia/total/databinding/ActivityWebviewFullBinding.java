/*
 * View binding for the full-screen web view layout, whose FrameLayout root holds a web view and a
 * close button; bind throws with the name of the first missing view.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.screen.record.R;

/**
 * Binding for activity_webview_full: the web view and its close button.
 */
public final class ActivityWebviewFullBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final WebView webView;
    public final Button btnClose;

    private ActivityWebviewFullBinding(FrameLayout rootView, WebView webView, Button btnClose) {
        this.rootView = rootView;
        this.webView = webView;
        this.btnClose = btnClose;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityWebviewFullBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent; the caller supplies layout params when it attaches the root.
        return bind(inflater.inflate(R.layout.activity_webview_full, null, false));
    }

    public static ActivityWebviewFullBinding bind(View rootView) {
        WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
        Button btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
        if (webView == null || btnClose == null) {
            // With both absent, webView is named because it is checked first; with only btnClose
            // absent, btnClose is named.
            int id = webView == null ? R.id.webView : R.id.btnClose;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root is cast to FrameLayout, so a layout with another root type throws
        // ClassCastException here.
        return new ActivityWebviewFullBinding((FrameLayout) rootView, webView, btnClose);
    }
}
