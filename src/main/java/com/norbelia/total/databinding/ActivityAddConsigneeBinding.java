/*
 * View binding for the add-consignee layout. inflate builds the layout with no parent and hands it
 * to bind. bind finds each required child by id and throws at the first one missing. The root view
 * must be a LinearLayout, or the cast in bind throws ClassCastException.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.screen.record.R;

/**
 * Binding for activity_add_consignee. All seven child views are required.
 */
public final class ActivityAddConsigneeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Toolbar tbAAC;
    public final TextView tvRegion;
    public final EditText etName;
    public final EditText etPhone;
    public final EditText etAddress;
    public final CheckBox cbDefault;
    public final Button btnSave;

    private ActivityAddConsigneeBinding(LinearLayout rootView, Toolbar tbAAC, TextView tvRegion, EditText etName,
            EditText etPhone, EditText etAddress, CheckBox cbDefault, Button btnSave) {
        this.rootView = rootView;
        this.tbAAC = tbAAC;
        this.tvRegion = tvRegion;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etAddress = etAddress;
        this.cbDefault = cbDefault;
        this.btnSave = btnSave;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAddConsigneeBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the root gets its layout params only when the caller adds
        // it, for example through setContentView.
        return bind(inflater.inflate(R.layout.activity_add_consignee, null, false));
    }

    public static ActivityAddConsigneeBinding bind(View rootView) {
        // The order here must match the casts below: index 5 is cbDefault, so views[5] is cast to
        // CheckBox, and swapping two ids would throw ClassCastException.
        int[] ids = {R.id.tbAAC, R.id.tvRegion, R.id.etName, R.id.etPhone, R.id.etAddress, R.id.cbDefault, R.id.btnSave};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the full resource name ending in id/ and the entry, so the
                // message names the exact missing view.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new ActivityAddConsigneeBinding((LinearLayout) rootView, (Toolbar) views[0], (TextView) views[1],
                (EditText) views[2], (EditText) views[3], (EditText) views[4], (CheckBox) views[5], (Button) views[6]);
    }
}
