/*
 * Forwards a text to ToastHelper.showText, which shows it as a toast.
 */
package com.norbelia.total.utils

import toast.ToastHelper

object ToastUtils {

    fun show(text: String) = ToastHelper.showText(text)
}
