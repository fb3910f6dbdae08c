/*
 * Thin wrappers over android.util.Log: log, d and debug write debug entries under the caller's
 * tag, while i and error use the fixed tag "AG".
 */
package com.norbelia.total.utils

import android.util.Log

object LogUtils {

    private const val TAG = "AG"

    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun i(msg: String) {
        Log.i(TAG, msg)
    }

    fun error(msg: String) {
        Log.e(TAG, msg)
    }
}
