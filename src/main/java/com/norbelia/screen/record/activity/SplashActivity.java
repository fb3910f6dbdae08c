/*
 * Entry screen whose onCreate, after the base setup, only asks AdHelper to launch MainActivity
 * from this activity.
 */
package com.norbelia.screen.record.activity;

import app.ads.AdHelper;

import android.os.Bundle;

import com.norbelia.total.activity.base.AGBaseActivity;

public final class SplashActivity extends AGBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdHelper.INSTANCE.launchActivity(this, MainActivity.class);
    }
}
