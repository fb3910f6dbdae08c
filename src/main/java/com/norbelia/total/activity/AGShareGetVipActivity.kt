/*
 * A share screen whose layout is built in code. A text view shows the formatted share text, and a
 * button sends that same text as plain text through the system chooser.
 */
package com.norbelia.total.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.norbelia.screen.record.R
import com.norbelia.total.activity.base.AGBaseActivity

/** Share the app with friends: the share text goes to the system's share sheet. */
class AGShareGetVipActivity : AGBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = getString(R.string.share_text, getString(R.string.app_name))
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // The padding is in pixels, not dp, so it looks smaller on dense screens.
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply { this.text = text })
            addView(Button(context).apply {
                setText(R.string.share)
                setOnClickListener {
                    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                    // createChooser makes the system show the picker every time, instead of using
                    // a remembered default app.
                    startActivity(Intent.createChooser(send, getString(R.string.share)))
                }
            })
        })
    }
}
