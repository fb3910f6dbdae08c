/*
 * Typed access to the views of R.layout.activity_main. The inflate overloads inflate the layout
 * and then call bind. bind looks up each required child view by id, in a fixed order, and either
 * builds an instance holding all of them or throws naming the first id it could not find. Because
 * the constructor is private, bind is the only way to create an instance, so every instance holds
 * a non-null reference for each view.
 */
package com.norbelia.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norbelia.screen.record.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it as a LinearLayout rather than a
     * plain View.
     */
    private final LinearLayout rootView;

    public final CheckBox checkBox;

    public final SwitchCompat switchCompat;

    public final FrameLayout frameLayout;

    public final AppCompatRadioButton radioButton;

    public final ImageView imageView;

    public final ImageView imageViewSecond;

    public final LottieAnimationView animationView;

    public final RadioGroup radioGroup;

    public final AppCompatRadioButton secondRadioButton;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView footerView;

    /**
     * Only bind calls this, after every lookup has succeeded, so no argument is ever null here.
     */
    private ActivityMainBinding(LinearLayout rootView,
            CheckBox checkBox,
                               SwitchCompat switchCompat,
                               FrameLayout frameLayout,
                               AppCompatRadioButton radioButton,
                               ImageView imageView,
                               ImageView imageViewSecond, LottieAnimationView animationView,
                               RadioGroup radioGroup, AppCompatRadioButton secondRadioButton,
            TextView titleView, TextView subtitleView, TextView footerView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.switchCompat = switchCompat;
        this.frameLayout = frameLayout;
        this.radioButton = radioButton;
        this.imageView = imageView;
        this.imageViewSecond = imageViewSecond;
        this.animationView = animationView;
        this.radioGroup = radioGroup;
        this.secondRadioButton = secondRadioButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attaching. With a null parent, LayoutInflater does not apply the
     * root element's layout parameters against any container.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, and attaching is done by hand below. When
        // attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // Updated before each lookup so that, when the block is left early, it names the view that
        // was missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below. A successful run
        // returns from inside the block and never reaches the throw.
        missingId:
        {
            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            // Lookups stop at the first failure. For example, if check_box is found but
            // switch_compat is not, the block breaks with id set to R.id.switch_compat, and the
            // views after it are never searched.
            id = R.id.switch_compat;
            SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
            if (switchCompat == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.radio_button;
            AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.image_view_second;
            ImageView imageViewSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSecond == null) {
                break missingId;
            }

            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.second_radio_button;
            AppCompatRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (secondRadioButton == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.subtitle_view;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.footer_view;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws a
            // ClassCastException here.
            return new ActivityMainBinding((LinearLayout) rootView, checkBox, switchCompat,
                    frameLayout, radioButton, imageView, imageViewSecond, animationView, radioGroup, secondRadioButton, titleView, subtitleView, footerView);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // reads "Missing required view with ID: " followed by a name such as one ending in
        // id/switch_compat.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
