/*
 * View binding for the open-VIP layout, holding 31 required children. bind looks up each id in
 * IDS, in order, into a parallel array and throws on the first missing one. The private
 * constructor then casts the array entries to fields by position. The root must be a ScrollView.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.screen.record.R;

import shape.ShapeTextView;

/**
 * Binding for activity_open_vip. All child views are required.
 */
public final class ActivityOpenVipBinding implements ViewBinding {
    /**
     * Position is the contract: views[i] in the constructor is the view for IDS[i]. To add a view,
     * append its id here and read the new last index in the constructor; inserting in the middle
     * shifts every later cast.
     */
    private static final int[] IDS = {R.id.btnBack, R.id.tvTutorial, R.id.btnHelp, R.id.tvDeviceId, R.id.tvCopyDeviceId, R.id.tvVipStatus, R.id.tvVipMsg, R.id.tvLogin, R.id.tvUserId, R.id.tvDeleteAccount, R.id.tvPrivileges, R.id.rgVipType, R.id.aviRadio0, R.id.aviRadio1, R.id.aviRadio2, R.id.aviRadio3, R.id.aviRadio4, R.id.rgPayType, R.id.rb_alipay, R.id.rb_wechat, R.id.tvTips, R.id.llOpenVip, R.id.tvOpenVip, R.id.llPayNotice, R.id.cbPayNotice, R.id.tvAgreement, R.id.tvAgreementVip, R.id.tvLikeGetVip, R.id.tvExchangeVip, R.id.tvPrivacy, R.id.tvMembershipRules};

    private final ScrollView rootView;
    public final TextView btnBack;
    public final TextView tvTutorial;
    public final TextView btnHelp;
    public final TextView tvDeviceId;
    public final TextView tvCopyDeviceId;
    public final TextView tvVipStatus;
    public final TextView tvVipMsg;
    /**
     * A ShapeTextView rather than a plain TextView, so the layout's tvLogin must be that type or
     * the cast at index 7 fails.
     */
    public final ShapeTextView tvLogin;
    public final TextView tvUserId;
    public final TextView tvDeleteAccount;
    public final TextView tvPrivileges;
    public final RadioGroup rgVipType;
    public final RadioButton aviRadio0;
    public final RadioButton aviRadio1;
    public final RadioButton aviRadio2;
    public final RadioButton aviRadio3;
    public final RadioButton aviRadio4;
    public final RadioGroup rgPayType;
    /**
     * Filled from R.id.rb_alipay at index 18; the field name is the camel-case form of the
     * snake-case id, as with rbWechat at 19.
     */
    public final RadioButton rbAlipay;
    public final RadioButton rbWechat;
    public final TextView tvTips;
    public final LinearLayout llOpenVip;
    public final TextView tvOpenVip;
    public final LinearLayout llPayNotice;
    public final CheckBox cbPayNotice;
    public final TextView tvAgreement;
    public final TextView tvAgreementVip;
    public final TextView tvLikeGetVip;
    public final TextView tvExchangeVip;
    public final TextView tvPrivacy;
    public final TextView tvMembershipRules;

    /**
     * Takes the views array straight from bind; indices 0 to 30 line up with the 31 entries of
     * IDS.
     */
    private ActivityOpenVipBinding(ScrollView rootView, View[] views) {
        this.rootView = rootView;
        btnBack = (TextView) views[0];
        tvTutorial = (TextView) views[1];
        btnHelp = (TextView) views[2];
        tvDeviceId = (TextView) views[3];
        tvCopyDeviceId = (TextView) views[4];
        tvVipStatus = (TextView) views[5];
        tvVipMsg = (TextView) views[6];
        tvLogin = (ShapeTextView) views[7];
        tvUserId = (TextView) views[8];
        tvDeleteAccount = (TextView) views[9];
        tvPrivileges = (TextView) views[10];
        rgVipType = (RadioGroup) views[11];
        // aviRadio0 to aviRadio4 are the five RadioButtons at indices 12 to 16, between rgVipType
        // at 11 and rgPayType at 17.
        aviRadio0 = (RadioButton) views[12];
        aviRadio1 = (RadioButton) views[13];
        aviRadio2 = (RadioButton) views[14];
        aviRadio3 = (RadioButton) views[15];
        aviRadio4 = (RadioButton) views[16];
        rgPayType = (RadioGroup) views[17];
        rbAlipay = (RadioButton) views[18];
        rbWechat = (RadioButton) views[19];
        tvTips = (TextView) views[20];
        llOpenVip = (LinearLayout) views[21];
        tvOpenVip = (TextView) views[22];
        llPayNotice = (LinearLayout) views[23];
        cbPayNotice = (CheckBox) views[24];
        tvAgreement = (TextView) views[25];
        tvAgreementVip = (TextView) views[26];
        tvLikeGetVip = (TextView) views[27];
        tvExchangeVip = (TextView) views[28];
        tvPrivacy = (TextView) views[29];
        tvMembershipRules = (TextView) views[30];
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ActivityOpenVipBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the ScrollView root gets layout params only when the caller
        // adds it to a window or container.
        return bind(inflater.inflate(R.layout.activity_open_vip, null, false));
    }

    public static ActivityOpenVipBinding bind(View rootView) {
        View[] views = new View[IDS.length];
        for (int i = 0; i < IDS.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, IDS[i]);
            // Stops at the first missing id; views found earlier are dropped along with the
            // exception.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(IDS[i])));
            }
        }
        return new ActivityOpenVipBinding((ScrollView) rootView, views);
    }
}
