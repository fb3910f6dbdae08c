/*
 * Reads the WeChat app id out of the saved admin params by way of PayHelper.
 */
package config

import pay.PayHelper

object AGVideoTotalBean {

    /** WeChat's app id for this app: the one pay uses. */
    fun getWxAppId(): String? = PayHelper.getWechatAppId()
}
