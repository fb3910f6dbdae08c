/*
 * The single injection entry point that Hilt_MainActivity calls to populate a MainActivity.
 */
package com.norbelia.screen.record.activity;

public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
