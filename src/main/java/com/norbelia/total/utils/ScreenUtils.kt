/*
 * Screen width in pixels and rounded pixel-to-dp conversion: 301 px at density 2.0 gives 151 dp.
 */
package com.norbelia.total.utils

import android.content.Context
import android.content.res.Resources

object ScreenUtils {

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun pxToDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
