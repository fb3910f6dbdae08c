/*
 * AGBaseActivity.onCreate maps each value to a system-bar change; NoActionBar is the default.
 */
package com.norbelia.total.bean

/**
 * How a screen shows the system bars: no action bar, full screen (no bars), or just the status bar.
 */
enum class ActionBarAndStatusBar {
    NoActionBar, FullScreen, JustStatusBar
}
