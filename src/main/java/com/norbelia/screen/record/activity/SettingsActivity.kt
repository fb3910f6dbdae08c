/*
 * A settings screen built entirely from the R.xml.settings preference resource; its only code
 * loads that list.
 */
package com.norbelia.screen.record.activity

import android.os.Bundle
import android.preference.PreferenceActivity
import com.norbelia.screen.record.R

/**
 * The recording settings, stored in the default SharedPreferences that MainActivity reads when
 * its settings switch is on.
 */
@Suppress("DEPRECATION")
class SettingsActivity : PreferenceActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(R.xml.settings)
    }
}
