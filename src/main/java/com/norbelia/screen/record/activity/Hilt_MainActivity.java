/*
 * Abstract base for MainActivity that fills in its members once a context is available. The
 * constructor registers a listener that calls injectMembers. That method fetches a component
 * manager through ComponentManagerHelper, casts it to MainActivityInjector, and injects the
 * MainActivity obtained from the same helper.
 */
package com.norbelia.screen.record.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import injection.ComponentHolder;
import injection.ComponentManagerHelper;

import com.norbelia.total.activity.base.AGMenuAdActivity;

public abstract class Hilt_MainActivity extends AGMenuAdActivity {
    
    /**
     * Set before the inject call, so a second context callback or an explicit injectMembers call
     * does nothing.
     */
    private boolean injected = false;

    Hilt_MainActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    // Runs the generated injector only once per instance.
    @Override
    protected void injectMembers() {
        if (!injected) {
            injected = true;
            ((MainActivityInjector) ((ComponentHolder) ComponentManagerHelper.generatedComponent(this)).componentManager())
                    .inject((MainActivity) ComponentManagerHelper.generatedComponent(this));
        }
    }


}
