/*
 * A login screen that checks the typed account name and sends it, with the package name, through
 * AGLoginViewModel. The base loading dialog stays up for the whole request. Success and failure
 * both dismiss the dialog before they act.
 */
package com.norbelia.total.activity

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.activity.viewModels
import com.norbelia.screen.record.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.utils.SessionManager
import com.norbelia.total.viewmodel.AGLoginViewModel
import toast.ToastHelper

/**
 * The login screen: a plain stand-in for the sign-in service. Signing in with an account name
 * stores the token and user id the backend hands back, then closes with RESULT_OK.
 */
class AGLoginActivity : AGBaseActivity() {

    private val viewModel: AGLoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val account = findViewById<EditText>(R.id.etAccount)!!
        findViewById<Button>(R.id.btnLogin)!!.setOnClickListener {
            val name = account.text.toString().trim()
            // The name is trimmed first, so a name of only spaces counts as empty and no request
            // is sent.
            if (name.isEmpty()) {
                ToastHelper.showToast(R.string.login_account_empty)
                return@setOnClickListener
            }
            showLoading()
            viewModel.login(name, packageName, { info ->
                dismissLoading()
                SessionManager.save(info.token, info.user_id)
                // Set before finish so the starting screen sees RESULT_OK; on failure the screen
                // stays open for another try.
                setResult(RESULT_OK)
                finish()
            }, { err ->
                dismissLoading()
                ToastHelper.showText(err)
            })
        }
    }
}
